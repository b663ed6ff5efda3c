package com.altarel.hdm.ui.home

/** Clears the error message from the ViewModel. */
internal class ErrorMsgClearer(private val fragment: HomeFragment) : () -> Unit {
    override operator fun invoke() {
        // Clears by passing an empty string rather than null.
        fragment.viewModel.updateErrorMsg("")
    }
}
