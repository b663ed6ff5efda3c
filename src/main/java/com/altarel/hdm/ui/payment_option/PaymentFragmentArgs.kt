/*
 * Carries the single required CallData argument for the payment screen to and from a Bundle.
 * toBundle stores it under the key "callData" as Parcelable or Serializable, whichever the class
 * implements. fromBundle reads the same key back and throws on a missing or null value.
 */
package com.altarel.hdm.ui.payment_option

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.altarel.hdm.data.model.data_classes.CallData
import java.io.Serializable

data class PaymentFragmentArgs(
    val callData: CallData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type test runs on the class, not the value, so the branch is the same for every
        // CallData, and Parcelable is tried first.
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
        fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
            // The class loader is set before reading so the bundle can rebuild the app's own
            // CallData class.
            bundle.setClassLoader(PaymentFragmentArgs::class.java.classLoader)
            val __callData : CallData?
            if (bundle.containsKey("callData")) {
                if (Parcelable::class.java.isAssignableFrom(CallData::class.java) ||
                    Serializable::class.java.isAssignableFrom(CallData::class.java)) {
                    __callData = bundle.get("callData") as CallData?
                } else {
                    throw UnsupportedOperationException(CallData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true even when null was stored, so a null value needs its own
                // check.
                if (__callData == null) {
                    throw IllegalArgumentException("Argument \"callData\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"callData\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return PaymentFragmentArgs(__callData)
        }
    }
}
