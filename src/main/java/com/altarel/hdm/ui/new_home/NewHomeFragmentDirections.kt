/*
 * Builds the NavDirections for each navigation action leaving the new home screen, each pairing an
 * action id from R with a Bundle of arguments. The outer class has a private constructor and its
 * action classes are private, so the companion factory functions are the way to obtain them. Each
 * getArguments call builds a new Bundle. It checks at runtime whether the argument's class
 * implements Parcelable or Serializable, stores it with the matching Bundle call, and throws
 * UnsupportedOperationException if the class implements neither.
 */
package com.altarel.hdm.ui.new_home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.altarel.hdm.R
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.CallData
import com.altarel.hdm.utils.data.WebNavArgs
import java.io.Serializable

class NewHomeFragmentDirections private constructor() {
  /**
   * Being a data class, two pricing actions with equal callData compare equal; the value is stored
   * under the "callData" key.
   */
  private data class ActionNewHomeFragmentToPricingFragment(
    val callData: CallData
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_newHomeFragment_to_pricingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on each getArguments call, so a CallData type that implements neither
      // interface fails only when the arguments are requested, not when the action is created.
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
  }

  /**
   * searchType defaults to "DEST_ADDRESS" and is always written; address may be null.
   */
  private data class ActionNewHomeFragmentToSearchLocationFragment(
    val searchType: String = "DEST_ADDRESS",
    val address: Document?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_newHomeFragment_to_searchLocationFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("searchType", this.searchType)
      if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
        // A null address passes through the nullable cast, so the Bundle holds a null value under
        // "address" instead of lacking the key.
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

  /**
   * Same address handling as the search-location action, but searchType defaults to
   * "KEY_DEST_ADDRESS" and a resultListener string is also passed.
   */
  private data class ActionNewHomeFragmentToSearchDetailFragment(
    val searchType: String = "KEY_DEST_ADDRESS",
    val address: Document?,
    val resultListener: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_newHomeFragment_to_searchDetailFragment

    override fun getArguments(): Bundle {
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
      // Written after the address branch, so it is only stored when Document's type check did not
      // throw.
      result.putString("resultListener", this.resultListener)
      return result
    }
  }

  /**
   * comingFrom defaults to an empty string and is written to the Bundle even when left at that
   * default.
   */
  private data class ActionNewHomeFragmentToWebFragment(
    val params: WebNavArgs,
    val comingFrom: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_newHomeFragment_to_webFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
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
      result.putString("comingFrom", this.comingFrom)
      return result
    }
  }

  companion object {
    /**
     * The factory defaults mirror the data class defaults. For example,
     * actionNewHomeFragmentToSearchLocationFragment(address = doc) gives searchType
     * "DEST_ADDRESS".
     */
    fun actionNewHomeFragmentToPricingFragment(callData: CallData): NavDirections =
        ActionNewHomeFragmentToPricingFragment(callData)

    fun actionNewHomeFragmentToSearchLocationFragment(
      searchType: String = "DEST_ADDRESS",
      address: Document?
    ): NavDirections = ActionNewHomeFragmentToSearchLocationFragment(searchType, address)

    fun actionNewHomeFragmentToSearchDetailFragment(
      searchType: String = "KEY_DEST_ADDRESS",
      address: Document?,
      resultListener: String
    ): NavDirections = ActionNewHomeFragmentToSearchDetailFragment(searchType, address,
        resultListener)

    fun actionNewHomeFragmentToWebFragment(params: WebNavArgs, comingFrom: String = ""): NavDirections =
        ActionNewHomeFragmentToWebFragment(params, comingFrom)

    /**
     * Carries no arguments, so only the action id is passed; ActionOnlyNavDirections supplies an
     * empty Bundle.
     */
    fun actionNewHomeFragmentToFavoriteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newHomeFragment_to_favoriteFragment)
  }
}
