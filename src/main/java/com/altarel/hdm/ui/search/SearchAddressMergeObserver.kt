/*
 * Recomputes the search results when the address rows change, putting the address rows first and
 * the current local rows after them. A null value or one of another type counts as empty on either
 * side, so the result is always a list.
 */
package com.altarel.hdm.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.altarel.hdm.data.model.data_classes.AddressData

/**
 * searchAddressData + searchLocalData
 */
class SearchAddressMergeObserver(
    private val mediator: MediatorLiveData<List<AddressData>?>,
    private val localRows: LiveData<List<AddressData>?>
) : Observer<Any?> {
    override fun onChanged(addressRows: Any?) {
        mediator.apply {
            val localList = localRows.value?.toMutableList() ?: ArrayList()

            val merged = (addressRows as? List<AddressData>)?.toMutableList() ?: ArrayList()
            merged.addAll(localList)

            value = merged.toList()
        }
    }
}
