/*
 * Wraps an injected Gson. toJson serialises any object. fromJson by API code parses only the
 * customer-info response into APIResponseData and returns all other bodies as the raw string.
 */
package com.altarel.hdm.utils.data

import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.data.model.APIResponseData
import com.google.gson.Gson
import java.lang.reflect.Type
import javax.inject.Inject

class GsonUtil @Inject constructor(
    val gson: Gson
) {
    fun toJson(data: Any): String = gson.toJson(data)

    fun fromJson(apiCode: Int, json: String): Any = when (apiCode) {
        BaseAppConsts.API_CODE_GETCUSTOMERINFO -> fromJson<APIResponseData>(json, APIResponseData::class.java)

        else -> json
    }

    fun <T> fromJson(json: String, classOfT: Type): T = gson.fromJson(json, classOfT)
}
