/*
 * Push record where the index and icon type default to zero, and the message and date to null.
 */
package com.altarel.hdm.data.model.data_classes

data class PushData(
        var IDX: Int = 0,
        var ICONTYPE: Int = 0,
        var PUSHMSG: String? = null,
        var PUSHDATE: String? = null
)
