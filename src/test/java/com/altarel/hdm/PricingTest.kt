/*
 * Drives the standard pricing screen under Robolectric. Each test starts AppActivity on its home
 * screen through TestHost. It then navigates with home's pricing action, passing a CallData built
 * from stub-server places. Because the price arrives asynchronously, it waits with
 * TestHost.idleUntil before asserting on the fragment's binding, its address rows, the map, the
 * dialogs and the calls the stub server records. The companion holds the shared steps: place
 * builds a Document, openPricing and openPayment reach those screens, rows and map read views
 * back, and dialogWith, popup and tap find and press dialog buttons.
 */
package com.altarel.hdm

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.CallData
import com.altarel.hdm.databinding.ItemAddressPricingBinding
import com.altarel.hdm.stub.StubServer
import com.altarel.hdm.ui.new_home.NewHomeFragment
import com.altarel.hdm.ui.new_home.NewHomeFragmentDirections
import com.altarel.hdm.ui.payment_option.PaymentFragment
import com.altarel.hdm.ui.search.SearchLocationFragment
import com.altarel.hdm.ui.standard_pricing.StandardPriceFragment
import com.altarel.hdm.ui.standard_pricing.StandardPricingViewModel
import net.daum.mf.map.api.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Standard pricing, reached from the home screen with a start, stopovers and a destination. */
@RunWith(RobolectricTestRunner::class)
class PricingTest {

    @Before
    fun setUp() {
        // Runs before every test, because tests here change server flags such as raining and down
        // and write preferences through TestHost.
        TestHost.reset()
    }

