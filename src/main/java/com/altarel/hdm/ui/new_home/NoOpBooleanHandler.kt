/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.altarel.hdm.ui.new_home

internal object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
