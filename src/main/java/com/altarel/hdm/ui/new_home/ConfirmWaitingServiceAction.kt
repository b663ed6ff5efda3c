package com.altarel.hdm.ui.new_home

internal class ConfirmWaitingServiceAction(
    private val onConfirm: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        // A null onConfirm makes this a no-op.
        onConfirm?.invoke()
    }
}
