package com.altarel.hdm.data.model

import com.google.gson.annotations.SerializedName
import net.daum.mf.map.api.MapPoint
import java.io.Serializable

/**
 * One place of a local search answer, also used for every address the app keeps (start,
 * stopovers, destination, home, office, recents). x is the longitude and y the latitude.
 */
data class Document(
    @SerializedName("address_name") var address_name: String = "",
    @SerializedName("road_address_name") var road_address_name: String = "",
    @SerializedName("place_name") var place_name: String = "",
    @SerializedName("x") var x: Double = 0.0,
    @SerializedName("y") var y: Double = 0.0,
    @SerializedName("address") var address: Address? = null,
    @SerializedName("road_address") var road_address: RoadAddress? = null
) : Serializable {

    data class Address(
        @SerializedName("address_name") var address_name: String = ""
    ) : Serializable

    data class RoadAddress(
        @SerializedName("address_name") var address_name: String = "",
        @SerializedName("building_name") var building_name: String = ""
    ) : Serializable

    /**
     * The title (place name, else road address, else lot address) and the line under it (the
     * next of those that differs from the title, else empty).
     */
    val prettyAddress: Pair<String, String>
        get() {
            val names = listOf(place_name, road_address_name, address_name).filter { it.isNotBlank() }.distinct()
            return Pair(names.getOrElse(0) { "" }, names.getOrElse(1) { "" })
        }

    val mapPoint: MapPoint
        get() = MapPoint.mapPointWithGeoCoord(y, x)

    fun isSamePoint(point: MapPoint?): Boolean =
        point != null && point.mapPointGeoCoord.latitude == y && point.mapPointGeoCoord.longitude == x

    fun containsIgnoreArea(area: String): Boolean =
        address_name.contains(area) || road_address_name.contains(area)

    fun noLocationData(): Boolean = x == 0.0 && y == 0.0
}
