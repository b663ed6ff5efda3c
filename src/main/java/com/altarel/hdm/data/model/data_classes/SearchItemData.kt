/*
 * Gson maps the JSON count key into the string field title, next to the list of AddressResponse
 * documents.
 */
package com.altarel.hdm.data.model.data_classes

import com.altarel.hdm.data.model.AddressResponse
import com.google.gson.annotations.SerializedName

class SearchItemData (
    @SerializedName("count") var title: String ="",
    @SerializedName("documents") var documents: List<AddressResponse>,
)
