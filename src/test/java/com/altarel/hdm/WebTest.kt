/*
 * Drives WebFragment end to end under Robolectric by launching the app through TestHost and
 * navigating from the home fragment to the web fragment. Each test then plays the page's side by
 * calling the WebView's client callbacks directly. It checks what the fragment loaded, stored in
 * preferences, showed or started. The activity and web fields are set by open or by a test's own
 * launch, while base, wv and loaded are re-read on every access so they follow the current
 * fragment. Work posted to the main looper runs only when the looper is idled, which is why open,
 * page and back all end by idling before anything is asserted.
 */
package com.altarel.hdm

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.telephony.TelephonyManager
import android.view.View
import android.webkit.JsResult
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.ui.favorite.FavoriteFragment
import com.altarel.hdm.ui.new_home.NewHomeFragment
import com.altarel.hdm.ui.new_home.NewHomeFragmentDirections
import com.altarel.hdm.ui.web.WebFragment
import com.altarel.hdm.utils.data.WebNavArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CompletableFuture

/**
 * WebFragment inside the app's NavHost, opened from the home screen (or the splash's login). Pages
 * do not render here: a page's side is played by handing its URL to the fragment's WebViewClient.
 */
@RunWith(RobolectricTestRunner::class)
class WebTest {

    /**
     * Set by open when it launches, or directly by tests that launch with their own arguments;
     * open with launch false relies on an earlier assignment.
     */
    private lateinit var activity: AppActivity
    /**
     * Reassigned on every open, so a test that opens twice works with the second fragment
     * instance.
     */
    private lateinit var web: WebFragment
    /**
     * Server URL that every expected page URL is built on.
     */
    private val base get() = TestHost.server.url
    /**
     * A getter rather than a stored value, so after a second open it reaches the new fragment's
     * WebView through its binding.
     */
    private val wv get() = web.binding.wv
    /**
     * Last URL handed to loadUrl, including javascript: URLs, which is how the answers of the get
     * schemes are read back.
     */
    private val loaded get() = shadowOf(wv).lastLoadedUrl

    @Before
    fun setUp() {
        // Must run before any launch so preferences and server state from an earlier test do not
        // leak in.
        TestHost.reset()
    }

