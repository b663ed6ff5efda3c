/*
 * Builds the navigation action from the favorite screen to the location search screen, packing the
 * search type and an optional Document into a Bundle. The outer constructor is private, so the
 * companion factory is the way to obtain the action. The factory's default type is "DEST_ADDRESS",
 * but FavoriteFragment always passes its own key.
 */
package com.altarel.hdm.ui.favorite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.altarel.hdm.R
import com.altarel.hdm.data.model.Document
import java.io.Serializable

class FavoriteFragmentDirections private constructor() {
  private data class ActionFavoriteFragmentToSearchLocationFragment(
    public val searchType: String,
    public val address: Document?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_favoriteFragment_to_searchLocationFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("searchType", this.searchType)
        // Picks the Bundle method at runtime from Document's class: Parcelable first, then
        // Serializable, and throws if it implements neither. A null address is still stored under
        // "address".
        if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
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

  public companion object {
    public fun actionFavoriteFragmentToSearchLocationFragment(searchType: String = "DEST_ADDRESS",
        address: Document?): NavDirections =
        ActionFavoriteFragmentToSearchLocationFragment(searchType, address)
  }
}
