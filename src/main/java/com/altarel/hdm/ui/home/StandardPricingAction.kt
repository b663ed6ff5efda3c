package com.altarel.hdm.ui.home

/** Clears the lateness area flag and shows the standard pricing. */
internal class StandardPricingAction(private val fragment: HomeFragment) : () -> Unit {
    override operator fun invoke() {
        // Cleared first, so showStandardPricing already sees latenessArea as false.
        fragment.viewModel.isLatenessArea = false
        fragment.showStandardPricing()
    }
}
