package com.altarel.hdm.ui.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.altarel.hdm.data.model.data_classes.AddressData

/**
 * Address rows are the same item when they are of the same list type and show the same address;
 * headers and bottom rows when they are equal. Contents compare the whole row.
 */
val addressDiffUtil = object : DiffUtil.ItemCallback<AddressData>() {
    override fun areItemsTheSame(oldItem: AddressData, newItem: AddressData): Boolean =
        if (oldItem is AddressData.Address && newItem is AddressData.Address)
            oldItem.listType == newItem.listType && oldItem.document.prettyAddress == newItem.document.prettyAddress
        else oldItem == newItem

    override fun areContentsTheSame(oldItem: AddressData, newItem: AddressData): Boolean =
        oldItem == newItem
}
