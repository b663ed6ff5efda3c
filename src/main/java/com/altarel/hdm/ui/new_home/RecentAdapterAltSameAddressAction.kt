package com.altarel.hdm.ui.new_home

/**
 * Behaves exactly like RecentAdapterSameAddressAction; both only show the same-address dialog.
 */
class RecentAdapterAltSameAddressAction(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showSameAddressDialog()
    }
}
