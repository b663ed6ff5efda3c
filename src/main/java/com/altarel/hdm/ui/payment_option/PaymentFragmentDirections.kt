/*
 * Builds the navigation actions that leave the payment screen: one to the web screen, one to the
 * coupon screen and one to the new home screen. Each factory in the companion returns a
 * NavDirections whose action id names the destination. Its getArguments packs the fields into a
 * Bundle under keys that match the field names. The private constructor means callers use only the
 * factories.
 */
package com.altarel.hdm.ui.payment_option

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.altarel.hdm.R
import com.altarel.hdm.data.model.data_classes.Coupon.CouponItem
import com.altarel.hdm.utils.data.WebNavArgs
import java.io.Serializable

class PaymentFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal fields compare equal.
   */
  private data class ActionPaymentFragmentToWebFragment(
    val params: WebNavArgs,
    val comingFrom: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentFragment_to_webFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WebNavArgs::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebNavArgs::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(WebNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // comingFrom defaults to an empty string, so this key is always present.
        result.putString("comingFrom", this.comingFrom)
        return result
      }
  }

  private data class ActionPaymentFragmentToCouponFragment(
    val requestAmount: Int = 0,
    val couponExtra: CouponItem?,
    val cardCode: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentFragment_to_couponFragment

    /**
     * requestAmount defaults to 0. couponExtra and cardCode may be null, and a null value is
     * stored as a null entry rather than left out.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("requestAmount", this.requestAmount)
        if (Parcelable::class.java.isAssignableFrom(CouponItem::class.java)) {
          result.putParcelable("couponExtra", this.couponExtra as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CouponItem::class.java)) {
          result.putSerializable("couponExtra", this.couponExtra as Serializable?)
        } else {
          throw UnsupportedOperationException(CouponItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("cardCode", this.cardCode)
        return result
      }
  }

  companion object {
    fun actionPaymentFragmentToWebFragment(params: WebNavArgs, comingFrom: String = ""): NavDirections =
        ActionPaymentFragmentToWebFragment(params, comingFrom)

    fun actionPaymentFragmentToCouponFragment(
        requestAmount: Int = 0,
        couponExtra: CouponItem?,
        cardCode: String?
    ): NavDirections = ActionPaymentFragmentToCouponFragment(requestAmount, couponExtra, cardCode)

    /**
     * This action needs no arguments, so a plain action holding only the id is enough.
     */
    fun actionPaymentFragmentToNewHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentFragment_to_newHomeFragment)
  }
}
