/*
 * Drives the graph's other home screen (HomeFragment) and its pricing bottom sheet inside the real
 * activity, with TestHost providing prefs, the local server and the idle loop. The private helpers
 * build up in layers. launch starts the app, optionally with the popups marked as closed; showHome
 * navigates to the old home and waits for its customer info; routed adds a kept destination and a
 * simulated GPS start; sheet opens the pricing sheet; payment moves on to its payment step.
 * Smaller helpers find dialogs and recycler rows that appear asynchronously, read the arguments of
 * the web page that was opened, and wait out the buttons' one-click-a-second guard. Tests assert
 * on binding text and visibility, on the web URLs navigated to, and on the call parameters the
 * server received.
 */
package com.altarel.hdm

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_CONTACTS
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.ui.coupon.CouponFragment
import com.altarel.hdm.ui.favorite.adapter.AddFeeAdapter
import com.altarel.hdm.ui.home.HomeFragment
import com.altarel.hdm.ui.home.payment_dialog.HomeBottomSheetDialog
import com.altarel.hdm.ui.new_home.NewHomeFragment
import com.altarel.hdm.ui.search.SearchLocationFragment
import com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapFragment
import com.altarel.hdm.ui.web.WebFragment
import com.altarel.hdm.ui.web.WebFragmentArgs
import com.altarel.hdm.utils.data.WebNavArgs
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/** The graph's other home (HomeFragment) and its pricing sheet, shown in the app's NavHost over the live home. */
@RunWith(RobolectricTestRunner::class)
class OldHomeTest {

    /**
     * Set by launch; each helper that reads it assumes launch has already run in the current test.
     */
    private lateinit var activity: AppActivity
    /**
     * Looked up on every access, so it follows whichever activity the latest launch created.
     */
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    @Before
    fun setUp() {
        // Clears the shared host state so that prefs and server calls from one test don't leak
        // into the next.
        TestHost.reset()
    }

    // ---- host side ------------------------------------------------------------------------------

    /** The app started for [uid]; unless [popups], the weekly and daily popups as closed today. */
    private fun launch(uid: String = "HDM0001", popups: Boolean = false) {
        // Writing today's date into both timer prefs and Long.MAX_VALUE into the main-popup time
        // marks all three popups as already closed, so they don't cover the screen.
        if (!popups) {
            val today = SimpleDateFormat("yyyy.MM.dd").format(Date())
            TestHost.prefs.putPreferencesField("KEY_INITIAL_POPUP_TIMER", today)
            TestHost.prefs.putPreferencesField("KEY_GUIDE_POPUP_TIMER", today)
            TestHost.prefs.putPreferencesField("KEY_MAIN_POPUP_CAN_BE_DISPLAYED", Long.MAX_VALUE)
        }
        activity = TestHost.launch(uid).get()
        // The app starts on NewHomeFragment; the old home is only reached by navigating.
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
    }

    /** Navigates to the old home and waits for its customer info (2002). */
    private fun showHome(): HomeFragment {
        nav.navigate(R.id.homeFragment)
        TestHost.idleUntil { activity.shown() is HomeFragment }
        // A non-empty call count means the customer-info response has been applied, so callers get
        // a populated home.
        return (activity.shown() as HomeFragment).also { h -> TestHost.idleUntil { h.binding.numberOfCalls.text.isNotEmpty() } }
    }

    private fun home(uid: String = "HDM0001") = launch(uid).let { showHome() }

