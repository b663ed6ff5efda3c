/*
 * Exercises the home screen hosted by AppActivity through the NewHome helpers. It covers start-up
 * popups and banners, the push badge, menu links, start, destination and stopover choice, back
 * handling, the substitute contact, the location button, and phone and driver calls. Where a call
 * is placed, the calls recorded by the server are also checked. Before each test, setUp grants
 * every permission and fixes the phone's location. open launches the app for a customer and waits
 * until home shows a start address and a substitute number. The helpers poll with
 * TestHost.idleUntil rather than asserting at once, because screens, dialogs and lists fill in
 * only as the looper runs.
 */
package com.altarel.hdm

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.ui.map.MapFragment
import com.altarel.hdm.ui.new_home.NewHomeFragment
import com.altarel.hdm.ui.search.SearchLocationFragment
import com.altarel.hdm.ui.search.SearchLocationFragmentArgs
import com.altarel.hdm.ui.standard_pricing.StandardPriceFragment
import com.altarel.hdm.ui.standard_pricing.StandardPriceFragmentArgs
import com.altarel.hdm.ui.web.WebFragment
import com.altarel.hdm.ui.web.WebFragmentArgs
import com.altarel.hdm.utils.data.WebNavArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import net.daum.mf.map.api.MapView

/** The home screen (NewHomeFragment) from AppActivity, with the server and map stand-ins and Robolectric's location. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() = NewHome.setUp()

    @Test
    fun theHomeLoadShowsTheGuideBannersMainPopupAndTheCustomersRows() {
        // With popups = true, open leaves the guide and main popup prefs unset, so both popups
        // appear on this start.
        val (activity, home) = NewHome.open(popups = true)
        TestHost.idleUntil { NewHome.dialogWith(R.id.ivMainPopup) != null }
        // The guide pager dialog is checked after the main popup shows, so both must be open
        // together.
        assertTrue(NewHome.dialogWith(R.id.guidePager)!!.isShowing)
        assertEquals(3, home.binding.homeViewPager.adapter!!.itemCount)
        assertEquals("010-1234-5678", home.binding.tvCallInstead.text.toString())
        assertFalse(home.binding.llProcessingCall.isShown)
        // The recent list's shown texts, flattened in row order: the home row's label, then a
        // numbered label and an address for each past trip.
        assertEquals(listOf("집", "최근1", "서울 영등포구 의사당대로 1", "최근2", "서울 강남구 강남대로 지하 396"),
            NewHome.texts(home.binding.recentAdapter))
        // The first last-call entry keeps its start coordinates as strings.
        with(home.viewModel.customerInfo.value!!.LAST_CALL_INFO!![0]) { assertEquals("37.557192" to "126.924666", startLat to startLong) }

        NewHome.tap(R.id.tvMainPopupSeeDetails)
        assertEquals("/kdtf/board/goBoardDetailView.do?BOARD_NO=102", NewHome.web(activity).url)
    }

    @Test
    fun theMainPopupHiddenForADayStaysAwayOnTheNextStart() {
        NewHome.open(popups = true)
        TestHost.idleUntil { NewHome.dialogWith(R.id.ivMainPopup) != null }
        // Hiding the popup for a day stores a deadline in KEY_MAIN_POPUP_CAN_BE_DISPLAYED. The
        // accepted range is 24 hours down to 24 hours minus 400 seconds, which allows for the time
        // between the tap and this read.
        NewHome.tap(R.id.tvMainPopupCancelForOneDay)
        val until = TestHost.prefs["KEY_MAIN_POPUP_CAN_BE_DISPLAYED", 0L]
        assertTrue(until - System.currentTimeMillis() in 86_000_000L..86_400_000L)

        // Clears the record of shown dialogs, so only the second start's dialogs can be found.
        ShadowDialog.reset()
        NewHome.open(popups = true)
        TestHost.idleUntil { NewHome.dialogWith(R.id.guidePager) != null }
        // Runs two seconds of looper time after the guide appears, so the main popup would have
        // had time to show if it were going to.
        NewHome.idle(2_000)
        assertNull(NewHome.dialogWith(R.id.ivMainPopup))
    }

    @Test
    fun bannersSlideEveryFiveSecondsAndOpenTheirPageOrTheBrowser() {
        val (activity, home) = NewHome.open()
        // Waits for the pager to move to item 1 with no input, which is the automatic slide.
        TestHost.idleUntil { home.binding.homeViewPager.currentItem == 1 }
        NewHome.banner(home, 1).performClick()
        assertEquals("/kdtf/amc/goAMCRegistView.do", NewHome.web(activity).url)

        // Home is read again after returning, and its pager is awaited before item 2 is set by
        // hand.
        val again = NewHome.back(activity)
        TestHost.idleUntil { again.binding.homeViewPager.adapter != null }
        again.binding.homeViewPager.currentItem = 2
        NewHome.banner(again, 2).performClick()
        // Banner 2 starts an ACTION_VIEW intent on the server's event page instead of opening a
        // WebFragment.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(TestHost.server.url + "/kdtf/board/goEventView.do", browser.dataString)
    }

    @Test
    fun thePushBroadcastLightsTheBadgeAndTheAlarmPageClearsIt() {
        val (activity, home) = NewHome.open()
        // A local broadcast with a count of 2 shows the badge, and opening the alarm page hides it
        // on return.
        LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(Intent("com.altarel.push").putExtra("KEY_NOTIFICATIONS_COUNT", 2))
        TestHost.idleUntil { home.binding.hasNotiView.isShown }
        home.binding.ivAlarm.performClick()
        assertEquals("/kdtf/etc/goPushAlarmView.do", NewHome.web(activity).url)
        assertFalse(NewHome.back(activity).binding.hasNotiView.isShown)
    }

    @Test
    fun theMenuOpensTheRewardMyPageAndCouponRegisterPages() {
        val (activity, home) = NewHome.open()
        home.binding.llHandlePoint.performClick()
        assertEquals("/kdtf/reward/goRewardPageView.do", NewHome.web(activity).url)
        NewHome.back(activity).binding.ivMyPage.performClick()
        // My page is checked on all three WebNavArgs fields, not only on the path.
        assertEquals(WebNavArgs("/kdtf/cust/goMyPageView.do", "", "MY_PAGE_URL"), NewHome.web(activity))
        NewHome.back(activity).binding.couponAdd.performClick()
        assertEquals("/kdtf/amc/goAMCRegistView.do", NewHome.web(activity).url)
    }

    @Test
    fun theStartComesFromTheMapPinThenFromSearch() {
        val (activity, home) = NewHome.open()
        // Before any search, the start shows the place for the location that setUp sets.
        assertEquals("서울역", home.binding.tvStartAddress.text.toString())
        home.binding.tvStartAddress.performClick()
        assertEquals("START_ADDRESS", NewHome.searchArgs(activity).searchType)
        NewHome.pick(activity, "코엑스")
        val back = NewHome.shownHome(activity)
        TestHost.idleUntil { back.binding.tvStartAddress.text.toString() == "코엑스" }
        // Picking a start also moves the map centre to that place's longitude.
        assertEquals(127.059028, NewHome.map(activity).mapCenterPoint.mapPointGeoCoord.longitude, 1e-6)
    }

    @Test
    fun theDestinationComesFromSearchButNotWhenItIsTheStart() {
        val (activity, home) = NewHome.open()
        home.binding.tvDestAddress.performClick()
        assertEquals("DEST_ADDRESS", NewHome.searchArgs(activity).searchType)
        NewHome.pick(activity, "코엑스")
        val back = NewHome.shownHome(activity)
        TestHost.idleUntil { back.binding.tvDestAddress.text.toString() == "코엑스" }

        back.binding.tvDestAddress.performClick()
        NewHome.pick(activity, "서울역")
        // Picking the start's place as the destination shows the same-address alert and keeps the
        // earlier destination.
        TestHost.idleUntil { NewHome.alert()?.contains("동일한 주소지") == true }
        assertEquals("코엑스", NewHome.shownHome(activity).binding.tvDestAddress.text.toString())
    }

    @Test
    fun recentRowsSetTheDestinationAndTheHomeRowAsksForAHomeFirst() {
        val (activity, home) = NewHome.open()
        // Row 1 is a past destination, and clicking it sets the destination at once.
        NewHome.row(home.binding.recentAdapter, 1).performClick()
        assertEquals("서울 영등포구 의사당대로 1", home.binding.tvDestAddress.text.toString())

        // Row 0 is the home row. With no home stored, it asks to register one and opens search
        // with KEY_HOME; after that, the home row sets the picked place as the destination.
        NewHome.row(home.binding.recentAdapter, 0).performClick()
        assertEquals("등록된 집 주소가 없습니다. 지금 등록하시겠습니까?", NewHome.alert())
        NewHome.tap(R.id.tv_alert_positive)
        assertEquals("KEY_HOME", NewHome.searchArgs(activity).searchType)
        NewHome.pick(activity, "롯데월드타워")
        val back = NewHome.shownHome(activity)
        TestHost.idleUntil { NewHome.texts(back.binding.recentAdapter).isNotEmpty() }
        NewHome.row(back.binding.recentAdapter, 0).performClick()
        assertEquals("롯데월드타워", back.binding.tvDestAddress.text.toString())
    }

    @Test
    fun upToThreeStopoversAreAddedOnceEachAndOneIsRemoved() {
        val (activity, _) = NewHome.open()
        // Four picks, one of them a repeat: the repeat is refused with the same-address alert, and
        // the fourth pick fills the third and last slot.
        for (place in listOf("경복궁", "코엑스", "경복궁", "용산역")) {
            NewHome.shownHome(activity).binding.tvAddStopOver.performClick()
            assertEquals("STOPOVER_ADDRESS", NewHome.searchArgs(activity).searchType)
            NewHome.pick(activity, place)
            NewHome.shownHome(activity)
        }
        val home = NewHome.shownHome(activity)
        // Each stopover row gives two texts, a numbered label and the place, so three stopovers
        // make six.
        TestHost.idleUntil { NewHome.texts(home.binding.rvStopOver).size == 6 }
        assertTrue(NewHome.alert()!!.contains("동일한 주소지"))
        assertEquals(listOf("경유 1", "경복궁", "경유 2", "코엑스", "경유 3", "용산역"), NewHome.texts(home.binding.rvStopOver))
        // With three stopovers the add button hides, and removing one brings it back.
        assertFalse(home.binding.tvAddStopOver.isShown)

        // Deletes the second stopover; the rest are renumbered, so the place that was third is now
        // labelled 2.
        NewHome.row(home.binding.rvStopOver, 1).findViewById<View>(R.id.tvStopoverDelete)!!.performClick()
        TestHost.idleUntil { NewHome.texts(home.binding.rvStopOver).size == 4 }
        assertEquals(listOf("경유 1", "경복궁", "경유 2", "용산역"), NewHome.texts(home.binding.rvStopOver))
        assertTrue(home.binding.tvAddStopOver.isShown)
    }

    @Test
    fun backClearsTheDestinationThenTwoBacksExit() {
        val (activity, home) = NewHome.open()
        NewHome.row(home.binding.recentAdapter, 1).performClick()
        // The first back clears the destination without leaving, the second shows the press-twice
        // toast, and only the third finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("도착지를 검색해주세요", home.binding.tvDestAddress.text.toString())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.please_press_back_twice), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSubstituteContactIsTypedOrPickedFromTheContacts() {
        val (activity, home) = NewHome.open()
        home.binding.tvCallInsteadChange.performClick()
        val typed = NewHome.dialogWith(R.id.et_contact_number)!!
        typed.findViewById<EditText>(R.id.et_contact_number)!!.setText("01098765432")
        NewHome.tap(R.id.tv_select_contact_confirm)
        // The eleven typed digits come back dashed 3-4-4.
        assertEquals("010-9876-5432", home.binding.tvCallInstead.text.toString())

        val contact = Uri.parse("content://com.android.contacts/data/7")
        // Registers a one-row cursor for the contact URI, so the app's query on the picked contact
        // returns this number in data1.
        shadowOf(activity.contentResolver).setCursor(contact, RoboCursor().apply {
            setColumnNames(listOf("data1", "display_name"))
            setResults(arrayOf(arrayOf<Any>("010-5555-1212", "대리 기사")))
        })
        home.binding.tvCallInsteadChange.performClick()
        NewHome.tap(R.id.tv_pick_contact)
        TestHost.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // Delivers the pick result with the contact URI, as a contact picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(contact))
        TestHost.idleUntil { home.binding.tvCallInstead.text.toString() == "010-5555-1212" }
    }

    @Test
    fun myLocationMovesTheStartToWhereThePhoneIs() {
        val (_, home) = NewHome.open()
        // Moves the phone before the tap, and the location button then resolves the fix to a named
        // start.
        NewHome.locate(37.511620, 127.059028)
        home.binding.fabMyLocation.performClick()
        TestHost.idleUntil { home.binding.tvStartAddress.text.toString() == "코엑스" }
    }

    @Test
    fun aPhoneCallSendsAWebCallDialsAndOpensTheCallStatus() {
        val (activity, home) = NewHome.open()
        home.binding.tvDestAddress.performClick()
        NewHome.pick(activity, "코엑스")
        NewHome.shownHome(activity).binding.llPhoneCall.performClick()
        // callBtn confirms the phone call. The app then dials, records the call on the server and
        // opens the status page with the call's number.
        NewHome.tap(R.id.callBtn)
        TestHost.idleUntil { activity.shown() is WebFragment }
        assertEquals(WebNavArgs(NewHome.STATUS_PAGE + "?CALL_NO=1", "호출 현황", "DRIVER_CALL_URL"), NewHome.web(activity))
        assertEquals("tel:1600-0000", NewHome.dialled(activity))
        val call = TestHost.server.callsOf("HDM0001").single()
        assertEquals("서울역" to "코엑스", call["START_ADDRESS"] to call["DEST_ADDRESS"])

        val back = NewHome.back(activity)
        // Back at home, a call in progress is shown and the destination is cleared.
        TestHost.idleUntil { back.binding.llProcessingCall.isShown }
        assertEquals("도착지를 검색해주세요", back.binding.tvDestAddress.text.toString())
        // the call's destination comes first among the recent rows, which are numbered by place
        TestHost.idleUntil { NewHome.texts(back.binding.recentAdapter).take(3) == listOf("집", "최근1", "코엑스") }
        assertEquals(listOf("최근1", "최근2"), NewHome.texts(back.binding.recentAdapter).filter { it.startsWith("최근") }.take(2))
        back.binding.llProcessingCallBtn.performClick()
        assertEquals(NewHome.STATUS_PAGE, NewHome.web(activity).url)
    }

    @Test
    fun aDriverCallWithoutDestinationPricesTheLastTripThenCallsDirectly() {
        val (activity, home) = NewHome.open()
        // With no destination, the driver call first asks whether to use the last trip, and
        // confirming prices that trip.
        home.binding.llDriverCall.performClick()
        assertEquals(activity.getString(R.string.no_destination_popup_note), NewHome.alert())
        NewHome.tap(R.id.tv_alert_positive)
        // Waits until the dialog with confirmBtn also holds tvStandardPrice, which marks the
        // priced confirmation.
        TestHost.idleUntil { NewHome.dialogWith(R.id.confirmBtn)?.findViewById<View>(R.id.tvStandardPrice) != null }
        val pre = NewHome.dialogWith(R.id.confirmBtn)!!
        assertEquals("서울역", pre.findViewById<TextView>(R.id.tvStartAddress).text.toString())
        assertEquals("서울 영등포구 의사당대로 1", pre.findViewById<TextView>(R.id.tvDestAddress).text.toString())
        assertEquals("현대카드", pre.findViewById<TextView>(R.id.tvCardName).text.toString())
        NewHome.tap(R.id.confirmBtn)
        TestHost.idleUntil { NewHome.alert() == activity.getString(R.string.direct_call_success) }
        assertEquals("tel:1600-0000", NewHome.dialled(activity))
        val call = TestHost.server.callsOf("HDM0001").single()
        // The recorded call has CALL_TYPE "01" and the last trip's destination.
        assertEquals("01" to "서울 영등포구 의사당대로 1", call["CALL_TYPE"] to call["DEST_ADDRESS"])
    }

    @Test
    fun aDriverCallWithoutDestinationOrPastTripsPricesNothing() {
        // HDM0004 has no past trips, so after the same confirm no priced dialog appears within 500
        // ms of looper time.
        val (_, home) = NewHome.open("HDM0004")
        home.binding.llDriverCall.performClick()
        NewHome.tap(R.id.tv_alert_positive)
        NewHome.idle(500)
        assertNull(NewHome.dialogWith(R.id.tvStandardPrice))
    }

    @Test
    fun aDriverCallWithOnlyAStopoverMakesItTheDestinationAndOpensPricing() {
        val (activity, home) = NewHome.open()
        home.binding.tvAddStopOver.performClick()
        NewHome.pick(activity, "코엑스")
        val back = NewHome.shownHome(activity)
        TestHost.idleUntil { NewHome.texts(back.binding.rvStopOver).size == 2 }
        back.binding.llDriverCall.performClick()
        assertEquals(activity.getString(R.string.change_stopover_to_destination), NewHome.alert())
        // Lets a second pass before the tap, so the click guard does not drop it as a repeat of
        // the driver-call click.
        NewHome.idle(1_000)
        NewHome.tap(R.id.tv_alert_positive)
        TestHost.idleUntil { activity.shown() is StandardPriceFragment }
        val call = StandardPriceFragmentArgs.fromBundle(activity.shown()!!.requireArguments()).callData
        // The stopover became the destination, so the call's places are the start and then that
        // stopover.
        assertEquals(listOf("서울역", "코엑스"), call.getAllInAList().map { it.prettyAddress.first })
    }

    @Test
    fun aDriverCallFromALateAreaWaitsForConsentAndFromAnIgnoredAreaStops() {
        val (activity, home) = NewHome.open()
        NewHome.row(home.binding.recentAdapter, 1).performClick()
        // The area of this location makes the driver call wait on a consent popup before pricing
        // opens.
        NewHome.locate(37.818530, 127.523830)
        home.binding.fabMyLocation.performClick()
        TestHost.idleUntil { home.binding.tvStartAddress.text.toString() == "자라섬 캠핑장" }
        home.binding.llDriverCall.performClick()
        val waiting = NewHome.dialogWith(R.id.tv_ALert_title)!!
        assertEquals(activity.getString(R.string.no_sp_service_title), waiting.findViewById<TextView>(R.id.tv_ALert_title).text.toString())
        NewHome.tap(R.id.tv_ALert_positive)
        TestHost.idleUntil { activity.shown() is StandardPriceFragment }

        val again = NewHome.back(activity)
        // In this second area, the phone call stops at the no-service popup and the server records
        // no call.
        NewHome.locate(37.254560, 126.458660)
        NewHome.idle(1_000)
        again.binding.fabMyLocation.performClick()
        TestHost.idleUntil { again.binding.tvStartAddress.text.toString() == "영흥도 선착장" }
        again.binding.llPhoneCall.performClick()
        val title = NewHome.dialogWith(R.id.tv_ALert_title)!!.findViewById<TextView>(R.id.tv_ALert_title)
        assertEquals(activity.getString(R.string.no_service_title), title.text.toString())
        assertTrue(TestHost.server.callsOf("HDM0001").isEmpty())
    }

}

/** The home screen's host side, shared by HomeTest and MapTest. */
object NewHome {
    /**
     * The call status page's path; after a call, the web page adds the call number as a query.
     */
    const val STATUS_PAGE = "/kdtf/kdtfcall/goCallStatusView.do"
    /**
     * Kept after open, so callers can reach the launched activity's controller.
     */
    var controller: ActivityController<AppActivity>? = null

