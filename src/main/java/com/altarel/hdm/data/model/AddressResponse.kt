package com.altarel.hdm.data.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a local search (address, keyword or coordinate) answer.
 */
data class AddressResponse(
    @SerializedName("meta") var meta: Meta = Meta(),
    @SerializedName("documents") var documents: MutableList<Document> = mutableListOf()
)
