package com.altarel.hdm.utils.listener

import android.os.SystemClock
import android.view.View
import com.altarel.hdm.base.BaseAppConsts

/**
 * A click listener that passes a click on to onSingleClick only when the previous one was at least
 * VIEW_DUPLICATE_CLICK_CHECK_MIN_TIME ago, so a double tap runs the action once.
 */
abstract class SingleClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // The first click always passes: lastClickTime starts at 0.
        if (lastClickTime != 0L && now - lastClickTime < BaseAppConsts.VIEW_DUPLICATE_CLICK_CHECK_MIN_TIME) return
        lastClickTime = now
        onSingleClick(v)
    }
}
