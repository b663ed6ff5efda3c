/*
 * Removes the last stop-over, makes it the destination, then triggers the driver-call button. If
 * the list is null or empty, it does nothing.
 */
package com.altarel.hdm.ui.new_home

internal class RemoveLastStopOverAction(
    private val fragment: NewHomeFragment
) : () -> Unit {

    override fun invoke() {
        val stops = fragment.viewModel.stopOverListLocationInfo.value
        val lastStop = stops?.lastOrNull() ?: return
        val lastIndex = fragment.viewModel.stopOverListLocationInfo.value?.lastIndex ?: return

        // The last stop-over becomes the new destination
        fragment.viewModel.deleteStopOverAt(lastIndex)
        fragment.viewModel.updateDestLocation(lastStop, NoOpCallback)

        // Runs the button's click listener as if tapped, after the route has changed.
        fragment.binding.llDriverCall.callOnClick()
    }
}
