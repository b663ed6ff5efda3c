/*
 * Opens the phone pop-up and passes CallDirectAction and NoOpCallback, in that order, as its two
 * callbacks.
 */
package com.altarel.hdm.ui.new_home

import com.altarel.hdm.utils.extensions.callPhonePopUp

class CallPhonePopUpAction(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.callPhonePopUp(
            CallDirectAction(fragment),
            NoOpCallback
        )
    }
}
