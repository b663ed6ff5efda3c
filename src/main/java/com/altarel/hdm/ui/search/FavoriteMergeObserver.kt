/*
 * Rebuilds the combined list when the favorite rows change, putting the favorite rows first and
 * the current past rows after them. The result stays null until both sides hold a value.
 */
package com.altarel.hdm.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.altarel.hdm.data.model.data_classes.AddressData

class FavoriteMergeObserver(
    private val mediator: MediatorLiveData<ArrayList<AddressData>?>,
    private val past: LiveData<List<AddressData>?>
) : Observer<Any?> {
    override fun onChanged(favoriteList: Any?) {
        mediator.apply {
            val pastList = past.value
            value = if (favoriteList != null && pastList != null) {
                ArrayList<AddressData>().apply {
                    addAll(favoriteList as List<AddressData>)
                    addAll(pastList)
                }
            } else null
        }
    }
}
