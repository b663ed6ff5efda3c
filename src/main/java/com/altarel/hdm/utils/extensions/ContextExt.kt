/*
 * Extension helpers on Context that read network, phone and keyboard state through system services
 * and open the store page. Each function looks up the service it needs on every call and keeps no
 * state, so the functions can be called in any order.
 */
package com.altarel.hdm.utils.extensions

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager

//네트워크 연결상태 확인 함수
public fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // The Network and NetworkCapabilities calls below exist only from API 23. Older devices fall
    // through to the NetworkInfo check, where a missing active network gives false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val nw = cm.activeNetwork ?: return false
        val actNw = cm.getNetworkCapabilities(nw) ?: return false

        // Only Wi-Fi, cellular and Ethernet transports count as connected. A network on any other
        // transport, such as Bluetooth, reports false.
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else {
        return cm.activeNetworkInfo?.isConnected ?: false
    }
}

fun Context.getDevicePhoneNum(): String {
    val telManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    var phoneNumber = ""
    // The result stays empty when the platform reports no line number or only whitespace.
    if (!TextUtils.isEmpty(telManager.line1Number)) {
        phoneNumber = if (telManager.line1Number.trim().isNotEmpty()) {
            val mdn = telManager.line1Number.trim().replace("-", "")
            // A Korean country code becomes a leading 0, e.g. "+82-10-1234-5678" becomes
            // "+821012345678" and then "01012345678".
            if (mdn.startsWith("+82")) {
                phoneNumber = mdn.replace("+82", "0")
                // This collapses a doubled zero, e.g. "+82010..." first gives "0010..." and then
                // "010...".
                if (phoneNumber.startsWith("00")) {
                    phoneNumber = phoneNumber.replaceFirst("00", "0")
                }
                phoneNumber
            } else {
                // Keeps the last ten digits (all of a shorter number) and prepends 0, e.g.
                // "821012345678" gives "01012345678".
                val mdn10 = mdn.substring(maxOf(mdn.length - 10, 0), mdn.length)
                phoneNumber = "0$mdn10"
                // A ten-digit number that already starts with 0 gets a second zero from the
                // prefix, e.g. "0212345678" becomes "00212345678", which this step turns back into
                // "0212345678".
                if (phoneNumber.startsWith("00")) {
                    phoneNumber = phoneNumber.replaceFirst("00", "0")
                }
                phoneNumber
            }
        } else phoneNumber
    }
    return phoneNumber
}

fun Context.hideKeyboardFrom(popup: Dialog) {
    // The window token of the dialog's focused view is what identifies the dialog window. When
    // nothing has focus, the function does nothing.
    val view = popup.currentFocus
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Opens this app's page in the store app, or in the browser when no store app is installed.
 */
fun Context.openGooglePlayPageOfThisApp() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