    /** A fresh server, every permission granted and the phone at Seoul Station. */
    fun setUp() {
        TestHost.reset()
        ShadowDialog.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*AppStartTest.PERMISSIONS)
        locate(37.554648, 126.970606)
    }

    /** Runs the main looper for [ms] of its own clock (the one the app's click guard reads). */
    fun idle(ms: Long) {
        // Reads SystemClock, the clock Robolectric drives with the looper, not wall time.
        val end = SystemClock.uptimeMillis() + ms
        TestHost.idleUntil { SystemClock.uptimeMillis() >= end }
    }

    fun locate(lat: Double, lng: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is enabled before the fix is set, and the fix's time is now, so it counts as the
        // newest fix when last known locations are compared by time, as LocationUtil does.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    /** Starts the app for [uid] and waits for home with the start from the map pin and the customer's data. */
    fun open(uid: String = "HDM0001", popups: Boolean = false): Pair<AppActivity, NewHomeFragment> {
        // Without popups, marks the guide as seen today and the main popup as hidden for 24 hours,
        // so neither dialog covers home.
        if (!popups) {
            TestHost.prefs.putPreferencesField("KEY_GUIDE_POPUP_TIMER", java.text.SimpleDateFormat("yyyy.MM.dd").format(java.util.Date()))
            TestHost.prefs.putPreferencesField("KEY_MAIN_POPUP_CAN_BE_DISPLAYED", System.currentTimeMillis() + 86_400_000L)
        }
        controller = TestHost.launch(uid)
        val activity = controller!!.get()
        val home = shownHome(activity)
        // Home counts as ready once both the start address and the substitute number have text.
        TestHost.idleUntil { home.binding.tvStartAddress.text.isNotEmpty() && home.binding.tvCallInstead.text.isNotEmpty() }
        return activity to home
    }

    fun shownHome(activity: AppActivity): NewHomeFragment {
        // Waits for a NewHomeFragment with a view, because right after navigation the shown
        // fragment may still be the previous page or may not be created yet.
        TestHost.idleUntil { (activity.shown() as? NewHomeFragment)?.view != null }
        return activity.shown() as NewHomeFragment
    }

    /** Leaves the page shown for home, as its toolbar's back does. */
    fun back(activity: AppActivity): NewHomeFragment {
        activity.shown()!!.findNavController().navigateUp()
        return shownHome(activity)
    }

    fun web(activity: AppActivity): WebNavArgs {
        TestHost.idleUntil { activity.shown() is WebFragment }
        // Waits until WebFragment is shown and returns the WebNavArgs it was opened with.
        return WebFragmentArgs.fromBundle(activity.shown()!!.requireArguments()).params
    }

    fun searchArgs(activity: AppActivity): SearchLocationFragmentArgs {
        TestHost.idleUntil { (activity.shown() as? SearchLocationFragment)?.view != null }
        return SearchLocationFragmentArgs.fromBundle(activity.shown()!!.requireArguments())
    }

    /** On the search screen: searches [query] and taps [click] (set, or the detail) on the row titled [title]. */
    fun pick(activity: AppActivity, query: String, title: String = query, click: Int = R.id.tv_set) {
        // Called for its wait: it returns only once the search screen has a view.
        searchArgs(activity)
        val search = activity.shown() as SearchLocationFragment
        search.binding.etSearch.setText(query)
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var row: View? = null
        // Polls until some row's tv_title equals title, because results arrive after the search
        // action.
        TestHost.idleUntil {
            row = rows(search.binding.addressRv).firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }
            row != null
        }
        TestHost.tap(row!!.findViewById<View>(click))
    }

    fun mapFragment(activity: AppActivity): MapFragment =
        activity.supportFragmentManager.fragments.first { it is MapFragment } as MapFragment

    /** The map stand-in inside the MapFragment. */
    fun map(activity: AppActivity): MapView = mapFragment(activity).binding.rlMapContainer.getChildAt(0) as MapView

    /**
     * Idles briefly, then returns the attached child views sorted by adapter position, so only
     * rows that are laid out are included.
     */
    fun rows(list: RecyclerView): List<View> {
        NewHome.idle(50)
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
    }

    fun row(list: RecyclerView, position: Int): View {
        var found: View? = null
        // Polls until a holder exists for the position; it does not scroll, so the row must
        // already be in layout range.
        TestHost.idleUntil { found = list.findViewHolderForAdapterPosition(position)?.itemView; found != null }
        return found!!
    }

    /** The texts of a list's rows, in order. */
    fun texts(list: RecyclerView): List<String> = rows(list).flatMap { textsOf(it) }

    /**
     * Walks the view tree depth first and keeps the non-empty texts of shown TextViews, so hidden
     * labels stay out of the lists that tests compare.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Casts the pager's first child to RecyclerView and returns that list's row at position as the
     * banner.
     */
    fun banner(home: NewHomeFragment, position: Int): View = row(home.binding.homeViewPager.getChildAt(0) as RecyclerView, position)

    /** The showing dialog that holds a view with [id], the newest first. */
    fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().reversed().firstOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** Taps the view [id] on the newest showing dialog that has it. */
    fun tap(id: Int) = TestHost.tap(dialogWith(id)!!.findViewById<View>(id)!!)

    /** The message of the newest showing alert (showPopup). */
    fun alert(): String? = dialogWith(R.id.tv_alert_msg)?.findViewById<TextView>(R.id.tv_alert_msg)?.text?.toString()

    fun dialled(activity: AppActivity): String? {
        var intent: Intent? = null
        // Each poll takes the next started activity, so activities started before the dial are
        // consumed until an ACTION_CALL intent is found.
        TestHost.idleUntil { intent = shadowOf(activity).nextStartedActivity; intent?.action == Intent.ACTION_CALL }
        return intent!!.dataString
    }
}
