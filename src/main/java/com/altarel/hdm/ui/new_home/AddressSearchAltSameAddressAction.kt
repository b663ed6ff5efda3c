package com.altarel.hdm.ui.new_home

/**
 * Identical to AddressSearchSameAddressAction; invoking either only shows the same-address dialog.
 */
class AddressSearchAltSameAddressAction(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showSameAddressDialog()
    }
}
