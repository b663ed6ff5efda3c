/*
 * Collects the activity's intent actions with an IntentActionCollector, suspending for as long as
 * collection runs.
 */
package com.altarel.hdm.ui.new_home

import com.altarel.hdm.AppActivity

internal suspend fun observeIntentActions(
    activity: AppActivity,
    fragment: NewHomeFragment,
) {
    activity.intentActions.collect(IntentActionCollector(fragment, activity))
}
