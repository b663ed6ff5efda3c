/*
 * Builds the navigation requests that leave the home screen: each pairs an R.id action id with a
 * Bundle of arguments whose keys match the parameter names, so the receiving screen must read the
 * same keys. Callers use the companion factory functions, which hide private data classes that
 * store the argument values. The Bundle is only built when getArguments is called. One action has
 * no arguments and uses ActionOnlyNavDirections.
 */
package com.altarel.hdm.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.altarel.hdm.R
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.Coupon
import com.altarel.hdm.utils.data.WebNavArgs
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, and only its companion functions
 * are used.
 */
class HomeFragmentDirections private constructor() {
  /**
   * Being a data class gives value-based equals and hashCode, so two requests with equal arguments
   * compare equal.
   */
  private data class FromHomeToWeb(
    public val params: WebNavArgs,
    public val comingFrom: String = ""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.fromHomeToWeb

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The storage method is picked at run time: Parcelable is checked first, so a type that
        // implements both is stored with putParcelable. A type that implements neither throws only
        // here in getArguments, not when the request object is created.
        if (Parcelable::class.java.isAssignableFrom(WebNavArgs::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebNavArgs::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(WebNavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // comingFrom defaults to an empty string, so this key is always present in the Bundle.
        result.putString("comingFrom", this.comingFrom)
        return result
      }
  }

  /**
   * This action defaults searchType to "DEST_ADDRESS", while the search-detail action defaults to
   * "KEY_DEST_ADDRESS".
   */
  private data class ActionHomeFragmentToSearchLocationFragment(
    public val searchType: String = "DEST_ADDRESS",
    public val address: Document?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_searchLocationFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("searchType", this.searchType)
        if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
          // address is nullable, and the cast to Parcelable? lets a null value through, so the key
          // is stored with a null value rather than left out.
          result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        } else {
          throw UnsupportedOperationException(Document::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionHomeFragmentToSearchDetailFragment(
    public val searchType: String = "KEY_DEST_ADDRESS",
    public val address: Document?,
    public val resultListener: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_searchDetailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("searchType", this.searchType)
        if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
          result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        } else {
          throw UnsupportedOperationException(Document::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // resultListener is non-null and has no default, so every caller of this action must
        // supply it.
        result.putString("resultListener", this.resultListener)
        return result
      }
  }

  private data class ActionHomeFragmentToCouponFragment(
    public val requestAmount: Int = 0,
    public val couponExtra: Coupon.CouponItem?,
    public val cardCode: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_couponFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // requestAmount defaults to 0 when the caller leaves it out.
        result.putInt("requestAmount", this.requestAmount)
        if (Parcelable::class.java.isAssignableFrom(Coupon.CouponItem::class.java)) {
          result.putParcelable("couponExtra", this.couponExtra as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coupon.CouponItem::class.java)) {
          result.putSerializable("couponExtra", this.couponExtra as Serializable?)
        } else {
          throw UnsupportedOperationException(Coupon.CouponItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // cardCode may be null, in which case putString stores the key with a null value.
        result.putString("cardCode", this.cardCode)
        return result
      }
  }

  public companion object {
    /**
     * The return type is the NavDirections interface, so callers can only pass the result to
     * navigation and cannot reach the private class's fields.
     */
    public fun fromHomeToWeb(params: WebNavArgs, comingFrom: String = ""): NavDirections =
        FromHomeToWeb(params, comingFrom)

    public
        fun actionHomeFragmentToSearchLocationFragment(searchType: String = "DEST_ADDRESS",
        address: Document?): NavDirections =
        ActionHomeFragmentToSearchLocationFragment(searchType, address)

    public
        fun actionHomeFragmentToSearchDetailFragment(searchType: String = "KEY_DEST_ADDRESS",
        address: Document?, resultListener: String): NavDirections =
        ActionHomeFragmentToSearchDetailFragment(searchType, address, resultListener)

    public
        /**
         * This action carries no arguments, so it builds an ActionOnlyNavDirections from the
         * action id alone.
         */
        fun actionHomeFragmentToFavoriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_favoriteFragment)

    public
        /**
         * couponExtra and cardCode have no defaults, so they must be passed explicitly, even if
         * the value is null.
         */
        fun actionHomeFragmentToCouponFragment(requestAmount: Int = 0, couponExtra:
        Coupon.CouponItem?, cardCode: String?): NavDirections =
        ActionHomeFragmentToCouponFragment(requestAmount, couponExtra, cardCode)
  }
}
