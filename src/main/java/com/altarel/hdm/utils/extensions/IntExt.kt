/*
 * Int formatting helpers for grouped money amounts and dp-to-pixel conversion.
 */
package com.altarel.hdm.utils.extensions

import android.content.res.Resources
import android.util.TypedValue

import java.text.DecimalFormat

/**
 *
 * Int 타입 관련 확장 함수들 모음
 *
 *
 */

fun Int.moneyFormatToWon(withWon: Boolean = false): String {
    // Groups thousands with no decimals, e.g. 1234567 gives "1,234,567", or "1,234,567원" when
    // withWon is true.
    val formatter = DecimalFormat("#,##0")
    val output = formatter.format(this)
    return "$output${if (withWon) "원" else ""}"
}

/**
 * Uses the system display metrics and truncates the result, e.g. 10 at density 2.75 gives 27.
 */
fun Int.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()
