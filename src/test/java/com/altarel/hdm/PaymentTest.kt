/*
 * Drives the payment screen under Robolectric. Each test opens it through openPayment, then checks
 * its bound views, its view model and the requests that TestHost.server records. The total is
 * built from the standard price, less the coupon, the payment method's rules and the mileage used.
 * A call sends the pre-discount request amount, the coupon code and the mileage deducted.
 * TestHost.idleUntil waits for values that arrive asynchronously, so assertions read the views
 * only once the expected text shows. Companion helpers find the bottom sheet, read the web page's
 * arguments and post a call from outside the app.
 */
package com.altarel.hdm

import android.view.View
import android.widget.TextView
import com.altarel.hdm.PricingTest.Companion.click
import com.altarel.hdm.PricingTest.Companion.dialogWith
import com.altarel.hdm.PricingTest.Companion.home
import com.altarel.hdm.PricingTest.Companion.popup
import com.altarel.hdm.PricingTest.Companion.tap
import com.altarel.hdm.PricingTest.Companion.openPayment
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.ui.payment_option.PaymentFragment
import com.altarel.hdm.ui.standard_pricing.StandardPriceFragment
import com.altarel.hdm.ui.web.WebFragment
import com.altarel.hdm.ui.web.WebFragmentArgs
import com.altarel.hdm.utils.custom.BottomSheetDialog
import com.altarel.hdm.utils.data.WebNavArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/**
 * Payment, reached from pricing's continue: HDM0001 (card 현대카드, mileage 12,000) on 시청 -> 서울역 -> 강남역,
 * standard 25,000 won, where the best coupon is 퇴근길 4,000원 할인 (CP1009).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    @Before
    fun setUp() {
        // Runs before each test. The single() and isEmpty() checks on server calls assume each
        // test starts from whatever TestHost.reset leaves.
        TestHost.reset()
    }

    @Test
    fun paymentShowsTheRouteAmountAndTheCustomersCardMileageAndCoupon() {
        val (_, payment) = openPayment(stops = STOPS)
        with(payment.binding) {
            // The remaining assertions wait for the best coupon's name to show, because the total
            // depends on that coupon being applied.
            TestHost.idleUntil { tvDiscountName.text.toString() == "퇴근길 4,000원 할인" }
            // There are three rows: the start, the one stop in STOPS and the end.
            assertEquals(3, rvAddress.adapter!!.itemCount)
            assertEquals("운행 요금ㅣ9km", tvDistance.text.toString())
            assertEquals("25,000원", tvDriverAmount.text.toString())
            assertEquals("현대카드", tvCardName.text.toString())
            assertEquals("12,000원", tvCustomerMileage.text.toString())
            assertEquals("-4,000원", tvDiscountCoupon.text.toString())
            // 25,000 minus the 4,000 coupon, with no mileage used yet.
            assertEquals("21,000원", tvTotalAmount.text.toString())
            // The payment option row stays hidden for this customer. The corporate customer
            // HDM0002 below does see it.
            assertEquals(View.GONE, llPaymentOptions.visibility)
        }
    }

    @Test
    fun thePaymentMethodChoiceRecomputesTheTotal() {
        val (_, payment) = openPayment(stops = STOPS)
        with(payment.binding) {
            TestHost.idleUntil { tvTotalAmount.text.toString() == "21,000원" }
            tvCashPayment.performClick()   // cash: no coupon, no mileage
            // With the coupon dropped, the total goes back to the full 25,000.
            assertEquals("25,000원", tvTotalAmount.text.toString())
            assertEquals(View.GONE, llDescCouponContainer.visibility)
            tvPaycoinPayment.performClick()   // paycoin: the coupon only
            // Switching to paycoin brings the coupon back: 25,000 - 4,000.
            assertEquals("21,000원", tvTotalAmount.text.toString())
            assertEquals(View.GONE, llMileageContainer.visibility)
            assertEquals(View.VISIBLE, llPayCoinPaymentNote.visibility)
        }
    }

    @Test
    fun anEditedAmountIsAnalyzedAgainAndHandedBackToPricing() {
        val (activity, payment) = openPayment(stops = STOPS)
        payment.binding.tvChangeDriverAmount.performClick()
        val sheet = sheetOf(payment)
        // The sheet takes the amount in thousands of won, so 45 becomes 45,000 below.
        sheet.binding.etAmount.setText("45")
        sheet.binding.nextBtn.performClick()
        with(payment.binding) {
            // The new amount is analyzed again for coupons. At 45,000 the best coupon becomes the
            // 8,000 won birthday one, so the total is 45,000 - 8,000 = 37,000.
            TestHost.idleUntil { tvDiscountName.text.toString() == "생일 축하 8,000원 할인" }
            assertEquals("45,000원", tvDriverAmount.text.toString())
            assertEquals("37,000원", tvTotalAmount.text.toString())
        }
        // Going back hands the edited amount to pricing, whose field shows it again in thousands.
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.idleUntil { activity.shown() is StandardPriceFragment }
        TestHost.idleUntil { (activity.shown() as StandardPriceFragment).binding.etAmount.text.toString() == "45" }
    }

    @Test
    fun mileageIsUsedInFullOrEdited() {
        val (_, payment) = openPayment(stops = STOPS)
        with(payment.binding) {
            TestHost.idleUntil { tvTotalAmount.text.toString() == "21,000원" }
            tvMileageChange.performClick()   // all of it: min(25,000 - 4,000, 12,000)
            assertEquals("12,000", tvMileageAmount.text.toString())
            // 21,000 - 12,000 = 9,000.
            assertEquals("9,000원", tvTotalAmount.text.toString())
            tvMileageAmount.performClick()
            val sheet = sheetOf(payment)
            // Minus lowers the mileage by 1,000, from 12,000 to 11,000, so the total becomes
            // 21,000 - 11,000 = 10,000.
            sheet.binding.ivMinus.performClick()
            sheet.binding.nextBtn.performClick()
            TestHost.idleUntil { tvMileageAmount.text.toString() == "11,000" }
            assertEquals("10,000원", tvTotalAmount.text.toString())
            val handed = mutableListOf<Int>()
            // LiveData hands its current value to a new observer right away, so the list starts
            // with 11000 before any later value arrives.
            payment.viewModel.mileage.observeForever { handed += it }
            tvMileageAmount.performClick()
            sheetOf(payment).binding.etAmount.setText("50")   // more than the 12,000 held: capped
            sheetOf(payment).binding.nextBtn.performClick()
            // 50 means 50,000, which is capped to the 12,000 held, so exactly two values reached
            // the observer.
            assertEquals(listOf(11000, 12000), handed)
            // all of it again, at 1,000 won before that amount's coupon is back: the 4,000 won one is more
            tvChangeDriverAmount.performClick()
            // At 1,000 won, the 4,000 won coupon still applied exceeds the amount, so using all
            // the mileage works out 1,000 - 4,000 and leaves no room for mileage.
            sheetOf(payment).binding.etAmount.setText("1")
            sheetOf(payment).binding.nextBtn.performClick()
            tvMileageChange.performClick()
            // Once the coupon for the new amount arrives, the discount line shows -1,000 and the
            // mileage stays at 0.
            TestHost.idleUntil { tvDiscountCoupon.text.toString() == "-1,000원" }
            assertEquals("0", tvMileageAmount.text.toString())
        }
    }

    @Test
    fun theAmountSheetShownOnARecreateClosesWithoutACrash() {
        // Launches its own activity so that the controller is at hand for recreate().
        val controller = TestHost.launch("HDM0001")
        TestHost.idleUntil { controller.get().shown() is com.altarel.hdm.ui.new_home.NewHomeFragment }
        openPayment(stops = STOPS, activity = controller.get()).second.binding.tvChangeDriverAmount.performClick()
        // Waits until the amount sheet is attached before recreating.
        sheetOf(controller.get().shown() as PaymentFragment)
        controller.recreate()
        TestHost.idleUntil { (controller.get().shown() as? PaymentFragment)?.view != null }
        // The test passes only if, once the recreated screen has its view, no dialog is left under
        // the bottom_popup tag.
        TestHost.idleUntil { (controller.get().shown() as PaymentFragment).childFragmentManager.findFragmentByTag("bottom_popup") == null }
    }

    @Test
    fun changeCardOpensTheCardPage() {
        val (activity, payment) = openPayment()
        payment.binding.tvCardChange.performClick()
        // Changing the card navigates to the web page with the card-management path as its url.
        assertEquals("/kdtf/cust/goPaycardManageView.do", webArgs(activity).url)
    }

    @Test
    fun callingADriverShowsTheRewardThenSendsTheCall() {
        val (_, payment) = openPayment(stops = STOPS)
        TestHost.idleUntil { payment.binding.tvTotalAmount.text.toString() == "21,000원" }
        payment.binding.tvCallDriver.performClick()
        // Waits for the pre-call dialog, found by its confirm button.
        val preCall = dialogWith(R.id.confirm_btn)
        assertEquals("21,000원", preCall.findViewById<TextView>(R.id.tv_request_amount).text.toString())
        // 500 is 2% of the 25,000 request amount, not of the 21,000 shown as payable.
        assertEquals("운행 완료 시 500 HP 적립 예정 (결제금액의 2%)", preCall.findViewById<TextView>(R.id.tv_reward_msg).text.toString())
        click(R.id.confirm_btn)
        popup(payment.getString(R.string.direct_call_success))
        // single() also checks that exactly one call reached the server.
        val call = TestHost.server.callsOf("HDM0001").single()
        // The call carries the pre-discount 25,000 as REQUEST_AMOUNT and the coupon code, with no
        // mileage deducted.
        assertEquals(listOf("25000", "0", "CP1009", "20", "01", "N"),
            listOf("REQUEST_AMOUNT", "DEDUCT_AMOUNT", "COUPON_CODE", "PAY_METHOD", "CALL_TYPE", "BIZ_PAYMENT_YN").map { call[it] })
        // The coupon is recorded as used for this customer.
        assertEquals(setOf("CP1009"), TestHost.server.usedCouponsOf("HDM0001"))
    }

    // ---- the branches of a call ---------------------------------------------------------------

    @Test
    fun paycoinOpensItsPaymentPageWithTheCallInsteadOfSendingIt() {
        val (activity, payment) = openPayment(stops = STOPS)
        TestHost.idleUntil { payment.binding.tvTotalAmount.text.toString() == "21,000원" }
        payment.binding.tvPaycoinPayment.performClick()
        payment.binding.tvCallDriver.performClick()
        val args = webArgs(activity)
        assertEquals("/kdtf/kdtfcall/goPaycoinCallPaymentView.do", args.url)
        val params = args.payCoinParams!!.toMap()
        // Paycoin passes PAY_METHOD 22 rather than the 20 of the card call, still with the full
        // amount and the coupon.
        assertEquals(listOf("22", "25000", "CP1009"), listOf(params["PAY_METHOD"], params["REQUEST_AMOUNT"], params["COUPON_CODE"]))
        // The app itself sends no call to the server on this path.
        assertTrue(TestHost.server.callsOf("HDM0001").isEmpty())
    }

    @Test
    fun aCustomerWithACallRunningIsSentToTheCallStatusPage() {
        val activity = home()
        // Places a call for HDM0001 before the payment screen opens, so its customer info reports
        // AVAIL_CALL_YN as N.
        callFromElsewhere("HDM0001")
        val (_, payment) = openPayment(activity = activity)
        TestHost.idleUntil { payment.viewModel.customerInfo.value?.AVAIL_CALL_YN == "N" }
        payment.binding.tvCallDriver.performClick()
        // Confirming the one-call-at-a-time notice leads to the call status page.
        popup(payment.getString(R.string.call_driver_one_time_once)).tap(R.id.tv_alert_positive)
        assertEquals("/kdtf/kdtfcall/goCallStatusView.do", webArgs(activity).url)
        // Only the call from elsewhere is recorded; the app added none.
        assertEquals(1, TestHost.server.callsOf("HDM0001").size)
    }

    @Test
    fun aCorporateCustomerCallsCorporateButCannotPayByCardWithoutOne() {
        val (activity, payment) = openPayment(uid = "HDM0002")
        with(payment.binding) {
            // For this corporate customer the options row appears once customer info has loaded.
            TestHost.idleUntil { llPaymentOptions.visibility == View.VISIBLE }
            assertEquals("등록된 카드 없음", tvCardName.text.toString())
            TestHost.tap(llCorporatePayment)
            val preCall = dialogWith(R.id.confirm_btn)
            assertEquals("법인후불 결제", preCall.findViewById<TextView>(R.id.tv_card_type).text.toString())
            click(R.id.confirm_btn)
            val success = popup(payment.getString(R.string.direct_call_success))
            // The corporate call is flagged with BIZ_PAYMENT_YN Y.
            assertEquals("Y", TestHost.server.callsOf("HDM0002").single()["BIZ_PAYMENT_YN"])
            success.tap(R.id.tv_alert_positive)

            // Back on card payment, the card section shows. With neither a card nor mileage, the
            // call is refused with an offer to register a card.
            TestHost.tap(llCardPayment)
            assertEquals(View.VISIBLE, llPayment.visibility)
            tvCallDriver.performClick()
            assertEquals(payment.getString(R.string.error_no_card_no_mileage), dialogWith(R.id.easy_pay_reg_btn).findViewById<TextView>(R.id.tvAlertMsg).text.toString())
            click(R.id.easy_pay_reg_btn)
            assertEquals("/kdtf/cust/goPaycardManageView.do", webArgs(activity).url)
        }
    }

    @Test
    fun withoutACardTheMileagePopupOffersWhatIsLeftAfterTheCoupon() {
        val (_, payment) = openPayment(uid = "HDM0004", stops = STOPS)
        TestHost.idleUntil { payment.binding.tvTotalAmount.text.toString() == "21,000원" }
        TestHost.tap(payment.binding.tvCallDriver)
        // HDM0004 has no card, so calling first offers to pay with mileage.
        val offer = popup("등록된 카드가 없습니다.")
        // 21,000 is the 25,000 amount minus the 4,000 coupon.
        assertEquals("등록된 카드가 없습니다. 마일리지 [21,000원]을(를) 사용해 호출하시겠습니까?", offer.findViewById<TextView>(R.id.tv_alert_msg).text.toString())
        offer.tap(R.id.tv_alert_positive)
        click(R.id.confirm_btn)
        TestHost.idleUntil { TestHost.server.callsOf("HDM0004").isNotEmpty() }
        // The mileage deducted covers the whole 21,000.
        assertEquals("21000", TestHost.server.callsOf("HDM0004").single()["DEDUCT_AMOUNT"])
    }

    companion object {
        /**
         * One stop between the start and the end of the route.
         */
        val STOPS = listOf("서울역")

        /**
         * The dialog is committed to the child fragment manager asynchronously, so this waits
         * until it has created its view before its binding is used.
         */
        fun sheetOf(payment: PaymentFragment): BottomSheetDialog {
            TestHost.idleUntil { (payment.childFragmentManager.findFragmentByTag("bottom_popup") as BottomSheetDialog?)?.view != null }
            return payment.childFragmentManager.findFragmentByTag("bottom_popup") as BottomSheetDialog
        }

        fun webArgs(activity: AppActivity): WebNavArgs {
            // Waits for navigation to the web page, then reads the WebNavArgs passed in its
            // arguments.
            TestHost.idleUntil { activity.shown() is WebFragment }
            return WebFragmentArgs.fromBundle(activity.shown()!!.requireArguments()).params
        }

        /** A call of this customer sent from elsewhere (another phone), straight to the server stand-in. */
        fun callFromElsewhere(uid: String) {
            // Builds the address from the base URL held in the system property named by
            // BaseAppConsts.SERVER_URL_PROPERTY.
            val connection = URL(System.getProperty(BaseAppConsts.SERVER_URL_PROPERTY) + "/kdtf/kdtfcall/doDirectCall.do").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("BID", "HDM")
            // The customer's auth key, taken from the server, ties the call to uid.
            connection.setRequestProperty("AUTH_KEY", TestHost.server.authKeyOf(uid))
            // The form-encoded body gives a start point and a 19,000 request amount. use closes
            // the stream once the body is written.
            connection.outputStream.use { it.write("START_LATITUDE=37.56661&START_LONGITUDE=126.978388&REQUEST_AMOUNT=19000".toByteArray()) }
            // check throws IllegalStateException unless the server answers 200, so a rejected call
            // fails the test here.
            check(connection.responseCode == 200)
        }
    }
}
