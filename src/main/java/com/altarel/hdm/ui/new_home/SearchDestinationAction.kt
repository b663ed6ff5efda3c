package com.altarel.hdm.ui.new_home

import androidx.navigation.fragment.findNavController

internal class SearchDestinationAction(
    private val fragment: NewHomeFragment
) : () -> Unit {

    /**
     * Opens location search; the search type keeps its default and the address is the current
     * destination, which may be null.
     */
    override fun invoke() {
        val nav = fragment.findNavController()
        val destinationAddress = fragment.viewModel.destLocationInfo.value
        val action = NewHomeFragmentDirections
            .actionNewHomeFragmentToSearchLocationFragment(address = destinationAddress)
        nav.navigate(action)
    }
}
