/*
 * Holds the state of a ride request screen: start point, up to three stopovers, destination,
 * contact number, call amount, and the mileage and coupon taken off that amount, each exposed as
 * read-only LiveData over a private mutable one. The update methods mostly use postValue. Call
 * amount, mileage and selected coupon feed a MediatorLiveData that keeps overallPrice as their
 * difference, floored at 0. The fetch methods build key-value lists from the current locations and
 * amounts and pass them, with an API code, to safeCallApi. fetchSuccess and fetchFail switch on
 * that same code to store each response in the matching LiveData. Because postValue is applied
 * later, a value read just after an update may still be the old one, so requests should follow
 * once posted locations and amounts have landed.
 */
package com.altarel.hdm.ui.home

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.AppResources
import com.altarel.hdm.data.model.data_classes.Coupon
import com.altarel.hdm.data.model.data_classes.CouponData
import com.altarel.hdm.data.repository.APIRepository
import com.altarel.hdm.ui.home.payment_dialog.HomeBottomSheetDialog
import com.altarel.hdm.utils.JustUtils
import com.altarel.hdm.utils.extensions.encode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlin.math.max
import kotlin.math.min

/**
 * apiRepository builds every request sent here, and justUtils supplies the login state and the
 * saved last destination.
 */
class HomeViewModel @Inject constructor(
    private val apiRepository: APIRepository,
    private val justUtils: JustUtils
) : BaseViewModel() {

    /**
     * True from the start of fetchStandardPricing until that request is skipped for too few
     * locations, succeeds or fails; each of those three paths posts false.
     */
    private val _isPriceLoading = MutableLiveData<Boolean>()
    val isPriceLoading: LiveData<Boolean> = _isPriceLoading

    /**
     * "콜등록"을 정상적으로 완료한 상태.<br></br>
     */
    var isMakeACallDone: Boolean = false

    /**
     * 경로 설정 중 현재 서비스가 제한된 지역이 설정 되면 true<br></br>
     */
    var isOutOfService: Boolean = false

    /**
     * Set as a side effect of isLatenessOfServiceArea and holds the result of its most recent
     * check.
     */
    var isLatenessArea: Boolean = false

    var isCallDriverURL: Boolean = false
    /**
     * Starts as an empty string in init; openPayCoin and fetchDoDirectCall keep only its digits
     * for MDN.
     */
    private val _contactPhoneNumber: MutableLiveData<String> = MutableLiveData<String>()
    val contactPhoneNumber: LiveData<String>
        get() = _contactPhoneNumber
    /**
     * Reset to 1 by init and clearCallStatus. fetchDoDirectCall overwrites it with 3 or 13 once a
     * contact number is present, and while it is 11 that request carries no coupon code.
     */
    var callType: Int = 0

    /**
     * 고객이 결재할 것으로 결정한 경우
     */
    var isCustomerPaySelected: Boolean = false
    private val _mainPopup: MutableLiveData<APIResponseData> = MutableLiveData<APIResponseData>()
    val mainPopup: LiveData<APIResponseData>
        get() = _mainPopup
    /**
     * Derived in init: true whenever the contact number is not blank.
     */
    private val _isContactPhoneNumberProvided = MediatorLiveData<Boolean>()
    val isContactPhoneNumberProvided: LiveData<Boolean>
        get() = _isContactPhoneNumberProvided

    /**
     * Reset to Def by clearCallStatus and at the start of each fetchStandardPricing, so a new
     * price quote drops the earlier choice.
     */
    var paymentOption: HomeBottomSheetDialog.PaymentOption = HomeBottomSheetDialog.PaymentOption.Def

    private val _resources: MutableLiveData<AppResources?> = MutableLiveData<AppResources?>()
    val resources: LiveData<AppResources?> = _resources

    /**
     * Receives CouponData.Success or CouponData.Error built from the useAMCCoupon response.
     */
    private val _coupon = MutableLiveData<CouponData>()
    val coupon: LiveData<CouponData> = _coupon

    private val _customerInfo: MutableLiveData<APIResponseData?> = MutableLiveData()
    val customerInfo: LiveData<APIResponseData?> = _customerInfo

    private val _startLocationInfo = MutableLiveData<Document>()
    val startLocationInfo: LiveData<Document> = _startLocationInfo

    /**
     * Null while no destination is set; clearCallStatus clears it through updateDestLocation.
     */
    private val _destLocationInfo = MutableLiveData<Document?>()
    val destLocationInfo: LiveData<Document?> = _destLocationInfo

    /**
     * Holds at most three entries, matching the STOP1 to STOP3 keys; updateStopOverLocation
     * enforces that cap.
     */
    private val _stopoverLocationInfo: MutableLiveData<List<Document>> = MutableLiveData<List<Document>>()
    val stopoverLocationInfo: LiveData<List<Document>> = _stopoverLocationInfo

    /**
     * Its DISTANCE and MIN_AMOUNT are sent with call requests as DISTANCE and STANDARD_PRICE, or 0
     * when no quote has arrived.
     */
    private val _standardPricingInfo = MutableLiveData<APIResponseData?>()
    val standardPricingInfo: LiveData<APIResponseData?> = _standardPricingInfo

    /**
     * Starts at 0, which makes openPayCoin and fetchDoDirectCall return early until an amount is
     * posted.
     */
    private val _callDriverAmount: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
    val callDriverAmount: LiveData<Int?> = _callDriverAmount

    private val _rewardComment = MutableLiveData<APIResponseData?>()
    val rewardComment: LiveData<APIResponseData?> = _rewardComment

    /**
     * Null means there is no call result: it is set on success, and cleared on failure and by
     * clearCallStatus.
     */
    private val _doDirectCall = MutableLiveData<APIResponseData?>()
    val doDirectCall: LiveData<APIResponseData?> = _doDirectCall

    /**
     * Mileage the customer chose to deduct, bounded by updateMileageUsingAmount and
     * getMaxMileageUsage.
     */
    private val _mileage: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val mileage: LiveData<Int?> = _mileage

    /**
     * Selected or analyzed coupon. Its discValue is subtracted in overallPrice and also lowers how
     * much mileage may be used.
     */
    private val _couponAnalyze: MutableLiveData<Coupon.CouponItem?> = MutableLiveData<Coupon.CouponItem?>()
    val couponAnalyze: LiveData<Coupon.CouponItem?>
        get() = _couponAnalyze

    /**
     * Recomputed from three sources in init; null until one of them reports.
     */
    private val _overallPrice: MediatorLiveData<Int?> = MediatorLiveData<Int?>()
    val overallPrice: LiveData<Int?> = _overallPrice

    private val _badgeCount: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
    val badgeCount: LiveData<Int?> = _badgeCount

    init {
        _contactPhoneNumber.postValue("")
        // The mediator follows the contact number, so posting any non-blank text turns the flag
        // true.
        _isContactPhoneNumberProvided.addSource(contactPhoneNumber
        ) { number: String? -> _isContactPhoneNumberProvided.postValue(!number!!.isBlank()) }

        _doDirectCall.postValue(null)
        // setValue needs the main thread. These lines seed mileage with 0 and the total with null
        // before the sources below are attached.
        _mileage.value = 0
        _overallPrice.value = null
        // Price to pay = call amount - used mileage - coupon discount, never below 0
        this._overallPrice.addSource(this._callDriverAmount) { callAmount: Int? ->
            this._overallPrice.value =
                max(
                    0,
                    (callAmount ?: 0) - (this._mileage.value ?: 0) - (this._couponAnalyze.value?.discValue ?: 0)
                )
        }
        // Each of the three sources repeats the formula, taking the changed input from its
        // argument and the other two from their current values. Example: call 20000, mileage 3000
        // and discount 5000 give 12000; mileage of 16000 would give -1000, floored to 0.
        this._overallPrice.addSource(this._mileage) { mileageAmount: Int? ->
            this._overallPrice.value =
                max(
                    0, (this._callDriverAmount.value ?: 0) - (mileageAmount
                        ?: 0) - (this._couponAnalyze.value?.discValue ?: 0)
                )
        }
        // A null coupon or a null discValue counts as a discount of 0.
        this._overallPrice.addSource(this._couponAnalyze) { coupon: Coupon.CouponItem? ->
            this._overallPrice.value =
                max(
                    0, (this._callDriverAmount.value ?: 0) - (this._mileage.value
                        ?: 0) - (coupon?.discValue ?: 0)
                )
        }


        // callType starts at 1, the same value clearCallStatus restores.
        this.callType = 1
    }

    fun updateCoupon(coupon: CouponData?) {
        _coupon.postValue(coupon)
    }

    fun updateMainPopup(response: APIResponseData?) {
        _mainPopup.postValue(response)
    }

    /**
     * Uses setValue, so it must be called on the main thread; overallPrice is recomputed at once.
     */
    fun setSelectedCouponItem(item: Coupon.CouponItem) {
        this._couponAnalyze.value = item
    }

    fun updateBadgeCount(count: Int) {
        _badgeCount.postValue(count)
    }

    fun updateRemoteResource(resources: AppResources?) {
        _resources.postValue(resources)
    }

    /**
     * Saves only a non-null destination; with none set, the stored address is left as it was.
     */
    fun updateLastDestAddress() {
        val info = this.destLocationInfo.value

        if (info != null) justUtils.saveLastDestAddress(info)
    }

    /**
     * Goes through updateDestLocation, so a restored destination that is also a stopover is taken
     * out of the stopovers.
     */
    fun getLastDestAddress() {
        val lastDestAddress = justUtils.getLastDestAddress()
        if (lastDestAddress != null) {
            updateDestLocation(lastDestAddress)
        }
    }

    fun updateRewardComment(reward: APIResponseData?) {
        this._rewardComment.postValue(reward)
    }

    fun updateStartLocation(locationInfo: Document) {
        _startLocationInfo.postValue(locationInfo)
    }

    fun updateDestLocation(address: Document?) {
        // Works on the list object the LiveData currently holds, editing it in place before
        // posting it again.
        val stopovers = (stopoverLocationInfo.value ?: mutableListOf()) as MutableList<Document>

        /**
         * 목적지에 경경지와 동일한 장소를 등록했다면, 경경지에서 삭제 처리한다.
         */
        if (stopovers.isNotEmpty() && address != null
            && stopovers.contains(address)
        ) {
            // Removal uses Document equality. Example: stopovers [A, B] with destination B leave
            // [A].
            stopovers.remove(address)
            updateStopOvers(stopovers)
        }

        this._destLocationInfo.postValue(address)
    }

    fun updateStopOverLocation(address: Document) {
        val stopoverInfoList = (stopoverLocationInfo.value ?: mutableListOf()) as MutableList<Document>

        // The cap of three matches the three STOPn key groups in setStopoverLocationInfoParams,
        // which adds nothing for a fourth index.
        if (stopoverInfoList.size == 3) { //경경지가 세개인 상황에서 더 추가요청
            return
        }

        // Duplicates, and points equal to the start or the destination, are dropped with no signal
        // to the caller.
        if (stopoverInfoList.contains(address)) return

        if (startLocationInfo.value == address) { //출발지와 동일한 경경지
            return
        }

        if (destLocationInfo.value == address) { //목적지와 동일한 경경지
            return
        }

        stopoverInfoList.add(address)

        updateStopOvers(stopoverInfoList)
    }

    fun deleteStopOverLocation(index: Int) {
        val list = (stopoverLocationInfo.value ?: mutableListOf()) as MutableList<Document>

        // An out-of-range index leaves the list unchanged, but the list is still posted again.
        if (index >= 0 && index < list.size) {
            list.removeAt(index)
        }

        updateStopOvers(list)
    }

    fun updateStopOvers(stopovers: List<Document>) {
        this._stopoverLocationInfo.postValue(stopovers)
    }

    fun updateContactNumber(contactPhoneNumber: String) {
        _contactPhoneNumber.postValue(contactPhoneNumber)
    }

    fun updateCallDriverAmount(amount: Int) {
        _callDriverAmount.postValue(amount)
    }

    /**
     * Accepts an amount only up to the mileage balance and up to the call amount less the coupon
     * discount. Example: balance 5000, call 10000 and discount 7000 allow at most 3000, so 4000 is
     * ignored and nothing is posted.
     */
    fun updateMileageUsingAmount(amount: Int) {
        if (amount < 0 || amount > (customerInfo.value?.MILEAGE ?: 0)) return

        if (amount > ((callDriverAmount.value ?: 0) - (couponAnalyze.value?.discValue ?: 0))) return

        _mileage.postValue(amount)
    }

    /**
     * Resets the per-call state. The start location, selected coupon, call amount, customer info
     * and price quote are kept.
     */
    fun clearCallStatus() {
        updateMileageUsingAmount(0)
        updateStopOvers(mutableListOf())
        updateDestLocation(null)
        updateContactNumber("")
        isCustomerPaySelected = false
        isMakeACallDone = false
        paymentOption = HomeBottomSheetDialog.PaymentOption.Def
        _doDirectCall.postValue(null)
        callType = 1
    }

    private fun getMaxMileageUsage(): Int {
        // Lower of the balance and the price after the coupon, never below 0. Example: balance
        // 3000, call 20000 and discount 5000 give 3000; a discount above the call gives 0.
        return max(0, min(customerInfo.value?.MILEAGE ?: 0, (callDriverAmount.value ?: 0) - (couponAnalyze.value?.discValue ?: 0)))
    }

    /**
     * Posts the largest usable mileage, and the mediator recomputes overallPrice from it.
     */
    fun updateMileageToMax() {
        this._mileage.postValue(getMaxMileageUsage())
    }

    /**
     * Builds the pay request as string pairs without sending it, and returns null while the call
     * amount is 0. Unlike fetchDoDirectCall, it leaves addresses unencoded and adds any selected
     * coupon's code. It always sends BIZ_PAYMENT_YN as N, and it uses a local callType so the
     * field is not changed.
     */
    fun openPayCoin(): List<Pair<String, String>>? {
        val callAmount = this._callDriverAmount.value ?: 0

        val usedMileageAmount = this._mileage.value ?: 0

        if (callAmount == 0) return null

        val params: MutableList<Pair<String, Any?>> = java.util.ArrayList<Pair<String, Any?>>()

        val number = _contactPhoneNumber.value ?: ""
        var onlyNumber = ""
        var mileageNo = customerInfo.value?.MILEAGE_NO ?: ""
        // A logged-out customer or an empty mileage number sends an empty MILEAGE_NO.
        if (!justUtils.isLogined() || TextUtils.isEmpty(mileageNo)) {
            mileageNo = ""
        }
        var callType = 1
        params.add(Pair<String, String?>("PAY_METHOD", "22"))
        params.add(Pair<String, String>("MILEAGE_NO", mileageNo))
        setStartLocationParams(params, false)
        setStopoverLocationInfoParams(params, false)
        // Passed by name because the second parameter is addAddressPlace; a positional false there
        // would not turn off encoding.
        setDestLocationInfoParams(params, isEncode = false)
        params.add(Pair<String, Int>("REQUEST_AMOUNT", callAmount))
        params.add(Pair<String, Int>("DEDUCT_AMOUNT", usedMileageAmount))
        val couponItem = couponAnalyze.value

        if (couponItem != null) {
            params.add(Pair<String, String?>("COUPON_CODE", couponItem.couponCode))
        }
        // Keeps digits only, so "010-12 34" becomes "0101234". MDN is left out when no digit
        // remains, but the call type still becomes 3.
        if (!number.isBlank()) {
            for (aChar in number) {
                if (Character.isDigit(aChar)) {
                    onlyNumber += aChar
                }
            }

            if (!onlyNumber.isBlank()) {
                params.add(Pair<String, String>("MDN", onlyNumber))
            }
            callType = 3
        }
        // Two-digit form: 1 becomes "01" and 3 becomes "03".
        val formatCallType = String.format("%02d", callType)

        params.add(Pair<String, String?>("CALL_TYPE", formatCallType))
        params.add(Pair<String, Int?>("DISTANCE", _standardPricingInfo.value?.DISTANCE ?: 0))
        params.add(Pair<String, Int?>("STANDARD_PRICE", standardPricingInfo.value?.MIN_AMOUNT ?: 0))
        params.add(Pair<String, String>("BIZ_PAYMENT_YN", "N"))

        // toString turns every value into text, so a null value such as a missing spot name
        // becomes "null".
        return params.map { Pair<String, String>(it.first, it.second.toString()) }
    }


    /**
     * Sends the call request, and its result reaches doDirectCall through fetchSuccess or
     * fetchFail. It does nothing while the call amount is 0.
     */
    fun fetchDoDirectCall(isCustomer: Boolean) {
        val callAmount = this._callDriverAmount.value ?: 0

        val usedMileageAmount = this._mileage.value ?: 0

        if (callAmount == 0) return

        val params: MutableList<Pair<String, Any?>> = java.util.ArrayList<Pair<String, Any?>>()

        val number = _contactPhoneNumber.value ?: ""
        var onlyNumber = ""
        var mileageNo = customerInfo.value?.MILEAGE_NO ?: ""
        if (!justUtils.isLogined() || TextUtils.isEmpty(mileageNo)) {
            mileageNo = ""
        }
        params.add(Pair<String, String?>("PAY_METHOD", "20"))
        params.add(Pair<String, String>("MILEAGE_NO", mileageNo))
        setStartLocationParams(params)
        setStopoverLocationInfoParams(params)
        setDestLocationInfoParams(params)
        params.add(Pair<String, Int>("REQUEST_AMOUNT", callAmount))
        params.add(Pair<String, Int>("DEDUCT_AMOUNT", usedMileageAmount))
        // While callType is 11 no coupon code is sent; otherwise only a non-empty code is added.
        if (callType != 11) {
            val couponItem = couponAnalyze.value

            if (couponItem != null && couponItem.couponCode.isNotEmpty()) {
                params.add(Pair<String, String?>("COUPON_CODE", couponItem.couponCode))
            }
        }
        if (!number.isBlank()) {
            for (aChar in number) {
                if (Character.isDigit(aChar)) {
                    onlyNumber += aChar
                }
            }

            if (!onlyNumber.isBlank()) {
                params.add(Pair<String, String>("MDN", onlyNumber))
            }
            // Writes the field, not a local: 11 becomes 13 and any other value becomes 3, which
            // remains until clearCallStatus sets 1.
            callType = if (callType == 11) 13 else 3
        }
        val formatCallType = String.format("%02d", callType)
        params.add(Pair<String, String?>("CALL_TYPE", formatCallType))
        params.add(Pair<String, Int?>("DISTANCE", _standardPricingInfo.value?.DISTANCE ?: 0))
        params.add(Pair<String, Int?>("STANDARD_PRICE", standardPricingInfo.value?.MIN_AMOUNT ?: 0))

        // A customer payment leaves out BIZ_PAYMENT_YN entirely; only the non-customer case sends
        // Y.
        if (!isCustomer) {
            params.add(Pair<String, String?>("BIZ_PAYMENT_YN", "Y"))
        }

        // The API code passed here is the one fetchSuccess and fetchFail switch on to route the
        // response.
        safeCallApi(
            BaseAppConsts.API_CODE_DO_DIRECT_CALL,
            Job(),
            {apiRepository.fetchData(BaseAppConsts.API_CODE_DO_DIRECT_CALL, params)},
            false
        )
    }

    /**
     * The reward lookup sends only the current call amount, or 0 when none is set, with a fixed
     * NORMAL payment type.
     */
    fun fetchRewardCheck() {
        val params: MutableList<Pair<String, Any?>> = java.util.ArrayList<Pair<String, Any?>>()
        val callAmount = this._callDriverAmount.value ?: 0

        params.add(Pair<String, Int>("REQUEST_AMOUNT", callAmount))
        params.add(Pair<String, String>("PAYMENT_TYPE", "NORMAL"))

        safeCallApi(BaseAppConsts.API_CODE_GET_REWARD_COMMENT, Job(), {apiRepository.fetchData(BaseAppConsts.API_CODE_GET_REWARD_COMMENT, params)}, false)
    }

    fun fetchCustomerInfo() {
        // Sends an empty body. The result fills customerInfo, which supplies the mileage balance,
        // the mileage number and both area lists.
        safeCallApi(BaseAppConsts.API_CODE_GETCUSTOMERINFO, Job(), {apiRepository.fetchData(BaseAppConsts.API_CODE_GETCUSTOMERINFO, "")}, true)
    }

    /**
     * 요금 및 경로 조회 API 를 호출하는 메소드.
     *
     * @param needMoreParams 요금 및 경로 조회 API 호출에 필요한 파라메터가 충분한지 체크해서 더 많은 파라메터가 필요한지 여부를 알려주는 콜백.
     */
    fun fetchStandardPricing(needMoreParams: (Boolean) -> Unit) {
        // Clears any earlier payment choice, since a new quote can change the price.
        this.paymentOption = HomeBottomSheetDialog.PaymentOption.Def

        _isPriceLoading.postValue(true)

        val params = makeParamsForStandardPricing()

        // The start and the destination each add four entries, and so does each stopover. Fewer
        // than eight entries means fewer than two locations are set, so the request is skipped
        // after telling the caller, and the loading is ended.
        val isNotEnough = params.size < 8

        needMoreParams(isNotEnough)

        if (isNotEnough) {
            _isPriceLoading.postValue(false)
            return
        }

        safeCallApi(BaseAppConsts.API_CODE_GET_STANDARD_PRICING, Job(), {apiRepository.fetchData(BaseAppConsts.API_CODE_GET_STANDARD_PRICING, params)}, false)
    }

    fun fetchCouponAnalyze() {
        // A null amount returns without a request; an amount of 0 is still sent.
        val amount = this._callDriverAmount.value ?: return

        val params = listOf(Pair<String, Int>("REQUEST_AMOUNT", amount))

        safeCallApi(
            BaseAppConsts.API_CODE_COUPON_ANALYZER,
            Job(),
            {apiRepository.fetchData(BaseAppConsts.API_CODE_COUPON_ANALYZER, params)},
            false
        )
    }

    fun fetchResource() {
        val params = listOf(Pair<String, String>("DEVICE_TYPE", "A"))

        safeCallApi(
            BaseAppConsts.API_CODE_RESOURCE,
            Job(),
            {apiRepository.fetchData(BaseAppConsts.API_CODE_RESOURCE, params)},
            false
        )
    }

    /**
     * Sends an empty parameter list, and the response is posted to mainPopup.
     */
    fun fetchMainPopup() {
        val params: MutableList<Pair<String, Any?>> = java.util.ArrayList<Pair<String, Any?>>()

        safeCallApi(BaseAppConsts.API_CODE_GET_MAIN_POPUP, Job(), {apiRepository.fetchData(BaseAppConsts.API_CODE_GET_MAIN_POPUP, params)}, false)
    }

    fun useAMCCoupon(couponNo: String) {
        // The coupon number is the whole request body, and the outcome reaches coupon as Success
        // or Error.
        safeCallApi(BaseAppConsts.API_CODE_USE_AMC_COUPON, Job(), {apiRepository.fetchData(BaseAppConsts.API_CODE_USE_AMC_COUPON, couponNo)}, false)
    }

    /**
     * Returns true at the first area name that containsIgnoreArea matches and stores the result in
     * isOutOfService. With no customer info or an empty list it returns false.
     */
    fun isOutOfServiceArea(document: Document): Boolean {
        val areaList = customerInfo.value?.IGNORE_AREA_LIST ?: listOf<String>()

        for (item in areaList) {
            if (document.containsIgnoreArea(item)) {
                return true.also { isOutOfService = it }
            }
        }

        return false.also { isOutOfService = it }
    }

    /**
     * Runs the same scan as isOutOfServiceArea over LATENESS_AREA_LIST and stores the result in
     * isLatenessArea.
     */
    fun isLatenessOfServiceArea(document: Document): Boolean {
        val areaList = customerInfo.value?.LATENESS_AREA_LIST ?: listOf<String>()

        for (item in areaList) {
            if (document.containsIgnoreArea(item)) {
                return true.also { isLatenessArea = it }
            }
        }

        return false.also { isLatenessArea = it }
    }

    /**
     * Adds the start, then the destination, then the stopovers, four entries for each one that is
     * set; fetchStandardPricing counts these entries to decide whether to send.
     */
    private fun makeParamsForStandardPricing(): MutableList<Pair<String, Any?>> {
        val params: MutableList<Pair<String, Any?>> = java.util.ArrayList<Pair<String, Any?>>()

        this.setStartLocationParams(params)

        this.setDestLocationInfoParams(params)

        this.setStopoverLocationInfoParams(params)

        return params
    }

    /**
     * 출발지가 필요한 곳에서 param list에 지정된 데이터 추가
     * @param params 파라메터 추가할 list
     */
    fun setStartLocationParams(params: MutableList<Pair<String, Any?>>, isEncode: Boolean = true) {
        // Adds nothing when no start is set. Otherwise it adds four keys: address, spot name,
        // latitude taken from y and longitude taken from x.
        val startLocation = startLocationInfo.value

        if (startLocation != null) {
            // The road address is preferred; address_name is used when road_address_name is null
            // or empty.
            val address  = if (!TextUtils.isEmpty(startLocation.road_address_name)) {
                startLocation.road_address_name
            } else {
                startLocation.address_name
            }

            // Encoding is on by default; openPayCoin turns it off so the address stays plain text.
            if(!isEncode) {
                params.add(Pair<String, Any?>("START_ADDRESS", address))
            } else {
                params.add(Pair<String, String?>("START_ADDRESS", address.encode()))
            }
            params.add(Pair<String, String?>("START_SPOT_NAME", startLocation.place_name))
            params.add(
                Pair<String, Double?>(
                "START_LATITUDE",
                    startLocation.y
                )
            )
            params.add(
                Pair<String, Double?>(
                "START_LONGITUDE",
                startLocation.x)
            )
        }
    }

    /**
     * 경경지가 필요한 곳에서 param list에 지정된 데이터 추가. 지금까지의 경경지 정보들
     * @param params 파라메터 추가할 list
     */
    private fun setStopoverLocationInfoParams(params: MutableList<Pair<String, Any?>>, isEncode: Boolean = true) {
        val stopovers = stopoverLocationInfo.value
        // Adds nothing for a missing or empty list.
        if (stopovers == null || stopovers.size <= 0) return

        for (index in 0..<stopovers.size) {
            val stopover = stopovers[index]
            val address = if (!TextUtils.isEmpty(stopover.road_address_name)) {
                stopover.road_address_name
            } else {
                stopover.address_name
            }

            // The index picks the STOP1, STOP2 or STOP3 key set; an index of 3 or more adds
            // nothing.
            when (index) {
                0 -> {
                    params.add(
                        Pair<String, String?>(
                            "STOP1_ADDRESS",
                            if (isEncode) address.encode() else address
                        )
                    )
                    params.add(
                        Pair<String, Double?>(
                            "STOP1_LATITUDE",
                            stopover.y
                        )
                    )
                    params.add(
                        Pair<String, Double?>(
                            "STOP1_LONGITUDE",
                            stopover.x
                        )
                    )
                    params.add(
                        Pair<String, String?>(
                            "STOP1_SPOT_NAME",
                            stopover.place_name
                        )
                    )
                }

                1 -> {
                    params.add(
                        Pair<String, String?>(
                            "STOP2_ADDRESS",
                            if (isEncode) address.encode() else address
                        )
                    )
                    params.add(
                        Pair<String, Double?>(
                            "STOP2_LATITUDE",
                            stopover.y
                        )
                    )
                    params.add(
                        Pair<String, Double?>(
                            "STOP2_LONGITUDE",
                            stopover.x
                        )
                    )
                    params.add(
                        Pair<String, String?>(
                            "STOP2_SPOT_NAME",
                            stopover.place_name
                        )
                    )
                }

                2 -> {
                    params.add(
                        Pair<String, String?>(
                            "STOP3_ADDRESS",
                            if (isEncode) address.encode() else address
                        )
                    )
                    params.add(
                        Pair<String, Double?>(
                            "STOP3_LATITUDE",
                            stopover.y
                        )
                    )
                    params.add(
                        Pair<String, Double?>(
                            "STOP3_LONGITUDE",
                            stopover.x
                        )
                    )
                    params.add(
                        Pair<String, String?>(
                            "STOP3_SPOT_NAME",
                            stopover.place_name
                        )
                    )
                }
            }
        }
    }

    /**
     * 목적지가 필요한 곳에서 param list에 지정된 데이터 추가
     * @param params 파라메터 추가할 list
     */
    private fun setDestLocationInfoParams(params: MutableList<Pair<String, Any?>>, addAddressPlace: Boolean = false,
                                  isEncode: Boolean = true
    ) {
        // Adds the same four fields as the start, under DEST_ keys, with the address encoded
        // unless isEncode is false.
        val destLocation = destLocationInfo.value

        if (destLocation != null) {
            val address = if (!TextUtils.isEmpty(destLocation.road_address_name)) {
                destLocation.road_address_name
            } else {
                destLocation.address_name
            }
            params.add(
                Pair<String, String?>(
                    "DEST_ADDRESS",
                    if (isEncode) address.encode() else address
                )
            )
            params.add(
                Pair<String, String?>(
                    "DEST_SPOT_NAME",
                    destLocation.place_name
                )
            )
            params.add(
                Pair<String, Double?>(
                    "DEST_LATITUDE",
                    destLocation.y
                )
            )
            params.add(
                Pair<String, Double?>(
                    "DEST_LONGITUDE",
                    destLocation.x
                )
            )
        }
    }

    override fun fetchSuccess(response: Resource<*>) {
        // Ignores any response whose data is not APIResponseData. The setValue calls below need
        // these callbacks to arrive on the main thread.
        val responseData = response.data as? APIResponseData ?: return

        when(response.code) {
            BaseAppConsts.API_CODE_GETCUSTOMERINFO ->
                _customerInfo.setValue(responseData)
            BaseAppConsts.API_CODE_GET_STANDARD_PRICING -> {
                _standardPricingInfo.setValue(responseData)

                _isPriceLoading.postValue(false)
            }
            BaseAppConsts.API_CODE_DO_DIRECT_CALL -> {
                _doDirectCall.setValue(responseData)
            }
            BaseAppConsts.API_CODE_GET_REWARD_COMMENT -> {
                updateRewardComment(responseData)
            }
            BaseAppConsts.API_CODE_GET_MAIN_POPUP -> updateMainPopup(responseData)
            // Wraps the version and properties from the response into AppResources.
            BaseAppConsts.API_CODE_RESOURCE -> updateRemoteResource(AppResources(responseData.RESOURCE_VERSION, responseData.RESOURCE_PROPERTIES))
            BaseAppConsts.API_CODE_USE_AMC_COUPON -> updateCoupon(CouponData.Success(responseData))
            BaseAppConsts.API_CODE_COUPON_ANALYZER -> {
                // A null code or name becomes an empty string. The new item replaces any selected
                // coupon and so re-runs the overallPrice formula.
                this._couponAnalyze.value = Coupon.CouponItem(
                    couponCode = responseData.COUPON_CODE ?: "",
                    discValue = responseData.DISCOUNT_AMOUNT,
                    couponName = responseData.COUPON_NAME ?: ""
                )
            }
        }
    }

    override fun fetchFail(response: Resource<*>) {
        when (response.code) {
            // Only these codes and 2005 go on to the base failure handling. Other codes are
            // handled here or dropped silently. A failed price also ends the price loading.
            BaseAppConsts.API_CODE_GETCUSTOMERINFO -> super.fetchFail(response)

            BaseAppConsts.API_CODE_GET_STANDARD_PRICING -> {
                _isPriceLoading.postValue(false)
                super.fetchFail(response)
            }

            BaseAppConsts.API_CODE_COUPON_ANALYZER -> {
                // A failed analysis replaces the coupon with a default item, which also re-runs
                // overallPrice.
                this._couponAnalyze.value = Coupon.CouponItem()
            }

            BaseAppConsts.API_CODE_DO_DIRECT_CALL -> {
                // Null tells observers that the call did not go through, before the base handling
                // runs.
                _doDirectCall.setValue(null)
                super.fetchFail(response)
            }

            BaseAppConsts.API_CODE_USE_AMC_COUPON -> {
                val resData = response.data
                // A failure whose data is not APIResponseData posts nothing to coupon.
                if(resData is APIResponseData) {
                    updateCoupon(CouponData.Error(resData))
                }
            }
        }
    }
}
