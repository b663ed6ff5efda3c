/*
 * Collects the activity's intent actions and passes each non-null string to useCoupon. It then
 * resets the value to null, which this collector skips.
 */
package com.altarel.hdm.ui.new_home

import com.altarel.hdm.AppActivity

import kotlinx.coroutines.flow.FlowCollector

class IntentActionCollector(
    private val fragment: NewHomeFragment,
    private val activity: AppActivity,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.let {
            fragment.useCoupon(it)
            activity.intentActions.value = null
        }
    }
}
