/*
 * Pairs an ordering value with an amount, both read from upper-case keys and zero by default.
 */
package com.altarel.hdm.data.model.data_classes

import com.google.gson.annotations.SerializedName

data class AmountSection (
    @SerializedName("ORDERING") var ORDERING: Int = 0,
    @SerializedName("AMOUNT") var AMOUNT: Int = 0
)
