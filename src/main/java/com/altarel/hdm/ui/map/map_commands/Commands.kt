/*
 * A closed set of map instructions, each a data class with one payload, so a when over Commands
 * can be exhaustive and equal commands compare by value.
 */
package com.altarel.hdm.ui.map.map_commands

import com.altarel.hdm.data.model.Document
import com.altarel.hdm.ui.map.MapFragment
import net.daum.mf.map.api.MapPoint

sealed class Commands {
    data class MapLocation(val location: MapPoint) : Commands()
    data class DrawLineOnMap(val path: List<List<Double>>) : Commands()
    data class MarkersOnMap(val addresses: List<Document>) : Commands()
    data class MapAddress(val address: Document) : Commands()
    data class StartAddress(val address: Document) : Commands()
    /**
     * Defaults to false when no flag is given.
     */
    data class LocateMe(val isRequest: Boolean = false) : Commands()
    data class AddressType(val searchType: String) : Commands()
    data class UseType(val type: MapFragment.MapUseType) : Commands()
}
