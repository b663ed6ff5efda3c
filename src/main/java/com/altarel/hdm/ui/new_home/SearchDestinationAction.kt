package com.altarel.hdm.ui.new_home

import androidx.navigation.fragment.findNavController

internal class SearchDestinationAction(
    private val fragment: NewHomeFragment
) : () -> Unit {

    /**
     * Opens location search; the first argument is null and the second is the current destination,
     * which may be null.
     */
    override fun invoke() {
        val nav = fragment.findNavController()
        val destinationAddress = fragment.viewModel.destLocationInfo.value
        val action = NewHomeFragmentDirections
            .actionNewHomeFragmentToSearchLocationFragment(null, destinationAddress)
        nav.navigate(action)
    }
}
