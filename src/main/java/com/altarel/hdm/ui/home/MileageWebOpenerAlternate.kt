/*
 * Builds the same WebNavArgs as MileageWebOpener, with an identical path, title resource and TYPE
 * string, and passes it to the fragment's moveToWeb.
 */
package com.altarel.hdm.ui.home

import com.altarel.hdm.R
import com.altarel.hdm.utils.data.WebNavArgs

/** Alternate mileage opener. */
internal class MileageWebOpenerAlternate(private val fragment: HomeFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.moveToWeb(
            WebNavArgs(
                "/kdtf/mileage/goMileageMainView.do",
                fragment.getString(R.string.menu_mileage),
                "TYPE"
            )
        )
    }
}
