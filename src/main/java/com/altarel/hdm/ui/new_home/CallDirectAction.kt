/*
 * A no-argument callback that forwards to the view model's fetchCallDoDirectCall.
 */
package com.altarel.hdm.ui.new_home

class CallDirectAction(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.fetchCallDoDirectCall()
    }
}
