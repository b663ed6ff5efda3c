/*
 * Turns request outcomes into Resource values tagged with the caller's request code. Success,
 * running and error calls wrap their arguments directly. handleException sorts the exception into
 * an ErrorCodes entry, and getExceptionErrorMessage turns that entry into a localized string using
 * the application context. Logging happens only when LOG_LEVEL reaches LOG_LEVEL_FOUR.
 */
package com.altarel.hdm.data.handler

import android.content.Context
import com.altarel.hdm.R
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.base.BaseAppConsts.LOG_LEVEL
import com.altarel.hdm.data.network.enums.ErrorCodes
import com.altarel.hdm.data.network.enums.ErrorCodes.*
import com.altarel.hdm.data.network.exception.NoConnectivityException
import com.orhanobut.logger.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import retrofit2.HttpException

/**
 * A single scoped instance holds the application context, so message strings can be resolved
 * without any activity.
 */
@Singleton
class ResponseHandler @Inject constructor(@ApplicationContext val application: Context) {

	fun <T> handleSuccess(code: Int, data: T): Resource<T> {
		return Resource.success(code, data)
	}

	fun <T> handleRunning(code: Int): Resource<T> {
		return Resource.running(code)
	}

	fun <T> handleError(code: Int, msg: String, data: T?): Resource<T> {
		return Resource.error(code, msg, data)
	}

	/**
	 * Branch order matters here. SocketTimeoutException, UnknownHostException and
	 * UnsupportedEncodingException are IOException subclasses, so they must be tested before the
	 * IOException branch or they would get its code. The returned data is always null.
	 */
	fun <T> handleException(code: Int, e: Exception): Resource<T> {
		if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR) Logger.d("code -> $code handleException -> $e")
		return when (e) {
			is HttpException -> Resource.error(code, getExceptionErrorMessage(code, HttpE.code), null)
			is SocketTimeoutException -> Resource.error(code, getExceptionErrorMessage(code, SocketTimeoutE.code), null)
			is NoConnectivityException -> Resource.error(code, getExceptionErrorMessage(code, NoConnectivityE.code), null)
			// An unresolved host is reported as missing connectivity
			is UnknownHostException -> Resource.error(code, getExceptionErrorMessage(code, NoConnectivityE.code), null)
			is UnsupportedEncodingException -> Resource.error(code, getExceptionErrorMessage(code, UnsupportedEncodingE.code), null)
			is IOException -> Resource.error(code, getExceptionErrorMessage(code, IOE.code), null)
			is NoSuchAlgorithmException -> Resource.error(code, getExceptionErrorMessage(code, NoSuchAlgorithmE.code), null)
			is NoSuchPaddingException -> Resource.error(code, getExceptionErrorMessage(code, NoSuchPaddingE.code), null)
			is InvalidKeyException -> Resource.error(code, getExceptionErrorMessage(code, InvalidKeyE.code), null)
			is InvalidAlgorithmParameterException -> Resource.error(code, getExceptionErrorMessage(code, InvalidAlgorithmParameterE.code), null)
			is IllegalBlockSizeException -> Resource.error(code, getExceptionErrorMessage(code, IllegalBlockSizeE.code), null)
			is BadPaddingException -> Resource.error(code, getExceptionErrorMessage(code, BadPaddingE.code), null)
			is JSONException -> Resource.error(code, getExceptionErrorMessage(code, JSONE.code), null)
			else -> Resource.error(code, getExceptionErrorMessage(code, ErrorCodes.UNKNOWN.code), null)
		}
	}

	/**
	 * Maps an ErrorCodes value to a string resource. All IO, encoding, crypto and JSON codes share
	 * the generic data message, and unmatched codes get the unknown message. Example: in a test
	 * build, request code 7 with a timeout yields "(7):" plus the timeout text plus
	 * SocketTimeoutE.code in parentheses.
	 */
	private fun getExceptionErrorMessage(code: Int, errorCode: Int): String {

		if (LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR) Logger.d("getErrorMessage errorCode -> $errorCode")

		val message = when (errorCode) {
			HttpE.code -> application.getString(R.string.error_message_http)
			SocketTimeoutE.code -> application.getString(R.string.error_message_time_out)
			NoConnectivityE.code -> application.getString(R.string.error_message_no_network)
			// handleException never passes UnknownHostE, because it maps UnknownHostException to
			// NoConnectivityE.
			UnknownHostE.code -> application.getString(R.string.error_message_unknown_host)

			IOE.code, NoSuchPaddingE.code, NoSuchAlgorithmE.code,
			UnsupportedEncodingE.code, InvalidKeyE.code,
			InvalidAlgorithmParameterE.code, IllegalBlockSizeE.code,
			BadPaddingE.code, JSONE.code -> application.getString(R.string.error_message_data)

			else -> application.getString(R.string.error_message_unknown)
		}
		if (LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR) Logger.d("getErrorMessage errorCode -> $errorCode")

		// Test builds append the request and error codes to the message
		return if (BaseAppConsts.FLAG_OF_TEST) "($code):$message($errorCode)" else message
	}

}
