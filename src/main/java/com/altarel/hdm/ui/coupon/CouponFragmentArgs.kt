/*
 * Holds the coupon screen's three navigation arguments and converts them to and from a Bundle.
 * toBundle and fromBundle use the same keys, so renaming a key in one method means renaming it in
 * the other.
 */
package com.altarel.hdm.ui.coupon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.altarel.hdm.data.model.data_classes.Coupon.CouponItem

/**
 * requestAmount defaults to 0, but couponExtra and cardCode have no default, so fromBundle
 * requires their keys even when the stored value is null.
 */
data class CouponFragmentArgs(
  val requestAmount: Int = 0,
  val couponExtra: CouponItem?,
  val cardCode: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("requestAmount", this.requestAmount)
    // The check looks at the CouponItem class, not the value, so a null couponExtra is still
    // written under its key and passes the containsKey check on reading.
    if (Parcelable::class.java.isAssignableFrom(CouponItem::class.java)) {
      result.putParcelable("couponExtra", this.couponExtra as Parcelable?)
    } else if (java.io.Serializable::class.java.isAssignableFrom(CouponItem::class.java)) {
      result.putSerializable("couponExtra", this.couponExtra as java.io.Serializable?)
    } else {
      throw UnsupportedOperationException(CouponItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("cardCode", this.cardCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponFragmentArgs {
      // The class loader lets a Parcelable CouponItem be rebuilt from the bundle.
      bundle.setClassLoader(CouponFragmentArgs::class.java.classLoader)
      val __requestAmount : Int
      // A missing key gives 0, the same value as the constructor default.
      if (bundle.containsKey("requestAmount")) {
        __requestAmount = bundle.getInt("requestAmount")
      } else {
        __requestAmount = 0
      }
      val __couponExtra : CouponItem?
      if (bundle.containsKey("couponExtra")) {
        if (Parcelable::class.java.isAssignableFrom(CouponItem::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(CouponItem::class.java)) {
          __couponExtra = bundle.get("couponExtra") as CouponItem?
        } else {
          throw UnsupportedOperationException(CouponItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only a missing key throws; a key holding null yields a null couponExtra.
        throw IllegalArgumentException("Required argument \"couponExtra\" is missing and does not have an android:defaultValue")
      }
      val __cardCode : String?
      if (bundle.containsKey("cardCode")) {
        __cardCode = bundle.getString("cardCode")
      } else {
        // As with couponExtra, a missing key throws, but a stored null becomes a null cardCode.
        throw IllegalArgumentException("Required argument \"cardCode\" is missing and does not have an android:defaultValue")
      }
      return CouponFragmentArgs(__requestAmount, __couponExtra, __cardCode)
    }
  }
}
