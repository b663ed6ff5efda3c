/*
 * Recomputes the search results when the local rows change, still putting the current address rows
 * first and the local rows after them. A null value or one of another type counts as empty on
 * either side, so the result is always a list.
 */
package com.altarel.hdm.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.altarel.hdm.data.model.data_classes.AddressData

/**
 * searchAddressData + searchLocalData
 */
class SearchLocalMergeObserver(
    private val mediator: MediatorLiveData<List<AddressData>?>,
    private val addressRows: LiveData<List<AddressData>?>
) : Observer<Any?> {
    override fun onChanged(localRows: Any?) {
        mediator.apply {
            val localList = (localRows as? List<AddressData>)?.toMutableList()
            val addressList = addressRows.value ?: ArrayList()

            value = addressList.toMutableList().run {
                addAll(localList ?: ArrayList())
                toList()
            }
        }
    }
}
