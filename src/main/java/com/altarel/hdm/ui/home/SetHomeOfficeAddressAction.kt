/*
 * Navigates to location search, passing a key chosen by isHome and the view model's start
 * location.
 */
package com.altarel.hdm.ui.home

import androidx.navigation.fragment.findNavController
import com.altarel.hdm.data.model.Document

/** Navigates to search location to set the home/office address. */
internal class SetHomeOfficeAddressAction(private val isHome: Boolean, private val fragment: HomeFragment) : () -> Unit {
    override operator fun invoke() {
        // True selects KEY_HOME, false selects KEY_OFFICE.
        val key = if (isHome) "KEY_HOME" else "KEY_OFFICE"
        // A null start location becomes an empty Document, so this argument is never null.
        fragment.findNavController()
            .navigate(
                HomeFragmentDirections.Companion.actionHomeFragmentToSearchLocationFragment(
                    key,
                    fragment.viewModel.startLocationInfo.value ?: Document()
                )
            )
    }
}
