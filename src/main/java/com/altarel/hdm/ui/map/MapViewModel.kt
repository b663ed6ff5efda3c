/*
 * Looks up an address for a map coordinate and republishes the result as LiveData, and stores a
 * first-time location-request flag in preferences. fetchCoordToAddress passes a repository call to
 * the base class's safeCallRestApi under the coordinate-to-address code, and fetchSuccess sends
 * matching results to addressData.
 */
package com.altarel.hdm.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.repository.RestAPIRepository
import com.altarel.hdm.utils.JustUtils
import javax.inject.Inject

class MapViewModel @Inject constructor(
    private val restAPIRepository: RestAPIRepository,
    private val justUtils: JustUtils,
) : BaseViewModel() {


    private val _addressData = MutableLiveData<Document>()
    val addressData: LiveData<Document> = _addressData

    /**
     * Longitude comes before latitude, and the repository receives them in that same order.
     */
    fun fetchCoordToAddress(longitude: Double, latitude: Double) {
        safeCallRestApi(BaseAppConsts.API_CODE_COORD_TO_ADDRESS, apiAction = {
            restAPIRepository.fetchData(
                BaseAppConsts.API_CODE_COORD_TO_ADDRESS,
                longitude, latitude
            )
        })
    }

    override fun fetchSuccess(response: Resource<*>) {
        // A null data body is ignored, so observers keep the last address they saw.
        response.data?.let {
            when (response.code) {
                BaseAppConsts.API_CODE_COORD_TO_ADDRESS -> {
                    // postValue lets this run off the main thread; the cast expects a Document for
                    // this code.
                    _addressData.postValue(response.data as Document)
                }
            }
        }
    }

    /**
     * Failures are dropped, and addressData stays unchanged.
     */
    override fun fetchFail(response: Resource<*>) {}

    /**
     * Reads as true until the setter first stores a value.
     */
    var locationRequestFirstTime: Boolean
        get() = justUtils.get("LOCATION_REQUEST_FIRST_TIME", true)
        set(value) = justUtils.putPreferencesField("LOCATION_REQUEST_FIRST_TIME", value)


}
