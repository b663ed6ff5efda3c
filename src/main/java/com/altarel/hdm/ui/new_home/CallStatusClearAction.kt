package com.altarel.hdm.ui.new_home

/**
 * A singleton no-op for places that need a callback but should do nothing.
 */
object CallStatusClearAction : () -> Unit {
    override fun invoke() {
        //no action
    }
}
