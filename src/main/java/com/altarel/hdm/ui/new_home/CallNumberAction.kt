/*
 * Stores a chosen number as the call-instead contact only when it differs from the customer's MDN.
 */
package com.altarel.hdm.ui.new_home

class CallNumberAction(private val fragment: NewHomeFragment) : (String) -> Unit {
    override fun invoke(number: String) {
        val customerInfo = fragment.viewModel.customerInfo.value
        // If no customer info is loaded, the null-safe comparison is unequal, so the number is
        // still stored.
        if (customerInfo?.MDN != number) {
            fragment.viewModel.updateCallInsteadContact(number)
        }
    }
}
