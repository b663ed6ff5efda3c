/*
 * Adds request headers and optional debug logging to every OkHttp call before it goes out.
 * intercept first stops with NoConnectivityException when the device is offline. It then picks a
 * header set by URL: Kakao REST calls get a KakaoAK Authorization value from a string resource,
 * and all other calls get a form Content-Type, the app id and the stored auth key read through
 * justUtils. At high log levels it logs the URL, the headers without the two credential headers,
 * and both bodies, then proceeds with the rebuilt request.
 */
package com.altarel.hdm.data.network

import android.content.Context
import android.util.Log

import com.altarel.hdm.R
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.data.network.exception.NoConnectivityException
import com.altarel.hdm.utils.JustUtils
import com.altarel.hdm.utils.extensions.isNetworkConnected

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class ApiInterceptor(
        val context: Context,
        val justUtils: JustUtils,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Thrown before chain.proceed, so nothing reaches the network, and
        // APIRepository.fetchData's catch turns it into handleException.
        if (!context.isNetworkConnected()) throw NoConnectivityException()
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        // The match is a substring test on the whole URL string, so any URL containing this text
        // takes the Kakao branch.
        if (originalRequest.url.toString()
                .contains("https://dapi.kakao.com")
        ) {    //카카오 REST API
            builder.addHeader(
                "Authorization",
                "KakaoAK " + context.getString(R.string.kakao_rest_api_key)
            )
                    .addHeader("Accept-Charset", "UTF-8")
                    .addHeader("charset", "UTF-8")
        } else {    //서버 API
            // Removing first makes the form type replace any Content-Type already on the request,
            // since addHeader alone would append a second value.
            builder.removeHeader("Content-Type")
            builder
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader(BaseAppConsts.KEY_BID, BaseAppConsts.APP_BID)
                .addHeader(BaseAppConsts.KEY_AUTH_KEY, justUtils[BaseAppConsts.KEY_AUTH_KEY, ""])
        }

        val newRequest = builder.build()

        // Both credential headers are stripped from a copy only; newRequest still sends them.
        if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR) {
            //인증 헤더는 로그에서 제외
            val loggedHeaders = newRequest.headers.newBuilder()
                .removeAll("Authorization")
                .removeAll(BaseAppConsts.KEY_AUTH_KEY)
                .build()
            Log.d("SINSA", "-----------------------------------------------------------------------------")
            Log.d("SINSA", "HeaderInterceptor url -> ${newRequest.url}")
            Log.d("SINSA", "HeaderInterceptor headers -> $loggedHeaders")
            Log.d("SINSA", "HeaderInterceptor originalRequest body -> ${originalRequest.bodyToString()}")
            Log.d("SINSA", "HeaderInterceptor newRequest body -> ${newRequest.bodyToString()}")
            Log.d("SINSA", "-----------------------------------------------------------------------------")
        }
        return chain.proceed(newRequest)
    }

    /**
     * Writes the body into an in-memory Buffer and decodes it as UTF-8; a null body gives an empty
     * string, and an IOException gives fixed text instead of failing the request.
     */
    private fun Request.bodyToString(): String {
        return try {
            val copy = this.newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }
}