    /** The web page [path] opened from the home screen of the data file's first customer (started unless [launch] is false). */
    private fun open(path: String, title: String = "", comingFrom: String = "", payCoin: List<Pair<String, String>>? = null, launch: Boolean = true) {
        // get waits for the launch future; with launch false the already set activity is reused.
        if (launch) activity = TestHost.launch("HDM0001").get()
        // Navigation must start from home, because the action used below is defined on the home
        // fragment's graph.
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        // The title and the pay parameters travel inside WebNavArgs, and comingFrom travels as the
        // action's second argument.
        activity.shown()!!.findNavController().navigate(NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
            WebNavArgs(path, title, payCoinParams = payCoin), comingFrom))
        TestHost.idleUntil { activity.shown() is WebFragment }
        web = activity.shown() as WebFragment
        // Lets the first page load and the fragment's setup run, so loaded and the headers are
        // filled when open returns.
        idle()
    }

    /**
     * With 0 only tasks already due run; a larger value also advances the clock so delayed tasks
     * fire.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** What a page hands the WebView: a link or a kdtf:// call. */
    private fun page(url: String): Boolean = shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, url).also { idle() }

    /**
     * Goes through the activity's dispatcher, so the fragment's own back callback handles it as it
     * would a system back press.
     */
    private fun back() = activity.onBackPressedDispatcher.onBackPressed().also { idle() }

    /**
     * Newest dialog still showing that contains the given view; filtering by id skips other
     * dialogs such as home's guide popup, and the default finds the alert dialog.
     */
    private fun popup(id: Int = R.id.tv_alert_msg): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * AUTH_KEY must equal the key the server holds for HDM0001, which shows that the login at
     * launch stored it where the fragment reads it.
     */
    @Test
    fun aPageLoadsFromTheServerWithTheBidAndAuthKeyHeaders() {
        open("/kdtf/etc/goPushAlarmView.do", "알림")
        assertEquals("$base/kdtf/etc/goPushAlarmView.do", loaded)
        assertEquals(mapOf("BID" to "HDM", "AUTH_KEY" to TestHost.server.authKeyOf("HDM0001")), shadowOf(wv).lastAdditionalHttpHeaders)
        assertEquals("알림", web.binding.tvTbTitle.text.toString())
        assertEquals(View.VISIBLE, web.binding.toolbar.visibility)
        // Mixed content is never allowed, so an https page cannot pull http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, wv.settings.mixedContentMode)
    }

    /**
     * Each case replays only onPageFinished, because visibility is decided after a page finishes
     * and not when it is requested.
     */
    @Test
    fun theToolbarHidesOnTheNoTitleBarPages() {
        open("/kdtf/main/goLoginView.do")
        assertEquals(View.GONE, web.binding.toolbar.visibility)
        // page finished -> toolbar shown (true) or hidden; my page also shows the settings button
        val cases = listOf(
            "$base/kdtf/board/goBoardView.do" to true,
            "$base/kdtf/cust/goMyPageView.do" to false,
            "https://kauth.kakao.com/oauth/authorize?client_id=1" to false,
            "https://www.mysmilepay.com/ko/plcc/" to false,
            "$base/kdtf/etc/goServiceHistoryView.do" to true,
        )
        for ((url, shown) in cases) {
            shadowOf(wv).webViewClient.onPageFinished(wv, url)
            // Advancing 900 ms lets any delayed toolbar update run before visibility is read.
            idle(900)
            assertEquals(url, if (shown) View.VISIBLE else View.GONE, web.binding.toolbar.visibility)
            // The settings button is visible exactly when the URL ends in goMyPageView.do.
            assertEquals(url, url.endsWith("goMyPageView.do"), web.binding.ivSettingBtn.visibility == View.VISIBLE)
        }
    }

    /**
     * The history is board, service, mileage, board again; three backs walk it in reverse and the
     * fourth leaves the fragment.
     */
    @Test
    fun backWalksTheHistoryThenLeavesTheWebPage() {
        open("/kdtf/board/goBoardView.do")
        // the fragment loads a link itself (with the headers): the WebView must not load it again
        assertTrue(page("$base/kdtf/etc/goServiceHistoryView.do"))
        page("$base/kdtf/mileage/goMileageMainView.do")
        // a page seen before counts again
        page("$base/kdtf/board/goBoardView.do")
        back()
        assertEquals("$base/kdtf/mileage/goMileageMainView.do", loaded)
        back()
        assertEquals("$base/kdtf/etc/goServiceHistoryView.do", loaded)
        back()
        assertEquals("$base/kdtf/board/goBoardView.do", loaded)
        back()
        // Once the history is used up, back pops the navigation stack to home.
        assertTrue(activity.shown() is NewHomeFragment)
    }

    @Test
    fun onTheLoginPageBackAsksForASecondPressThenCloses() {
        // With no customer the app starts on the web login page instead of home.
        activity = TestHost.launch(uid = null).get()
        TestHost.idleUntil { activity.shown() is WebFragment }
        web = activity.shown() as WebFragment
        back()
        assertEquals(activity.getString(R.string.please_press_back_twice), ShadowToast.getTextOfLatestToast())
        // The two presses are made without advancing the clock, so the second falls inside
        // whatever window the first opened.
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSetSchemesStoreWhatThePageSends() {
        open("/kdtf/main/goLoginView.do")
        // %20 is decoded to a space, an empty value stores an empty string, and a missing value
        // reads back as null through the null default.
        val cases = listOf(
            "kdtf://setUID?value=HDM0002" to ("UID" to "HDM0002"),
            "kdtf://setAuthKey?value=KEY-2" to ("AUTH_KEY" to "KEY-2"),
            "kdtf://setKakaoKey?value=kakao%20key" to ("KAKAO_KEY" to "kakao key"),
            "kdtf://setUID?value=" to ("UID" to ""),
            "kdtf://setKakaoKey" to ("KAKAO_KEY" to null),
        )
        for ((url, stored) in cases) {
            // Every kdtf call must be consumed (true), even one that stores nothing.
            assertTrue(url, page(url))
            assertEquals(url, stored.second, TestHost.prefs.get<String?>(stored.first, null))
        }
        // the next page goes with the key the page set
        page("$base/kdtf/cust/goMyPageView.do")
        // The header is read from preferences again on each load, so it already carries KEY-2.
        assertEquals("KEY-2", shadowOf(wv).lastAdditionalHttpHeaders["AUTH_KEY"])
        // a page of another host sets no key
        wv.loadUrl("https://other.example/page")
        assertTrue(page("kdtf://setAuthKey?value=KEY-3"))
        assertEquals("KEY-2", TestHost.prefs["AUTH_KEY", ""])
        assertTrue(page("kdtf://setUID?value=HDM0003"))
        // UID stays empty because the earlier empty setUID case cleared it and HDM0003 is refused.
        assertEquals("", TestHost.prefs["UID", ""])
    }

    @Test
    fun theGetSchemesAnswerThePagesFunction() {
        open("/kdtf/cust/goMyPageView.do")
        // Without READ_PHONE_STATE the line number could not be read for getMDN.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        shadowOf(activity.getSystemService(TelephonyManager::class.java)).setLine1Number("+82-10-1234-5678")
        // DEVICE_ID is read when this list is built, before any scheme runs, so the id must
        // already exist from launch. getMDN names no func and is answered through setMDN. Expected
        // answers: +82-10-1234-5678 gives 01012345678, and 1234-5678 gives 012345678, so a number
        // shorter than ten digits still gets a leading 0.
        val cases = listOf(
            "kdtf://getBID?func=onBid" to "javascript:onBid('HDM');",
            "kdtf://getMDN" to "javascript:setMDN('01012345678');",
            "kdtf://getAuthKey?func=onKey" to "javascript:onKey('${TestHost.server.authKeyOf("HDM0001")}');",
            "kdtf://getDeviceId?func=onDevice" to "javascript:onDevice('${TestHost.prefs["DEVICE_ID", ""]}');",
        )
        for ((url, answer) in cases) {
            // Reloading the server page before each case puts the current URL back on the server
            // host, which the host check needs.
            wv.loadUrl("$base/kdtf/cust/goMyPageView.do")
            assertTrue(url, page(url))
            assertEquals(url, answer, loaded)
        }
        // a line number shorter than ten digits
        shadowOf(activity.getSystemService(TelephonyManager::class.java)).setLine1Number("1234-5678")
        wv.loadUrl("$base/kdtf/cust/goMyPageView.do")
        assertTrue(page("kdtf://getMDN"))
        assertEquals("javascript:setMDN('012345678');", loaded)
        assertTrue(TestHost.prefs["DEVICE_ID", ""].isNotEmpty())
        // a page of another host gets no key, device id or phone number
        for (url in listOf("kdtf://getAuthKey?func=onKey", "kdtf://getDeviceId?func=onDevice", "kdtf://getMDN")) {
            wv.loadUrl("https://other.example/page")
            assertTrue(url, page(url))
            // loaded is still the other host's page, so no javascript: answer was loaded.
            assertEquals(url, "https://other.example/page", loaded)
        }
    }

    @Test
    fun getContactHandsThePickedNumberToThePage() {
        open("/kdtf/cust/goMyPageView.do")
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val contact = Uri.parse("content://com.android.contacts/data/7")
        // The cursor is bound to this exact URI with one row under Phone.NUMBER, so querying the
        // picked URI returns that number.
        shadowOf(activity.contentResolver).setCursor(contact, RoboCursor().apply {
            setColumnNames(listOf(Phone.NUMBER))
            setResults(arrayOf(arrayOf("010-5555-1234")))
        })
        assertTrue(page("kdtf://getContact?func=onContact"))
        // getContact starts a pick for a result rather than answering at once.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A RESULT_OK whose data is the contact URI completes the pick.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contact))
        idle()
        // The number reaches the page as stored, hyphens included, unlike getMDN, which keeps only
        // the digits.
        assertEquals("javascript:onContact('010-5555-1234');", loaded)
    }

    @Test
    fun goFavoriteListOpensTheFavorites() {
        open("/kdtf/cust/goMyPageView.do")
        assertTrue(page("kdtf://goFavoriteList"))
        assertTrue(activity.shown() is FavoriteFragment)
    }

    @Test
    fun goMainActivityHandsTheGiftToHome() {
        activity = TestHost.launch("HDM0001").get()
        // home shows its gift popup once its guide popup is closed, as a customer does first
        TestHost.idleUntil { activity.shown() is NewHomeFragment && popup(R.id.tv_guide_popup_cancel) != null }
        TestHost.tap(popup(R.id.tv_guide_popup_cancel)!!.findViewById<View>(R.id.tv_guide_popup_cancel))
        // launch false keeps this activity and its closed guide popup; comingFrom home tells the
        // fragment where to send the gift result.
        open("/kdtf/shop/goAMCShopView.do", comingFrom = "home", launch = false)
        assertTrue(page("kdtf://goMainActivity?type=GIFT_ERROR&message=" + Uri.encode("이미 받은 쿠폰")))
        TestHost.idleUntil { activity.shown() is NewHomeFragment && popup(R.id.error_msg) != null }
        // The page's message comes back URL-decoded and wrapped in square brackets.
        assertEquals("[이미 받은 쿠폰]", popup(R.id.error_msg)!!.findViewById<TextView>(R.id.error_msg).text.toString())
    }

    @Test
    fun resetMainActivityHandsThePaycoinSuccessOn() {
        open("/kdtf/kdtfcall/goPaycoinCallPaymentView.do")
        var handed = false
        // The listener is registered on the web fragment's parent manager under
        // PAY_COIN_SUCCESS_ACTION, with the activity as its lifecycle owner.
        web.parentFragmentManager.setFragmentResultListener(BaseAppConsts.PAY_COIN_SUCCESS_ACTION, activity) { _, _ -> handed = true }
        assertTrue(page("kdtf://resetMainActivity"))
        assertTrue(handed)
    }

    @Test
    fun setPageTitleRenamesThePageAndAnEmptyOneKeepsIt() {
        open("/kdtf/etc/goPushAlarmView.do", "알림")
        page("kdtf://setPageTitle?value=" + Uri.encode("이용 내역"))
        assertEquals("이용 내역", web.binding.tvTbTitle.text.toString())
        // A setPageTitle call with no value leaves the previous title in place.
        page("kdtf://setPageTitle")
        assertEquals("이용 내역", web.binding.tvTbTitle.text.toString())
    }

    @Test
    fun openPopupLoadsTheServerPageAndBackReturns() {
        open("/kdtf/etc/goPushAlarmView.do")
        // The relative url is resolved against the server and loaded with the headers, and it is
        // pushed onto the history so back returns to the page below.
        assertTrue(page("kdtf://openPopup?url=/kdtf/etc/goReservationView.do"))
        assertEquals("$base/kdtf/etc/goReservationView.do", loaded)
        assertEquals("HDM", shadowOf(wv).lastAdditionalHttpHeaders["BID"])
        back()
        assertEquals("$base/kdtf/etc/goPushAlarmView.do", loaded)
    }

    @Test
    fun closePopupLeavesTheWebPage() {
        open("/kdtf/etc/goPushAlarmView.do")
        assertTrue(page("kdtf://closePopup"))
        assertTrue(activity.shown() is NewHomeFragment)
    }

    /**
     * The history is board, shop, payment check; clearing back to shop drops the payment check
     * entry and reloads shop, so the next back reaches board.
     */
    @Test
    fun clearHistoryDropsThePagesBackToTheOneNamed() {
        open("/kdtf/board/goBoardView.do")
        page("$base/kdtf/shop/goAMCShopView.do")
        page("$base/kdtf/shop/goPaymentCheckView.do")
        assertTrue(page("kdtf://clearHistory?url=/kdtf/shop/goAMCShopView.do"))
        assertEquals("$base/kdtf/shop/goAMCShopView.do", loaded)
        back()
        assertEquals("$base/kdtf/board/goBoardView.do", loaded)
    }

    @Test
    fun logoutClearsTheCustomerAndOpensTheLogin() {
        open("/kdtf/etc/goAppSettingView.do")
        // Set just before logout so that all three keys are shown to be cleared, not merely
        // absent.
        TestHost.prefs.putPreferencesField("KAKAO_KEY", "kakao-1")
        assertTrue(page("kdtf://logout"))
        for (key in listOf("UID", "KAKAO_KEY", "AUTH_KEY")) assertEquals(key, "", TestHost.prefs[key, ""])
        // After logout the login page loads with an empty AUTH_KEY header, the cache is cleared,
        // and the toolbar is hidden because it is the login page.
        assertEquals("$base/kdtf/main/goLoginView.do", loaded)
        assertEquals("", shadowOf(wv).lastAdditionalHttpHeaders["AUTH_KEY"])
        assertTrue(shadowOf(wv).wasClearCacheCalled())
        assertEquals(View.GONE, web.binding.toolbar.visibility)
    }

    @Test
    fun linksForOtherAppsLeaveWithTheIntentBuilt() {
        open("/kdtf/cscenter/goCSCenterView.do")
        // The first OPEN_IN_BROWSER_URLS entry with a query added must still open outside the app,
        // unchanged.
        val browser = BaseAppConsts.OPEN_IN_BROWSER_URLS[0] + "?continue=1"
        // url -> action, data
        val cases = listOf(
            "tel://1600-0000" to (Intent.ACTION_DIAL to "tel:1600-0000"),
            "sms:?body=" + Uri.encode("초대 코드 7") to (Intent.ACTION_SENDTO to "sms:"),
            "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;launchFlags=0x3;end" to (Intent.ACTION_VIEW to "zxing://scan/"),
            "market://details?id=com.example.app" to (Intent.ACTION_VIEW to "market://details?id=com.example.app"),
            "paycoin://pay?order=1" to (Intent.ACTION_VIEW to "market://details?id=com.payprotocol.walletkr"),
            browser to (Intent.ACTION_VIEW to browser),
        )
        for ((url, expected) in cases) {
            assertTrue(url, page(url))
            // Each read removes one started intent, so every case sees only its own.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(url, expected, intent.action to intent.dataString)
            when {
                url.startsWith("sms:") -> assertEquals("초대 코드 7", intent.getStringExtra("sms_body"))
                url.startsWith("intent:") -> {
                    assertEquals("com.example.scanner", intent.`package`)
                    // Whatever launchFlags the intent URL carries, the started intent must add
                    // BROWSABLE and clear both URI grant flags.
                    assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
                    // no grant of this app's content URIs to the other app
                    assertEquals(0, intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
                }
            }
        }
    }

    @Test
    fun copyToClipboardPutsTheTextOnTheClipboard() {
        open("/kdtf/shop/goAMCGiftHistoryView.do")
        // The bridge object is fetched as registered under NativeAndroid and called directly, the
        // way page script would call it.
        val bridge = shadowOf(wv).getJavascriptInterface("NativeAndroid") as WebFragment.WebAppInterface
        bridge.copyToClipboard("$base/kdtf/shop/gift.do?no=7")
        // Idled before reading, because the bridge's effects are only checked once posted
        // main-thread work has run.
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("$base/kdtf/shop/gift.do?no=7", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("복사되었습니다", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun jsAlertAndConfirmShowNativePopupsThatAnswerThePage() {
        open("/kdtf/cust/goPaycardManageView.do")
        val chrome = shadowOf(wv).webChromeClient
        // alert or confirm, button pressed -> the page's answer: confirmed (true) or cancelled
        val cases = listOf(
            Triple(true, R.id.tv_alert_positive, true),
            Triple(false, R.id.tv_alert_positive, true),
            Triple(false, R.id.tv_alert_nagative, false),
        )
        for ((alert, button, confirmed) in cases) {
            var got: Boolean? = null
            // Records the value a confirm passes to the receiver.
            val result = JsResult { got = it.result }
            val message = if (alert) "카드가 삭제되었습니다." else "카드를 삭제할까요?"
            // Returning true tells the WebView the app shows its own dialog and will answer the
            // JsResult itself.
            assertTrue(if (alert) chrome.onJsAlert(wv, loaded, message, result) else chrome.onJsConfirm(wv, loaded, message, result))
            val dialog = popup()!!
            assertEquals("알림", dialog.text(R.id.tv_alert_title))
            assertEquals(message, dialog.text(R.id.tv_alert_msg))
            // The cancel row is hidden exactly for alerts.
            assertEquals(alert, dialog.findViewById<View>(R.id.ll_alert_cancel).visibility == View.GONE)
            TestHost.tap(dialog.findViewById<TextView>(button))
            // Robolectric's JsResult records cancel() instead of answering
            if (confirmed) assertEquals(message, true, got) else assertTrue(message, shadowOf(result).wasCancelled())
            // Either button dismisses the dialog.
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun thePaycoinPagePostsItsParametersWithTheHeaders() {
        val path = "/kdtf/kdtfcall/goPaycoinCallPaymentView.do"
        // A space and an ampersand in a value check that the form is encoded and decoded without
        // loss.
        open(path, payCoin = listOf("CALL_NO" to "12", "NAME" to "홍 길동&co"))
        // The fragment intercepts the page's own request, posts the parameters to the server and
        // returns the server's HTML as the response.
        val response = shadowOf(wv).webViewClient.shouldInterceptRequest(wv, request("$base$path"))!!
        assertEquals("text/html", response.mimeType)
        assertTrue(response.data.reader().readText().contains("goPaycoinCallPaymentView"))
        val post = TestHost.server.pageRequests().last { it.method == "POST" }
        assertEquals(path, post.path)
        assertEquals(mapOf("CALL_NO" to "12", "NAME" to "홍 길동&co"), post.form)
        assertEquals(TestHost.server.authKeyOf("HDM0001"), post.authKey)
        // while the server fails the page is left to the WebView, and the app goes on
        TestHost.server.down = true
        // A null response hands the request back to the WebView instead of failing the page.
        assertNull(shadowOf(wv).webViewClient.shouldInterceptRequest(wv, request("$base$path")))
        TestHost.server.down = false
        // without parameters the page is left to the WebView: nothing is posted
        open(path, payCoin = emptyList())
        assertNull(shadowOf(wv).webViewClient.shouldInterceptRequest(wv, request("$base$path")))
        assertEquals(1, TestHost.server.pageRequests().count { it.method == "POST" })
    }

    @Test
    fun imagesComeThroughTheCacheByTheirOwnUrl() {
        open("/kdtf/shop/goAMCShopView.do")
        // the WebView asks for a page's resources off the main thread
        fun fetch(url: String) = CompletableFuture.supplyAsync { shadowOf(wv).webViewClient.shouldInterceptRequest(wv, request(url)) }.get()
        repeat(2) { assertEquals("image/png", fetch("$base/img/web_goods.png")!!.mimeType) }
        // Two fetches and one server request: the second image is served from the cache.
        assertEquals(1, TestHost.server.pageRequests().count { it.path == "/img/web_goods.png" })
        // on an image page its script is no image, and an image that fails to load is left to the WebView
        open("/img/web_banner.png")
        assertNull(fetch("$base/kdtf/js/common.js"))
        TestHost.server.down = true
        assertNull(fetch("$base/img/web_other.png"))
    }

    /**
     * Minimal main-frame GET request with no headers, enough for shouldInterceptRequest to read
     * its URL.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
