/*
 * Carries the map-search screen's three navigation arguments and converts them to and from a
 * Bundle. toBundle writes searchType, address and resultListener under keys equal to the property
 * names, and fromBundle reads those same keys back, so a renamed key must change in both places.
 * Document must be Parcelable or Serializable, or both directions throw
 * UnsupportedOperationException.
 */
package com.altarel.hdm.ui.search.search_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * searchType defaults to "KEY_DEST_ADDRESS" here, and fromBundle uses the same value when the key
 * is absent.
 */
data class SearchLocationOnMapFragmentArgs(
    val searchType: String = "KEY_DEST_ADDRESS",
    val address: com.altarel.hdm.data.model.Document?,
    val resultListener: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchType", this.searchType)
        // The check is made on the declared Document class, not on the value, so a null address is
        // still stored, as a null Parcelable.
        if (Parcelable::class.java.isAssignableFrom(com.altarel.hdm.data.model.Document::class.java)) {
            result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(com.altarel.hdm.data.model.Document::class.java)) {
            result.putSerializable("address", this.address as Serializable?)
        } else {
            throw UnsupportedOperationException(com.altarel.hdm.data.model.Document::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("resultListener", this.resultListener)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchLocationOnMapFragmentArgs {
            // The class loader is set so that Bundle can rebuild the app's own Document class when
            // reading it back.
            bundle.classLoader = SearchLocationOnMapFragmentArgs::class.java.classLoader
            val __searchType : String?
            if (bundle.containsKey("searchType")) {
                __searchType = bundle.getString("searchType")
                if (__searchType == null) {
                    throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __searchType = "KEY_DEST_ADDRESS"
            }
            val __address : com.altarel.hdm.data.model.Document?
            if (bundle.containsKey("address")) {
                if (Parcelable::class.java.isAssignableFrom(com.altarel.hdm.data.model.Document::class.java) || Serializable::class.java.isAssignableFrom(com.altarel.hdm.data.model.Document::class.java)) {
                    // An address key holding null is accepted because the property is nullable;
                    // the two strings reject null instead.
                    __address = bundle.get("address") as com.altarel.hdm.data.model.Document?
                } else {
                    throw UnsupportedOperationException(com.altarel.hdm.data.model.Document::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // address and resultListener have no default, so a missing key throws instead of
                // falling back.
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            val __resultListener : String?
            if (bundle.containsKey("resultListener")) {
                __resultListener = bundle.getString("resultListener")
                if (__resultListener == null) {
                    throw IllegalArgumentException("Argument \"resultListener\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultListener\" is missing and does not have an android:defaultValue")
            }
            return SearchLocationOnMapFragmentArgs(__searchType, __address, __resultListener)
        }
    }
}
