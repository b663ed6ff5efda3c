/*
 * Turns a keyword-search response into rows for its mediator: a header, one Address row per
 * document tagged AddressType.Local, and a Bottom row when meta.is_end is false. A null response,
 * one of another type, or one with no documents gives an empty list, never null.
 */
package com.altarel.hdm.ui.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.altarel.hdm.data.model.AddressResponse
import com.altarel.hdm.data.model.data_classes.AddressData
import com.altarel.hdm.data.model.data_classes.AddressType

class LocalResultObserver(
    private val mediator: MediatorLiveData<List<AddressData>?>
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        mediator.apply {
            val data = t as? AddressResponse
            val list = data?.documents?.map { AddressData.Address(listType = AddressType.Local, it) }
            value = ArrayList<AddressData>().apply {
                list?.let {
                    if (!it.isNullOrEmpty()) {
                        add(AddressData.Header(title = "장소 검색 결과"))
                        addAll(it)
                        if (!data!!.meta.is_end) add(AddressData.Bottom(listType = AddressType.Local))
                    }
                }
            }
        }
    }
}
