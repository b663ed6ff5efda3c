/*
 * Models entries of a coupon list as a sealed type. CouponItem holds Gson-mapped coupon fields and
 * derives dates and availability from raw strings. More and EmptyCoupon are singleton cases that
 * carry no data.
 */
package com.altarel.hdm.data.model.data_classes

import com.altarel.hdm.utils.extensions.toDate
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

sealed class Coupon : Serializable {
    /**
     * Because every parameter has a default, Kotlin also generates a no-argument constructor for
     * this class.
     */
    data class CouponItem(@SerializedName("REQUEST_AMOUNT") val requestAmount: String = "",
                          @SerializedName("DISC_RATE") val discRate: Int = 0,
                          @SerializedName("COUPON_CODE") val couponCode: String = "",
                          @SerializedName("COUPON_NAME") val couponName: String = "",
                          @SerializedName("START_DATE") private val _startDate: String = "",
                          @SerializedName("END_DATE") private val _endDate: String = "",
                          @SerializedName("DISC_TYPE") val discType: String = "",
                          @SerializedName("DISC_VALUE") val discValue: Int = 0,
                          @SerializedName("MIN_USE_AMOUNT") val minUseAmount: Int = 0,
                          @SerializedName("DISC_AMOUNT") val discAmount: Int = 0,
                          @SerializedName("MAX_DISC_AMOUNT") val maxDiscAmount: Int = 0,
                          @SerializedName("AVAILABLE_YN") private val _availability: String = "",
                          var selected: Boolean = false) : Coupon() {
        /**
         * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, and
         * a copy starts back at 0.
         */
        var totalCouponCount: Int = 0

        /**
         * Parsed again on every read from the raw string using the yyyyMMdd pattern, with no
         * cached result.
         */
        val startDate: Date
            get() = _startDate.toDate("yyyyMMdd")
        val endDate: Date
            get() = _endDate.toDate("yyyyMMdd")
        /**
         * True only for exactly "Y"; the empty default and any other value count as unavailable.
         */
        fun isAvailable(): Boolean = _availability == "Y"
    }

    object More : Coupon()
    object EmptyCoupon : Coupon()
}
