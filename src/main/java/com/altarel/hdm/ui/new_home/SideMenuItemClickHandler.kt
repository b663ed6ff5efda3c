/*
 * Handles a side-menu tap by position, reading the type and link at that index from AppResources.
 * WEBVIEW opens the link in the in-app web screen, and BROWSER sends an ACTION_VIEW intent. Any
 * other type does nothing.
 */
package com.altarel.hdm.ui.new_home

import android.content.Intent
import android.net.Uri

import androidx.navigation.fragment.findNavController

import com.altarel.hdm.data.model.data_classes.AppResources
import com.altarel.hdm.utils.data.WebNavArgs

internal class SideMenuItemClickHandler(
    private val resources: AppResources,
    private val fragment: NewHomeFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        try {
            when {
                resources.sideMenuType[position] == "WEBVIEW" -> {
                    fragment.findNavController().navigate(
                        NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                            WebNavArgs(resources.sideMenuImgLinks[position], "")
                        )
                    )
                }
                resources.sideMenuType[position] == "BROWSER" -> {
                    val uri = Uri.parse(resources.sideMenuImgLinks[position])
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    fragment.startActivity(intent)
                }
            }
        } catch (ex: Exception) {
            // Any failure is only printed. Examples are an index outside the lists, a navigation
            // error or no app to handle the intent.
            ex.printStackTrace()
        }
    }
}
