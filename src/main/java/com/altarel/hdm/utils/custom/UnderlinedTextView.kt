package com.altarel.hdm.utils.custom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose whole text is drawn underlined, whatever text is set later.
 */
class UnderlinedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
