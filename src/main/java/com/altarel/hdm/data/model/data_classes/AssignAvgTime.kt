/*
 * Gson-mapped average time, read from the AVG_SECOND and AVG_MINUTE keys.
 */
package com.altarel.hdm.data.model.data_classes

import com.google.gson.annotations.SerializedName

data class AssignAvgTime(

    @SerializedName("AVG_SECOND")
     var seconds: Int,
    @SerializedName("AVG_MINUTE")
     var minutes: Int,
)
