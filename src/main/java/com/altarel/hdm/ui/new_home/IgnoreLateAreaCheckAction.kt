/*
 * A no-argument callback that simply runs the supplied goOn continuation.
 */
package com.altarel.hdm.ui.new_home

class IgnoreLateAreaCheckAction(private val goOn: () -> Unit) : () -> Unit {
    override fun invoke() {
        goOn.invoke()
    }
}
