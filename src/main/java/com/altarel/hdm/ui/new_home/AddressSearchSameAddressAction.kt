/*
 * A no-argument callback that only shows the fragment's same-address dialog.
 */
package com.altarel.hdm.ui.new_home

class AddressSearchSameAddressAction(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showSameAddressDialog()
    }
}
