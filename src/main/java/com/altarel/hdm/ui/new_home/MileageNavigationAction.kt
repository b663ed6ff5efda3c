/*
 * Callback that opens the web screen on the mileage page. It uses a fixed path, the localized
 * mileage menu title and the type TYPE, and needs the fragment to be attached to a navigation
 * host.
 */
package com.altarel.hdm.ui.new_home

import androidx.navigation.fragment.findNavController

import com.altarel.hdm.R
import com.altarel.hdm.utils.data.WebNavArgs

internal class MileageNavigationAction(
    private val fragment: NewHomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment
            .findNavController()
            .navigate(
                NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                    WebNavArgs(
                        url = "/kdtf/mileage/goMileageMainView.do",
                        title = fragment.getString(R.string.menu_mileage),
                        type = "TYPE",
                    )
                )
            )
    }
}
