/*
 * Moves a screen's two navigation arguments, a search type and an optional Document, into a Bundle
 * and back. toBundle and fromBundle both decide at runtime, by reflection on Document's class,
 * whether the address travels as Parcelable or Serializable, so writing and reading make the same
 * choice.
 */
package com.altarel.hdm.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.altarel.hdm.data.model.Document
import java.io.Serializable

/**
 * searchType falls back to "DEST_ADDRESS". address has no default, so fromBundle throws if its
 * key is absent, though the value it holds may be null.
 */
data class SearchLocationFragmentArgs(
  val searchType: String = "DEST_ADDRESS",
  val address: Document?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("searchType", this.searchType)
    // Parcelable is tested first, so a Document implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
      result.putParcelable("address", this.address as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
      result.putSerializable("address", this.address as Serializable?)
    } else {
      // Reached only when Document implements neither interface; then every call throws, even with
      // a null address.
      throw UnsupportedOperationException(Document::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchLocationFragmentArgs {
      // Lets the Bundle find the app's classes when it unparcels the address.
      bundle.setClassLoader(SearchLocationFragmentArgs::class.java.classLoader)
      val __searchType : String?
      if (bundle.containsKey("searchType")) {
        __searchType = bundle.getString("searchType")
        // A present key holding null is rejected; only an absent key gets the default.
        if (__searchType == null) {
          throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __searchType = "DEST_ADDRESS"
      }
      val __address : Document?
      if (bundle.containsKey("address")) {
        if (Parcelable::class.java.isAssignableFrom(Document::class.java) ||
            Serializable::class.java.isAssignableFrom(Document::class.java)) {
          // Null passes this cast, but a stored value of another type throws ClassCastException.
          __address = bundle.get("address") as Document?
        } else {
          throw UnsupportedOperationException(Document::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
      return SearchLocationFragmentArgs(__searchType, __address)
    }
  }
}
