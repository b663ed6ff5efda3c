package com.altarel.hdm.ui.new_home

/**
 * Ignores any adapter state and always shows the same-address dialog.
 */
class RecentAdapterSameAddressAction(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showSameAddressDialog()
    }
}
