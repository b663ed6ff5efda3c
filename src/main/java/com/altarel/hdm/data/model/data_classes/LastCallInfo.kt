/*
 * Holds start and destination addresses, coordinates and a call type, which Gson fills from the
 * upper-case JSON keys named in each annotation.
 */
package com.altarel.hdm.data.model.data_classes

import com.google.gson.annotations.SerializedName

data class LastCallInfo(
    @SerializedName("START_ADDRESS")
    val startAddress: String,
    @SerializedName("DEST_ADDRESS")
    val destAddress: String,
    @SerializedName("DEST_LONGTITUDE")
    val destLong: String,
    @SerializedName("DEST_LATITUDE")
    val destLat: String,
    @SerializedName("START_LONGTITUDE")
    val startLong: String,
    @SerializedName("START_LATITUDE")
    val startLat: String,

    @SerializedName("CALL_TYPE")
    val callType: String
)
