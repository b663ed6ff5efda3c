/*
 * Conversions between strings and Date using SimpleDateFormat patterns. Each call creates a new
 * formatter in the default time zone.
 */
package com.altarel.hdm.utils.extensions

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 *
 * 날짜 관련 확장 함수들 모음
 *
 *
 */
@SuppressLint("SimpleDateFormat")

fun String.toDate(format: String): Date {
    val sdf = SimpleDateFormat(format)
    sdf.timeZone = TimeZone.getDefault()
    // Text that cannot be parsed yields the current time instead of an error, so callers cannot
    // tell a parse failure from "now".
    return try {
        sdf.parse(this) ?: Date()
    } catch (e: Exception) {
        println(e.message)
        Date()
    }
}

@SuppressLint("SimpleDateFormat")
fun toFormat(format: String, date: Date): Date? {
    val sdf = SimpleDateFormat(format)
    // Formats and re-parses the date, which drops every field the pattern lacks, e.g. "yyyy-MM-dd"
    // turns 14:30 into midnight of the same day.
    return sdf.parse(date.format(format))
}

@SuppressLint("SimpleDateFormat")
fun Date.format(format: String): String {
    return SimpleDateFormat(format, Locale.getDefault()).format(this)
}
