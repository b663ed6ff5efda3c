/*
 * Packs the single required callData argument into a Bundle and reads it back. toBundle stores it
 * under the "callData" key, as Parcelable if CallData implements Parcelable and otherwise as
 * Serializable. fromBundle reads the same key and throws IllegalArgumentException when the key is
 * absent or holds null.
 */
package com.altarel.hdm.ui.standard_pricing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.altarel.hdm.data.model.data_classes.CallData
import java.io.Serializable

data class StandardPriceFragmentArgs(
  val callData: CallData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the class rather than the instance, and Parcelable wins, so a type
    // implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CallData::class.java)) {
      result.putParcelable("callData", this.callData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CallData::class.java)) {
      result.putSerializable("callData", this.callData as Serializable)
    } else {
      throw UnsupportedOperationException(CallData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StandardPriceFragmentArgs {
      // The class loader is set before reading so the bundle can rebuild CallData from this
      // package's classes.
      bundle.setClassLoader(StandardPriceFragmentArgs::class.java.classLoader)
      val __callData : CallData?
      if (bundle.containsKey("callData")) {
        if (Parcelable::class.java.isAssignableFrom(CallData::class.java) ||
            Serializable::class.java.isAssignableFrom(CallData::class.java)) {
          __callData = bundle.get("callData") as CallData?
        } else {
          throw UnsupportedOperationException(CallData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null fails just like a missing key, because callData is non-null.
        if (__callData == null) {
          throw IllegalArgumentException("Argument \"callData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"callData\" is missing and does not have an android:defaultValue")
      }
      return StandardPriceFragmentArgs(__callData)
    }
  }
}
