/*
 * Exercises AppActivity's entry points outside its own screens: push messages through
 * MyFirebaseMessagingService, SMS_RECEIVED broadcasts through SmsReceiver, view links and
 * notification extras, the font-scale cap, and the contact written at start. Most tests first
 * confirm the manifest registration with a package-manager query, then drive the component
 * directly or through sendBroadcast and newIntent. Results are read from Robolectric shadows:
 * posted notifications, sent broadcasts, started activities and content-provider batches, with
 * preferences read through TestHost.prefs. TestHost.reset runs before each test.
 */
package com.altarel.hdm

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProviderResult
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.TextView
import androidx.core.os.bundleOf
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.ui.new_home.NewHomeFragment
import com.altarel.hdm.ui.web.WebFragment
import com.altarel.hdm.ui.web.WebFragmentArgs
import com.altarel.hdm.util.firebase.SmsReceiver
import com.altarel.hdm.utils.firebase.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

/** Push messages, the SMS code receiver and the intents AppActivity handles. */
@RunWith(RobolectricTestRunner::class)
class PushSmsIntentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestHost.reset()
    }

    private fun launch(intent: Intent): ActivityController<AppActivity> {
        // Unlike TestHost.launch, this helper takes the starting intent. The two preferences are
        // written before setup() runs the activity's lifecycle.
        TestHost.prefs.putPreferencesField("UID", "HDM0001")
        TestHost.prefs.putPreferencesField("KEY_USER_FIRST_TIME", false)
        return Robolectric.buildActivity(AppActivity::class.java, intent).setup()
    }

    private fun home(activity: AppActivity): NewHomeFragment {
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        return activity.shown() as NewHomeFragment
    }

    private fun webUrl(activity: AppActivity): String {
        TestHost.idleUntil { activity.shown() is WebFragment }
        // Reads the URL from the shown WebFragment's navigation arguments, not from its page.
        return WebFragmentArgs.fromBundle((activity.shown() as WebFragment).requireArguments()).params.url
    }

    @Test
    fun pushMessagesRaiseTheBadgeAndPostANotificationThatOpensItsPage() {
        val controller = TestHost.launch("HDM0001")
        val home = home(controller.get())
        // The service must be declared for the messaging event within this package; single() fails
        // if none or several are declared.
        val registered = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(MyFirebaseMessagingService::class.java.name, registered.single().serviceInfo.name)
        // The service is created directly and given messages by hand, with no real messaging
        // backend.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() fails unless exactly one notification is posted at that moment.
        fun text() = notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString()

        // The alert arrives URL-encoded, with spaces as + and % as %25, and the notification shows
        // it decoded back to the original text.
        service.onMessageReceived(RemoteMessage(bundleOf("alert" to URLEncoder.encode("쿠폰이 도착했습니다 (100%)", "UTF-8"),
            "ACTION_TYPE" to "WEBVIEW", "URL" to "/kdtf/board/goBoardView.do", "url" to "/kdtf/etc/goPushAlarmView.do")))
        TestHost.idleUntil { home.binding.hasNotiView.isShown }
        assertEquals("쿠폰이 도착했습니다 (100%)", text())
        // The notification's tap intent targets AppActivity and copies the message's data keys.
        // URL and url are kept apart, since the keys differ in case.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(listOf(AppActivity::class.java.name, "WEBVIEW", "/kdtf/board/goBoardView.do", "/kdtf/etc/goPushAlarmView.do"),
            listOf(tap.component!!.className, tap.getStringExtra("ACTION_TYPE"), tap.getStringExtra("URL"), tap.getStringExtra("url")))

        // a message without data: an empty notification whose tap carries no action
        service.onMessageReceived(RemoteMessage(Bundle()))
        // The badge counts every message received: the second makes it 2.
        TestHost.idleUntil { home.viewModel.badgeCount.value == 2 }
        assertEquals("", text())
        // With no data, the tap intent carries no ACTION_TYPE, so it opens nothing in particular.
        assertFalse(shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.hasExtra("ACTION_TYPE"))
        // alarms turned off: the badge still counts, no notification is posted
        TestHost.prefs.putPreferencesField("ALARM_YN", "N")
        // Clears the earlier notification so that the isEmpty check sees only what this message
        // posts.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        service.onMessageReceived(RemoteMessage(bundleOf("alert" to "off")))
        TestHost.idleUntil { home.viewModel.badgeCount.value == 3 }
        assertTrue(notifications.allNotifications.isEmpty())

        service.onNewToken("token-2")
        // A new token is saved under DEVICE_TOKEN.
        assertEquals("token-2", TestHost.prefs["DEVICE_TOKEN", ""])
        // Replaying the earlier tap intent opens the web page named by its URL extra.
        controller.newIntent(tap)
        assertEquals("/kdtf/board/goBoardView.do", webUrl(controller.get()))
    }

    /** An SMS_RECEIVED broadcast, as the telephony side sends it, of a 3GPP SMS-DELIVER PDU (UCS-2 text). */
    private fun receiveSms(from: String, text: String) {
        // Digits are packed two per byte with each pair swapped, and an F is padded on when the
        // count is odd. "15550100" becomes bytes 0x51 0x55 0x10 0x00.
        val digits = (if (from.length % 2 == 1) from + "F" else from).chunked(2).map { "${it[1]}${it[0]}".toInt(16).toByte() }
        // UTF_16BE gives two bytes per character. The length byte takes body.size, so toByte keeps
        // only the low eight bits and texts must stay short.
        val body = text.toByteArray(Charsets.UTF_16BE)
        // The sender's digit count goes into the header, followed by the packed digits, then the
        // fixed fields and the text.
        val pdu = byteArrayOf(0, 4, from.length.toByte(), 0x81.toByte()) + digits +
                byteArrayOf(0, 8, 0x42, 0x50, 0x10, 0x21, 0x43, 0x65, 0, body.size.toByte()) + body
        // The PDU goes in the pdus array, with its format named so that it is read as 3GPP.
        app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
        // Runs the receiver and anything it posts.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * The OTP of every SMS_SEND_ACTION broadcast the app has sent so far.
     */
    private fun otps() = shadowOf(app).broadcastIntents.filter { it.action == "SMS_SEND_ACTION" }.map { it.getStringExtra("SMS_OTP") }

    @Test
    fun anSmsWithACodeFromTheCheckedSenderBroadcastsTheCode() {
        val registered = app.packageManager.queryBroadcastReceivers(Intent("android.provider.Telephony.SMS_RECEIVED").setPackage(app.packageName), 0)
        // The receiver must be the one declared for SMS_RECEIVED in this package.
        assertEquals(SmsReceiver::class.java.name, registered.single().activityInfo.name)
        shadowOf(app).grantPermissions(android.Manifest.permission.BROADCAST_SMS)
        // The code is the digits in brackets after the word for verification number.
        receiveSms("15550100", "[HDM] 인증번호 [482913]를 입력해 주세요.")
        // Exactly one code is broadcast, as text.
        assertEquals(listOf("482913"), otps())
        // only this app can receive the code
        assertEquals(listOf(app.packageName), shadowOf(app).broadcastIntents.filter { it.action == "SMS_SEND_ACTION" }.map { it.`package` })
    }

    @Test
    fun anSmsFromAnotherSenderOrWithoutACodeSendsNothing() {
        shadowOf(app).grantPermissions(android.Manifest.permission.BROADCAST_SMS)
        // Bracketed code, but from a sender other than the checked one.
        receiveSms("01012345678", "인증번호 [482913]")
        // Right sender, but the code is not in brackets.
        receiveSms("15550100", "인증번호는 482913 입니다.")
        // A broadcast with no pdus extra at all.
        app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // None of the three broadcasts a code.
        assertEquals(emptyList<String>(), otps())
    }

    @Test
    fun linksAndNotificationExtrasRedeemAGiftOpenTheCouponPageAndTheBrowser() {
        // A cold start from a link whose amc_no query parameter names a coupon to redeem.
        val controller = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/gift?amc_no=AMC20240001")))
        home(controller.get())
        fun couponMessage() = ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tv_coupon_msg) }
        TestHost.idleUntil { couponMessage() != null }
        // The coupon dialog shows the coupon's name in brackets, followed by the confirmation.
        assertEquals("[신규 가입 5,000원 할인 쿠폰]쿠폰이 등록되었습니다. 쿠폰함에서 확인해 주세요.", couponMessage()!!.text.toString())
        // a link to an unknown coupon, while the app runs
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hdm://app/main?amc_no=NOPE")))
        // The same query parameter on a custom-scheme link, given while the app is running,
        // reaches the error dialog for an unknown coupon.
        TestHost.idleUntil { NewHome.dialogWith(R.id.error_msg) != null }
        assertEquals("[존재하지 않는 쿠폰 번호입니다.]", NewHome.dialogWith(R.id.error_msg)!!.findViewById<TextView>(R.id.error_msg).text.toString())
        // Confirms the error dialog.
        NewHome.tap(R.id.confirmBtn)

        // ACTION_TYPE BROWSER hands the URL to an outside ACTION_VIEW activity instead of the
        // in-app web screen.
        controller.newIntent(Intent().putExtra("ACTION_TYPE", "BROWSER").putExtra("URL", "https://app.example/event"))
        val browser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://app.example/event"), browser.action to browser.data)
        // A link ending in openCoupon opens the coupon registration page in the web screen.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/openCoupon")))
        assertEquals("/kdtf/amc/goAMCRegistView.do", webUrl(controller.get()))
        // Returns home first, then opens the next web page from there.
        NewHome.back(controller.get())
        // ACTION_TYPE WEBVIEW opens URL in the in-app web screen.
        controller.newIntent(Intent().putExtra("ACTION_TYPE", "WEBVIEW").putExtra("URL", "/kdtf/board/goBoardView.do"))
        assertEquals("/kdtf/board/goBoardView.do", webUrl(controller.get()))
    }

    @Test
    fun aFontScaleAboveTheCapIsBroughtDownTo1_4() {
        // A system font scale of 2.0 is above the cap.
        RuntimeEnvironment.setFontScale(2.0f)
        // an activity context tied to a display, as on a device (AppActivity reads its display)
        System.setProperty("robolectric.createActivityContexts", "true")
        // The property is cleared in finally so that later tests run without activity contexts.
        val resources = try { TestHost.launch("HDM0001").get().resources } finally { System.clearProperty("robolectric.createActivityContexts") }
        assertEquals(1.4f, resources.configuration.fontScale)
        // scaledDensity follows the capped scale: 1.4 times density.
        assertEquals(1.4f * resources.displayMetrics.density, resources.displayMetrics.scaledDensity, 0.001f)
    }

    @Test
    fun theStartWritesTheCallCenterContact() {
        home(TestHost.launch("HDM0001").get())
        // Robolectric has no contacts provider: the resolver keeps the batch sent to its authority
        val ops = shadowOf(app.contentResolver).getContentProviderOperations(ContactsContract.AUTHORITY)
        // One raw-contact insert, then two data rows.
        assertEquals(listOf(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.Data.CONTENT_URI, ContactsContract.Data.CONTENT_URI), ops.map { it.uri })
        // Resolves each data row's back-reference against a fake result with raw contact id 7, as
        // the provider would after the first insert.
        val values = ops.drop(1).map { it.resolveValueBackReferences(arrayOf(ContentProviderResult(Uri.parse("content://com.android.contacts/raw_contacts/7"))), 1) }
        // Both data rows point at the raw contact from the first operation.
        assertEquals(listOf(7L, 7L), values.map { it.getAsLong(ContactsContract.Data.RAW_CONTACT_ID) })
        assertEquals("1500-0000예시콜센터", values[0].getAsString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))
        // The phone row holds only the number.
        assertEquals("1500-0000", values[1].getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER))
        // The flag records that the contact was written.
        assertTrue(TestHost.prefs["SAVE_CALL_CENTER_CONTACT", false])
    }
}
