/*
 * Builds the navigation actions that leave the splash screen. One goes to the web screen, carrying
 * a WebNavArgs and an origin string. The other goes to the new home screen with no arguments. The
 * constructor is private, so the companion functions are the only way to get these directions.
 * FromSplashToWeb builds its Bundle each time it is asked, under the keys "params" and
 * "comingFrom".
 */
package com.altarel.hdm.ui.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.altarel.hdm.R
import com.altarel.hdm.utils.data.WebNavArgs
import java.io.Serializable

class SplashFragmentDirections private constructor() {
  companion object {
    /**
     * comingFrom is an empty string when the caller leaves it out.
     */
    fun fromSplashToWeb(
      params: WebNavArgs,
      comingFrom: String = ""
    ): NavDirections = FromSplashToWeb(params, comingFrom)

    fun actionSplashFragmentToNewHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_newHomeFragment)
  }

  private data class FromSplashToWeb(
    val params: WebNavArgs,
    val comingFrom: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.fromSplashToWeb

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The Bundle method is chosen from WebNavArgs's declared class; if it is neither Parcelable
      // nor Serializable, asking for the arguments throws.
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
}
