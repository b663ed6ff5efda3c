package com.altarel.hdm.ui.home

/** "Confirm" button in the waiting service alert. */
internal class WaitingServiceConfirmAction(private val onConfirm: (() -> Unit)?) : () -> Unit {
    override operator fun invoke() {
        // With a null onConfirm, confirming does nothing.
        onConfirm?.invoke()
    }
}
