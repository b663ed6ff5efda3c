/*
 * Builds navigation actions out of the pricing screen. One goes to payment and carries callData;
 * the other goes to location search and carries a search type and an optional address. The
 * constructor and action classes are private, so callers get actions only through the companion
 * factories. Each factory returns a NavDirections whose action id and argument Bundle drive the
 * navigation.
 */
package com.altarel.hdm.ui.standard_pricing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.altarel.hdm.R
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.CallData
import java.io.Serializable

class StandardPriceFragmentDirections private constructor() {
  private data class ActionPricingFragmentToPaymentFragment(
    val callData: CallData
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_pricingFragment_to_paymentFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // This is the same Parcelable-then-Serializable choice under the "callData" key that
        // StandardPriceFragmentArgs.toBundle makes, so StandardPriceFragmentArgs.fromBundle can
        // read this Bundle.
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

  private data class ActionPricingFragmentToSearchLocationFragment(
    val searchType: String = "DEST_ADDRESS",
    val address: Document?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_pricingFragment_to_searchLocationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // searchType is always written, so the key is present even when the "DEST_ADDRESS" default
        // is used.
        result.putString("searchType", this.searchType)
        if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
          // A null address is still put under "address" through the nullable cast, so the key
          // exists with a null value rather than being absent.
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

  companion object {
    fun actionPricingFragmentToPaymentFragment(callData: CallData): NavDirections =
        ActionPricingFragmentToPaymentFragment(callData)

    /**
     * searchType has a default but comes before address, so a caller keeping the default must name
     * the argument, as in address = doc.
     */
    fun actionPricingFragmentToSearchLocationFragment(
      searchType: String = "DEST_ADDRESS",
      address: Document?
    ): NavDirections = ActionPricingFragmentToSearchLocationFragment(searchType, address)
  }
}
