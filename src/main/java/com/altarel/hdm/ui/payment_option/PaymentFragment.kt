/*
 * Lets the user pick how a driver call is paid for (corporate, card, cash or coin), adjust the
 * driver amount, mileage and coupon, and then place the call. The call data comes from navigation
 * arguments. onCreate registers result listeners and seeds the driver amount. onViewCreated hands
 * the call data to the view model and wires layout, observers and clicks, while onStart refetches
 * customer info each time. Most screen state lives in view-model LiveData that the observers
 * render. Placing a call runs through makeACall's checks to fetchRewardCheck; the rewardComment
 * observer's confirmation popup then runs fetchDoDirectCall, and the doDirectCall observer handles
 * the outcome.
 */
package com.altarel.hdm.ui.payment_option

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.altarel.hdm.R
import com.altarel.hdm.data.model.data_classes.Coupon
import com.altarel.hdm.databinding.FragmentPaymentBinding
import com.altarel.hdm.ui.standard_pricing.adapter.AddressAdapter
import com.altarel.hdm.utils.data.WebNavArgs
import com.altarel.hdm.utils.extensions.hideProgressPopup
import com.altarel.hdm.utils.extensions.loadHtml
import com.altarel.hdm.utils.extensions.moneyFormatToWon
import com.altarel.hdm.utils.extensions.setSingleSetClickListener
import com.altarel.hdm.utils.extensions.showAmountEditingPopup
import com.altarel.hdm.utils.extensions.showNoCardNoMileagePopup
import com.altarel.hdm.utils.extensions.showPopup
import com.altarel.hdm.utils.extensions.showPopupWithColorRange
import com.altarel.hdm.utils.extensions.showPreDirectCall
import com.altarel.hdm.utils.extensions.showProgressPopup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment(FragmentPaymentBinding::inflate) {

    internal val viewModel: PaymentViewModel by viewModels()
    private val args: PaymentFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use in onCreate rather than at
     * construction, when the fragment has no arguments yet.
     */
    private val callData by lazy { args.callData }
    /**
     * Both constructor lambdas are empty, so anything the adapter reports through them is ignored
     * on this screen.
     */
    val adapter = AddressAdapter({}, {})


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, once per fragment instance, so results posted by the coupon and
        // coin screens are waiting when this fragment resumes.
        setStartForResultListeners()
        viewModel.updateCallDriverAmount(callData.driverAmount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reassigned whenever the view is recreated, before the observers attach.
        viewModel.callData = callData
        viewModel.updateAddressList(callData.getAllInAList())
        initialLayout()
        setObservers()
        setClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the lifecycle owner, so the callback is dropped with it; system back and
        // the toolbar arrow share one path through onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@PaymentFragment.onBackPressed()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen starts again, including on return from the card or mileage web
        // pages, so the card name and mileage shown reflect changes made there.
        initialFetch()
    }

    override fun onStop() {
        super.onStop()
        // LiveData redelivers its last value to a new observer; clearing it here keeps a stale
        // reward comment from reopening the confirmation popup, since the observer ignores null.
        viewModel.updateRewardComment(null)
    }

    private fun initialFetch() {
        viewModel.fetchCustomerInfo()
    }

    private fun initialLayout() {
        binding.rvAddress.adapter = adapter
        // Distance is divided by 1000 for the km label.
        binding.tvDistance.text = "운행 요금ㅣ" + callData.distance/1000 + "km"
        binding.tvPaycoinAgreement.loadHtml(R.string.paycoin_agreement)

    }

    private fun setStartForResultListeners(){
        setFragmentResultListener("COUPON_ITEM_EXTRA") { _, bundle ->
            (bundle.get("COUPON_ITEM_EXTRA") as? Coupon.CouponItem)?.let {
                viewModel.setSelectedCouponItem(it)
            }
        }

        setFragmentResultListener("PAY_COIN_SUCCESS_ACTION") { _, _ ->
            findNavController().popBackStack(R.id.newHomeFragment, false)
        }
    }

    private fun setClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Corporate payment places the call at once, with no further choice on this screen.
        binding.llCorporatePayment.setSingleSetClickListener {
            viewModel.updatePaymentType(PaymentOption.BIZ)
            makeACall()
        }
        binding.tvCallDriver.setSingleSetClickListener { makeACall() }
        // These two choices leave the corporate/regular chooser for the regular payment panel.
        binding.llCardPayment.setOnClickListener { setCardCoinCashPayment(false) }
        binding.llCashPayment.setOnClickListener { setCardCoinCashPayment(true) }
        binding.tvCardPayment.setOnClickListener { viewModel.updatePaymentType(type=PaymentOption.Card) }
        binding.tvCashPayment.setOnClickListener { viewModel.updatePaymentType(type=PaymentOption.Cash) }
        binding.tvPaycoinPayment.setOnClickListener { viewModel.updatePaymentType(type=PaymentOption.Coin) }
        binding.tvMileageAmount.setOnClickListener {
            val customerInfo = viewModel.customerInfo.value
            // A missing customer or zero mileage shows the shortage popup, and no amount editor
            // opens.
            val maxAmount = customerInfo?.MILEAGE ?: 0
            if (maxAmount <= 0) {
                showPopup(title = "충전금 부족", msg = "보유하신 충전금이 없습니다.")
                return@setOnClickListener
            }
            showAmountEditingPopup(amount = viewModel.mileage.value ?: 0, changedAmount = { viewModel.updateMileage(it) }, maxAmount = viewModel.getMaxMileage()/1000)
        }
        // Applies the whole usable mileage in one step instead of an edited amount.
        binding.tvMileageChange.setOnClickListener { viewModel.updateMileage(viewModel.getMaxMileage()) }
        binding.tvChangeDriverAmount.setOnClickListener {
            showAmountEditingPopup(amount = viewModel.callDriverAmount.value ?: 0, changedAmount = { viewModel.updateCallDriverAmount(it)})
        }
        binding.tvCardChange.setSingleSetClickListener {
            findNavController().navigate(
                PaymentFragmentDirections.actionPaymentFragmentToWebFragment(
                    params = WebNavArgs(
                        url = "/kdtf/cust/goPaycardManageView.do",
                        title = getString(R.string.menu_card)
                    )
                )
            )
        }
        binding.tvDiscountCoupon.setOnClickListener {
            // The coupon screen receives the current amount, the current coupon analysis and the
            // card code; the chosen coupon returns through the COUPON_ITEM_EXTRA listener.
            findNavController().navigate(
                PaymentFragmentDirections.actionPaymentFragmentToCouponFragment(
                    requestAmount = (viewModel.callDriverAmount.value ?: 0),
                    couponExtra = viewModel.couponAnalyze.value,
                    cardCode = viewModel.cardCode
                )
            )
        }
    }

    private fun setObservers() {
        viewModel.addressList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.doDirectCall.observe(viewLifecycleOwner) { callInfo ->
            callInfo?.let {
                if (it.REDIRECT_URL.isNullOrBlank()) {
                    if (it.isSuccessful()) {
                        showPopup("", getString(R.string.direct_call_success), false, true)
                    }
                } else {
                    setFragmentResult("ENABLE_CALL_ON_HOME", bundleOf())
                    findNavController().popBackStack(R.id.newHomeFragment, false)
                }
            }
        }

        viewModel.rewardComment.observe(viewLifecycleOwner) { rewardComment ->
            rewardComment?.let {
                showPreDirectCall(
                    isCash = viewModel.paymentType.value == PaymentOption.Cash,
                    requestAmount = (viewModel.callDriverAmount.value ?: 0).let { if (viewModel.paymentType.value == PaymentOption.BIZ || viewModel.paymentType.value == PaymentOption.Cash) it else it.minus((viewModel.couponAnalyze.value?.discValue ?: 0)) }.moneyFormatToWon(),
                    mileageAmount = (viewModel.mileage.value ?: 0).moneyFormatToWon(),
                    couponName = viewModel.couponAnalyze.value?.couponName ?: "",
                    cardName = viewModel.customerInfo.value?.CARD_NAME ?: "",
                    rewardMsg = it.REWARD_COMMENT ?: "",
                    isCustomer = viewModel.paymentType.value != PaymentOption.BIZ,
                    confirmClicked = { viewModel.fetchDoDirectCall() }
                )
            }
        }

        viewModel.callDriverAmount.observe(viewLifecycleOwner){
            binding.tvDriverAmount.text = it.moneyFormatToWon(true)
        }

        viewModel.customerInfo.observe(viewLifecycleOwner) { customerInfo ->
            if (viewModel.paymentType.value == null){
                viewModel.paymentType.value = if (customerInfo.BIZ_YN == "Y") PaymentOption.BIZ else PaymentOption.Card
            }
            binding.tvCardName.also {
                // A null or empty card name shows the red no-card label; any other name shows in
                // the normal colour.
                if (!(customerInfo.CARD_NAME != null && customerInfo.CARD_NAME?.length!! > 0)) {
                    binding.tvCardName.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.red_00)
                    )
                    it.text = "등록된 카드 없음"
                } else {
                    binding.tvCardName.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_333333
                        )
                    )
                    it.text = customerInfo.CARD_NAME
                }
            }
            binding.tvCustomerMileage.text = customerInfo.MILEAGE.moneyFormatToWon(true)
        }

        viewModel.couponAnalyze.observe(viewLifecycleOwner) {item->
            binding.tvDiscountName.text =
                if (item.couponCode.isNotEmpty()) item.couponName else "할인 쿠폰"
            binding.tvDiscountCoupon.text =
                if (item.couponCode.isNotEmpty()) String.format("-%s원", item.discValue.moneyFormatToWon()) else "${item.totalCouponCount}개"
        }

        viewModel.paymentType.observe(viewLifecycleOwner){paymentType->
            binding.llPaymentOptions.visibility = if (paymentType == PaymentOption.BIZ) VISIBLE else GONE
            binding.llPayment.visibility = if (paymentType != PaymentOption.BIZ) VISIBLE else GONE
            binding.tvCardPayment.isSelected = paymentType == PaymentOption.Card
            binding.tvCashPayment.isSelected = paymentType == PaymentOption.Cash
            binding.tvPaycoinPayment.isSelected = paymentType == PaymentOption.Coin
            binding.llCardContainer.visibility = if (paymentType != PaymentOption.Coin && paymentType != PaymentOption.Cash) VISIBLE else GONE
            binding.llMileageContainer.visibility = if (paymentType == PaymentOption.Card) VISIBLE else GONE
            binding.llDescCouponContainer.visibility = if (paymentType != PaymentOption.Cash) VISIBLE else GONE
            binding.llPayCoinPaymentNote.visibility = if (paymentType ==PaymentOption.Coin) VISIBLE else GONE
            binding.llCashNote.visibility = if (paymentType ==PaymentOption.Cash) VISIBLE else GONE

        }

        viewModel.mileage.observe(viewLifecycleOwner){
            binding.tvMileageAmount.text = it.moneyFormatToWon(false)
        }

        viewModel.overallPrice.observe(viewLifecycleOwner){
            binding.tvTotalAmount.text = (it ?: 0).moneyFormatToWon(true)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                showProgressPopup()
            } else {
                hideProgressPopup()
            }
        }
    }

    private fun makeACall() {
        // Coin skips the call-count and card checks. The callback receives the payment parameters
        // for the coin web page, whose success returns through PAY_COIN_SUCCESS_ACTION.
        if (viewModel.paymentType.value == PaymentOption.Coin) {
            viewModel.fetchDoDirectCall { params->
                findNavController().navigate(
                    PaymentFragmentDirections.actionPaymentFragmentToWebFragment(
                        params = WebNavArgs(
                            url = "/kdtf/kdtfcall/goPaycoinCallPaymentView.do",
                            title = "",
                            payCoinParams = params
                        )
                    )
                )
            }
            return
        }
        // Blocked only when the server says "N" and callInstead is empty; missing customer info
        // does not block.
        val noCallCount = viewModel.customerInfo.value?.AVAIL_CALL_YN == "N"
        val callInsteadLength = callData.callInstead.length
        if (callInsteadLength == 0 && noCallCount) {
            showCallDriverOncePopup()
            return
        }
        val totalAmount = viewModel.overallPrice.value ?: 0
        // Applies only to Card with no registered card and something left to pay. For example,
        // with a total of 15000, available mileage of 20000 offers to apply mileage and retry,
        // while 10000 shows the no-card/no-mileage popup. A total of 0 skips the check.
        if (viewModel.paymentType.value == PaymentOption.Card && viewModel.customerInfo.value?.CARD_NAME.isNullOrEmpty() == true && totalAmount > 0) {
            if (viewModel.maxAvailableMileage >= totalAmount) { //mileage must be used
                showUseMileagePopup { makeACall() }
            } else {
                showNoCardNoMileagePopUp()
            }
            return
        }
        // Every check passed; the confirmation popup follows from the rewardComment observer.
        viewModel.fetchRewardCheck()

    }

    private fun setCardCoinCashPayment(isCash: Boolean) {
        viewModel.updatePaymentType(type = if (isCash) PaymentOption.Cash else PaymentOption.Card)
        binding.llPaymentOptions.visibility = GONE
        binding.llPayment.visibility = VISIBLE
    }

    override fun onBackPressed() {
        // For a corporate customer on the regular panel, back returns to the chooser instead of
        // leaving the screen.
        if (binding.llPaymentOptions.visibility != VISIBLE && viewModel.customerInfo.value?.BIZ_YN == "Y") {
            binding.llPaymentOptions.visibility = VISIBLE
            binding.llPayment.visibility = GONE
        } else {
            // The possibly edited driver amount goes back to the previous screen under
            // REQUEST_AMOUNT.
            setFragmentResult("REQUEST_AMOUNT", bundleOf("RESULT" to viewModel.callDriverAmount.value))
            findNavController().navigateUp()
        }
    }

    private fun showCallDriverOncePopup() {
        showPopup(
            msg = getString(R.string.call_driver_one_time_once),
            positiveTitle = getString(R.string.go_present_condition_board_01),
            negativeTitle = getString(R.string.confirm),
            positiveAction = {
                viewModel.customerInfo.value?.let {
                    // Opens the customer's DRIVER_CALL_URL; if customer info is absent, the button
                    // does nothing.
                    findNavController()
                        .navigate(
                            PaymentFragmentDirections.actionPaymentFragmentToWebFragment(
                                params = WebNavArgs(
                                    it.DRIVER_CALL_URL,
                                    "",
                                    "DRIVER_CALL_URL"
                                )
                            )
                        )
                }
            }
        )
    }

    private fun showUseMileagePopup(callAgain: () -> Unit) {
        val errorMessage = String.format(
            getString(R.string.error_no_you_can_use_mileage),
            "[${viewModel.maxAvailableMileage.moneyFormatToWon(true)}]"
        )
        // Highlighted span covers the bracketed amount
        val ranges = Pair(
            errorMessage.indexOf('['),
            errorMessage.indexOf(']') + 1
        )

        // The range is taken from the first '[' to just past the first ']' in the formatted
        // message.
        showPopupWithColorRange(
            msg = errorMessage,
            positiveTitle = getString(R.string.make_a_call),
            negativeTitle = getString(R.string.cancel),
            msgColor = R.color.blue_00,
            msgColorRange = ranges,
            positiveAction = {
                viewModel.updateMileage(viewModel.getMaxMileage())
                lifecycleScope.launch {
                    // The retry reruns makeACall after 500 ms on lifecycleScope, so it is
                    // cancelled if the fragment is destroyed first.
                    delay(500)
                    callAgain()
                }
            }
        )
    }

    private fun showNoCardNoMileagePopUp() {
        // Offers two exits: the card-registration web page or the mileage-charge web page.
        showNoCardNoMileagePopup(
            msg = getString(R.string.error_no_card_no_mileage),
            regEasyPay = {
                findNavController().navigate(
                    PaymentFragmentDirections.actionPaymentFragmentToWebFragment(
                        params = WebNavArgs(
                            url = "/kdtf/cust/goPaycardManageView.do",
                            title = getString(R.string.menu_card)
                        )
                    )
                )
            },
            goToCharge = {
                findNavController().navigate(
                    PaymentFragmentDirections.actionPaymentFragmentToWebFragment(
                        params = WebNavArgs(
                            url = "/kdtf/mileage/goMileageMainView.do",
                            title = getString(R.string.menu_mileage)
                        )
                    )
                )
            }
        )
    }
}
