/*
 * Decides what happens after a start-address update: a repeated address shows the same-address
 * dialog, and a new one is placed on the map.
 */
package com.altarel.hdm.ui.new_home

import androidx.lifecycle.lifecycleScope

import com.altarel.hdm.data.model.data_classes.AddressData

import kotlinx.coroutines.launch

class AddressFoundAction(
    private val fragment: NewHomeFragment,
    private val address: AddressData.Address
) : (Boolean) -> Unit {
    override fun invoke(isSame: Boolean) {
        if (isSame) {
            fragment.showSameAddressDialog()
        } else {
            // This runs in the view's lifecycle scope, so the suspending map call is cancelled
            // once the view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                placeAddressOnMap(
                    fragment,
                    address
                )
            }
        }
    }
}
