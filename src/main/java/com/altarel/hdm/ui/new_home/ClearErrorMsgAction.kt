/*
 * Callback that clears the home view model's error message.
 */
package com.altarel.hdm.ui.new_home

internal class ClearErrorMsgAction(
    private val fragment: NewHomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.updateErrorMsg("")
    }
}
