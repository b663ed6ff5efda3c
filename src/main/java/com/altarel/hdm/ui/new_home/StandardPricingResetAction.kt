/*
 * Callback that resets the view model's standard pricing to null.
 */
package com.altarel.hdm.ui.new_home

internal class StandardPricingResetAction(
    private val fragment: NewHomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.updateStandardPricing(null)
    }
}
