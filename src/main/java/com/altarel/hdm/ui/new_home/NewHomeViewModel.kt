/*
 * Holds the home screen's state as LiveData: the start, destination and stop-over addresses,
 * customer info, pricing, coupon, resources, popup and badge count. It also starts the server
 * requests that fill that state. Each request goes through the base class's safeCallApi or
 * safeCallRestApi with an API code, and the results come back through fetchSuccess and fetchFail,
 * which route each response by that code into the matching LiveData. The route setters reject an
 * address that repeats another point on the route and report it through a callback. Two call flows
 * share the directCallParams list: one prices the last destination and then sends a direct call,
 * the other sends a web call.
 */
package com.altarel.hdm.ui.new_home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.AppResources
import com.altarel.hdm.data.model.data_classes.CouponData
import com.altarel.hdm.data.repository.APIRepository
import com.altarel.hdm.data.repository.RestAPIRepository
import com.altarel.hdm.utils.JustUtils
import com.altarel.hdm.utils.extensions.encode
import javax.inject.Inject

/**
 * Both repositories and JustUtils are injected; apiRepository serves the coded API calls, and
 * restAPIRepository serves only the coordinate-to-address lookup.
 */
class NewHomeViewModel @Inject constructor(
    private val apiRepository: APIRepository,
    private val restAPIRepository: RestAPIRepository,
    private val justUtils: JustUtils,
) : BaseViewModel() {

    private val _coupon = MutableLiveData<CouponData?>()
    val coupon: LiveData<CouponData?> = _coupon
    /**
     * Starts as an empty string, so fetchCallDoDirectCall normally reads a non-null value and adds
     * no MDN until a number is set.
     */
    private val _callInsteadContact = MutableLiveData<String>("")
    val callInsteadContact : LiveData<String> = _callInsteadContact
    private val _startLocationInfo = MutableLiveData<Document?>()
    val startLocationInfo: LiveData<Document?> = _startLocationInfo
    private val _destLocationInfo = MutableLiveData<Document?>(null)
    val destLocationInfo: LiveData<Document?> = _destLocationInfo
    /**
     * Starts as an empty list; the stop-over helpers still fall back to emptyList() in case the
     * value is null.
     */
    private val _stopOverListLocationInfo = MutableLiveData<List<Document>>(listOf())
    val stopOverListLocationInfo: LiveData<List<Document>> = _stopOverListLocationInfo
    private val _customerInfo = MutableLiveData<APIResponseData?>()
    val customerInfo: LiveData<APIResponseData?> = _customerInfo

    /**
     * Uses setValue, so it must be called on the main thread; the backing field is declared
     * further down, which is fine because this runs only after construction.
     */
    fun updateViewPagerRes(res : AppResources) {
        _viewPagerResource.value = res
    }

    /**
     * postValue lets coupon results arrive from any thread; only the last value posted before the
     * main thread runs is delivered.
     */
    fun updateCoupon(coupon : CouponData?) {
        _coupon.postValue(coupon)
    }

    // Home address first, followed by the destinations of the last calls
    val recentAddresses: LiveData<List<Document>?> = MediatorLiveData<List<Document>?>().apply {
        // Stays null until customerInfo first emits, so observers can tell "not loaded" from an
        // empty history.
        value = null
        addSource(customerInfo, object : Observer<APIResponseData?> {
            override fun onChanged(data: APIResponseData?) {
                // The list always has at least one entry: the home address, or an empty Document
                // when none is stored. Each past destination follows, with x as longitude and y as
                // latitude. A coordinate string that fails to parse, for example "abc", becomes
                // 0.0 rather than dropping the entry.
                value = listOf(justUtils.getHomeAddress() ?: Document()).plus((data?.LAST_CALL_INFO)?.map {
                    Document(
                        it.destAddress,
                        x = it.destLong.toDoubleOrNull() ?: 0.0,
                        y = it.destLat.toDoubleOrNull() ?: 0.0
                    )
                } ?: emptyList())
            }
        })
    }

    var isCallNavigateEnabled = false

    fun deleteAllStopOvers(){
        _stopOverListLocationInfo.value = emptyList()
    }

    /**
     * Rebuilds the list from copies of each Document, so observers receive a new list instance.
     * For example, with 3 stops and index 5, the catch removes the third stop instead.
     */
    fun deleteStopOverAt(index : Int) {
        _stopOverListLocationInfo.value = (stopOverListLocationInfo.value ?: emptyList()).map { it.copy() }.toMutableList().apply {
            try {
                removeAt(index)
            } catch (e : IndexOutOfBoundsException) {
                removeLast()
            }
        }
    }

    /**
     * Checks in order: the start point, the destination point, then an equal entry already in the
     * stop list. Any match calls sameAddress and leaves the list unchanged; otherwise the address
     * is appended at the end. Start and destination are compared by map point, but stops are
     * compared with equals.
     */
    fun updateStopOverLocation(address : Document, sameAddress : () -> Unit) {
        if (startLocationInfo.value?.isSamePoint(address.mapPoint) == true) {
            sameAddress()
        } else if (destLocationInfo.value?.isSamePoint(address.mapPoint) == true){
            sameAddress()
        } else if ((stopOverListLocationInfo.value ?: emptyList()).contains(address)){
            sameAddress()
        } else {
            _stopOverListLocationInfo.value = (stopOverListLocationInfo.value ?: emptyList()).toMutableList().apply {
                add(address)
            }
        }
    }

    private val _doDirectCall = MutableLiveData<APIResponseData?>(null)
    val doDirectCall: LiveData<APIResponseData?> = _doDirectCall
    private val _standardPricingInfo = MutableLiveData<APIResponseData?>()
    val standardPricingInfo: LiveData<APIResponseData?> = _standardPricingInfo
    private val _resources = MutableLiveData<AppResources?>()
    val resources : LiveData<AppResources?> = _resources
    private val _viewPagerResource = MutableLiveData<AppResources?>()
    val viewPagerResource : LiveData<AppResources?> = _viewPagerResource
    private val _mainPopup = MutableLiveData<APIResponseData?>()
    val mainPopup : LiveData<APIResponseData?> = _mainPopup
    /**
     * Filled by fetchPriceForJustDoDirectCall or fetchCallDoDirectCall and read by the request
     * lambdas, so it must be complete before the matching fetch runs.
     */
    private val directCallParams = mutableListOf<Pair<String, Any>>()

    /**
     * Rejects an address whose point matches the start, or that equals a stop-over. It does not
     * compare against the current destination. A null address that passes both checks clears the
     * destination.
     */
    fun updateDestLocation(address: Document?, sameAddress: () -> Unit) {
        if (startLocationInfo.value?.isSamePoint(address?.mapPoint) == true) {
            sameAddress()
        } else if (stopOverListLocationInfo.value?.contains(address) == true) {
            sameAddress()
        } else {
            _destLocationInfo.value = address
        }
    }

    /**
     * The callback always runs, with true when the address matches the destination point and false
     * otherwise; the start is stored only in the false case. Stop-overs are not checked here.
     */
    fun updateStartAddress(address: Document, sameAddress: (Boolean) -> Unit) {
        if (destLocationInfo.value?.isSamePoint(address.mapPoint) == true) {
            sameAddress(true)
        } else {
            sameAddress(false)
            _startLocationInfo.value = address
        }
    }

    private val _badgeCount = MutableLiveData(0)
    val badgeCount: LiveData<Int> = _badgeCount

    /**
     * Zero resets the count, and any other value is added to the current one. For example, 3 then
     * 2 gives 5, a following 0 gives 0, and a negative count lowers the total.
     */
    fun updateBadgeCount(count : Int) {
        if (count == 0) {
            _badgeCount.value = count
        } else {
            _badgeCount.value = count + (_badgeCount.value ?: 0)
        }
    }

    fun updateDoDirectCall(data: APIResponseData?) {
        _doDirectCall.value = data
    }

    fun updateStandardPricing(data: APIResponseData?) {
        _standardPricingInfo.value = data
    }

    fun updateCallInsteadContact(number : String) {
        _callInsteadContact.value = number
    }

    fun updateRemoteResource(resources : AppResources?) {
        _resources.postValue(resources)
    }

    fun updateMainPopup(response : APIResponseData?) {
        _mainPopup.postValue(response)
    }

    var isOutOfService = false
    /**
     * Returns true at the first code in IGNORE_AREA_LIST that the document contains, and also
     * stores the answer in isOutOfService. With no customer info loaded, the result is false.
     */
    fun isOutOfServiceArea(document: Document): Boolean {
        customerInfo.value?.IGNORE_AREA_LIST?.forEach { admCd ->
            if (document.containsIgnoreArea(admCd)) {
                isOutOfService = true
                return true
            }
        }
        isOutOfService = false
        return false
    }

    var isLatenessArea = false

    /**
     * Works the same way against LATENESS_AREA_LIST and stores the answer in isLatenessArea; it
     * reuses containsIgnoreArea for the match.
     */
    fun isLatenessOfServiceArea(document: Document): Boolean {
        customerInfo.value?.LATENESS_AREA_LIST?.forEach { admCd ->
            if (document.containsIgnoreArea(admCd)) {
                isLatenessArea = true
                return true
            }
        }
        isLatenessArea = false
        return false
    }

    /**
     * Set to true by the pricing flow and to false by the web-call flow, so it records which of
     * the two was started last.
     */
    var isJustCall : Boolean = true

    /**
     * Runs only when the customer has at least one past call and a start location is known. The
     * destination comes from the first LAST_CALL_INFO entry, with its latitude and longitude kept
     * as received.
     */
    fun fetchPriceForJustDoDirectCall() {
        directCallParams.clear()
        customerInfo.value?.LAST_CALL_INFO?.takeIf { it.isNotEmpty() }?.apply {
            // Because apply is inline, this return leaves the whole function, so the cleared
            // parameter list stays empty and no pricing request is sent.
            val dep = startLocationInfo.value ?: return
            directCallParams.run {
                // 콜유형
                add("CALL_TYPE" to "01")
                // 출발지 주소
                add("START_ADDRESS" to dep.prettyAddress.first.encode())
                // 출발지 위도
                add("START_LATITUDE" to dep.y)
                // 출발지 경도
                add("START_LONGITUDE" to dep.x)
                //도착지 주소
                add("DEST_ADDRESS" to this@apply.first().destAddress.encode())
                //도착지 위도
                add("DEST_LATITUDE" to this@apply.first().destLat)
                //도착지 경도
                add("DEST_LONGITUDE" to this@apply.first().destLong)
            }
            // fetch standard pricing for direct call
            isJustCall = true
            // The pricing response is stored by fetchSuccess in standardPricingInfo, which
            // fetchDoDirectCall needs before it can send the call.
            fetchStandardPricing(directCallParams)
            return
        }
    }

    /**
     * Start and destination fields are added only for the locations that are set, so a missing
     * destination sends the request without DEST_ fields.
     */
    fun fetchCallDoDirectCall() {
        directCallParams.clear()
        startLocationInfo.value?.apply {
            directCallParams.run {
                // 출발지 주소
                add("START_ADDRESS"         to prettyAddress.first.encode())
                // 출발지 위도
                add("START_LATITUDE"        to y)
                // 출발지 경도
                add("START_LONGITUDE"       to x)
            }
        }

        destLocationInfo.value?.apply {
            directCallParams.run {
                add("DEST_ADDRESS"       to prettyAddress.first.encode())
                add("DEST_LATITUDE"      to y)
                add("DEST_LONGITUDE"     to x)
            }
        }

        // Only digits are kept: "12-34 56" becomes "123456". If nothing is left after filtering,
        // neither MDN nor CALL_TYPE is added.
        var mdn= callInsteadContact.value ?: ""
        if (mdn.isNotBlank()) {
            mdn = mdn.filter { it.isDigit() }
            if (mdn.isNotBlank()) {
                directCallParams.run {
                    add("MDN" to mdn)
                    add("CALL_TYPE" to "33")
                }
            }
        }

        //웹 콜 전송!
        isJustCall = false
        fetchDoWebCall()
    }

    /**
     * Sends the shared directCallParams list as the single parameter; its result lands in
     * doDirectCall, the same LiveData that fetchDoDirectCall uses.
     */
    private fun fetchDoWebCall() {
        val task = BaseAppConsts.API_CODE_DO_WEB_CALL
        this@NewHomeViewModel.safeCallApi(
            apiCode = task,
            apiAction = {
                apiRepository.fetchData(
                    apiCode = task,
                    params = arrayOf(
                        directCallParams,
                    )
                )
            }
        )
    }

    /**
     * Takes the parameter list explicitly, although the only caller in this code passes
     * directCallParams.
     */
    private fun fetchStandardPricing(params: List<Pair<String, Any>>) {
        val task = BaseAppConsts.API_CODE_GET_STANDARD_PRICING
        this@NewHomeViewModel.safeCallApi(
            apiCode = task,
            apiAction = {
                apiRepository.fetchData(
                    apiCode = task,
                    params = arrayOf(
                        params,
                    )
                )
            }
        )
    }

    /**
     * Needs both customer info and a pricing result, otherwise it returns without sending. It
     * appends to whatever fetchPriceForJustDoDirectCall left in directCallParams, so that call and
     * its pricing response must come first.
     */
    fun fetchDoDirectCall(){
        val customerInfoVal = customerInfo.value ?: return
        val standardPricing = standardPricingInfo.value ?: return
        val standardAmount = standardPricing.MIN_AMOUNT
        // REQUEST_AMOUNT and STANDARD_PRICE both carry the pricing's MIN_AMOUNT.
        directCallParams.add("DISTANCE" to standardPricing.DISTANCE)
        directCallParams.add("REQUEST_AMOUNT" to standardAmount)
        directCallParams.add("STANDARD_PRICE" to standardAmount)
        // The business payment flag is added only when the customer's BIZ_YN is exactly "Y".
        if (customerInfoVal.BIZ_YN == "Y") {
            directCallParams.add("BIZ_PAYMENT_YN" to "Y")
        }
        val task = BaseAppConsts.API_CODE_DO_DIRECT_CALL
        this@NewHomeViewModel.safeCallApi(
            apiCode = task,
            apiAction = {
                apiRepository.fetchData(
                    apiCode = task,
                    params = arrayOf(
                        directCallParams,
                    )
                )
            }
        )
    }
    /**
     * Passes isAvoidLoading = false explicitly, unlike most requests here. Its result also drives
     * recentAddresses and the area checks.
     */
    fun fetchCustomerInfo() {
        val task = BaseAppConsts.API_CODE_GETCUSTOMERINFO
        this@NewHomeViewModel.safeCallApi(
            apiCode = task,
            apiAction = {
                apiRepository.fetchData(
                    apiCode = task,
                    params = arrayOf(
                        "",
                    )
                )
            },
            isAvoidLoading = false
        )
    }

    fun fetchResource() {
        val task = BaseAppConsts.API_CODE_RESOURCE
        this@NewHomeViewModel.safeCallApi(
            apiCode = task,
            apiAction = {
                apiRepository.fetchData(
                    apiCode = task,
                    params = arrayOf(
                        listOf("DEVICE_TYPE" to "A"),
                    )
                )
            }
        )
    }

    fun fetchAMCCoupon(couponNo : String) {
        val task = BaseAppConsts.API_CODE_USE_AMC_COUPON
        this@NewHomeViewModel.safeCallApi(
            apiCode = task,
            apiAction = {
                apiRepository.fetchData(
                    apiCode = task,
                    params = arrayOf(
                        couponNo,
                    )
                )
            }
        )
    }

    fun fetchMainPopup() {
        val task = BaseAppConsts.API_CODE_GET_MAIN_POPUP
        this@NewHomeViewModel.safeCallApi(
            apiCode = task,
            apiAction = {
                apiRepository.fetchData(
                    apiCode = task,
                    params = arrayOf(
                        mutableListOf<Pair<String,Any>>(),
                    )
                )
            }
        )
    }

    /**
     * Longitude is passed before latitude. The resulting Document replaces the start location
     * directly, without the duplicate check in updateStartAddress.
     */
    fun fetchCoordToAddress(longitude: Double, latitude : Double) {
        val task = BaseAppConsts.API_CODE_COORD_TO_ADDRESS
        safeCallRestApi(task,
            apiAction = {
                restAPIRepository.fetchData(
                    apiCode = task,
                    params = arrayOf(longitude, latitude)
                )
            },
            isAvoidLoading = false
        )
    }

    /**
     * Dispatches on the data type first, then on the API code; any code without a branch is
     * ignored.
     */
    override fun fetchSuccess(response: Resource<*>) {
        // API return success
        when (val d = response.data) {
            is APIResponseData -> {
                when(response.code) {
                    // Web calls and direct calls both publish to doDirectCall, so observers cannot
                    // tell the two apart from this LiveData alone; isJustCall records which flow
                    // ran.
                    BaseAppConsts.API_CODE_DO_WEB_CALL -> _doDirectCall.value = d
                    BaseAppConsts.API_CODE_DO_DIRECT_CALL -> _doDirectCall.value = d
                    BaseAppConsts.API_CODE_GET_STANDARD_PRICING -> updateStandardPricing(d)
                    BaseAppConsts.API_CODE_GETCUSTOMERINFO -> _customerInfo.value = d
                    BaseAppConsts.API_CODE_RESOURCE -> updateRemoteResource(AppResources(d.RESOURCE_VERSION, d.RESOURCE_PROPERTIES))
                    BaseAppConsts.API_CODE_USE_AMC_COUPON -> updateCoupon(CouponData.Success(d))
                    BaseAppConsts.API_CODE_GET_MAIN_POPUP -> updateMainPopup(d)
                }
            }
            is Document -> {
                when (response.code) {
                    // postValue is used here, unlike the other branches, which set values
                    // directly.
                    BaseAppConsts.API_CODE_COORD_TO_ADDRESS -> _startLocationInfo.postValue(d)
                }
            }
        }
    }

    /**
     * Only customer info and call failures reach the base failure handling. A failed call also
     * resets doDirectCall to null. Failures of pricing, resource, popup and address lookups have
     * no branch, so nothing happens for them here.
     */
    override fun fetchFail(response: Resource<*>) {
        when (response.code) {
            BaseAppConsts.API_CODE_GETCUSTOMERINFO -> super.fetchFail(response)
            BaseAppConsts.API_CODE_DO_WEB_CALL, BaseAppConsts.API_CODE_DO_DIRECT_CALL -> {
                _doDirectCall.value = null
                super.fetchFail(response)
            }
            // A coupon failure is reported only when its data is an APIResponseData; otherwise the
            // coupon LiveData keeps its previous value.
            BaseAppConsts.API_CODE_USE_AMC_COUPON -> (response.data as? APIResponseData)?.let { updateCoupon(CouponData.Error(it)) }
        }
    }
}
