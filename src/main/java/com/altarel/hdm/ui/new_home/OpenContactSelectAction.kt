/*
 * A no-argument callback that defers to the fragment's openContactToSelect.
 */
package com.altarel.hdm.ui.new_home

class OpenContactSelectAction(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.openContactToSelect()
    }
}
