/*
 * Sends the address document to the view model as the new start address, together with an
 * AddressFoundAction for the same address that receives the same-address flag.
 */
package com.altarel.hdm.ui.new_home

import com.altarel.hdm.data.model.data_classes.AddressData

fun startAddressUpdate(
    fragment: NewHomeFragment,
    address: AddressData.Address
) {
    fragment.viewModel.updateStartAddress(
        address.document,
        AddressFoundAction(
            fragment,
            address
        )
    )
}