    @Test
    fun entryPricesTheRouteWithRowsMarkersAndLine() {
        // With rain on, the same two-stopover route prices at 33 instead of the 31 seen in the
        // next test, and the rain icon is expected in the condition box.
        TestHost.server.raining = true
        val (activity, pricing) = openPricing(stops = listOf("서울역", "용산역"))
        // The amount field stays empty until the asynchronous price lands. Every assertion below
        // depends on that response.
        TestHost.idleUntil { pricing.binding.etAmount.text.isNotEmpty() }
        // Rows run start, stopovers in the order given, then destination.
        assertEquals(listOf("서울특별시청", "서울역", "용산역", "강남역 2호선"), rows(pricing).map { it.tvAddress.text.toString() })
        // Only the destination row's distance is checked. For this route it reads 10 km.
        assertEquals("10 km", rows(pricing).last().tvDistance.text.toString())
        // The field holds thousands of won: a typed 31 later shows as 31,000원 on payment.
        assertEquals("33", pricing.binding.etAmount.text.toString())
        assertEquals("3분20초", pricing.binding.tvDispatchTime.text.toString())
        // charging reasons: stopovers and rain, the rain with its icon
        assertEquals(View.VISIBLE, pricing.binding.llConditionContainer.visibility)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(pricing.binding.ivRain.visibility, pricing.binding.ivPeakTime.visibility))
        // map() reads the MapView added at runtime as the container's first child.
        val map = map(activity)
        assertEquals(listOf(R.drawable.ic_pricing_start_mark, R.drawable.ic_pricing_stop_by_mark, R.drawable.ic_pricing_stop_by_mark, R.drawable.ic_pricing_dest_mark),
            map.poiItems.map { it.customImageResourceId })
        // One polyline joins the four places in route order. Its latitudes match the start, the
        // two stopovers and the destination.
        assertEquals(listOf(37.56661, 37.554648, 37.529849, 37.49795), map.polylines.single().mapPoints.map { it.mapPointGeoCoord.latitude })
        // a pricing view model observed before it is given the route lists none
        val fresh = ViewModelProvider(activity).get(StandardPricingViewModel::class.java)
        // Observing makes the LiveData active. The expected value is an empty list, not null.
        fresh.addressList.observe(activity) {}
        assertEquals(listOf<Document>(), fresh.addressList.value)
    }

    @Test
    fun stopoversAreAddedThroughSearchUpToFiveRowsAndDeleted() {
        val (activity, pricing) = openPricing(stops = listOf("서울역", "용산역"))
        // 31 is the price for start, two stopovers and destination without rain.
        TestHost.idleUntil { pricing.binding.etAmount.text.toString() == "31" }
        // The add button on the last row leaves pricing for the search screen.
        rows(pricing).last().tvAddStopOver.performClick()
        pickInSearch(activity, "코엑스")
        // Both conditions are needed: the return to pricing and the new price for three stopovers,
        // 42.
        TestHost.idleUntil { activity.shown() === pricing && pricing.binding.etAmount.text.toString() == "42" }
        TestHost.idleUntil { rows(pricing).size == 5 }
        // A new stopover is inserted just before the destination, here at index 3.
        assertEquals("코엑스", rows(pricing)[3].tvAddress.text.toString())
        // At five rows the add button hides, which caps the route at three stopovers.
        assertEquals(View.GONE, rows(pricing).last().tvAddStopOver.visibility)
        // Row 1 is the first stopover here; deleting it reprices the route.
        rows(pricing)[1].tvStopoverDelete.performClick()
        TestHost.idleUntil { pricing.binding.etAmount.text.toString() == "36" }
        assertEquals(listOf("서울특별시청", "용산역", "코엑스", "강남역 2호선"), rows(pricing).map { it.tvAddress.text.toString() })
        // Dropping back to four rows shows the add button again.
        assertEquals(View.VISIBLE, rows(pricing).last().tvAddStopOver.visibility)
        // The map is redrawn with one marker per remaining place.
        assertEquals(4, map(activity).poiItems.size)
        // a list handed to the rows alone (before a new price redraws them): each row follows its place
        val route = pricing.adapter.currentList
        // The list goes straight to the adapter, with a fifth place before the destination,
        // without a new price.
        pricing.adapter.submitList(route.dropLast(1) + place("서울역") + route.last())
        // Waits for the diff to apply so that all five rows are bound before reading them.
        TestHost.idleUntil { !pricing.binding.rvAddress.hasPendingAdapterUpdates() && rows(pricing).size == 5 }
        // The add button hides from the row count the adapter itself sees, not only after a new
        // price.
        assertEquals(View.GONE, rows(pricing).last().tvAddStopOver.visibility)
    }

    @Test
    fun amountStepsByThousandWhileHeldDown() {
        val (_, pricing) = openPricing()
        // 19 is the price of the plain start-to-destination route.
        TestHost.idleUntil { pricing.binding.etAmount.text.toString() == "19" }
        hold(pricing.binding.ivPlus, 650)    // at once, after 400 ms, then every 100 ms
        // The 650 ms hold steps four times, at 0, 400, 500 and 600 ms, so 19 becomes 23.
        assertEquals("23", pricing.binding.etAmount.text.toString())
        // A press with no hold still steps once, taking 23 to 22.
        hold(pricing.binding.ivMinus, 0)
        assertEquals("22", pricing.binding.etAmount.text.toString())
    }

    @Test
    fun callInsteadNumberComesFromTheDialogOrContactsAndGoesHome() {
        val (activity, pricing) = openPricing()
        // Opens the contact dialog holding the number field and the confirm and pick buttons.
        pricing.binding.tvCallInsteadChange.performClick()
        dialogWith(R.id.et_contact_number).findViewById<EditText>(R.id.et_contact_number).setText("01099998888")
        click(R.id.tv_select_contact_confirm)
        // The eleven typed digits are shown grouped 3-4-4 with hyphens.
        assertEquals("010-9999-8888", pricing.binding.tvCallInstead.text.toString())

        // The permission is granted first so that the pick button goes on to start the picker.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val contact = Uri.parse("content://com.android.contacts/data/7")
        // The resolver answers a query on the picked contact's URI with this one row, giving a
        // number and a display name.
        shadowOf(activity.contentResolver).setCursor(contact, RoboCursor().apply {
            setColumnNames(listOf(Phone.NUMBER, Phone.DISPLAY_NAME))
            setResults(arrayOf(arrayOf("010-5555-1234", "홍길동")))
        })
        pricing.binding.tvCallInsteadChange.performClick()
        click(R.id.tv_pick_contact)
        // The picker starts after a main-looper turn, so the test waits for it instead of reading
        // it at once.
        TestHost.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Hands back the contact URI the way a picker would, with RESULT_OK.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contact))
        // The number is shown as stored in the contact row.
        TestHost.idleUntil { pricing.binding.tvCallInstead.text.toString() == "010-5555-1234" }

        pricing.binding.backBtn.performClick()
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        val home = activity.shown() as NewHomeFragment
        // Home shows the same call-instead number once pricing is left.
        TestHost.idleUntil { home.binding.tvCallInstead.text.toString() == "010-5555-1234" }
    }

    @Test
    fun aTypedCallInsteadNumberStaysWhenAStopoverIsAdded() {
        val (activity, pricing) = openPricing()
        TestHost.tap(pricing.binding.tvCallInsteadChange)
        dialogWith(R.id.et_contact_number).findViewById<EditText>(R.id.et_contact_number).setText("01024681357")
        click(R.id.tv_select_contact_confirm)
        // Adding a stopover takes the screen to search and back. The assertion after it checks
        // that the typed number survives the round trip.
        rows(pricing).last().tvAddStopOver.performClick()
        pickInSearch(activity, "경복궁")
        TestHost.idleUntil { activity.shown() === pricing && rows(pricing).size == 3 }
        // The typed number is still shown formatted after the repricing.
        assertEquals("010-2468-1357", pricing.binding.tvCallInstead.text.toString())
        pricing.binding.llPhoneCall.performClick()
        // callBtn sits in the dialog that the phone-call button opens.
        click(R.id.callBtn)
        TestHost.idleUntil { TestHost.server.callsOf("HDM0001").isNotEmpty() }
        // The server receives the bare digits, not the hyphenated text shown on screen.
        assertEquals("01024681357", TestHost.server.callsOf("HDM0001").single()["MDN"])
    }

    @Test
    fun phoneCallSendsTheRouteAs2104AndGoesHome() {
        // NewHome.setUp runs before opening, unlike TestHost.reset alone.
        NewHome.setUp()   // a phone that may dial
        val (activity, home) = NewHome.open()
        // Picking a recent row sets home's destination, which the call is expected to clear.
        NewHome.row(home.binding.recentAdapter, 1).performClick()   // home's destination, cleared by the call
        // Pricing opens on the same activity, so this home instance stays on the back stack.
        val (_, pricing) = openPricing(stops = listOf("서울역"), activity = activity)
        pricing.binding.llPhoneCall.performClick()
        click(R.id.callBtn)
        // back home, which then dials and opens the page of the call in progress
        assertEquals(NewHome.STATUS_PAGE + "?CALL_NO=1", NewHome.web(activity).url)
        assertEquals("tel:1600-0000", NewHome.dialled(activity))
        val call = TestHost.server.callsOf("HDM0001").single()
        // Stopovers are sent as numbered fields, the first as STOP1_ADDRESS.
        assertEquals("서울역", call["STOP1_ADDRESS"])
        assertEquals("강남역 2호선", call["DEST_ADDRESS"])
        // Home's destination text is back to its search prompt.
        assertEquals("도착지를 검색해주세요", NewHome.back(activity).binding.tvDestAddress.text.toString())
    }

    @Test
    fun continueHandsTheTypedAmountToPayment() {
        val (activity, pricing) = openPricing(stops = listOf("서울역"))
        // 25 is the standard price for one stopover.
        TestHost.idleUntil { pricing.binding.etAmount.text.toString() == "25" }
        // A typed amount replaces the standard one before continuing.
        pricing.binding.etAmount.setText("31")
        pricing.binding.llDriverCall.performClick()
        TestHost.idleUntil { activity.shown() is PaymentFragment }
        val payment = activity.shown() as PaymentFragment
        // Payment shows the amount in won with a thousands separator: 31 becomes 31,000원.
        TestHost.idleUntil { payment.binding.tvDriverAmount.text.toString() == "31,000원" }
        // This one-stopover route is 9 km, against 10 km with two stopovers.
        assertEquals("운행 요금ㅣ9km", payment.binding.tvDistance.text.toString())
    }

    // ---- checks and errors of pricing --------------------------------------------------------

    @Test
    fun continueChecksZeroLowAndHighAmounts() {
        val (activity, pricing) = openPricing()
        TestHost.idleUntil { pricing.binding.etAmount.text.toString() == "19" }
        pricing.binding.etAmount.setText("0")
        // A typed zero is cleared at once, so the field is left empty.
        assertEquals("", pricing.binding.etAmount.text.toString())
        pricing.binding.llDriverCall.performClick()
        // With an empty amount, continuing only raises the popup asking for an amount.
        popup("금액을 설정해주세요.").tap(R.id.tv_ALert_positive)

        pricing.binding.etAmount.setText("9")
        pricing.binding.llDriverCall.performClick()
        // 9 is under the standard 19. The negative button dismisses the warning and stays on
        // pricing.
        popup("너무 저렴한 가격은").tap(R.id.tv_ALert_nagative)

        pricing.binding.etAmount.setText("41")  // standard 19,000: more than twice
        pricing.binding.llDriverCall.performClick()
        val high = popup("추천 요금보다 2배 이상")
        // While the high-price warning shows, pricing stays on screen; only the positive button
        // continues.
        assertTrue(activity.shown() === pricing)
        high.tap(R.id.tv_ALert_positive)
        TestHost.idleUntil { activity.shown() is PaymentFragment }
        TestHost.idleUntil { (activity.shown() as PaymentFragment).binding.tvDriverAmount.text.toString() == "41,000원" }
    }

    @Test
    fun aStopoverAlreadyOnTheRouteIsRefused() {
        val (activity, pricing) = openPricing(stops = listOf("서울역"))
        TestHost.idleUntil { pricing.binding.etAmount.text.toString() == "25" }
        rows(pricing).last().tvAddStopOver.performClick()
        pickInSearch(activity, "서울역")
        // The duplicate is refused with a popup.
        popup("이미 동일한 주소지로")
        // The row count stays at start, one stopover and destination.
        assertEquals(3, rows(pricing).size)
    }

    @Test
    fun aVeryShortRouteWarnsThatStartAndDestinationAreClose() {
        val (_, pricing) = openPricing(dest = "세종문화회관")
        // A close pair still gets a price, 15, and the warning shows as well.
        TestHost.idleUntil { pricing.binding.etAmount.text.toString() == "15" }
        popup("출발하시는 곳과 도착하시는 곳이 너무 가깝습니다.")
    }

    @Test
    fun aRouteThatCannotBePricedShowsTheErrorAndLeaves() {
        val activity = home()
        // With the server down, the price request fails and the error popup is expected.
        TestHost.server.down = true
        activity.shown()!!.findNavController().navigate(
            NewHomeFragmentDirections.actionNewHomeFragmentToPricingFragment(CallData(place("서울특별시청"), place("강남역 2호선"), listOf())))
        val error = popup("갈 수 없는 경로입니다.")
        TestHost.server.down = false
        // This popup's button uses the lower-case id of the other alert layout, which messageOf
        // also reads.
        error.tap(R.id.tv_alert_positive)
        // Dismissing the error leaves pricing for home.
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
    }

    companion object {
        /**
         * Loaded on first use and then shared by every call to place in this class.
         */
        private val places by lazy { StubServer.load().addresses }

        /** A Document of the stand-in's place of that name, as its Kakao search hands it. */
        fun place(name: String): Document = places.first { it.place_name == name }.let {
            // Coordinates arrive as strings and are parsed to Double. An empty building name falls
            // back to the place name. first throws if the name is not in the stub data.
            Document(it.address_name, it.road_address_name, it.place_name, it.x.toDouble(), it.y.toDouble(),
                Document.Address(it.address_name), Document.RoadAddress(it.road_address_name, it.building_name.ifEmpty { it.place_name }))
        }

        /** AppActivity started for [uid], on its home screen. */
        fun home(uid: String = "HDM0001"): AppActivity = TestHost.launch(uid).get().also { activity ->
            TestHost.idleUntil { activity.shown() is NewHomeFragment }
        }

        /** Pricing through the home screen's own action. */
        fun openPricing(
            start: String = "서울특별시청", dest: String = "강남역 2호선", stops: List<String> = listOf(), uid: String = "HDM0001",
            activity: AppActivity = home(uid)
        ): Pair<AppActivity, StandardPriceFragment> {
            // The action belongs to home's destination, so this assumes home is shown. From
            // elsewhere, NavController rejects the action with an exception.
            activity.shown()!!.findNavController().navigate(
                NewHomeFragmentDirections.actionNewHomeFragmentToPricingFragment(CallData(place(start), place(dest), stops.map { place(it) }))
            )
            TestHost.idleUntil { activity.shown() is StandardPriceFragment }
            // The fragment is read back from the activity, since navigation builds it.
            return activity to activity.shown() as StandardPriceFragment
        }

        /** Pricing's continue at the standard amount: the payment screen with the customer and coupon loaded. */
        fun openPayment(uid: String = "HDM0001", stops: List<String> = listOf(), activity: AppActivity = home(uid)): Pair<AppActivity, PaymentFragment> {
            val (_, pricing) = openPricing(uid = uid, stops = stops, activity = activity)
            // Continuing needs a price, so the amount must be filled in first.
            TestHost.idleUntil { pricing.binding.etAmount.text.isNotEmpty() }
            TestHost.tap(pricing.binding.llDriverCall)
            TestHost.idleUntil { activity.shown() is PaymentFragment }
            val payment = activity.shown() as PaymentFragment
            // Payment loads the customer and coupon data on its own; both must be present before
            // tests use it.
            TestHost.idleUntil { payment.viewModel.customerInfo.value != null && payment.viewModel.couponAnalyze.value != null }
            // Also waits for any remaining requests of the view model to end, so tests start from
            // a quiet screen.
            TestHost.idleUntil { TestHost.noCallsRunning(payment.viewModel) }
            return activity to payment
        }

        /**
         * Binds each adapter position's view. findViewHolderForAdapterPosition gives null for a
         * position not laid out, and the !! then throws, so callers wait for the row count they
         * expect.
         */
        fun rows(pricing: StandardPriceFragment): List<ItemAddressPricingBinding> = pricing.binding.rvAddress.let { rv ->
            (0 until rv.adapter!!.itemCount).map { ItemAddressPricingBinding.bind(rv.findViewHolderForAdapterPosition(it)!!.itemView) }
        }

        /**
         * The MapView is added at runtime, not declared in a layout, so it is found by position in
         * the container.
         */
        fun map(activity: AppActivity): MapView =
            (activity.findViewById<android.view.ViewGroup>(R.id.rl_map_container)).getChildAt(0) as MapView

        /** The search screen's own keyword search, then the row of that place. */
        fun pickInSearch(activity: AppActivity, query: String) {
            // Search opens after a navigation on the main looper.
            TestHost.idleUntil { activity.shown() is SearchLocationFragment }
            val search = activity.shown() as SearchLocationFragment
            search.binding.etSearch.setText(query)
            // Sends the keyboard's search action, which starts the keyword search.
            search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            var row: View? = null
            TestHost.idleUntil {
                // Polls the visible rows for a title exactly equal to the query; a title that only
                // contains it does not match.
                row = search.binding.addressRv.children().firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == query }
                row != null
            }
            // Taps the row's set button, which hands the place back to the screen that opened
            // search.
            TestHost.tap(row!!.findViewById<View>(R.id.tv_set))
        }

        /**
         * Only rows currently attached to the RecyclerView, not every adapter item.
         */
        private fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }

        fun hold(view: View, ms: Long) {
            // The press starts at time 0.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            // Advancing the main looper's clock runs the repeat callbacks the press schedules, one
            // step at each time that falls in the hold.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
            view.dispatchTouchEvent(MotionEvent.obtain(0, ms, MotionEvent.ACTION_UP, 0f, 0f, 0))
            // Flushes whatever the release posts before the caller reads the field.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * Takes the newest showing dialog that holds the view, since older dialogs can still be
         * listed as shown.
         */
        private fun dialogOrNull(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

        /** The showing dialog that has a view of [id], once it shows. */
        fun dialogWith(id: Int): Dialog {
            // Waits for the dialog, because most dialogs here open after a looper turn.
            TestHost.idleUntil { dialogOrNull(id) != null }
            return dialogOrNull(id)!!
        }

        /**
         * Finds the showing dialog that holds the button, then taps it there.
         */
        fun click(id: Int) = dialogWith(id).tap(id)

        private fun messageOf(dialog: Dialog): String? =
            (dialog.findViewById<TextView?>(R.id.tv_ALert_msg) ?: dialog.findViewById<TextView?>(R.id.tv_alert_msg))?.text?.toString()

        /** The showing popup whose message starts with [message], once it shows (others, e.g. the map's location notice, may show too). */
        fun popup(message: String): Dialog {
            var popup: Dialog? = null
            TestHost.idleUntil {
                // Matching on the message's start lets callers pass only the fixed opening of a
                // longer text.
                popup = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && messageOf(it)?.startsWith(message) == true }
                popup != null
            }
            return popup!!
        }

        /**
         * Idles after the tap so that the dismissal and anything the click posts have run before
         * the next step.
         */
        fun Dialog.tap(id: Int) = TestHost.tap(findViewById<View>(id)).also { shadowOf(Looper.getMainLooper()).idle() }
    }
}
