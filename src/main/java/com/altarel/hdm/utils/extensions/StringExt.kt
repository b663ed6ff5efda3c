/*
 * String helpers for reading a URI query parameter, normalizing and validating Korean-style phone
 * numbers and Base64 encoding. The phone helpers strip everything but digits and then check or
 * regroup them by length.
 */
package com.altarel.hdm.utils.extensions

import android.net.Uri
import android.util.Base64

import java.nio.charset.Charset

/**
 *
 * String 타입 확장 함수들 모음
 *
 *
 */

fun String.dataFromUri(key: String): String? {
    // Returns null when the key is absent from the query.
    val uri = Uri.parse(this)
    return uri.getQueryParameter(key)
}

fun String.formatPhoneNumber(): String {
    // A bare country code maps to "0", matching the prefix rewrite used for device numbers.
    if (this == "+82" || this == "82") {
        return "0"
    }

    val sb = StringBuilder(this.length)
    for (char in this) {
        if (Character.isDigit(char)) {
            sb.append(char)
        }
    }
    // Groups digits by count, e.g. "01012345678" gives "010-1234-5678" and "0212345678" gives
    // "021-234-5678".
    if (sb.length <= 3) {
        return sb.toString()
    } else {
        val firstPart = sb.substring(0, 3)
        val remaining = sb.substring(3)
        if (remaining.length <= 3) {
            return "$firstPart-$remaining"
        } else if (remaining.length <= 7) {
            val secondPart = remaining.substring(0, 3)
            val thirdPart = remaining.substring(3)
            return "$firstPart-$secondPart-$thirdPart"
        } else {
            val secondPart = remaining.substring(0, 4)
            val thirdPart = remaining.substring(4)
            return "$firstPart-$secondPart-$thirdPart"
        }
    }
}

fun String.removeNonDigitChars(): String {

    val sb = StringBuilder(this.length)
    for (char in this) {
        if (Character.isDigit(char)) {
            sb.append(char)
        }
    }

    return sb.toString()
}

fun String.isValidPhoneFormat(): Boolean {
    val value = this.removeNonDigitChars()
    // The "+" is checked on the original string because stripping removes it. The digit count must
    // be 9 to 13.
    return (value.startsWith("0") || this.startsWith("+")) && (value.length in 9..13)
}

fun String.isValidPhoneNumber(): Boolean {
    // Only the hyphenated form passes, e.g. "010-1234-5678" is valid but "01012345678" is not.
    return if (!this.startsWith("01")) false else this.matches(Regex("^\\d{3}-\\d{3,4}-\\d{4}$"))
}

fun String.encode(): String {
    val bytes = this.toByteArray(Charset.forName("UTF-8"))
    // Base64.DEFAULT adds line breaks in long output and a trailing newline.
    return Base64.encodeToString(bytes, Base64.DEFAULT)
}
