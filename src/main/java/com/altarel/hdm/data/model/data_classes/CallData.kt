/*
 * Carries a trip's start, destination and ordered stop-over documents with amounts and distance,
 * and turns the locations into request parameters. getAllInAList orders them as start, stops, then
 * destination, while addressParams and payCoinAddressParams build key/value lists with stops
 * numbered from 1. Being Serializable, it can only be serialized if every Document it holds is
 * serializable too.
 */
package com.altarel.hdm.data.model.data_classes

import com.altarel.hdm.data.model.Document
import com.altarel.hdm.utils.extensions.encode

import java.io.Serializable

data class CallData(
    private val startAddress: Document,
    private val destAddress: Document,
    var stopOverAddress: List<Document>,
    var callInstead: String = "",
    val mdn: String = "",
    var driverAmount: Int = 0,
    var standardAmount: Int = 0,
    var distance: Int = 0,
) : Serializable {

    fun getStartAddress(): Document = startAddress
    fun getDestAddress(): Document = destAddress
    /**
     * With two stops the list has four entries (start, stop 1, stop 2, destination); with no stops
     * it holds just start and destination.
     */
    fun getAllInAList(): List<Document> {
        val allLocations = mutableListOf<Document>()
        allLocations.add(getStartAddress())
        allLocations.addAll(stopOverAddress)
        allLocations.add(getDestAddress())
        return allLocations
    }

    fun addressParams(): List<Pair<String, Any>> {
        val params = mutableListOf<Pair<String, Any>>()
        // Only the first element of prettyAddress is sent, passed through encode; y goes out as
        // latitude and x as longitude.
        params.add(Pair("START_ADDRESS", startAddress.prettyAddress.first.encode()))
        params.add(Pair("START_LATITUDE", startAddress.y))
        params.add(Pair("START_LONGITUDE", startAddress.x))
        params.add(Pair("DEST_ADDRESS", destAddress.prettyAddress.first.encode()))
        params.add(Pair("DEST_LATITUDE", destAddress.y))
        params.add(Pair("DEST_LONGITUDE", destAddress.x))
        // Keys are 1-based, so the first stop yields STOP1_ADDRESS, STOP1_LATITUDE and
        // STOP1_LONGITUDE; an empty stop list leaves just six pairs.
        stopOverAddress.forEachIndexed { index, document ->
            params.add(Pair("STOP${index + 1}_ADDRESS", document.prettyAddress.first.encode()))
            params.add(Pair("STOP${index + 1}_LATITUDE", document.y))
            params.add(Pair("STOP${index + 1}_LONGITUDE", document.x))
        }
        return params
    }

    /**
     * Yields the same keys in the same order as addressParams, but as a separate copy, so editing
     * one leaves the other unchanged.
     */
    fun payCoinAddressParams(): List<Pair<String, Any>> {
        val params = mutableListOf<Pair<String, Any>>()
        params.add(Pair("START_ADDRESS", startAddress.prettyAddress.first.encode()))
        params.add(Pair("START_LATITUDE", startAddress.y))
        params.add(Pair("START_LONGITUDE", startAddress.x))
        params.add(Pair("DEST_ADDRESS", destAddress.prettyAddress.first.encode()))
        params.add(Pair("DEST_LATITUDE", destAddress.y))
        params.add(Pair("DEST_LONGITUDE", destAddress.x))
        stopOverAddress.forEachIndexed { index, document ->
            params.add(Pair("STOP${index + 1}_ADDRESS", document.prettyAddress.first.encode()))
            params.add(Pair("STOP${index + 1}_LATITUDE", document.y))
            params.add(Pair("STOP${index + 1}_LONGITUDE", document.x))
        }
        return params
    }
}
