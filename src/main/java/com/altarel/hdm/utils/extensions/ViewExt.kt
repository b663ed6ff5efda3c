/*
 * View extensions that route clicks through SingleClickListener, return a view's screen or window
 * position as a Point, and show or hide the soft keyboard through InputMethodManager.
 */
package com.altarel.hdm.utils.extensions

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.altarel.hdm.utils.listener.SingleClickListener

/**
 * onClick runs only from SingleClickListener's onSingleClick, so whatever filtering that class
 * applies also applies here.
 */
fun View.setSingleSetClickListener(onClick: (View) -> Unit) {
    setOnClickListener(
        object : SingleClickListener() {
            override fun onSingleClick(v: View) = onClick(v)
        },
    )
}

fun View.getLocationOnScreen(): Point {
    // Index 0 receives x and index 1 receives y.
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}

fun View.getLocationInWindow(): Point {
    val location = IntArray(2)
    getLocationInWindow(location)
    return Point(location[0], location[1])
}

/**
 * Focuses this view and asks for the soft keyboard on it.
 */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}