    /** Location on and granted, the device at [place]. */
    private fun locatedAt(place: Document) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is stamped with the current time, and the place's y goes to latitude and x to
        // longitude.
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = place.y; longitude = place.x; time = System.currentTimeMillis() })
    }

    /** The old home with the last destination [dest] kept and the start taken from my location at Seoul Station. */
    private fun routed(uid: String = "HDM0001", dest: Document = GANGNAM): HomeFragment {
        // Stored as Gson JSON before launch, so the home restores it as the last destination when
        // it starts.
        TestHost.prefs.putPreferencesField("LAST_DEST_ADDRESS", Gson().toJson(dest))
        locatedAt(SEOUL_STATION)
        val home = home(uid)
        // Pressing my location resolves the simulated fix at Seoul Station into the start field;
        // the wait ends once that name appears.
        home.binding.fabMyLocation.performClick()
        TestHost.idleUntil { home.binding.tvStartLocation.text.toString() == "서울역" }
        return home
    }

    /** Make a call: the pricing sheet with the standard price (2004) in it. */
    private fun sheet(home: HomeFragment): HomeBottomSheetDialog {
        home.binding.tvMakeACall.performClick()
        // Looks the sheet up again on each call, because it is added asynchronously and may still
        // be null or have no view.
        fun sheet() = home.childFragmentManager.findFragmentByTag("bottom_pricing_dialog") as HomeBottomSheetDialog?
        TestHost.idleUntil { sheet()?.view != null && sheet()!!.binding.etAmount.text.isNotEmpty() }
        return sheet()!!
    }

    /**
     * Tapping the sheet's make-a-call button moves it from the price step to the payment step that
     * payment tests start from.
     */
    private fun payment(uid: String = "HDM0001") = sheet(routed(uid)).also { TestHost.tap(it.binding.tvBottomMakeACall) }

    /** Searches [query] on the search screen and sets the row titled [title]. */
    private fun pick(query: String, title: String) {
        TestHost.idleUntil { activity.shown() is SearchLocationFragment }
        val search = activity.shown() as SearchLocationFragment
        search.binding.etSearch.setText(query)
        // Fires the IME search action, because the results load from that action rather than from
        // the text change alone.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestHost.idleUntil { row(search.binding.addressRv, R.id.tv_title, title) != null }
        row(search.binding.addressRv, R.id.tv_title, title)!!.findViewById<View>(R.id.tv_set).performClick()
        // Setting a row pops back to HomeFragment; the wait lasts until its view has been
        // recreated.
        TestHost.idleUntil { (activity.shown() as? HomeFragment)?.view != null }
    }

    /** The row of [list] whose [id] shows [text]; scrolls on while it is not on screen. */
    private fun row(list: RecyclerView, id: Int, text: String) =
        list.children.firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text } ?: null.also { list.scrollBy(0, list.height / 2) }

    /** The newest dialog on screen with a view [id]. */
    private fun dialog(id: Int): Dialog {
        // Takes the last matching shown dialog, so a newer dialog with the same view id wins over
        // one still open underneath.
        fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
        TestHost.idleUntil { find() != null }
        return find()!!
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.click(id: Int) = TestHost.tap(findViewById<View>(id))

    private fun web(): WebNavArgs {
        TestHost.idleUntil { activity.shown() is WebFragment }
        // Reads the navigation arguments of the web screen that was opened; tests compare their
        // url, type and coin payment parameters.
        return WebFragmentArgs.fromBundle(activity.shown()!!.requireArguments()).params
    }

    private fun back(): HomeFragment {
        // Pops the web screen and waits until the old home's view has been rebuilt before
        // returning the new fragment instance.
        nav.navigateUp()
        TestHost.idleUntil { (activity.shown() as? HomeFragment)?.view != null }
        return activity.shown() as HomeFragment
    }

    /** A press and release, as a finger gives the +/- buttons. */
    private fun View.tap() {
        // Down and up at (0,0) with zero times, sent through dispatchTouchEvent, because the +/-
        // buttons respond to touches and performClick would not reach them.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        TestHost.idleUntil { true }
    }

    /** Looper time for the one-click-a-second guard of the buttons. */
    private fun pause() = (System.currentTimeMillis() + 1100).let { end -> TestHost.idleUntil { System.currentTimeMillis() > end } }

    // ---- HomeFragment ---------------------------------------------------------------------------

    @Test
    fun resourcesShowTheInitialThenTheGuidePopupThenTheMainPopup() {
        // The popups are not pre-closed here, so the live home's own guide and main popups are up
        // before the old home opens.
        launch(popups = true)
        // the live home's own guide and main popups stay open underneath
        val live = listOf(dialog(R.id.tv_guide_popup_cancel), dialog(R.id.tvMainPopupCancelForOneDay))
        // Waits for a dialog with that id that is not one of the live home's dialogs, so the click
        // reaches the old home's popup.
        fun fresh(id: Int): Dialog = TestHost.idleUntil { dialog(id) !in live }.let { dialog(id) }
        nav.navigate(R.id.homeFragment)
        // Closing the initial popup brings up the guide popup, and closing that brings up the main
        // popup, in that order.
        dialog(R.id.tv_cancel_popup).click(R.id.tv_cancel_popup)
        fresh(R.id.tv_guide_popup_cancel).click(R.id.tv_guide_popup_cancel)
        fresh(R.id.tvMainPopupCancelForOneDay).click(R.id.tvMainPopupCancelForOneDay)
        // Closing the main popup for one day stores a next-display time more than 23 hours from
        // now.
        assertTrue(TestHost.prefs["KEY_MAIN_POPUP_CAN_BE_DISPLAYED", 0L] > System.currentTimeMillis() + 23 * 3_600_000L)
    }

    @Test
    fun customerInfoShowsTheCallCountTheNoticeAndTheUnreadDot() {
        val home = home()
        assertEquals("진행 중인 호출 0건", home.binding.numberOfCalls.text.toString())
        assertEquals("추석 연휴 고객센터 운영 안내", home.binding.tvNews.text.toString())
        // The unread dot is visible after customer info loads; the next test clears it with a push
        // count of 0.
        assertTrue(home.binding.imgNewNoti.isVisible)
        assertFalse(home.binding.cardPresentConditionBoard.isVisible)
    }

    @Test
    fun aPushCountSetsTheDotAndTheNoticesOpenTheirPages() {
        var home = home()
        // A local broadcast on "com.altarel.push" with a count of 0 hides the dot.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("com.altarel.push").putExtra("KEY_NOTIFICATIONS_COUNT", 0))
        TestHost.idleUntil { !home.binding.imgNewNoti.isVisible }
        home.binding.tvNews.performClick()
        // The notice opens its board page with BOARD_NO=101 in the URL; the bell opens the push
        // alarm page.
        assertEquals("/kdtf/board/goBoardDetailView.do?BOARD_NO=101", web().url)
        home = back()
        home.binding.fabNoti.performClick()
        assertEquals("/kdtf/etc/goPushAlarmView.do", web().url)
    }

    @Test
    fun startDestinationAndStopoverComeFromTheSearch() {
        val home = home()
        home.binding.tvStartLocation.performClick()
        // Each field opens the search screen, and pick sets the named row, returning to the same
        // HomeFragment instance that is read below.
        pick("서울역", "서울역")
        home.binding.etDestAddress.performClick()
        pick("코엑스", "코엑스")
        home.binding.tvAddStopover.performClick()
        pick("용산역", "용산역")
        TestHost.idleUntil { home.binding.llStopover1.isVisible }
        assertEquals("서울역", home.binding.tvStartLocation.text.toString())
        assertEquals("코엑스", home.binding.tvAddressTitle.text.toString())
        assertEquals("용산역", home.binding.tvStopover1.text.toString())
        // Deleting the stopover hides its row again.
        home.binding.ivStopover1Delete.performClick()
        TestHost.idleUntil { !home.binding.llStopover1.isVisible }
    }

    @Test
    fun theDestinationCanBeTakenFromTheMap() {
        // The device is placed at COEX before the home opens, so the map screen resolves the
        // centre to that place.
        locatedAt(COEX)
        val home = home()
        home.binding.takeDestAddressOnMap.performClick()
        TestHost.idleUntil { (activity.shown() as? SearchLocationOnMapFragment)?.binding?.tvTitle?.text?.toString() == "코엑스" }
        (activity.shown() as SearchLocationOnMapFragment).binding.tvSet.performClick()
        TestHost.idleUntil { (activity.shown() as? HomeFragment)?.view != null && home.binding.llAfterAddressInfo.isVisible }
        assertEquals("코엑스", home.binding.tvAddressTitle.text.toString())
    }

    @Test
    fun theHomeShortcutRegistersAHomeThenMakesItTheDestination() {
        val home = home()
        home.binding.tvHomeAddress.performClick()
        // With no home registered, the shortcut asks first; confirming opens the search to
        // register one.
        dialog(R.id.tv_alert_positive).let {
            assertEquals("등록된 집 주소가 없습니다. 지금 등록하시겠습니까?", it.text(R.id.tv_alert_msg))
            assertEquals("네", it.text(R.id.tv_alert_positive))
            it.click(R.id.tv_alert_positive)
        }
        pick("서울숲", "서울숲")
        // The registered home is stored as Gson JSON under KEY_HOME, and the shortcut turns
        // selected; a second press makes it the destination.
        assertEquals("서울숲", Gson().fromJson(TestHost.prefs["KEY_HOME", ""], Document::class.java).place_name)
        assertTrue(home.binding.tvHomeAddress.isSelected)
        home.binding.tvHomeAddress.performClick()
        TestHost.idleUntil { home.binding.llAfterAddressInfo.isVisible }
        assertEquals("서울숲", home.binding.tvAddressTitle.text.toString())
    }

    @Test
    fun aSubstituteNumberIsTypedOrPickedFromTheContacts() {
        val home = home()
        home.binding.cardSelectContact.performClick()
        val typed = dialog(R.id.et_contact_number)
        // Seven digits are rejected and the dialog stays open with the format message.
        typed.findViewById<EditText>(R.id.et_contact_number).setText("0101111")
        typed.click(R.id.tv_select_contact_confirm)
        assertEquals("전화번호 형식이 올바르지 않습니다.", typed.text(R.id.tv_phone_number_status))

        // the contacts app hands back one phone row
        val contact = Uri.parse("content://com.android.contacts/data/7")
        // The shadow resolver returns one row with number and name columns for the picked
        // contact's URI.
        shadowOf(activity.contentResolver).setCursor(contact, RoboCursor().apply {
            setColumnNames(listOf(Phone.NUMBER, Phone.DISPLAY_NAME))
            setResults(arrayOf(arrayOf<Any>("01022223333", "홍길동")))
        })
        // The contacts permission is granted so that the pick button launches the picker directly.
        shadowOf(activity.application).grantPermissions(READ_CONTACTS)
        typed.click(R.id.tv_pick_contact)
        TestHost.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, picker.action)
        // Returning the URI as an OK result fills the dialog with the number formatted as
        // 010-2222-3333.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(contact))
        val picked = dialog(R.id.et_contact_number)
        assertEquals("010-2222-3333", picked.findViewById<EditText>(R.id.et_contact_number).text.toString())
        picked.click(R.id.tv_select_contact_confirm)
        TestHost.idleUntil { home.binding.tvCardContactSelected.text.toString() == "010-2222-3333" }
        // After confirming, the card shows the number and the main button's label changes to
        // calling on someone's behalf.
        assertEquals("대신 호출하기", home.binding.tvMakeACall.text.toString())

        // logged out, the card asks to log in first
        TestHost.prefs.removePreferencesField("AUTH_KEY")
        pause()
        home.binding.cardSelectContact.performClick()
        dialog(R.id.tv_alert_positive).let {
            assertEquals("앱 호출은 로그인 후 이용할 수 있습니다.", it.text(R.id.tv_alert_msg))
            assertEquals("회원가입/로그인", it.text(R.id.tv_alert_positive))
            it.click(R.id.tv_alert_positive)
        }
        // The login alert's positive button opens the login page.
        assertEquals("/kdtf/main/goLoginView.do", web().url)
    }

    @Test
    fun theCardPageOpensFromTheHomeAndFromTheSheet() {
        var home = routed()
        home.binding.fabCard.performClick()
        // The card page opens from the home button and again from the sheet's payment step.
        assertEquals("/kdtf/cust/goPaycardManageView.do", web().url)
        home = back()
        val sheet = sheet(home)
        sheet.binding.tvBottomMakeACall.performClick()
        sheet.binding.tvPaymentCard.performClick()
        assertEquals("/kdtf/cust/goPaycardManageView.do", web().url)
    }

    @Test
    fun theCouponIconOpensTheCouponRegisterPage() {
        home().binding.menuCouponHome.performClick()
        assertEquals("/kdtf/amc/goAMCRegistView.do", web().url)
    }

    @Test
    fun aRunningCallOpensTheCallStatusPageOnceThenFromTheBoard() {
        launch()
        // Places a call directly on the test server with the user's AUTH_KEY, so the home finds
        // one call already running.
        val call = URL(TestHost.server.url + "/kdtf/kdtfcall/doDirectCall.do").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("BID", "HDM")
        call.setRequestProperty("AUTH_KEY", TestHost.prefs["AUTH_KEY", ""])
        call.outputStream.use { it.write("START_LATITUDE=37.554648&START_LONGITUDE=126.970606&REQUEST_AMOUNT=19000".toByteArray()) }
        // Reading the response makes HttpURLConnection send the POST and wait for it to finish
        // before the app navigates.
        call.inputStream.use { it.readBytes() }
        nav.navigate(R.id.homeFragment)
        // With a running call, opening the old home goes straight to the call status page; after
        // going back, the board opens it by type.
        assertEquals("/kdtf/kdtfcall/goCallStatusView.do", web().url)
        val home = back()
        assertEquals("진행 중인 호출 1건", home.binding.numberOfCalls.text.toString())
        home.binding.cardPresentConditionBoard.performClick()
        assertEquals("DRIVER_CALL_URL", web().type)
    }

    @Test
    fun myLocationPutsTheStartUnderTheMapPin() {
        val home = home()
        locatedAt(SEOUL_STATION)
        home.binding.fabMyLocation.performClick()
        TestHost.idleUntil { home.binding.tvStartLocation.text.toString() == "서울역" }
    }

    @Test
    fun makeACallPricesTheRouteIntoTheSheet() {
        val sheet = sheet(routed())
        assertEquals("서울역", sheet.binding.tvBottomStartLocation.text.toString())
        assertEquals("강남역 2호선", sheet.binding.tvBottomDestination.text.toString())
        // The Seoul Station to Gangnam route prices at 19,000: the field holds the thousands, 19,
        // and the label holds the rest, ",000원".
        assertEquals("운행거리 : 8km", sheet.binding.tvDistance.text.toString())
        assertEquals("19", sheet.binding.etAmount.text.toString())
        assertEquals(",000원", sheet.binding.tvAmountCurrency.text.toString())
    }

    @Test
    fun aCallIsHeldBackWithoutAStartOutsideTheServiceAreaAndAfterANoticeInALateArea() {
        TestHost.prefs.putPreferencesField("LAST_DEST_ADDRESS", Gson().toJson(GANGNAM))
        val home = home()
        home.binding.tvMakeACall.performClick()
        // Without a start location, make-a-call shows this dialog, and price loading stays false.
        assertEquals("출발지 정보가 정확하지 않습니다.", dialog(R.id.centeredImg).text(R.id.title))
        assertEquals(false, home.viewModel.isPriceLoading.value)

        // A start outside the service area raises its alert on locating and again on make-a-call,
        // and no pricing sheet is added.
        locatedAt(Document("인천 옹진군 영흥면 내리 1-1", "인천 옹진군 영흥면 영흥남로 1", "영흥도 선착장", 126.458660, 37.254560))
        home.binding.fabMyLocation.performClick()
        TestHost.idleUntil { dialog(R.id.tv_ALert_title).text(R.id.tv_ALert_title) == "서비스 불가 지역" }
        dialog(R.id.tv_ALert_title).click(R.id.tv_ALert_positive)
        // Waits out the click guard so the next press is accepted.
        pause()
        home.binding.tvMakeACall.performClick()
        TestHost.idleUntil { dialog(R.id.tv_ALert_title).text(R.id.tv_ALert_title) == "서비스 불가 지역" }
        assertEquals(null, home.childFragmentManager.findFragmentByTag("bottom_pricing_dialog"))

        locatedAt(Document("경기 가평군 가평읍 달전리 1-1", "경기 가평군 가평읍 자라섬로 60", "자라섬 캠핑장", 127.523830, 37.818530))
        home.binding.fabMyLocation.performClick()
        TestHost.idleUntil { home.binding.tvStartLocation.text.toString() == "자라섬 캠핑장" }
        pause()
        home.binding.tvMakeACall.performClick()
        // A start in a late-dispatch area shows a notice first, and the sheet only opens after it
        // is confirmed.
        dialog(R.id.tv_ALert_title).let {
            assertEquals("배차 지연 지역", it.text(R.id.tv_ALert_title))
            it.click(R.id.tv_ALert_positive)
        }
        TestHost.idleUntil { home.childFragmentManager.findFragmentByTag("bottom_pricing_dialog") != null }
    }

    // ---- HomeBottomSheetDialog ------------------------------------------------------------------

    @Test
    fun aFailedPricingTakesTheSheetsLoadingCoverAway() {
        val home = routed()
        // With the server down, pricing fails: an alert appears and the sheet's progress bar is
        // hidden again.
        TestHost.stopServer()
        home.binding.tvMakeACall.performClick()
        dialog(R.id.tv_alert_msg)
        val sheet = home.childFragmentManager.findFragmentByTag("bottom_pricing_dialog") as HomeBottomSheetDialog
        TestHost.idleUntil { sheet.view != null }
        assertFalse(sheet.binding.progressBar.isVisible)
    }

    @Test
    fun theAmountGoesUpAndDownByAThousandAndIsTyped() {
        val sheet = sheet(routed())
        // Each step changes the amount by one thousand: 19 plus one is 20, and two minuses give
        // 18.
        sheet.binding.ivPlus.tap()
        assertEquals("20", sheet.binding.etAmount.text.toString())
        sheet.binding.ivMinus.tap()
        sheet.binding.ivMinus.tap()
        assertEquals("18", sheet.binding.etAmount.text.toString())
        sheet.binding.etAmount.setText("25")
        // A typed amount updates the payment total, for example 25 shows 25,000원.
        TestHost.idleUntil { sheet.binding.tvPaymentAmount.text.toString() == "25,000원" }
        sheet.binding.etAmount.setText("0")
        TestHost.idleUntil { sheet.binding.tvAmountCurrency.text.toString() == "0원" }
        sheet.binding.tvBottomMakeACall.performClick()
        // An amount of 0 is refused with an alert, and the payment info never opens.
        assertEquals("금액은 0원일 수 없습니다.", dialog(R.id.tv_alert_msg).text(R.id.tv_alert_msg))
        assertFalse(sheet.binding.llBottomPaymentInfo.isVisible)
    }

    @Test
    fun paymentOptionsSwitchBetweenCardPaycoinAndCashAndCashCallsWithoutTheCoupon() {
        val sheet = payment()
        // The coupon analysis picks the 2,000 night coupon; card payment is selected first.
        TestHost.idleUntil { sheet.binding.selectedCouponName.text.toString() == "심야 2,000원 할인" }
        assertTrue(sheet.binding.defaultPayment.isSelected && sheet.binding.defaultPaymentLayout.isVisible)
        sheet.binding.paycoinPayment.performClick()
        assertTrue(sheet.binding.paycoinPayment.isSelected && sheet.binding.payCoinLayout.isVisible)
        assertFalse(sheet.binding.defaultPaymentLayout.isVisible)
        sheet.binding.cashPayment.performClick()
        assertTrue(sheet.binding.cashPayLayout.isVisible && !sheet.binding.payCoinLayout.isVisible)
        // The cash call confirms the full 19,000 and sends CALL_TYPE "11" with no COUPON_CODE,
        // even though a coupon had been picked.
        sheet.binding.cashMakeCall.performClick()
        dialog(R.id.tv_request_amount).let {
            assertEquals("현금 지불 금액", it.text(R.id.tvTitle))
            assertEquals("19,000원", it.text(R.id.tv_request_amount))
            it.click(R.id.confirm_btn)
        }
        TestHost.idleUntil { TestHost.server.callsOf("HDM0001").isNotEmpty() }
        val call = TestHost.server.callsOf("HDM0001").single()
        assertEquals("11", call["CALL_TYPE"])
        assertEquals(null, call["COUPON_CODE"])
    }

    @Test
    fun aCorporateCustomerChoosesThemselvesOrTheCompanyToPay() {
        // A corporate user first chooses who pays; paying themselves opens the payment info, and
        // "previous" returns to the choice.
        val sheet = payment("HDM0002")
        assertTrue(sheet.binding.llBottomCorporatePayment.isVisible)
        sheet.binding.llBottomPayingWithCustomer.performClick()
        assertTrue(sheet.binding.llBottomPaymentInfo.isVisible)
        sheet.binding.tvPaymentPrevious.performClick()
        assertTrue(sheet.binding.llBottomCorporatePayment.isVisible && !sheet.binding.llBottomPaymentInfo.isVisible)
        sheet.binding.llBottomPayingWithCorporate.performClick()
        dialog(R.id.tv_card_type).let {
            assertEquals("법인후불 결제", it.text(R.id.tv_card_type))
            it.click(R.id.confirm_btn)
        }
        TestHost.idleUntil { TestHost.server.callsOf("HDM0002").isNotEmpty() }
        // Paying with the company sends BIZ_PAYMENT_YN "Y".
        assertEquals("Y", TestHost.server.callsOf("HDM0002").single()["BIZ_PAYMENT_YN"])
    }

    @Test
    fun mileageIsUsedByTheThousandUpToTheBalance() {
        val sheet = payment("HDM0003")
        assertEquals("3,000원 보유", sheet.binding.tvMileageAvailable.text.toString())
        // the coupon analysis (2010) puts the most mileage the price allows
        TestHost.idleUntil { sheet.binding.selectedCouponName.text.isNotEmpty() && sheet.binding.tvAmountMileage.text.toString() == "3,000원" }
        // 16,000 is the 19,000 price less the 3,000 mileage balance.
        assertEquals("16,000원", sheet.binding.tvPaymentAmountOverall.text.toString())
        sheet.binding.tvMileageMinimize.performClick()
        TestHost.idleUntil { sheet.binding.tvAmountMileage.text.toString() == "0원" }
        // Steps of 1,000 go up from 0, and a plus at the 3,000 balance leaves it at 3,000.
        sheet.binding.ivPlusPayment.tap()
        assertEquals("1,000원", sheet.binding.tvAmountMileage.text.toString())
        sheet.binding.tvMileageMaximize.performClick()
        TestHost.idleUntil { sheet.binding.tvAmountMileage.text.toString() == "3,000원" }
        sheet.binding.ivPlusPayment.tap()
        assertEquals("3,000원", sheet.binding.tvAmountMileage.text.toString())
    }

    @Test
    fun couponAnalysisPicksTheBestCouponAndTheCouponListChangesIt() {
        val sheet = payment()
        TestHost.idleUntil { sheet.binding.selectedCouponName.text.toString() == "심야 2,000원 할인" }
        assertEquals("-2,000원", sheet.binding.couponDicsAmount.text.toString())
        sheet.binding.selectedCouponName.performClick()
        // The coupon list is looked up among the child fragments of the primary navigation
        // fragment, and only once its view exists.
        fun coupons() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .firstOrNull { it is CouponFragment && it.view != null } as CouponFragment?
        TestHost.idleUntil { coupons()?.let { row(it.binding.couponRV, R.id.coupanName, "1,000원 할인") } != null }
        row(coupons()!!.binding.couponRV, R.id.coupanName, "1,000원 할인")!!.performClick()
        coupons()!!.binding.btnApply.performClick()
        // After applying the 1,000 coupon, both the name and the discount line follow the choice.
        TestHost.idleUntil { sheet.binding.selectedCouponName.text.toString() == "1,000원 할인" }
        assertEquals("-1,000원", sheet.binding.couponDicsAmount.text.toString())
        assertEquals("6,000원", sheet.binding.tvPaymentAmountOverall.text.toString()) // less 12,000 mileage
    }

    @Test
    fun paycoinOpensItsPageWithTheCallAndItsSuccessClearsTheHome() {
        val sheet = payment()
        sheet.binding.paycoinPayment.performClick()
        sheet.binding.payCoinMakeAPayment.performClick()
        val args = web()
        assertEquals("/kdtf/kdtfcall/goPaycoinCallPaymentView.do", args.url)
        // The web page gets the call as parameters: method "22", the full 19000 and the start's
        // road address.
        val params = args.payCoinParams!!.toMap()
        assertEquals("22", params["PAY_METHOD"])
        assertEquals("19000", params["REQUEST_AMOUNT"])
        assertEquals("서울 용산구 한강대로 405", params["START_ADDRESS"])
        // the page's side: the payment went through
        val page = activity.shown() as WebFragment
        // Calling the WebView client with the app's reset URL plays the page's success report,
        // which clears the home and removes the sheet.
        page.binding.wv.webViewClient.shouldOverrideUrlLoading(page.binding.wv, "kdtf://resetMainActivity")
        val home = back()
        TestHost.idleUntil { home.binding.llPreAddressInfo.isVisible }
        assertFalse(sheet.isAdded)
    }

    @Test
    fun payingChecksTheRewardShowsThePreCallPopupAndSendsTheCall() {
        val sheet = payment()
        TestHost.idleUntil { sheet.binding.selectedCouponName.text.toString() == "심야 2,000원 할인" }
        sheet.binding.tvMakeAPayment.performClick()
        dialog(R.id.tv_reward_msg).let {
            // 950 HP is 5% of the 19,000 price; the 17,000 shown is that price less the 2,000
            // coupon.
            assertEquals("운행 완료 시 950 HP 적립 예정 (결제금액의 5%)", it.text(R.id.tv_reward_msg))
            assertEquals("17,000원", it.text(R.id.tv_request_amount))
            it.click(R.id.confirm_btn)
        }
        assertEquals("호출이 접수되었습니다. 기사님 배정까지 잠시만 기다려 주세요.", dialog(R.id.tv_alert_msg).text(R.id.tv_alert_msg))
        // The call sent keeps REQUEST_AMOUNT at 19000 and adds the coupon code, with CALL_TYPE
        // "01".
        val call = TestHost.server.callsOf("HDM0001").single()
        assertEquals("19000", call["REQUEST_AMOUNT"])
        assertEquals("CP1004", call["COUPON_CODE"])
        assertEquals("01", call["CALL_TYPE"])
        val home = activity.shown() as HomeFragment
        TestHost.idleUntil { home.binding.llPreAddressInfo.isVisible && !sheet.isAdded }
    }

    @Test
    fun payingWithNeitherCardNorMileageOffersTheMileagePage() {
        val sheet = payment("HDM0002")
        sheet.binding.llBottomPayingWithCustomer.performClick()
        // This user has neither card nor mileage, so paying offers the recharge button, which
        // opens the mileage page.
        sheet.binding.tvMakeAPayment.performClick()
        dialog(R.id.rechargeBtn).click(R.id.rechargeBtn)
        assertEquals("/kdtf/mileage/goMileageMainView.do", web().url)
    }

    @Test
    fun aLongRouteShowsTheFeePopupAndTheCriteriaPopupOpensOnRequest() {
        // The airport destination makes a long route, so the sheet opens with the extra-fee popup.
        val sheet = sheet(routed(dest = Document("인천 중구 운서동 2850", "인천 중구 공항로 272", "인천국제공항 제1여객터미널", 126.450512, 37.449097)))
        val fee = dialog(R.id.add_fee_rv)
        TestHost.idleUntil { fee.findViewById<RecyclerView>(R.id.add_fee_rv).childCount > 0 }
        // the popup's list given again with a reason's words changed shows the new words
        val fees = fee.findViewById<RecyclerView>(R.id.add_fee_rv)
        val adapter = fees.adapter as AddFeeAdapter
        // A new list with changed texts is submitted, and the first bound row must show the
        // changed words.
        adapter.submitList(adapter.currentList.map { it.copy(text = it.text + " (변경)") })
        TestHost.idleUntil { fees.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.feeText)?.text?.endsWith(" (변경)") == true }
        // Touching the amount field closes the fee popup; the more-info link opens the criteria
        // popup, which is then confirmed.
        sheet.binding.etAmount.tap()
        assertFalse(fee.isShowing)
        sheet.binding.tvPricingMoreInfo.performClick()
        dialog(R.id.tvAlertPositive).click(R.id.tvAlertPositive)
    }

    companion object {
        /**
         * The arguments are two addresses, a place name, then x (longitude) and y (latitude), as
         * locatedAt reads them.
         */
        val SEOUL_STATION = Document("서울 용산구 동자동 43-205", "서울 용산구 한강대로 405", "서울역", 126.970606, 37.554648)
        val GANGNAM = Document("서울 강남구 역삼동 858", "서울 강남구 강남대로 지하 396", "강남역 2호선", 127.027610, 37.497950)
        val COEX = Document("서울 강남구 삼성동 159", "서울 강남구 영동대로 513", "코엑스", 127.059028, 37.511620)
    }
}
