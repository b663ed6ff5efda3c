/*
 * Fragment helpers that show or hide the soft keyboard and set how the host Activity's window
 * reacts to it. They reach the keyboard through InputMethodManager and the window through the
 * attached Activity. The soft-input helpers return silently when the fragment is detached.
 * hideSoftKeyboard instead fails on a detached fragment, because requireActivity throws.
 */
package com.altarel.hdm.utils.extensions

import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

/**
 *
 * Fragment 에서 사용되는 확장 함수 모음집
 *
 *
 */

/******************************     키패드  관련 확장함수     ******************************/

fun Fragment.hideSoftKeyboard() {
    // Uses the decor view's root token rather than a focused view, so the keyboard is hidden no
    // matter which view holds focus.
    val windowToken = requireActivity().window.decorView.rootView.windowToken
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}


fun Fragment.showSoftKeyboard() {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // toggleSoftInput flips the current state, so calling this while the keyboard is already up
    // hides it.
    imm?.toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        0
    )
}


/******************************     키패드  관련 확장함수     ******************************/


/******************************     화면 키패드 포커스 관련 확장함수     ******************************/

fun Fragment.adjustResize() {
    // Resize shrinks the window so the layout fits above the keyboard. Pan shifts the window
    // instead. Both modes also ask for the keyboard to start hidden.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
}

fun Fragment.adjustPan() {
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
}


/******************************     화면 키패드 포커스 관련 확장함수     ******************************/
