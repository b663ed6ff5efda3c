/*
 * Shows the same-address dialog only when called with true.
 */
package com.altarel.hdm.ui.new_home

internal class SameAddressDialogHandler(
    private val fragment: NewHomeFragment
) : (Boolean) -> Unit {

    override fun invoke(isSame: Boolean) {
        if (isSame) {
            fragment.showSameAddressDialog()
        }
    }
}
