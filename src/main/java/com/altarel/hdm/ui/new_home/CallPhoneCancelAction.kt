package com.altarel.hdm.ui.new_home

/**
 * Cancel does nothing, so dismissing the pop-up leaves all state unchanged.
 */
object CallPhoneCancelAction : () -> Unit {
    override fun invoke() {
        //no action
    }
}
