/*
 * Rebuilds the combined list when the past rows change, still putting the current favorite rows
 * first and the past rows after them. The result stays null until both sides hold a value.
 */
package com.altarel.hdm.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.altarel.hdm.data.model.data_classes.AddressData

class PastMergeObserver(
    private val mediator: MediatorLiveData<ArrayList<AddressData>?>,
    private val favorite: LiveData<List<AddressData>?>
) : Observer<Any?> {
    override fun onChanged(pastList: Any?) {
        mediator.apply {
            val favList = favorite.value
            value = if (favList != null && pastList != null) {
                ArrayList<AddressData>().apply {
                    addAll(favList)
                    addAll(pastList as List<AddressData>)
                }
            } else null
        }
    }
}
