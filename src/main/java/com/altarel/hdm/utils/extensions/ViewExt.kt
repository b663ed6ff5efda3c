package com.altarel.hdm.utils.extensions

import android.graphics.Point
import android.view.View

import com.altarel.hdm.utils.listener.SingleClickListener

/**
 * Clicks reach onClick only through SingleClickListener.onSingleClick.
 */
fun View.setSingleSetClickListener(onClick: (View) -> Unit) {
    setOnClickListener(
        object : SingleClickListener() {
            override fun onSingleClick(v: View) = onClick(v)
        },
    )
}

fun View.getLocationOnScreen(): Point {
    val location = IntArray(2)
    getLocationOnScreen(location)
    // The array is filled as x then y of the view's top-left corner on screen.
    return Point(location[0], location[1])
}

fun View.getLocationInWindow(): Point {
    val location = IntArray(2)
    getLocationInWindow(location)
    // Same as above, but relative to the window.
    return Point(location[0], location[1])
}
