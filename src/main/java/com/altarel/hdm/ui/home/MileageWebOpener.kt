/*
 * A no-argument action that hands the fragment's moveToWeb a WebNavArgs with a fixed mileage path,
 * the localized menu title and TYPE.
 */
package com.altarel.hdm.ui.home

import com.altarel.hdm.R
import com.altarel.hdm.utils.data.WebNavArgs

/** Opens the mileage page in the web. */
internal class MileageWebOpener(private val fragment: HomeFragment) : () -> Unit {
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
