package com.altarel.hdm.ui.home

import android.content.Intent
import android.provider.ContactsContract

/** Launches the system contact picker to choose a phone number. */
internal class ContactPickerLauncherAction(private val fragment: HomeFragment) : () -> Unit {
    override operator fun invoke() {
        // Restricting the type to phone entries makes the picker return a phone number entry.
        fragment.launchContactPicker.launch(Intent(Intent.ACTION_PICK).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        })
    }
}
