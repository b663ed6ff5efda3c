/*
 * Carries the web screen's navigation arguments: a required WebNavArgs and an optional origin
 * string that defaults to empty. toBundle and fromBundle mirror each other over the keys "params"
 * and "comingFrom", so a bundle written by one reads back through the other.
 */
package com.altarel.hdm.ui.web

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.altarel.hdm.utils.data.WebNavArgs
import java.io.Serializable

data class WebFragmentArgs(
    val params: WebNavArgs,
    val comingFrom: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage form depends on whether WebNavArgs is Parcelable or Serializable, and
        // Parcelable is checked first.
        if (Parcelable::class.java.isAssignableFrom(WebNavArgs::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebNavArgs::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(WebNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("comingFrom", this.comingFrom)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // The class loader is set before reading so that a Parcelable params value can be
            // rebuilt from the bundle.
            bundle.classLoader = WebFragmentArgs::class.java.classLoader
            val params: WebNavArgs?
            if (bundle.containsKey("params")) {
                if (!Parcelable::class.java.isAssignableFrom(WebNavArgs::class.java) && !Serializable::class.java.isAssignableFrom(
                        WebNavArgs::class.java
                    )
                ) {
                    throw UnsupportedOperationException(WebNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A null stored under the key fails here, just as a missing key fails below.
                params = bundle["params"] as WebNavArgs?
                if (params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }

            val comingFrom: String?
            if (bundle.containsKey("comingFrom")) {
                comingFrom = bundle.getString("comingFrom")
                if (comingFrom == null) {
                    throw IllegalArgumentException("Argument \"comingFrom\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent comingFrom falls back to the same default as the constructor, but a
                // key that is present with a null value throws above.
                comingFrom = ""
            }
            return WebFragmentArgs(params, comingFrom)
        }
    }
}
