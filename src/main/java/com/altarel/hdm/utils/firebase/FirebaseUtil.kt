/*
 * Injectable helper that starts Firebase for the app once Google Play services are confirmed
 * available. registerFCM checks availability, initializes Firebase and turns on Crashlytics
 * collection. On Android O and later it also creates the default notification channel. It then
 * subscribes to the "global" topic and fetches the messaging token asynchronously, storing it in
 * preferences under DEVICE_TOKEN. The messaging service uses the same channel id and preference
 * key for incoming pushes and token refreshes. When Play services are unavailable, nothing after
 * the check runs.
 */
package com.altarel.hdm.utils.firebase

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.altarel.hdm.R
import com.altarel.hdm.base.BaseAppConsts.LOG_LEVEL
import com.altarel.hdm.base.BaseAppConsts.LOG_LEVEL_TWO
import com.altarel.hdm.data.local.pref.PreferencesUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.logger.Logger

import javax.inject.Inject

/**
 * The injected context is kept for the object's lifetime, and checkPlayServices casts it to
 * Activity when it has to show an error dialog.
 */
open class FirebaseUtil
    @Inject
    constructor(
        private val preferencesUtil: PreferencesUtil,
        private val context: Context,
    ) {
        fun registerFCM() {
            if (checkPlayServices()) {
                FirebaseApp.initializeApp(context)
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

                // Add entry to NotificationManager for app
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Create a channel
                    val notificationChannelId =
                        context.getString(R.string.default_notification_channel_id)
                    val notificationChannelName =
                        context.getString(R.string.default_notification_channel_name)
                    val descriptionText =
                        context.getString(R.string.default_notification_channel_description)
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val mChannel =
                        NotificationChannel(notificationChannelId, notificationChannelName, importance).apply {
                            description = descriptionText
                            setShowBadge(true)
                            enableLights(true)
                            enableVibration(true)
                            // Pattern values alternate wait and vibrate times in milliseconds:
                            // wait 100, vibrate 200, wait 100, vibrate 200.
                            vibrationPattern = longArrayOf(100, 200, 100, 200)
                            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                        }

                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Creating a channel whose id already exists keeps the settings the user
                    // changed, so repeat calls do not reset them.
                    notificationManager.createNotificationChannel(mChannel)
                }

                FirebaseMessaging.getInstance().subscribeToTopic("global")
                // The token arrives in a later callback. Failed tasks and null results leave any
                // stored DEVICE_TOKEN as it was.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            return@addOnCompleteListener
                        }
                        if (task.result != null) {
                            val deviceToken = task.result!!
                            if (LOG_LEVEL >= LOG_LEVEL_TWO) {
                                Logger.d("Firebase gaddOnCompleteListener token received")
                            }
                            preferencesUtil.putPreferencesField("DEVICE_TOKEN", deviceToken)
                        }
                    }
            }
        }

        // Returns true only for ConnectionResult.SUCCESS. A user-resolvable error shows the Play
        // services error dialog, and any other error is only logged; both return false.
        private fun checkPlayServices(): Boolean {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = apiAvailability.isGooglePlayServicesAvailable(context)
            if (resultCode != ConnectionResult.SUCCESS) {
                if (apiAvailability.isUserResolvableError(resultCode)) {
                    apiAvailability.getErrorDialog(context as Activity, resultCode, 9000)?.show()
                } else {
                    if (LOG_LEVEL >= LOG_LEVEL_TWO) {
                        Logger.d("checkPlayServices Firebase This device is not supported.")
                    }
                }
                return false
            }
            return true
        }
    }
