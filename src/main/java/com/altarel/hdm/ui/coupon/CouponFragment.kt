/*
 * Shows the coupons available for a payment amount and card, lets the user pick one, and hands the
 * pick back to the previous screen. Navigation arguments supply the amount, the card code and an
 * already selected coupon. setupLayout gives that coupon to the view model, then starts the first
 * fetch. The adapter callbacks send selections and requests for more rows to the view model, while
 * observers redraw the list, the label and the apply button. Pressing apply posts the chosen
 * coupon under "COUPON_ITEM_EXTRA" and navigates up.
 */
package com.altarel.hdm.ui.coupon

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.altarel.hdm.data.model.data_classes.Coupon
import com.altarel.hdm.databinding.FragmentCouponBinding
import com.altarel.hdm.utils.extensions.moneyFormatToWon
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CouponFragment :
    Hilt_CouponFragment(FragmentCouponBinding::inflate) {
    private val viewModel by viewModels<CouponViewModel>()
    /**
     * Selecting a coupon stores it in the view model and rewrites the label at once; loadMore
     * repeats the first fetch but passes true as the third argument.
     */
    private val adapter = CouponAdapter(
        selectedItem = { coupon ->
            viewModel.selectItem(coupon)
            binding.couponOnUseTV.text =
                "%s\uc6d0 \ud560\uc778 \ucfe0\ud3f0 \uc120\ud0dd\uc911".format(coupon.discValue.moneyFormatToWon())
        },
        loadMore = {
            viewModel.fetchCouponList(cardCode, requestAmount, true)
        }
    )
    private val args: CouponFragmentArgs by navArgs()
    /**
     * Being lazy, the values are read from the arguments only on first use, which happens in
     * setupLayout or when the adapter asks for more rows.
     */
    private val requestAmount by lazy {
        args.requestAmount
    }
    private val cardCode by lazy {
        args.cardCode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        setupObservers()
    }

    private fun setupLayout() {
        // The preselected coupon is stored before the label is built so the label shows its
        // discount, or 0 when there is none.
        viewModel.setSelectedCouponItem(args.couponExtra)
        viewModel.initialCoupon = args.couponExtra
        binding.couponOnUseTV.text = "%s\uc6d0 \ud560\uc778 \ucfe0\ud3f0 \uc120\ud0dd\uc911".format(
            (viewModel.getSelectedCouponItem()?.discValue ?: 0).moneyFormatToWon()
        )
        viewModel.fetchCouponList(cardCode, requestAmount)
        binding.couponRV.adapter = adapter
        binding.closeBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnApply.setOnClickListener {
            finishWithResult()
        }
    }

    private fun setupObservers() {
        viewModel.couponList.observe(viewLifecycleOwner) { data ->
            if (data.isNullOrEmpty()) {
                // A null or empty result becomes one EmptyCoupon row, so the list shows a single
                // placeholder instead of nothing.
                adapter.submitList(listOf(Coupon.EmptyCoupon))
            } else {
                adapter.submitList(data)
            }
        }
        viewModel.isApplicable
            .observe(viewLifecycleOwner) {
                // A null value counts as false and hides the label.
                binding.couponOnUseTV.visibility = if (it == true) View.VISIBLE else View.GONE
            }

        viewModel.isApplyAvailable
            .observe(viewLifecycleOwner) {
                binding.btnApply.isEnabled = it ?: false
            }
    }

    private fun finishWithResult() {
        // With no selection, a new default CouponItem is returned; totalCouponCount is written
        // onto whichever object is returned, so the caller always receives a count.
        val couponItem = viewModel.getSelectedCouponItem() ?: Coupon.CouponItem()
        couponItem.totalCouponCount = viewModel.totalCouponCount
        val result = bundleOf(
            "COUPON_ITEM_EXTRA" to couponItem)
        // The key must match the one the calling screen listens on, or the result is never
        // delivered.
        setFragmentResult("COUPON_ITEM_EXTRA", result)
        findNavController().navigateUp()
    }


    /**
     * The empty body means the back key leaves nothing here; the screen closes only through
     * closeBtn or btnApply.
     */
    override fun onBackPressed() {
        //do nothing
    }
}
