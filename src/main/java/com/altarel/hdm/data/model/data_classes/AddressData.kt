/*
 * Models the rows of an address list as a sealed set of header, address entry and bottom rows,
 * each Serializable so it can be passed whole.
 */
package com.altarel.hdm.data.model.data_classes

import com.altarel.hdm.data.model.Document

import java.io.Serializable

sealed class AddressData: Serializable {
    data class Header (val title: String = ""): AddressData()
    data class Address(
        val listType: AddressType = AddressType.Past,
        val document: Document,
        ): AddressData()
    data class Bottom(val listType: AddressType = AddressType.Local): AddressData()
}
