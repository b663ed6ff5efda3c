package com.altarel.hdm.ui.home

import com.altarel.hdm.ui.map.map_commands.Commands
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] for [Commands] that updates the start address
 * when the map reports the address under its pin ([Commands.MapAddress]).
 */
class CommandsFlowCollector(private val fragment: HomeFragment) : FlowCollector<Commands> {
    override suspend fun emit(value: Commands) {
        // Every other command is ignored; the update runs in the collecting coroutine's context.
        when (value) {
            is Commands.MapAddress -> fragment.updateStartAddress(value.address)
            else -> Unit
        }
    }
}
