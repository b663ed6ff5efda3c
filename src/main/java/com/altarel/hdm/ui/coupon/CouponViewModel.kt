/*
 * Holds a paged coupon list for a screen and tracks which coupon the user has picked.
 * fetchCouponList asks the repository for one page through safeCallApi, and fetchSuccess appends
 * the result to couponList, carrying over the current selection. While fewer coupons than the
 * reported total have loaded, the list ends with a More marker. Two mediators recompute from every
 * couponList update: whether any coupon is selected, and whether the selection differs from
 * initialCoupon, so initialCoupon should be set before the list arrives.
 */
package com.altarel.hdm.ui.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.data.model.data_classes.Coupon
import com.altarel.hdm.data.repository.APIRepository
import javax.inject.Inject

class CouponViewModel @Inject constructor(private val apiRepository: APIRepository) : BaseViewModel() {
    var totalCouponCount: Int = 0
    var pageNo: Int = 0

    private val _couponList = MutableLiveData<List<Coupon?>?>()
    val couponList: LiveData<List<Coupon?>?> = _couponList

    val isApplicable = MediatorLiveData<Boolean?>().apply {
        value = null
        addSource(couponList) {
            // True when at least one CouponItem is selected; a null list gives false.
            value = it?.filterIsInstance<Coupon.CouponItem>()?.filter { it.selected }?.isNotEmpty() ?: false
        }
    }

    // Applying is possible only when the current selection differs from the initially applied coupon
    val isApplyAvailable = MediatorLiveData<Boolean?>().apply {
        value = null
        addSource(couponList) {
            val selectedCode = (it?.filterIsInstance<Coupon.CouponItem>()?.filter { t -> t.selected }?.takeIf { it.isNotEmpty() }?.first()?.couponCode) ?: ""
            // Without initialCoupon, an empty list compares with "" and a loaded list with "-1",
            // so a loaded list with nothing selected gives "" != "-1", which is true.
            val previousCode = initialCoupon?.couponCode ?: (if (it?.isEmpty() == true) "" else "-1")
            value = selectedCode != previousCode
        }
    }

    var initialCoupon: Coupon.CouponItem? = null
    private var selectedCouponItem: Coupon.CouponItem? = null

    fun setSelectedCouponItem(coupon: Coupon.CouponItem?) {
        selectedCouponItem = coupon
    }

    /**
     * Prefers the selection found in couponList and falls back to selectedCouponItem only while
     * the list has no value; a loaded list with nothing selected returns null.
     */
    fun getSelectedCouponItem(): Coupon.CouponItem? {
        return couponList.value?.filterIsInstance<Coupon.CouponItem>()?.filter { it.selected }.run {
            if (this == null) {
                selectedCouponItem
            } else {
                if (this.isNotEmpty()) {
                    this.first()
                }else{
                    null
                }
            }
        }
    }

    fun fetchCouponList(
        cardCode: String?,
        requestAmount: Int,
        isLoadMore: Boolean = false
    ) {
        if (isLoadMore) {
            // Incremented before the request, so a plain fetch reuses the current pageNo and each
            // load-more asks for the next page.
            pageNo++
        }
        safeCallApi(
            BaseAppConsts.API_CODE_COUPON_LIST,
            apiAction = {
                apiRepository.fetchData(
                    BaseAppConsts.API_CODE_COUPON_LIST,
                    listOf(
                        Pair("PAGE_NO", pageNo),
                        Pair("REQUEST_AMOUNT", requestAmount),
                        Pair("CARD_CODE", cardCode),
                    )
                )
            }
        )
    }

    fun selectItem(item: Coupon.CouponItem) {
        // Builds a new list of copies so observers receive a changed value; the copy whose code
        // matches has its selection toggled, and every other item is cleared.
        _couponList.value =
            (_couponList.value?.toMutableList() ?: mutableListOf())
                .map { t ->
                    if (t !is Coupon.CouponItem) t else t.copy().also {
                        if (it.couponCode == item.couponCode) it.selected = !it.selected
                        else it.selected = false
                    }
                }
    }

    private fun isThereMore(listCount: Int): Boolean {
        return listCount % 10 == 0
    }

    override fun fetchSuccess(response: Resource<out Any?>) {
        when (response.code) {
            BaseAppConsts.API_CODE_COUPON_LIST -> {
                (response.data as? APIResponseData)?.let { apiResponseData ->
                    val couponData = apiResponseData.COUPON_LIST
                    totalCouponCount = apiResponseData.TOTAL_COUPON_COUNT
                    // Marks the incoming coupon whose code matches the current selection, so the
                    // choice survives page loads; the received objects are mutated in place.
                    val coupons = getSelectedCouponItem()?.let { selectedItemValue ->
                        couponData.map { t ->
                            if (t.couponCode == selectedItemValue.couponCode) {
                                t.selected = true
                            }
                            t
                        }
                    } ?: couponData


                    _couponList.value = (_couponList.value?.toMutableList() ?: mutableListOf()).also {
                        // Drops the trailing element, which is the More marker whenever the
                        // previous page left coupons outstanding.
                        if (it.isNotEmpty()) it.removeLast()
                        it.addAll(coupons)
                        // With 10 loaded and a total of 25, More is appended; at 25 it is not.
                        if (it.size < totalCouponCount) it.add(Coupon.More)
                    }
                }
            }
        }
    }

    override fun fetchFail(response: Resource<out Any?>) {
        when (response.code) {
            BaseAppConsts.API_CODE_COUPON_LIST -> {
                response.message
            }
        }
    }

}
