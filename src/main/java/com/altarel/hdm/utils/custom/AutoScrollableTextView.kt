package com.altarel.hdm.utils.custom

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line TextView that scrolls its text by itself (marquee), without needing focus or a touch.
 */
class AutoScrollableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
        isFocusable = true
        isFocusableInTouchMode = true
        isHorizontalFadingEdgeEnabled = true
        // A selected TextView runs its marquee even while another view holds the focus.
        isSelected = true
    }

    // Reported as focused so the marquee keeps running when the focus moves elsewhere.
    override fun isFocused(): Boolean = true

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) super.onWindowFocusChanged(hasWindowFocus)
    }
}
