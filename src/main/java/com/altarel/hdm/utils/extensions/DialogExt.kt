/*
 * Dialog dismissal helpers that avoid dismissing while the owning Activity is finishing and that
 * swallow exceptions from dismiss.
 */
package com.altarel.hdm.utils.extensions

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.os.Build

fun Dialog.dismissWithTryCatch() {
    try {
        dismiss()
    } catch (e: Exception) {

    } catch (e: Throwable) {
        // Only Exception subclasses are swallowed. Errors and other Throwables propagate
        // unchanged.
        throw e
    }
}


fun Dialog.dismissWithCheck() {

    if (isShowing) {
        // The owning Activity is found by unwrapping one ContextWrapper layer around the dialog's
        // context.
        val ctx = (context as ContextWrapper).baseContext

        if (ctx is Activity) {
            val isActivityRunning: Boolean
            // Activity.isDestroyed exists only from API 17, so older devices check isFinishing
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                isActivityRunning = !ctx.isFinishing && !ctx.isDestroyed
            } else {
                isActivityRunning = !ctx.isFinishing
            }

            if (isActivityRunning) {
                dismissWithTryCatch()
            }
        } else {
            dismissWithTryCatch()
        }
    }
}
