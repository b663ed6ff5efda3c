/*
 * Names the list categories that AddressData rows are tagged with.
 */
package com.altarel.hdm.data.model.data_classes

enum class AddressType {
    Favorite,
    Past,
    Address,
    Local
}
