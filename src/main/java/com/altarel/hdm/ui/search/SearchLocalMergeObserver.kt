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
    private val thisCombineLatest: LiveData<List<AddressData>?>
) : Observer<Any?> {
    /**
     * Runs when place rows change; keeps the current address rows first and appends these. Null on
     * either side counts as empty, so the output is never null.
     */
    override fun onChanged(addressDataList: Any?) {
        mediator.apply {
            val extraData = (addressDataList as? List<AddressData>)?.toMutableList()
            val bottomAddressDataList = thisCombineLatest.value ?: ArrayList()

            value = bottomAddressDataList.toMutableList().run {
                addAll(extraData ?: ArrayList())
                toList()
            }
        }
    }
}
