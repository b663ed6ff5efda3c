/*
 * Holds the address picked on the map as LiveData and turns map coordinates into an address.
 * fetchCoordToAddress hands a repository call to the base class's safeCallRestApi, tagged with
 * API_CODE_COORD_TO_ADDRESS. fetchSuccess matches that code and posts the result into the same
 * LiveData that updateAddress sets directly.
 */
package com.altarel.hdm.ui.search.search_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.repository.RestAPIRepository
import javax.inject.Inject

class SearchLocationOnMapViewModel @Inject constructor(private val restAPIRepository: RestAPIRepository) :
    BaseViewModel() {


    private val _addressData = MutableLiveData<Document>()
    val addressData: LiveData<Document> = _addressData

    var zoomLevel = 1f

    fun updateAddress(address: Document) {
        // Setting value directly must happen on the main thread, whereas fetchSuccess uses
        // postValue and can run from any thread.
        _addressData.value = address
    }

    fun fetchCoordToAddress(longitude: Double, latitude: Double) {
        // Longitude is passed before latitude, and the repository receives them in that order.
        safeCallRestApi(BaseAppConsts.API_CODE_COORD_TO_ADDRESS,
            apiAction = {
                restAPIRepository.fetchData(
                    BaseAppConsts.API_CODE_COORD_TO_ADDRESS, longitude, latitude
                )
            })
    }

    override fun fetchSuccess(response: Resource<*>) {
        // A null payload is ignored, and a payload that is not a Document fails the cast with
        // ClassCastException.
        response.data?.let {
            when (response.code) {
                BaseAppConsts.API_CODE_COORD_TO_ADDRESS -> {
                    _addressData.postValue(it as Document)
                }
            }
        }
    }
}
