/*
 * Callback that opens the pricing screen with a CallData. The start and destination are fixed when
 * the action is built. The stop-overs, call-instead contact and customer MDN are taken from the
 * view model.
 */
package com.altarel.hdm.ui.new_home

import androidx.navigation.fragment.findNavController

import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.CallData

internal class PricingNavigationAction(
    private val fragment: NewHomeFragment,
    private val startAddress: Document,
    private val destAddress: Document
) : () -> Unit {

    override fun invoke() {
        val nav = fragment.findNavController()
        // These values are read when the action runs, so edits made after construction are
        // included. A missing value falls back to an empty list or string.
        val stops = fragment.viewModel.stopOverListLocationInfo.value ?: emptyList()
        val callInsteadContact = fragment.viewModel.callInsteadContact.value ?: ""
        val mdn = fragment.viewModel.customerInfo.value?.MDN ?: ""

        val callData = CallData(
            startAddress,
            destAddress,
            stops,
            callInsteadContact,
            mdn
        )
        val action = NewHomeFragmentDirections.actionNewHomeFragmentToPricingFragment(callData)
        nav.navigate(action)
    }
}
