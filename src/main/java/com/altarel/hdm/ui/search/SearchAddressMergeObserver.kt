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
    private val source: LiveData<List<AddressData>?>
) : Observer<Any?> {
    /**
     * Runs when address rows change; places them before the current place rows. Null on either
     * side counts as empty, so the output is never null.
     */
    override fun onChanged(list: Any?) {
        mediator.apply {
            val localData = source.value
            val localNaiveData = localData?.toMutableList() ?: ArrayList()

            val extraData = (list as? List<AddressData>)?.toMutableList() ?: ArrayList()
            extraData.addAll(localNaiveData)

            value = extraData.toList()
        }
    }
}
