package com.altarel.hdm.ui.new_home

/**
 * A stateless no-op callback; one shared object instance serves every caller.
 */
object BackPressedNoOpAction : () -> Unit {
    override fun invoke() {
        //no action
    }
}
