/*
 * Clears the call-instead contact by handing the view model an empty number.
 */
package com.altarel.hdm.ui.new_home

class ClearCallInsteadContactAction(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateCallInsteadContact("")
    }
}
