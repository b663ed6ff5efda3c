/*
 * Name and value pair read by Gson; it is Serializable, so it can go through Java object
 * serialization.
 */
package com.altarel.hdm.data.model.data_classes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ResourceProperties(
    @SerializedName("RESOURCE_NAME")
    val resourceName: String,
    @SerializedName("RESOURCE_VALUE")
    val resourceValue: String,
): Serializable
