/*
 * A suspending helper that calls locateMe(true) on the fragment's map commands.
 */
package com.altarel.hdm.ui.new_home

suspend fun locateMeOnMap(fragment: NewHomeFragment) {
    fragment.mapCommands.locateMe(true)
}
