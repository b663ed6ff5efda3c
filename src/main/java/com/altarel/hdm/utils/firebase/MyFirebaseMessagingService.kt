/*
 * Firebase messaging service that turns incoming pushes into one system notification and keeps the
 * stored device token current. Each message first sends a local broadcast so in-app listeners can
 * update a count. Unless the ALARM_YN preference is "N", sendNotification then decodes the alert
 * text, packs payload fields into an intent for AppActivity and posts it on the default channel.
 * Token refreshes resubscribe to the topics and save the token under DEVICE_TOKEN, the key
 * FirebaseUtil also writes.
 */
package com.altarel.hdm.utils.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.altarel.hdm.AppActivity
import com.altarel.hdm.R
import com.altarel.hdm.base.BaseAppConsts.LOG_LEVEL
import com.altarel.hdm.base.BaseAppConsts.LOG_LEVEL_TWO
import com.altarel.hdm.utils.JustUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.logger.Logger

import dagger.hilt.android.AndroidEntryPoint

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import javax.inject.Inject

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {
    companion object {
        /**
         * All pushes share this one fixed id, so each new notification replaces the one already
         * shown instead of stacking.
         */
        const val NOTIFICATION_ID = 74565

        val TOPICS = arrayOf("global")
    }

    @Inject
    lateinit var justUtils: JustUtils

    /**
     * 푸시가 왔을때 표시
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (LOG_LEVEL >= LOG_LEVEL_TWO) {
            Logger.d("onMessageReceived From -> ${remoteMessage.from}") // 보낸사람의 ID

            Logger.d("onMessageReceived data -> ${remoteMessage.data}") // 3.푸시로 보내는 데이타
        }
        // The broadcast goes out before the alarm check, so listeners hear about every push even
        // when alerts are off. Each broadcast carries a count of 1.
        LocalBroadcastManager.getInstance(baseContext)
            .sendBroadcast(
                Intent("com.altarel.push").apply {
                    putExtra("KEY_NOTIFICATIONS_COUNT", 1)
                },
            )
        // A missing setting defaults to "Y", and only an exact "N" suppresses the notification.
        if (justUtils.get("ALARM_YN", "Y") == "N") return
        sendNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    /**
     * Resubscribes to the topics on every new token, then stores the token; a null token is only
     * skipped for storage.
     */
    private fun sendRegistrationToServer(token: String?) {
        subscribeTopics()
        if (LOG_LEVEL >= LOG_LEVEL_TWO) {
            Logger.d("sendRegistrationToServer token received")
        }
        if (token != null) justUtils.putPreferencesField("DEVICE_TOKEN", token)
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        val map = remoteMessage.data

        // 1. 서버에서 GCM으로 보내는 데이타 포멧 결정
        var message = map["alert"]?:""
        // Absent payload keys become empty strings, so the bundle always gets a url value.
        val custom = map["custom"]?:""
        val url = map["url"]?:""
        val actionType = map["ACTION_TYPE"] ?: ""
        val urlParam = map["URL"] ?: ""

        try {
            // Turns percent escapes into UTF-8 characters and '+' into spaces: "Hi%2C+there"
            // becomes "Hi, there".
            message = URLDecoder.decode(message, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        if (LOG_LEVEL >= LOG_LEVEL_TWO) {
            Logger.d("sendNotification alert - message -> $message")
            Logger.d("sendNotification custom - custom -> $custom")
        }

        // 2. GCM 푸시로 수신된 메세지를 처리하는 부분
        val msgId = System.currentTimeMillis().toInt()
        val intent = Intent(applicationContext, AppActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("PUSH_MESSAGE", message)
        bundle.putString("url", url)
        // ACTION_TYPE and URL are added together, and only when the push carried an action type.
        if (actionType.isNotEmpty()) {
            bundle.putString("ACTION_TYPE", actionType)
            bundle.putString("URL", urlParam)
        }
        intent.putExtras(bundle)
        // If AppActivity is already on top, it receives the intent instead of being recreated, and
        // activities above an existing instance are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Android 12 and later require a mutability flag on each PendingIntent.
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        // The request code is the current time truncated to Int, so successive messages usually
        // get distinct pending intents, and FLAG_UPDATE_CURRENT does not rewrite an earlier one's
        // extras.
        val pendingIntent =
            PendingIntent.getActivity(applicationContext, msgId, intent, flag)
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        val channelDescription = getString(R.string.default_notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder =
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.default_notification_channel_name)) // title for notification
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.hdm_logo)).setSmallIcon(R.mipmap.hdm_logo)
                .setAutoCancel(true) // clear notification after click
                .setContentText(message).setSound(defaultSoundUri) // Sound
                .setContentIntent(pendingIntent)

        // Add as notification
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Add entry to NotificationManager for app
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a channel
            val mChannel = NotificationChannel(channelId, channelName, importance)
            // Uses the same channel id and settings as FirebaseUtil.registerFCM, so whichever runs
            // second leaves the existing channel's user settings intact.
            mChannel.description = channelDescription
            mChannel.setShowBadge(true)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.vibrationPattern = longArrayOf(100, 200, 100, 200)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            manager.createNotificationChannel(mChannel)
        }

        // Show notification
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    /**
     * The completion listener only logs, and it fires whether or not the subscription succeeded.
     */
    fun subscribeTopics() {
        for (topic in TOPICS) {
            if (LOG_LEVEL >= LOG_LEVEL_TWO) {
                Logger.d("subscribeTopics topic -> $topic")
            }
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener {
                    if (LOG_LEVEL >= LOG_LEVEL_TWO) {
                        Logger.d("subscribeTopics topic addOnCompleteListener onComplete")
                    }
                }
        }
    }

    fun getNotyType(extra: Map<String, String>) {
    }
}
