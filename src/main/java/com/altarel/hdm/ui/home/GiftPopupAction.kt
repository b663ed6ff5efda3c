package com.altarel.hdm.ui.home

/** Marks the gift popup invoker at index 1 and shows the gift popup. */
internal class GiftPopupAction(private val fragment: HomeFragment) : () -> Unit {
    override operator fun invoke() {
        // Marked before showGiftPopUp runs, so the popup sees it set.
        fragment.giftPopUpInvoker[1] = true
        fragment.showGiftPopUp()
    }
}
