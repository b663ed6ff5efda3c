/*
 * Callback that does nothing, for callers that require one.
 */
package com.altarel.hdm.ui.new_home

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
