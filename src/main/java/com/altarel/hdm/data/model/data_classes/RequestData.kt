/*
 * Holds three required, mutable string fields: YMD, HH24 and REQUEST.
 */
package com.altarel.hdm.data.model.data_classes

data class RequestData(
    var YMD: String,
    var HH24: String,
    var REQUEST: String
)
