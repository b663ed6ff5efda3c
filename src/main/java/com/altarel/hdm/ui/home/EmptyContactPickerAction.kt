package com.altarel.hdm.ui.home

/** No-op contact picker action. */
internal object EmptyContactPickerAction : () -> Unit {
    /**
     * Does nothing; usable wherever a contact picker action is required.
     */
    override operator fun invoke() {}
}
