/*
 * Holds one server reply that is mapped from JSON by Gson, with each property bound to the
 * upper-case key named in its SerializedName annotation. A single flat class serves many kinds of
 * reply, so any one response fills only the fields it carries. The two helper methods read the
 * fields every caller shares, RESULT_CODE first and then the business flags, so callers can branch
 * on a reply without comparing raw strings themselves. It implements Serializable so a whole reply
 * can be passed through Java serialization.
 */
package com.altarel.hdm.data.model

import com.altarel.hdm.data.model.data_classes.AddFeeData
import com.altarel.hdm.data.model.data_classes.AmountSection
import com.altarel.hdm.data.model.data_classes.AssignAvgTime
import com.altarel.hdm.data.model.data_classes.Coupon
import com.altarel.hdm.data.model.data_classes.LastCallInfo
import com.altarel.hdm.data.model.data_classes.Notice
import com.altarel.hdm.data.model.data_classes.ResourceProperties
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only RESULT_CODE and RESULT_MSG lack defaults, so building one in Kotlin needs just those two;
 * every other property falls back to an empty string, zero, null or an empty list, and CALL_COUNT
 * alone starts at 1. Yes/no flags such as BIZ_YN or FORCE_YN are plain strings, so tests compare
 * against "Y". isSuccessful is true only for the exact string "1": "1" gives true, while "0" or "
 * 1" gives false. isCorporateUser needs both conditions at once: BIZ_YN "Y" with BIZ_STL_TYPE "02"
 * gives true, "Y" with "01" gives false, and a null BIZ_YN gives false because Kotlin's ==
 * compares nullable values without throwing.
 */
data class APIResponseData(
    @SerializedName("RESULT_CODE")
    var RESULT_CODE: String,
    @SerializedName("RESULT_MSG")
    var RESULT_MSG: String,
    @SerializedName("AUTH_KEY")
    var AUTH_KEY: String? = "",
    @SerializedName("TEL_NUM")
    var TEL_NUM: String? = "",
    @SerializedName("LAST_CALL_INFO")
    var LAST_CALL_INFO: ArrayList<LastCallInfo>? = null,
    @SerializedName("COUPON_COUNT")
    var COUPON_COUNT: Int = 0,
    @SerializedName("REWARD_AMOUNT")
    var REWARD_AMOUNT: Int = 0,
    @SerializedName("MILEAGE_NO")
    var MILEAGE_NO: String = "",
    @SerializedName("CS_CENTER_TEL")
    var CS_CENTER_TEL: String? = "",
    @SerializedName("NOTICE")
    var NOTICE: Notice? = null,
    @SerializedName("IGNORE_AREA_LIST")
    var IGNORE_AREA_LIST: ArrayList<String>? = ArrayList(),
    @SerializedName("LATENESS_AREA_LIST")
    var LATENESS_AREA_LIST: ArrayList<String>? = ArrayList(),
    @SerializedName("MILEAGE")
    var MILEAGE: Int = 0,
    @SerializedName("TOTAL_ALARM_CNT")
    var TOTAL_ALARM_CNT: Int = 0,
    @SerializedName("MDN")
    var MDN: String = "",
    @SerializedName("NOT_READ_CNT")
    var NOT_READ_CNT: Int = 0,
    @SerializedName("BIZ_STL_TYPE")
    var BIZ_STL_TYPE: String? = "",
    @SerializedName("KAKAO_AUTH_YN")
    var KAKAO_AUTH_YN: String = "",
    @SerializedName("BIZ_YN")
    var BIZ_YN: String? = "",
    @SerializedName("PRICE_VIEW_YN")
    var PRICE_VIEW_YN: String? = "",
    @SerializedName("AVAIL_CALL_YN")
    var AVAIL_CALL_YN: String? = "",
    @SerializedName("CALL_COUNT")
    var CALL_COUNT: Int = 1,
    @SerializedName("DRIVER_CALL_URL")
    var DRIVER_CALL_URL: String = "",
    @SerializedName("ALARM_YN")
    var ALARM_YN: String = "",
    @SerializedName("CUST_NAME")
    var CUST_NAME: String = "",
    @SerializedName("CARD_NAME")
    var CARD_NAME: String? = "",
    @SerializedName("CARD_CODE")
    var CARD_CODE: String = "",
    @SerializedName("AMC_NO")
    var AMC_NO: String = "",
    @SerializedName("AMC_NAME")
    var AMC_NAME: String = "",
    @SerializedName("REMAIN_AMOUNT")
    var REMAIN_AMOUNT: Int = 0,
    @SerializedName("AMC_PRICE")
    var AMC_PRICE: Int = 0,
    @SerializedName("END_DATE")
    var END_DATE: String = "",
    @SerializedName("AMC_STATUS")
    var AMC_STATUS: String = "",
    @SerializedName("MIN_AMOUNT")
    var MIN_AMOUNT: Int = 0,
    @SerializedName("MAX_AMOUNT")
    var MAX_AMOUNT: Int = 0,
    @SerializedName("AMOUNT_SECTION")
    var AMOUNT_SECTION: List<AmountSection> = ArrayList(),
    @SerializedName("CHARGING_REASON")
    var CHARGING_REASON: List<AddFeeData> = ArrayList(),
    @SerializedName("DISTANCE")
    var DISTANCE: Int = 0,
    @SerializedName("REDIRECT_URL")
    var REDIRECT_URL: String? = "",
    @SerializedName("ASSIGN_AVG_TIME")
    var ASSIGN_AVG_TIME: AssignAvgTime? = null,
    @SerializedName("DIRECTION")
    var DIRECTION: List<List<Double>> = emptyList(),
    @SerializedName("VERSION_CODE")
    var VERSION_CODE: String? = null,
    @SerializedName("FORCE_YN")
    var FORCE_YN: String? = null,
    @SerializedName("MARKET_URL")
    var MARKET_URL: String? = null,
    @SerializedName("TITLE")
    var TITLE: String? = null,
    @SerializedName("POPUP_IMG_URL")
    var POPUP_IMG_URL: String? = null,
    @SerializedName("DETAIL_URL")
    var DETAIL_URL: String? = null,
    @SerializedName("POPUP_MSG")
    var POPUP_MSG: String = "",
    @SerializedName("REWARD_COMMENT")
    var REWARD_COMMENT: String? = "",
    @SerializedName("COUPON_LIST")
    var COUPON_LIST: List<Coupon.CouponItem> = emptyList(),
    @SerializedName("TOTAL_COUPON_COUNT")
    var TOTAL_COUPON_COUNT: Int = 0,
    @SerializedName("COUPON_CODE")
    var COUPON_CODE: String = "",
    @SerializedName("DISCOUNT_AMOUNT")
    var DISCOUNT_AMOUNT: Int = 0,
    @SerializedName("COUPON_NAME")
    var COUPON_NAME: String = "",
    @SerializedName("RESOURCE_VERSION")
    var RESOURCE_VERSION: String = "",
    @SerializedName("RESOURCE_PROPERTIES")
    var RESOURCE_PROPERTIES: List<ResourceProperties> = emptyList()
) : Serializable {

    /**
     * @return If the result code is successful.
     */
    fun isSuccessful(): Boolean = RESULT_CODE == "1"

    /**
     * @return If the user is a business user with settlement type "02".
     */
    fun isCorporateUser(): Boolean = BIZ_YN == "Y" && BIZ_STL_TYPE == "02"
}
