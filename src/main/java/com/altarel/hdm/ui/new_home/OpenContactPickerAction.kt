/*
 * Launches the fragment's registerForContact launcher with an ACTION_PICK intent.
 */
package com.altarel.hdm.ui.new_home

import android.content.Intent
import android.provider.ContactsContract

class OpenContactPickerAction(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.registerForContact.launch(Intent(Intent.ACTION_PICK).apply {
            // The phone content type limits the picker to phone-number entries rather than whole
            // contacts.
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        })
    }
}
