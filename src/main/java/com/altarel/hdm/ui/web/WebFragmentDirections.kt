/*
 * Supplies the navigation action from the web screen to the favorites screen; the private
 * constructor leaves only the companion's factory usable.
 */
package com.altarel.hdm.ui.web

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.altarel.hdm.R

class WebFragmentDirections private constructor() {
    companion object {
        fun actionWebFragmentToFavoriteFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_webFragment_to_favoriteFragment)
    }
}
