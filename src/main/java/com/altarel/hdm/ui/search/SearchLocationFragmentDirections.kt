/*
 * Builds the navigation action from the search-location screen to the search-detail screen,
 * packing the search type, address and result key into the Bundle the destination receives.
 */
package com.altarel.hdm.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.altarel.hdm.R
import com.altarel.hdm.data.model.Document
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it only holds the companion
 * factory.
 */
class SearchLocationFragmentDirections private constructor() {
  private data class ActionSearchLocationFragmentToSearchDetailFragment(
    val searchType: String = "KEY_DEST_ADDRESS",
    val address: Document?,
    val resultListener: String
  ) : NavDirections {
    /**
     * The nav graph action this direction follows when it is passed to NavController.navigate.
     */
    override fun getActionId(): Int = R.id.action_searchLocationFragment_to_searchDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("searchType", this.searchType)
      // Parcelable is tried before Serializable; a Document implementing neither makes every call
      // throw.
      if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
        result.putParcelable("address", this.address as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
        result.putSerializable("address", this.address as Serializable?)
      } else {
        throw UnsupportedOperationException(Document::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The key the detail screen answers under, read back by setFragmentResultListener here.
      result.putString("resultListener", this.resultListener)
      return result
    }
  }

  companion object {
    /**
     * Returns the private data class as NavDirections; being a data class, two actions with equal
     * arguments compare equal.
     */
    fun actionSearchLocationFragmentToSearchDetailFragment(
      searchType: String = "KEY_DEST_ADDRESS",
      address: Document?,
      resultListener: String
    ): NavDirections = ActionSearchLocationFragmentToSearchDetailFragment(searchType, address,
        resultListener)
  }
}
