/*
 * Builds an OkHttp form body from an API code and positional arguments. Each branch first collects
 * named values in a JSONObject, then copies every key into a FormBody.Builder with addEncoded,
 * which adds each value without further encoding. JSON conversion to and from models is passed on
 * to the injected GsonUtil.
 */
package com.altarel.hdm.utils.data

import android.util.Log
import com.altarel.hdm.base.BaseAppConsts
import com.orhanobut.logger.Logger
import okhttp3.FormBody
import okhttp3.RequestBody
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class APIDataUtil @Inject constructor(val gsonUtil: GsonUtil) {
    /**
     * Spreads params again so each argument keeps its position for getRequestData.
     */
    fun getFetchData(apiCode: Int, vararg params: Any?) = getRequestData(apiCode, *params)

    @Suppress("UNCHECKED_CAST")
    fun getRequestData(apiCode: Int, vararg params: Any?): RequestBody {
        val requestBuilder = FormBody.Builder()
        val jsonRequest = JSONObject()

        // A when takes the first matching branch, so a named constant equal to 0 would land here,
        // and this branch does no logging.
        when (apiCode) {
            0 -> {
                jsonRequest.put("AMC_NO", params[0] as String)
                jsonRequest.keys().forEach {
                    // toString turns each value into text, so a put of Int 3 is sent as "3".
                    requestBuilder.addEncoded(it, jsonRequest[it].toString())
                }
            }

            BaseAppConsts.API_CODE_GETAUTHKEY -> {
                // Expects seven Strings in this exact order, so params[6] always becomes
                // KAKAO_KEY.
                jsonRequest.put("UID", params[0] as String)
                jsonRequest.put("DEVICE_ID", params[1] as String)
                jsonRequest.put("DEVICE_TOKEN", params[2] as String)
                jsonRequest.put("DEVICE_TYPE", params[3] as String)
                jsonRequest.put("OS_VERSION", params[4] as String)
                jsonRequest.put("APP_VERSION", params[5] as String)
                jsonRequest.put("KAKAO_KEY", params[6] as String)

                // Logging only runs when LOG_LEVEL is at least LOG_LEVEL_FOUR.
                if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR)
                    Logger.d("fetchAPI getRequestData jsonRequest -> $jsonRequest")

                jsonRequest.keys().forEach {
                    requestBuilder.addEncoded(it, jsonRequest[it].toString())
                }
            }

            BaseAppConsts.API_CODE_GETTELNUM -> {
                // The cast is unchecked, so bad elements fail only when read; a repeated key keeps
                // its last value, so ("A",1) then ("A",2) sends A=2.
                for (data in (params[0] as List<Pair<String, Any>>)) {
                    jsonRequest.put(data.first, data.second)
                }

                if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR)
                    Logger.d("fetchAPI getRequestData jsonRequest -> $jsonRequest")

                jsonRequest.keys().forEach {
                    requestBuilder.addEncoded(it, jsonRequest[it].toString())
                }
            }

            // Both codes take a single String in params[0].
            BaseAppConsts.API_CODE_GETAMCINFO,
            BaseAppConsts.API_CODE_USE_AMC_COUPON -> {
                jsonRequest.put("AMC_NO", params[0] as String)

                if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR)
                    Logger.d("fetchAPI getRequestData jsonRequest -> $jsonRequest")

                jsonRequest.keys().forEach {
                    requestBuilder.addEncoded(it, jsonRequest[it].toString())
                }
            }

            // Both codes take the same pair list as params[0].
            BaseAppConsts.API_CODE_GET_STANDARD_PRICING,
            BaseAppConsts.API_CODE_DO_DIRECT_CALL -> {
                for (data in (params[0] as List<Pair<String, Any>>)) {
                    jsonRequest.put(data.first, data.second)
                }

                if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR)
                    Logger.d("fetchAPI getRequestData jsonRequest -> $jsonRequest")

                jsonRequest.keys().forEach {
                    requestBuilder.addEncoded(it, jsonRequest[it].toString())
                }
            }

            BaseAppConsts.API_CODE_DO_WEB_CALL -> {
                for (data in (params[0] as List<Pair<String, Any>>)) {
                    jsonRequest.put(data.first, data.second)
                }

                if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR)
                    Logger.d("fetchAPI getRequestData jsonRequest -> $jsonRequest")

                jsonRequest.keys().forEach {
                    requestBuilder.addEncoded(it, jsonRequest[it].toString())
                }
            }

            else -> {
                // Other codes take an optional list of key/value pairs; failures yield an empty body
                try {
                    // Empty params throws on params[0] and lands in the catch, giving an empty
                    // body; a non-list first argument gives null and also an empty body.
                    val paramList = if (params[0] is List<*>) (params[0] as List<Pair<String, Any>>) else null

                    paramList?.let {
                        for (data in it) {
                            jsonRequest.put(data.first, data.second)
                        }
                    }

                    jsonRequest.keys().forEach {
                        requestBuilder.addEncoded(it, jsonRequest[it].toString())
                    }
                } catch (e: Exception) {
                }
            }
        }

        // Runs for every code, after the fields have already been copied.
        if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR)
            Log.d("SINSA", "Server request apiCode = $apiCode, $jsonRequest")

        // Has no fields when no branch added any.
        return requestBuilder.build()
    }

    fun getJson(data: Any) = gsonUtil.toJson(data)
    fun fromJson(apiCode: Int, json: String) = gsonUtil.fromJson(apiCode, json)
}
