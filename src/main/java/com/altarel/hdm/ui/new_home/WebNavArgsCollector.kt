/*
 * Collects pending web navigation requests from the activity and opens the web screen for each
 * non-null WebNavArgs.
 */
package com.altarel.hdm.ui.new_home

import androidx.navigation.fragment.findNavController

import com.altarel.hdm.AppActivity
import com.altarel.hdm.utils.data.WebNavArgs

import kotlinx.coroutines.flow.FlowCollector

class WebNavArgsCollector(
    private val activity: AppActivity,
    private val fragment: NewHomeFragment,
) : FlowCollector<WebNavArgs?> {
    override suspend fun emit(value: WebNavArgs?) {
        // Null means nothing is pending and is skipped. Null is also what the reset below leaves
        // behind.
        value?.let {
            // Consume the pending action before navigating
            activity.webViewActions.value = null
            val nav = fragment.findNavController()
            val action =
                NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(it)
            nav.navigate(action)
        }
    }
}
