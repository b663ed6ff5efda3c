/*
 * Holds the paging metadata of a search response read by Gson, plus a page number kept locally.
 * Kotlin gives a no-argument constructor because every field has a default, so fields missing from
 * the JSON keep those defaults.
 */
package com.altarel.hdm.data.model

import com.google.gson.annotations.SerializedName

data class Meta(
    var currentPage : Int = 1,
    @SerializedName("total_count") var total_count: Int = 0,
    @SerializedName("pageable_count") var pageable_count: Int = 0,
    @SerializedName("is_end") var is_end: Boolean = true,
    @SerializedName("same_name") var same_name: RegionInfo = RegionInfo()
){
    /**
     * Details for a matched name: the keyword, the region that was selected and the candidate
     * regions, all empty by default.
     */
    data class RegionInfo(
        @SerializedName("keyword") var keyword: String = "",
        @SerializedName("selected_region") var selected_region: String = "",
        @SerializedName("region") var region: List<String> = listOf()
    )
}
