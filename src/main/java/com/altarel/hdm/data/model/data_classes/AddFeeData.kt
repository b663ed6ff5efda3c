/*
 * Carries one text-type and text pair that Gson reads from upper-case JSON keys.
 */
package com.altarel.hdm.data.model.data_classes

import com.google.gson.annotations.SerializedName

data class AddFeeData (
    @SerializedName("TEXT_TYPE") val textType: String,
    @SerializedName("TEXT") val text: String
)
