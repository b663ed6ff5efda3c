/*
 * Maps stored past addresses into rows for its mediator: a header for the recent section, then one
 * Address row per document tagged AddressType.Past. A null input, one that is not a SaveAddress,
 * or one with no documents gives an empty list, never null, and no Bottom row is ever added.
 */
package com.altarel.hdm.ui.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.altarel.hdm.data.model.data_classes.AddressData
import com.altarel.hdm.data.model.data_classes.AddressType
import com.altarel.hdm.data.model.data_classes.SaveAddress

class PastResultObserver(
    private val mediator: MediatorLiveData<List<AddressData>?>
) : Observer<Any?> {
    override fun onChanged(savedAddress: Any?) {
        mediator.apply {
            val data = savedAddress as? SaveAddress
            val dataList = data?.documents?.map {
                AddressData.Address(listType = AddressType.Past, document = it)
            }
            value = ArrayList<AddressData>().apply {
                dataList?.let {
                    if (it.isNotEmpty()) {
                        add(AddressData.Header(title = "최근 검색"))
                        addAll(it)
                    }
                }
            }
        }
    }
}
