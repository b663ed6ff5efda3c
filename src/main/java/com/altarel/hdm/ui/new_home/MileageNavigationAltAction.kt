package com.altarel.hdm.ui.new_home

import androidx.navigation.fragment.findNavController

import com.altarel.hdm.R
import com.altarel.hdm.utils.data.WebNavArgs

internal class MileageNavigationAltAction(
    private val fragment: NewHomeFragment
) : () -> Unit {

    /**
     * Builds the same WebNavArgs as MileageNavigationAction, so any change to the mileage page
     * must be made in both.
     */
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
