/*
 * Extension functions that style TextView text with spans and render HTML into it. The three
 * tvSectionBold variants copy the string into a SpannableStringBuilder and add a bold span over
 * each index pair. The colour and size variants also add a colour or size span over the same
 * range. Each then resets the typeface and sets the result as the text. A blank string or an empty
 * section list sets the plain string instead. underLineAllText rewraps whatever text is already
 * set, so it must run after the text is assigned.
 */
package com.altarel.hdm.utils.extensions

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

/**
 * Each pair is a start-inclusive, end-exclusive character range into str, and indices outside
 * 0..str.length make setSpan throw. Example: "Total 300" with the pair 6 to 9 bolds "300".
 */
fun TextView.tvSectionBold(str: String, vararg sections: Pair<Int, Int>) {
    // Trimming every char up to and including space makes a string of only spaces, tabs or
    // newlines count as empty. The trimmed value only picks the branch, and the untrimmed str is
    // what gets displayed.
    val cleanTxt = str.trim { it <= ' ' }
    if (cleanTxt != "" && sections.isNotEmpty()) {
        val sb = SpannableStringBuilder()
        sb.append(str)
        for (sec in sections) {
            sb.setSpan(StyleSpan(Typeface.BOLD), sec.first, sec.second, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        typeface = Typeface.DEFAULT
        text = sb
    } else text = str
}

fun TextView.tvSectionBoldColor(
    str: String,
    @ColorInt color: Int,
    vararg sections: Pair<Int, Int>,
) {
    val cleanTxt = str.trim { ch -> ch <= ' ' }
    if (cleanTxt != "" && sections.isNotEmpty()) {
        val sb = SpannableStringBuilder()
        sb.append(str)
        for (sec in sections) {
            sb.setSpan(
                StyleSpan(Typeface.BOLD),
                sec.first,
                sec.second,
                SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            sb.setSpan(
                ForegroundColorSpan(color),
                sec.first,
                sec.second,
                SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        typeface = Typeface.DEFAULT
        text = sb
    } else text = str
}

fun TextView.tvSectionBoldSize(
    str: String,
    @Dimension textSize: Int,
    vararg sections: Pair<Int, Int>,
) {
    val cleanTxt = str.trim { ch -> ch <= ' ' }
    if (cleanTxt != "" && sections.isNotEmpty()) {
        val sb = SpannableStringBuilder()
        sb.append(str)
        for (sec in sections) {
            sb.setSpan(
                StyleSpan(Typeface.BOLD),
                sec.first,
                sec.second,
                SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // Converts textSize from sp to pixels with the system display metrics, not the view's
            // context. At a scaled density of 2.0, 14 becomes 28 px, and every section gets the
            // same value.
            val textSizePxConverted =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize.toFloat(),
                    Resources.getSystem().displayMetrics,
                ).toInt()
            sb.setSpan(
                AbsoluteSizeSpan(textSizePxConverted),
                sec.first,
                sec.second,
                SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        typeface = Typeface.DEFAULT
        text = sb
    } else text = str
}

fun TextView.underLineAllText() {
    val currentText = text
    val content = SpannableString(currentText)
    // Range 0..length with flag 0 covers the whole current text, and spans already on a Spanned
    // text are copied into the new SpannableString.
    content.setSpan(UnderlineSpan(), 0, currentText.length, 0)
    text = content
}

@BindingAdapter("loadHtml")
fun TextView.loadHtml(
    @StringRes res: Int,
) {
    val text = context.getString(res)
    // An empty resource string leaves the current text untouched rather than clearing it.
    if (text.isNotEmpty()) {
        this.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(text)
            }
    }
}

@BindingAdapter("loadHtml")
fun TextView.loadHtmlString(content: String) {
    if (content.isNotEmpty()) {
        this.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(content)
            }
    }
}
