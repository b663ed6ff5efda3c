/*
 * Keeps the latest customer info as LiveData. Callers push APIResponseData through
 * updateCustomerInfo, and observers read customerInfo.
 */
package com.altarel.hdm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.altarel.hdm.data.model.APIResponseData
import javax.inject.Inject

class AppViewModel @Inject constructor(
): ViewModel() {

    private val _customerInfo = MutableLiveData<APIResponseData>()
    val customerInfo: LiveData<APIResponseData> = _customerInfo

    fun updateCustomerInfo(info: APIResponseData) {
        // LiveData's setValue must run on the main thread.
        _customerInfo.value = info
    }
}
