/*
 * Keeps the app's small persistent state (device id, login keys, first-run and contact flags,
 * saved addresses) as strings and booleans in PreferencesUtil, with address objects stored as Gson
 * JSON under fixed keys. Recent-address lists are read, edited in memory and written back whole on
 * every change, so each key always holds the full current list. Two popup gates compare a stored
 * "yyyy.MM.dd" date with the current time to decide whether to show a Fragment popup or skip
 * straight to the caller's continuation callback. sendNotification turns an FCM data payload into
 * a system notification that opens AppActivity with the payload in its extras.
 */
package com.altarel.hdm.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import com.altarel.hdm.AppActivity
import com.altarel.hdm.R
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.data.local.pref.PreferencesUtil
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.AppResources
import com.altarel.hdm.data.model.data_classes.SaveAddress
import com.altarel.hdm.utils.extensions.format
import com.altarel.hdm.utils.extensions.showGuidePopup
import com.altarel.hdm.utils.extensions.showInitialPopup
import com.altarel.hdm.utils.extensions.showMainPopup
import com.altarel.hdm.utils.extensions.toDate
import com.altarel.hdm.utils.firebase.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Every read and write goes through preferencesUtil, so values set here are visible to any other
 * code using the same PreferencesUtil keys.
 */
class JustUtils (
        val context: Context, val preferencesUtil: PreferencesUtil, val gson: Gson) {

    /**
     * A stored DEVICE_ID wins. Otherwise a name-based UUID is built from the ANDROID_ID bytes, so
     * the same device gets the same id again after its preferences are cleared. A random UUID is
     * used only when ANDROID_ID is empty.
     */
    fun getDeviceId(): String {
        val deviceId : String = if(TextUtils.isEmpty(preferencesUtil["DEVICE_ID", ""])) {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            var uuid: UUID = UUID.randomUUID()
            if (!TextUtils.isEmpty(androidId)) uuid = UUID.nameUUIDFromBytes(androidId.toByteArray(Charset.forName("UTF-8")))
            uuid.toString()
        }else{
            preferencesUtil["DEVICE_ID", ""]
        }
        // Written on every call, including when it was just read, so the first call is what
        // persists a newly derived id.
        preferencesUtil.putPreferencesField("DEVICE_ID", deviceId)
        return deviceId
    }

    /**
     * Built fresh on each call, so AUTH_KEY reflects the latest stored value and is an empty
     * string when the user is logged out.
     */
    fun getDefaultHeaders(): Map<String, String> = mapOf(
            "BID" to "HDM",
            "AUTH_KEY" to preferencesUtil["AUTH_KEY",""])

    fun putPreferencesField(key: String, value: Any?) = preferencesUtil.putPreferencesField(key,value)

    /**
     * The default's type fixes T, so get("UID", "") yields a String and
     * this["KEY_USER_FIRST_TIME", true] yields a Boolean.
     */
    operator fun <T> get(key: String, def: T): T = preferencesUtil[key,def]

    fun removePreferencesField(key: String) = preferencesUtil.removePreferencesField(key)

    fun clearPreferencesField() = preferencesUtil.clearPreferencesField()

    /**
     * Clears only the login keys, which makes isLogined false; DEVICE_ID, flags and saved
     * addresses are kept.
     */
    fun runLogOut() {
        removePreferencesField("UID");
        removePreferencesField("KAKAO_KEY");
        removePreferencesField("AUTH_KEY");
    }

    /**
     * Both UID and AUTH_KEY must be non-empty; either one alone counts as logged out.
     */
    fun isLogined(): Boolean{
        val uid : String = get("UID", "")
        val authKey : String = get("AUTH_KEY", "")
        return (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(authKey))
    }

    /**
     * Defaults to true when the key was never written, so a fresh install reports first time until
     * setUserIsNotFirstTime runs.
     */
    fun isUserFirstTime() : Boolean {
        return this["KEY_USER_FIRST_TIME", true]
    }
    fun setUserIsNotFirstTime(){
        putPreferencesField("KEY_USER_FIRST_TIME", false)
    }
    fun isCallCenterContactSaved() : Boolean {
        return this["SAVE_CALL_CENTER_CONTACT", false]
    }
    fun callCenterContactSaved() {
        putPreferencesField("SAVE_CALL_CENTER_CONTACT", true)
    }
    fun getVersionInfo(): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }



    /**
     * A missing key yields a new SaveAddress with an empty mutable list, so callers can add to
     * documents without a null check.
     */
    fun getPastAddress(key: String): SaveAddress {
        val data: String = get(key, "")
        return if (TextUtils.isEmpty(data)) {
            SaveAddress(mutableListOf())
        } else {
            gson.fromJson(data, SaveAddress::class.java)
        }
    }

    /**
     * Read, de-duplicate, trim, insert at the front, then persist through the SaveAddress
     * overload. contains and remove depend on Document equality. Example: with 10 stored entries
     * and a new address, the loop trims to 9 and the insert brings the list back to 10. If the
     * address already sits at index 4, removing it leaves 9, no trimming happens, and it moves to
     * index 0.
     */
    fun savePastAddress(key: String, data: Document): SaveAddress {
        val savedData = getPastAddress(key)
        if (savedData.documents.isNullOrEmpty() || savedData.documents.size == 0) {
            savedData.documents.add(data)
            return savePastAddress(key, savedData)
        }

        // Move an already saved address to the front and keep at most 10 entries
        if (savedData.documents.contains(data)) {
            savedData.documents.remove(data)
        }

        if (savedData.documents.size >= 10) {
            // The loop stops at 9, not 10, which leaves room for the insert below; the last index
            // holds the oldest entry.
            while (savedData.documents.size >= 10) {
                Logger.d("while savedData.documents size -> ${savedData.documents.size}")
                savedData.documents.removeAt(savedData.documents.lastIndex)
            }
        }

        if (savedData.documents.size > 0) {
            savedData.documents.add(0, data)
        } else {
            savedData.documents.add(data)
        }

        return savePastAddress(key, savedData)
    }

    /**
     * Home and office each hold a single Document as JSON, and a new save overwrites the previous
     * one.
     */
    fun saveHomeOfficeAddress(isHome: Boolean, address: Document){
        if(isHome)
            saveHomeAddress(address)
        else
            saveOfficeAddress(address)
    }

    fun deleteHomeOfficeAddress(isHome: Boolean){
        if(isHome)
            removePreferencesField("KEY_HOME")
        else
            removePreferencesField("KEY_OFFICE")
    }

    private fun saveHomeAddress(address: Document){
        val addressStr = gson.toJson(address)
        putPreferencesField("KEY_HOME", addressStr)
    }

    /**
     * Returns null when nothing is stored, and also after deleteHomeOfficeAddress(true) removed
     * the key.
     */
    fun getHomeAddress() : Document? {
        val addressStr = this["KEY_HOME", ""]
        return if (!addressStr.isNullOrEmpty()) {
            gson.fromJson(addressStr, Document::class.java)
        } else {
            null
        }
    }

    private fun saveOfficeAddress(address: Document){
        val addressStr = gson.toJson(address)
        putPreferencesField("KEY_OFFICE", addressStr)
    }

    fun getOfficeAddress() : Document? {
        val addressStr = this["KEY_OFFICE", ""]
        return if (!addressStr.isNullOrEmpty()) {
            gson.fromJson(addressStr, Document::class.java)
        } else {
            null
        }
    }

    /**
     * Single slot that each call overwrites; getLastDestAddress returns null until the first save.
     */
    fun saveLastDestAddress(address: Document) {
        val addressStr = gson.toJson(address)
        putPreferencesField("LAST_DEST_ADDRESS", addressStr)
    }

    fun getLastDestAddress() : Document? {
        val addressStr = this["LAST_DEST_ADDRESS", ""]
        return if (!addressStr.isNullOrEmpty()) {
            gson.fromJson(addressStr, Document::class.java)
        } else {
            null
        }
    }


    /**
     * Serializes the whole list under the key and returns the same instance, so callers see the
     * list as stored.
     */
    fun savePastAddress(key: String, data: SaveAddress): SaveAddress{
        putPreferencesField(key, gson.toJson(data))
        return data
    }

    /**
     * Removes the first equal entry only, and writes the list back even when nothing matched.
     */
    fun removePastAddress(key: String, data: Document): SaveAddress {

        val savedData = getPastAddress(key)

        if (!savedData.documents.isNullOrEmpty() && savedData.documents.contains(data)) savedData.documents.remove(data)

        return savePastAddress(key, savedData)
    }


    fun showMainPopup(fragment: Fragment, title: String, imgUrl: String, hideSelected: () -> Unit, dontShowFor24HoursSelected: () -> Unit, seeDetailsSelected: () -> Unit){
        fragment.showMainPopup(title, imgUrl, hideSelected, dontShowFor24HoursSelected, seeDetailsSelected)
    }

    /**
     * With no guide images the popup is skipped and onDismiss runs at once. An empty timer means
     * the popup was never suppressed. A 10-character timer is a "yyyy.MM.dd" date from
     * doNotShowForAWeek. Any other length skips the popup.
     */
    fun showGuidePopup(fragment: Fragment, resources: AppResources, onDismiss: () -> Unit) {
        if(resources.guideImages.isEmpty()){
            onDismiss()
            return
        }
        val timer = preferencesUtil["KEY_GUIDE_POPUP_TIMER",""]
        timer?.let {
            if(it.length == 0){
                // The suppress callback stores today's date as "yyyy.MM.dd", which is the
                // 10-character form the else-if branch expects to parse back.
                fragment.showGuidePopup(resources, doNotShowForAWeek = {
                    val dateStr = Date().format("yyyy.MM.dd")
                    preferencesUtil.putPreferencesField("KEY_GUIDE_POPUP_TIMER", dateStr)
                }, onDismiss = onDismiss)
            }else if(it.length == 10){
                val date = it.toDate(format = "yyyy.MM.dd")
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Adding to DAY_OF_WEEK on a Calendar moves forward by whole days, crossing week
                // boundaries. If the popup was suppressed on day D, it stays hidden until D plus 7
                // days is before the current time.
                calendar.add(Calendar.DAY_OF_WEEK, 7)
                if(calendar.time.before(Date()))
                    fragment.showGuidePopup(resources, doNotShowForAWeek = {
                        val dateStr = Date().format("yyyy.MM.dd")
                        preferencesUtil.putPreferencesField("KEY_GUIDE_POPUP_TIMER", dateStr)
                    }, onDismiss = onDismiss)
                else
                    onDismiss()
            }else{
                onDismiss()
            }
        }
    }

    /**
     * Same date gate as showGuidePopup, under its own key. An empty introUrl skips straight to
     * btnClicked. Every popup outcome ends by calling btnClicked, so the caller's flow continues
     * whichever choice the user makes. The coupon path runs showCoffeeCoupon first and btnClicked
     * second.
     */
    fun showInitialPopup(fragment: Fragment, resources: AppResources, btnClicked: () -> Unit, showCoffeeCoupon: () -> Unit) {
        if(resources.introUrl.length == 0){
            btnClicked()
            return
        }
        val timer = preferencesUtil["KEY_INITIAL_POPUP_TIMER",""]
        timer?.let {
            if(it.length == 0){
                fragment.showInitialPopup(resources, doNotShowForAWeek = {
                    val dateStr = Date().format("yyyy.MM.dd")
                    preferencesUtil.putPreferencesField("KEY_INITIAL_POPUP_TIMER", dateStr)
                    btnClicked()
                }, cancelClicked = {
                    btnClicked()
                }, showCoffeeCoupon = {
                    showCoffeeCoupon()
                    btnClicked()
                })
            }else if(it.length == 10){
                val date = it.toDate(format = "yyyy.MM.dd")
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.DAY_OF_WEEK, 7)
                if(calendar.time.before(Date()))
                    fragment.showInitialPopup(resources, doNotShowForAWeek = {
                        val dateStr = Date().format("yyyy.MM.dd")
                        preferencesUtil.putPreferencesField("KEY_INITIAL_POPUP_TIMER", dateStr)
                        btnClicked()
                    }, cancelClicked = {
                        btnClicked()
                    }, showCoffeeCoupon = {
                        showCoffeeCoupon()
                        btnClicked()
                    })
                else
                    btnClicked()
            }
        }
    }

    /**
     * Missing payload keys become empty strings. "alert" is URL-decoded, so "+" becomes a space
     * and %XX escapes are decoded before display.
     */
    fun sendNotification(context: Context, remoteMessage: RemoteMessage){
        val data = remoteMessage.data
        var message = data["alert"] ?: ""
        val custom = data["custom"] ?: ""
        val url = data["url"] ?: ""
        val actionType = data["ACTION_TYPE"] ?: ""
        val urlParam = data["URL"] ?: ""

        try {
            message = URLDecoder.decode(message, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // Logs the message and custom values only when the configured log level is at least level
        // two.
        if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_TWO) {
            Logger.d("sendNotification alert - message -> $message")
            Logger.d("sendNotification custom - custom -> $custom")
        }

        // Current millis truncated to Int and used as the PendingIntent request code. Each
        // notification therefore gets its own PendingIntent, and FLAG_UPDATE_CURRENT does not
        // overwrite the extras of one that was posted earlier.
        val uniqueKey = System.currentTimeMillis().toInt()

        val intent = Intent(context.applicationContext, AppActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("PUSH_MESSAGE", message)
        bundle.putString("url", url)
        // ACTION_TYPE and URL are added only together and only when ACTION_TYPE is non-empty,
        // while "url" is always present even when it is empty.
        if (!TextUtils.isEmpty(actionType)) {
            bundle.putString("ACTION_TYPE", actionType)
            bundle.putString("URL", urlParam)
        }

        intent.putExtras(bundle)
        // With CLEAR_TOP and SINGLE_TOP, an AppActivity already running on top of the stack
        // receives the intent instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there.
        val intentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else
            PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(context.applicationContext, uniqueKey, intent, intentFlags)

        // This id must match the channel created below on Android O and later, or the notification
        // has no valid channel.
        val channelId = context.getString(R.string.default_notification_channel_id)
        val channelName = context.getString(R.string.default_notification_channel_name)
        val channelDescription = context.getString(R.string.default_notification_channel_description)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(context.applicationContext, channelId)
                .setLargeIcon(BitmapFactory.decodeResource(context.applicationContext.resources, R.mipmap.hdm_logo))
                .setSmallIcon(R.mipmap.hdm_logo)
                .setContentTitle(context.getString(R.string.default_notification_channel_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose id already exists does not reset the importance or vibration
        // the user may have changed, so calling this on each notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = channelDescription
            channel.setShowBadge(true)
            channel.enableLights(true)
            channel.enableVibration(true)
            // Durations in milliseconds, alternating off and on: wait 100, vibrate 200, wait 100,
            // vibrate 200.
            channel.vibrationPattern = longArrayOf(100, 200, 100, 200)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }

        // The notification id is fixed, so each new push replaces the one already shown, while the
        // per-call request code keeps each tap intent distinct.
        notificationManager.notify(MyFirebaseMessagingService.NOTIFICATION_ID, notificationBuilder.build())
    }
}
