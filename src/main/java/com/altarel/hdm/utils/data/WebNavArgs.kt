/*
 * Holds a URL, a title, an optional type and optional string pairs as a Parcelable, so they can
 * travel in a Bundle.
 */
package com.altarel.hdm.utils.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebNavArgs(
    var url: String,
    var title: String,
    var type: String = "",
    var payCoinParams: List<Pair<String, String>>? = null
) : Parcelable
