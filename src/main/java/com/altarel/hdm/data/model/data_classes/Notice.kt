/*
 * Title and URL pair filled by Gson; both default to empty strings.
 */
package com.altarel.hdm.data.model.data_classes

import com.google.gson.annotations.SerializedName

class Notice (
        @SerializedName("TITLE") var TITLE: String ="",
        @SerializedName("URL") var URL: String ="",
)
