package com.altarel.hdm.ui.home

import com.altarel.hdm.ui.map.map_commands.Commands
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] for [Commands] that updates the start address
 * when [Commands.StartAddress] is emitted.
 */
class CommandsFlowCollector(private val fragment: HomeFragment) : FlowCollector<Commands> {
    override suspend fun emit(value: Commands) {
        // Every other command is ignored; the update runs in the collecting coroutine's context.
        when (value) {
            is Commands.StartAddress -> fragment.updateStartAddress(value.address)
            else -> Unit
        }
    }
}
