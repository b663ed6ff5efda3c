/*
 * A single app-wide broadcaster of map instructions: each suspend method wraps its argument in the
 * matching Commands type and emits it on one shared flow. Callers subscribe through the read-only
 * sharedFlow.
 */
package com.altarel.hdm.ui.map.map_commands

import com.altarel.hdm.data.model.Document
import com.altarel.hdm.ui.map.MapFragment
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import net.daum.mf.map.api.MapPoint

@Singleton
class MapCommands @Inject constructor() {
    /**
     * With no replay or extra buffer, emit suspends until every current collector takes the value,
     * and commands emitted while nobody collects are lost.
     */
    private val _sharedFlow = MutableSharedFlow<Commands>()
    /**
     * Exposing only SharedFlow keeps emitting inside this class.
     */
    val sharedFlow: SharedFlow<Commands> = _sharedFlow.asSharedFlow()

    suspend fun setPointOnMap(point: MapPoint) = _sharedFlow.emit(Commands.MapLocation(point))

    suspend fun showAddressesOnMap(addresses: List<Document>) =
        _sharedFlow.emit(Commands.MarkersOnMap(addresses))

    suspend fun drawLineOnMap(path: List<List<Double>>) =
        _sharedFlow.emit(Commands.DrawLineOnMap(path))

    suspend fun locateMe(isRequest: Boolean = false) =
        _sharedFlow.emit(Commands.LocateMe(isRequest))

    suspend fun startAddress(address: Document) =
        _sharedFlow.emit(Commands.StartAddress(address))

    suspend fun setAddressType(searchType: String) =
        _sharedFlow.emit(Commands.AddressType(searchType))

    suspend fun setMapType(type: MapFragment.MapUseType) =
        _sharedFlow.emit(Commands.UseType(type))

    /**
     * Sends MapAddress, which is a different command from the StartAddress that startAddress
     * sends.
     */
    suspend fun emitAddressFromMap(address: Document) =
        _sharedFlow.emit(Commands.MapAddress(address))

}
