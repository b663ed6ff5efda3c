/*
 * Opens the coupon sheet from payment's coupon row and checks its list, paging, selection and
 * apply against the test server's coupons. The companion helpers are shared across the tests.
 * openCoupons taps the row on the NavHost's primary fragment and waits until the sheet has a view.
 * sheet finds the CouponFragment among the NavHost's children, and list reads the adapter's
 * current items. row and itemView scroll a position into view before binding it, because
 * RecyclerView holds views only for rows that are laid out.
 */
package com.altarel.hdm

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.altarel.hdm.PaymentTest.Companion.STOPS
import com.altarel.hdm.PricingTest.Companion.openPayment
import com.altarel.hdm.data.model.data_classes.Coupon
import com.altarel.hdm.databinding.ItemCouponBinding
import com.altarel.hdm.ui.coupon.CouponFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coupon sheet, opened from payment (25,000 won, CP1009 analyzed as the best): HDM0001 holds
 * 13 valid coupons, listed 10 a page.
 */
@RunWith(RobolectricTestRunner::class)
class CouponTest {

    @Before
    fun setUp() {
        TestHost.reset()
    }

    @Test
    fun theListComesInPagesOfTenWithAMoreRow() {
        val coupons = openCoupons()
        // Ten coupons plus the Coupon.More row make 11 items.
        TestHost.idleUntil { list(coupons).size == 11 }
        assertEquals(Coupon.More, list(coupons).last())
        val first = row(coupons, 0)
        assertEquals("웰컴 3,000원 할인", first.coupanName.text.toString())
        assertEquals("2024.01.01 ~ 2030.12.31", first.coupanDate.text.toString())
        assertTrue(row(coupons, 8).ivSelect.isSelected)   // CP1009, the coupon payment came with
        assertFalse(coupons.binding.btnApply.isEnabled)
        assertEquals("04", TestHost.server.lastFormOf("/kdtf/coupon/getCouponList.do")!!["CARD_CODE"])   // HDM0001's card
        // coupons out of reach (over 25,000) are grey; a row used again for another takes its own colours back
        val grey = coupons.resources.getColor(R.color.color_77889c, null)
        // Of the ten coupon rows on the first page, positions 1, 2, 4, 5 and 9 must be grey and
        // the rest must not.
        assertEquals(listOf(1, 2, 4, 5, 9), (0..9).filter { row(coupons, it).coupanName.currentTextColor == grey })

        // Tapping the More row loads the last three coupons; the list then ends at 13 items with a
        // CouponItem last, so no More row is left.
        itemView(coupons, 10).findViewById<View>(R.id.tvAddMore).performClick()
        TestHost.idleUntil { list(coupons).size == 13 }
        assertEquals("CP1013", (list(coupons).last() as Coupon.CouponItem).couponCode)
    }

    @Test
    fun anAvailableCouponIsSelectedAndDeselected() {
        val coupons = openCoupons()
        TestHost.idleUntil { list(coupons).size == 11 }
        row(coupons, 0).root.performClick()   // CP1001
        TestHost.idleUntil { selected(coupons) == listOf("CP1001") }
        assertEquals("3,000원 할인 쿠폰 선택중", coupons.binding.couponOnUseTV.text.toString())
        assertTrue(coupons.binding.btnApply.isEnabled)
        assertEquals(Coupon.More, list(coupons).last())   // more coupons still to load

        row(coupons, 1).root.performClick()   // CP1002 needs 30,000: not available
        // Clicking the unavailable coupon must leave CP1001 selected; otherwise this second click
        // on row 0 would select CP1001 again instead of emptying the selection.
        row(coupons, 0).root.performClick()
        TestHost.idleUntil { selected(coupons).isEmpty() }
        assertEquals(View.GONE, coupons.binding.couponOnUseTV.visibility)
    }

    @Test
    fun applyHandsTheCouponBackToPayment() {
        // Payment is opened here first, so the same activity and PaymentFragment can be checked
        // after the sheet closes.
        val (activity, payment) = openPayment(stops = STOPS)
        val coupons = openCoupons(activity)
        TestHost.idleUntil { list(coupons).size == 11 }
        row(coupons, 0).root.performClick()
        coupons.binding.btnApply.performClick()
        // Applying closes the sheet, and payment then shows the coupon's name and a 3,000 won
        // discount on 25,000, for a total of 22,000.
        TestHost.idleUntil { sheet(activity) == null }
        with(payment.binding) {
            assertEquals("웰컴 3,000원 할인", tvDiscountName.text.toString())
            assertEquals("-3,000원", tvDiscountCoupon.text.toString())
            assertEquals("22,000원", tvTotalAmount.text.toString())
        }
    }

    @Test
    fun aCustomerWithoutCouponsSeesTheEmptyRow() {
        // HDM0003 holds no coupons, so the list is the single EmptyCoupon row and apply stays
        // disabled.
        val coupons = openCoupons(openPayment(uid = "HDM0003").first)
        TestHost.idleUntil { list(coupons) == listOf(Coupon.EmptyCoupon) }
        assertFalse(coupons.binding.btnApply.isEnabled)
    }

    companion object {
        fun sheet(activity: AppActivity): CouponFragment? =
            (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment)
                .childFragmentManager.fragments.filterIsInstance<CouponFragment>().firstOrNull()

        /** Payment's coupon row: the coupon sheet inside the NavHost. */
        fun openCoupons(activity: AppActivity = openPayment(stops = STOPS).first): CouponFragment {
            // The payment screen is the NavHost's primary navigation fragment, and its discount
            // row opens the sheet.
            val payment = activity.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager.primaryNavigationFragment
            TestHost.tap((payment as com.altarel.hdm.ui.payment_option.PaymentFragment).binding.tvDiscountCoupon)
            TestHost.idleUntil { sheet(activity)?.view != null }
            return sheet(activity)!!
        }

        /**
         * Reads the adapter's currentList, so checks see every submitted item, including rows that
         * are not laid out.
         */
        fun list(coupons: CouponFragment): List<Coupon> = (coupons.binding.couponRV.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.map { it as Coupon }

        fun itemView(coupons: CouponFragment, position: Int): View {
            // Scrolls first and then waits for a holder, because a position off screen has no view
            // holder until layout runs.
            coupons.binding.couponRV.scrollToPosition(position)
            TestHost.idleUntil { coupons.binding.couponRV.findViewHolderForAdapterPosition(position) != null }
            return coupons.binding.couponRV.findViewHolderForAdapterPosition(position)!!.itemView
        }

        fun row(coupons: CouponFragment, position: Int) = ItemCouponBinding.bind(itemView(coupons, position))

        fun selected(coupons: CouponFragment) =
            list(coupons).filterIsInstance<Coupon.CouponItem>().filter { it.selected }.map { it.couponCode }
    }
}
