/*
 * Holds the state of a driver-call payment screen: the call amount, the payment option, the
 * mileage entered, the coupon analysis result, customer info, the address list, the reward comment
 * and the direct-call result. Requests go through safeCallApi with an API code, and results come
 * back through fetchSuccess or fetchFail, which route them by response.code into the matching
 * LiveData. overallPrice recomputes whenever the payment type, amount, mileage or coupon changes.
 * Changing the amount or the coupon resets the entered mileage to 0, and changing the amount or
 * the card code requests a new coupon analysis. callData must be assigned before fetchDoDirectCall
 * runs.
 */
package com.altarel.hdm.ui.payment_option

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.CallData
import com.altarel.hdm.data.model.data_classes.Coupon
import com.altarel.hdm.data.repository.APIRepository
import javax.inject.Inject

class PaymentViewModel @Inject constructor(
    private val apiRepository: APIRepository
) : BaseViewModel() {

    /**
     * fetchDoDirectCall reads the address params, callInstead, distance and standardAmount from
     * this, so calling it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var callData : CallData

    /**
     * Starts at 0, and fetchDoDirectCall sends nothing while the amount is 0.
     */
    private val _callDriverAmount = MutableLiveData(0)
    val callDriverAmount: LiveData<Int> get() = _callDriverAmount

    /**
     * A null value falls into the else branch of calculateOverallPrice, which deducts both mileage
     * and coupon.
     */
    val paymentType = MutableLiveData<PaymentOption>()

    /**
     * 유저가 현재 콜 금액에 사용하기 위해 입력한 마일리지
     * - 쿠폰 변경 및 금액 재산정 시 0으로 초기화
     */
    private val _mileage = MutableLiveData<Int>(0)
    val mileage: LiveData<Int> = _mileage

    /**
     * 추가로 사용 가능한 최대 마일리지
     * = min(콜금액 - 쿠폰할인, 보유마일리지 - 입력한마일리지)
     */
    val maxAvailableMileage: Int
        get() {
            // Unlike getMaxMileage, this subtracts mileage already entered and is not clamped at
            // 0. For example, amount 10000, discount 2000, held 5000 and entered 1000 give
            // min(8000, 4000) = 4000. It returns 0 until customer info has loaded.
            val apiMileage  = customerInfo.value?.MILEAGE ?: return 0
            val afterCoupon = (callDriverAmount.value ?: 0) - (couponAnalyze.value?.discValue ?: 0)
            val remainingMileage = apiMileage - (mileage.value ?: 0)
            return minOf(afterCoupon, remainingMileage)
        }

    /** 최대 사용 가능한 마일리지 반환 */
    fun getMaxMileage() : Int {
        // This ignores mileage already entered and returns 0 until customer info has loaded.
        val customerMileage = customerInfo.value?.MILEAGE ?: return 0
        val afterCoupon = (callDriverAmount.value ?: 0) - (couponAnalyze.value?.discValue ?: 0)
        // Example: amount 10000, discValue 2000, held 5000 gives 5000; with held 9000 it gives
        // 8000. A discount above the amount gives 0.
        return maxOf(0, if (afterCoupon <= customerMileage) afterCoupon else customerMileage)
    }

    /**
     * The amount is stored first so that fetchCouponAnalyze sends the new value. Mileage is reset
     * because an earlier entry may exceed the new limit.
     */
    fun updateCallDriverAmount(amount : Int) {
        _callDriverAmount.value = amount
        fetchCouponAnalyze() // 콜 금액 변경 시 즉시 반영
        updateMileage(0)
    }

    fun updatePaymentType(type: PaymentOption) { paymentType.value = type }

    fun updateMileage(amount : Int) { _mileage.value = amount }

    private val _customerInfo = MutableLiveData<APIResponseData>()
    val customerInfo: LiveData<APIResponseData> = _customerInfo

    private fun updateCustomerInfo(info: APIResponseData) {
        // orEmpty makes null and "" compare equal, so a switch between them does not trigger a new
        // coupon analysis.
        if (_customerInfo.value?.CARD_CODE.orEmpty() != info.CARD_CODE.orEmpty()) {
            fetchCouponAnalyze() // 카드 코드 변경 시 즉시 반영
        }
        _customerInfo.value = info
    }

    val cardCode : String?
        get() = customerInfo.value?.CARD_CODE

    fun fetchCustomerInfo() {
        // The response reaches updateCustomerInfo through fetchSuccess.
        safeCallApi(BaseAppConsts.API_CODE_GETCUSTOMERINFO, apiAction = { apiRepository.fetchData(BaseAppConsts.API_CODE_GETCUSTOMERINFO, "") })
    }

    private val _couponAnalyze = MutableLiveData<Coupon.CouponItem>()
    val couponAnalyze: LiveData<Coupon.CouponItem> = _couponAnalyze

    /** 결제 방식, 콜 금액, 마일리지, 쿠폰 중 하나가 바뀌면 최종 결제 금액을 다시 계산 */
    val overallPrice: LiveData<Int?> = MediatorLiveData<Int?>().apply {
        // Each source handler passes its own new value as it and reads the other three from
        // current state. The mediator stays null until a source emits.
        value = null
        addSource(paymentType) {
            value = calculateOverallPrice(it, callDriverAmount.value, mileage.value, couponAnalyze.value)
        }
        addSource(callDriverAmount) {
            value = calculateOverallPrice(paymentType.value, it, mileage.value, couponAnalyze.value)
        }
        addSource(mileage) {
            value = calculateOverallPrice(paymentType.value, callDriverAmount.value, it, couponAnalyze.value)
        }
        addSource(couponAnalyze) {
            value = calculateOverallPrice(paymentType.value, callDriverAmount.value, mileage.value, it)
        }
    }

    /** 코인: 쿠폰만 차감, 현금/법인: 할인 없음, 그 외: 마일리지와 쿠폰 차감 */
    private fun calculateOverallPrice(
        type: PaymentOption?,
        amount: Int?,
        usedMileage: Int?,
        coupon: Coupon.CouponItem?
    ): Int {
        // For example, amount 10000, mileage 3000 and coupon 2000 give 8000 for Coin, 10000 for
        // Cash or BIZ, and 5000 otherwise. A negative result is clamped to 0.
        val base = amount ?: 0
        val discount = coupon?.discValue ?: 0
        return when (type) {
            PaymentOption.Coin -> maxOf(0, base - discount)
            PaymentOption.Cash, PaymentOption.BIZ -> maxOf(0, base)
            else -> maxOf(0, base - (usedMileage ?: 0) - discount)
        }
    }

    fun setSelectedCouponItem(item : Coupon.CouponItem) {
        // A new coupon changes the mileage limit, so any mileage already entered is cleared.
        _couponAnalyze.value = item
        updateMileage(0)
    }

    private fun fetchCouponAnalyze() {
        // Sends the current amount and cardCode. On success, fetchSuccess builds a CouponItem from
        // the response. On failure, fetchFail replaces it with a default CouponItem.
        callDriverAmount.value?.let {
            safeCallApi(
                BaseAppConsts.API_CODE_COUPON_ANALYZER,
                apiAction = {
                    apiRepository.fetchData(
                        BaseAppConsts.API_CODE_COUPON_ANALYZER,
                        listOf(
                            Pair("REQUEST_AMOUNT", it),
                            Pair("CARD_CODE", cardCode),
                        )
                    )
                }
            )
        }
    }

    private val _addressList = MutableLiveData<List<Document>>(emptyList())
    val addressList : LiveData<List<Document>> = _addressList

    fun updateAddressList(addresses : List<Document>) {
        _addressList.value = addresses
    }

    fun fetchRewardCheck() {
        // COUPON_USE_YN is "Y" only when the current coupon has a non-empty code. PAYMENT_TYPE is
        // always "NORMAL".
        val callRewardArrayList = mutableListOf<Pair<String, Any?>>().apply {
            val amount = (_callDriverAmount.value ?: 0)
            val couponUse = if (couponAnalyze.value?.couponCode?.isNotEmpty() == true) "Y" else "N"
            add(Pair("REQUEST_AMOUNT", amount))
            add(Pair("PAYMENT_TYPE", "NORMAL"))
            add(Pair("COUPON_USE_YN", couponUse))
        }
        safeCallApi(BaseAppConsts.API_CODE_GET_REWARD_COMMENT, apiAction = { apiRepository.fetchData(BaseAppConsts.API_CODE_GET_REWARD_COMMENT, callRewardArrayList) })
    }

    private val _rewardComment = MutableLiveData<APIResponseData?>()
    val rewardComment : LiveData<APIResponseData?> get() = _rewardComment

    /**
     * Uses postValue, so delivery can happen later than the setValue updates used elsewhere.
     */
    fun updateRewardComment(reward: APIResponseData?) { _rewardComment.postValue(reward) }

    private val _doDirectCall = MutableLiveData<APIResponseData?>(null)
    val doDirectCall: LiveData<APIResponseData?> = _doDirectCall

    fun fetchDoDirectCall(openPayCoin: ((List<Pair<String, String>>) -> Unit)? = null) {
        val amount  = callDriverAmount.value  ?: 0
        val mileage = mileage.value ?: 0

        // With a zero amount, neither the request nor the openPayCoin callback happens.
        if (amount == 0) return

        fun isCoinPayment(paymentType: PaymentOption?): Boolean =
            paymentType == PaymentOption.Coin

        val paymentType = paymentType.value
        val callDirectArrayList = mutableListOf<Pair<String, Any?>>().apply {

            val mileageNo = customerInfo.value?.MILEAGE_NO ?: ""
            // Sends "22" for Coin and "20" for every other type, including null.
            add(Pair("PAY_METHOD", if (isCoinPayment(paymentType)) "22" else "20"))
            add(Pair("MILEAGE_NO", mileageNo))

            if (isCoinPayment(paymentType)) {
                // Coin uses a separate address parameter set from callData.
                addAll(callData.payCoinAddressParams())
            } else {
                addAll(callData.addressParams())
            }

            // Only Cash sends 0. BIZ, Coin and a null type send the entered mileage.
            val deductAmount  = when (paymentType) {
                PaymentOption.Cash -> 0   // 현금: 마일리지 배제
                else -> mileage
            }
            add(Pair("REQUEST_AMOUNT", amount))
            add(Pair("DEDUCT_AMOUNT", deductAmount))

            // COUPON_CODE is omitted for Cash, but COUPON_USE_YN below is computed from the coupon
            // whatever the payment type.
            if (paymentType != PaymentOption.Cash) {
                // 쿠폰 코드가 있으면 함께 전달
                couponAnalyze.value?.takeIf { !it.couponCode.isNullOrEmpty() }?.let {
                    add(Pair("COUPON_CODE", it.couponCode))
                }
            }

            val couponUseYn = if (couponAnalyze.value?.couponCode?.isNotEmpty() == true) "Y" else "N"
            add(Pair("COUPON_USE_YN", couponUseYn))

            if (callData.callInstead.isNotBlank()) {
                // Keeps digits only, so "12-34" becomes "1234". MDN is added only if some digit
                // remains.
                val mdn = callData.callInstead.filter { it.isDigit() }
                if (mdn.isNotBlank()) {
                    add(Pair("MDN", mdn))
                }

                // 대리 호출: 현금(13) / 그 외(3)
                val callTypeValue = if (paymentType == PaymentOption.Cash) 13 else 3
                // %02d pads to two digits, so 3 becomes "03" and 13 stays "13".
                add(Pair("CALL_TYPE", "%02d".format(callTypeValue)))
            } else {
                // 일반 호출: 현금(11) / 그 외(1)
                val callTypeValue = if (paymentType == PaymentOption.Cash) 11 else 1
                add(Pair("CALL_TYPE", "%02d".format(callTypeValue)))
            }

            add(Pair("DISTANCE", callData.distance))
            add(Pair("STANDARD_PRICE", callData.standardAmount))

            add(Pair("BIZ_PAYMENT_YN", if (paymentType == PaymentOption.BIZ) "Y" else "N"))
        }

        // 코인 결제일 때는 콜 API 호출 없이 결제 화면만 열기
        if (isCoinPayment(paymentType)) {
            // Every value is converted with toString, so a null value becomes the string "null".
            openPayCoin?.invoke(callDirectArrayList.map { pair -> Pair(pair.first, pair.second.toString()) })
            return
        }
        // On success, fetchSuccess stores the response in doDirectCall. On failure, fetchFail
        // resets it to null.
        safeCallApi(BaseAppConsts.API_CODE_DO_DIRECT_CALL, apiAction = { apiRepository.fetchData(BaseAppConsts.API_CODE_DO_DIRECT_CALL, callDirectArrayList) })
    }

    override fun fetchSuccess(response: Resource<*>) {
        (response.data as? APIResponseData)?.let { res ->
            when (response.code){
                BaseAppConsts.API_CODE_GETCUSTOMERINFO -> updateCustomerInfo(res)
                // This replaces the coupon and so recomputes overallPrice. Unlike
                // setSelectedCouponItem, it does not reset mileage.
                BaseAppConsts.API_CODE_COUPON_ANALYZER -> _couponAnalyze.value =
                    Coupon.CouponItem(
                        couponCode = res.COUPON_CODE.orEmpty(),
                        couponName = res.COUPON_NAME.orEmpty(),
                        discValue = res.DISCOUNT_AMOUNT,
                    )
                BaseAppConsts.API_CODE_GET_REWARD_COMMENT -> updateRewardComment(res)
                BaseAppConsts.API_CODE_DO_DIRECT_CALL -> _doDirectCall.value = res
            }
        }
    }

    override fun fetchFail(response: Resource<*>) {
        when (response.code) {
            // A failed analysis installs a default CouponItem instead of keeping the previous
            // coupon. Failures of other codes leave state unchanged.
            BaseAppConsts.API_CODE_COUPON_ANALYZER -> _couponAnalyze.value = Coupon.CouponItem()
            BaseAppConsts.API_CODE_DO_DIRECT_CALL -> _doDirectCall.value = null
        }
    }
}
