/*
 * Handles map commands: a MapAddress sets the start address and passes SameAddressDialogHandler
 * for the same-address dialog. All other commands are ignored.
 */
package com.altarel.hdm.ui.new_home

import com.altarel.hdm.ui.map.map_commands.Commands

import kotlinx.coroutines.flow.FlowCollector

class CommandCollector(private val fragment: NewHomeFragment) : FlowCollector<Commands> {
    override suspend fun emit(value: Commands) {
        when (value) {
            is Commands.MapAddress -> {
                fragment.viewModel.updateStartAddress(value.address, SameAddressDialogHandler(fragment))
            }

            else -> {}
        }
    }
}
