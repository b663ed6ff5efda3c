/*
 * Navigates from the new home fragment to the favorites fragment through the generated navigation
 * directions action.
 */
package com.altarel.hdm.ui.new_home

import androidx.navigation.fragment.findNavController

class NavigateFavoritesAction(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(NewHomeFragmentDirections.actionNewHomeFragmentToFavoriteFragment())
    }
}
