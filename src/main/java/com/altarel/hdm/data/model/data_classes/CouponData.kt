/*
 * Wraps an APIResponseData as a success or error result, letting callers branch exhaustively.
 */
package com.altarel.hdm.data.model.data_classes

import com.altarel.hdm.data.model.APIResponseData

sealed class CouponData {
    data class Success(val response: APIResponseData) : CouponData()
    data class Error(val response: APIResponseData) : CouponData()
}
