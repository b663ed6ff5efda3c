/*
 * A suspending helper that sets the address document's map point on the fragment's map.
 */
package com.altarel.hdm.ui.new_home

import com.altarel.hdm.data.model.data_classes.AddressData

suspend fun placeAddressOnMap(
    fragment: NewHomeFragment,
    address: AddressData.Address
) {
    fragment.mapCommands.setPointOnMap(address.document.mapPoint)
}
