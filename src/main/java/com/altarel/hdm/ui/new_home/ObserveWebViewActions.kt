/*
 * Collects the activity's web view actions with a WebNavArgsCollector, suspending for as long as
 * collection runs.
 */
package com.altarel.hdm.ui.new_home

import com.altarel.hdm.AppActivity

internal suspend fun observeWebViewActions(
    activity: AppActivity,
    fragment: NewHomeFragment,
) {
    activity.webViewActions.collect(WebNavArgsCollector(activity, fragment))
}
