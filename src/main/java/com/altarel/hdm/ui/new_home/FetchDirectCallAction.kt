/*
 * Callback that asks the home view model to fetch a direct call.
 */
package com.altarel.hdm.ui.new_home

internal class FetchDirectCallAction(
    private val fragment: NewHomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.fetchDoDirectCall()
    }
}
