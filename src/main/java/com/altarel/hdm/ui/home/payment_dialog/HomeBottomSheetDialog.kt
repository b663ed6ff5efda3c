/*
 * Runs a bottom-sheet flow for requesting a driver call, moving through three panels shown one at
 * a time: fare entry (llBottomPriceInfo), an optional choice of who pays for corporate users
 * (llBottomCorporatePayment), and payment with coupons and mileage (llBottomPaymentInfo). All call
 * data lives in the activity-scoped HomeViewModel; the dialog renders it through LiveData
 * observers and writes step flags (isMakeACallDone, isCustomerPaySelected, paymentOption,
 * callType) back so reopening the sheet restores the step. A request goes makeACall, then
 * fetchRewardCheck, then the rewardComment observer's confirmation, then fetchDoDirectCall, then
 * the doDirectCall observer, which shows success or opens a web page through DialogHomeDelegate.
 */
package com.altarel.hdm.ui.home.payment_dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.altarel.hdm.R
import com.altarel.hdm.base.RepeatListener
import com.altarel.hdm.databinding.DialogHomeBottomBinding
import com.altarel.hdm.ui.home.HomeFragment
import com.altarel.hdm.ui.home.HomeFragmentDirections
import com.altarel.hdm.ui.home.HomeViewModel
import com.altarel.hdm.ui.home.MileageWebOpener
import com.altarel.hdm.utils.data.WebNavArgs
import com.altarel.hdm.utils.extensions.hideSoftKeyboard
import com.altarel.hdm.utils.extensions.showSoftKeyboard
import com.altarel.hdm.utils.extensions.showPopup
import com.altarel.hdm.utils.extensions.showPopupWithColorRange
import com.altarel.hdm.utils.extensions.showPreDirectCall
import com.altarel.hdm.utils.extensions.showAddFeePopup
import com.altarel.hdm.utils.extensions.showNoCardNoMileagePopup
import com.altarel.hdm.utils.extensions.showPricingCriteriaPopup
import com.altarel.hdm.utils.extensions.moneyFormatToWon
import com.altarel.hdm.utils.extensions.formatPhoneNumber
import com.altarel.hdm.utils.extensions.loadHtml
import com.altarel.hdm.utils.extensions.setSingleSetClickListener

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * dialog_home_bottom.xml 을 위한 bottom sheet 다이얼로그
 * */
@AndroidEntryPoint
class HomeBottomSheetDialog : Hilt_HomeBottomSheetDialog() {
    /**
     * Obtained with activityViewModels, so the instance is scoped to the host activity and shared
     * with other fragments that request it the same way.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    private var _binding: DialogHomeBottomBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding get() = _binding!!
    /**
     * Popup returned by showAddFeePopup. Non-null means the standardPricingInfo observer will not
     * show another one. It is cleared in onDestroyView and when the amount field or currency label
     * is tapped.
     */
    private var addFeeDialog: Dialog? = null
    /**
     * Set by makeACall: true for personal payment (tvMakeAPayment, cashMakeCall) and false for
     * corporate payment. The rewardComment observer reads it for the discount, and it is passed to
     * fetchDoDirectCall.
     */
    var isCustomer = false

    /**
     * Back press walks the panels backwards instead of closing at once. From the payment panel a
     * corporate user returns to the corporate panel and others to the fare panel. Only from the
     * fare panel does super dismiss the sheet. Each back press clears isCustomerPaySelected and
     * isMakeACallDone, even when it only steps back one panel.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                viewModel.isCustomerPaySelected = false
                when {
                    // The corporate panel is checked first, so when both panels are visible one
                    // press only returns to the fare panel.
                    binding.llBottomCorporatePayment.isVisible -> {
                        // 결재수단 선택창에서 이전버튼을 눌러 이전창으로 이동시 visibility 변경
                        binding.llBottomPriceInfo.visibility = View.VISIBLE
                        binding.llBottomCorporatePayment.visibility = View.GONE
                    }

                    binding.llBottomPaymentInfo.isVisible -> {
                        binding.llBottomPaymentInfo.visibility = View.GONE
                        if (viewModel.customerInfo.value?.isCorporateUser() == true) {
                            binding.llBottomCorporatePayment.visibility = View.VISIBLE
                        } else {
                            binding.llBottomPriceInfo.visibility = View.VISIBLE
                        }
                    }

                    else -> super.onBackPressed()
                }
                // With the flag reset, the next make-a-call tap refetches coupon analysis and
                // resets mileage use to 0 for non-corporate users.
                viewModel.isMakeACallDone = false
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog with the theme.
        setStyle(STYLE_NORMAL, R.style.SheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogHomeBottomBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. setUpLayout may call performClick on tvBottomMakeACall, so the listeners
        // must be registered first. Otherwise the saved step would not be restored.
        setAddressObservers()
        setObservers()
        setEditTextWatcher()
        setClickListeners()
        setUpLayout()
    }

    override fun onDestroyView() {
        // Passes null to updateRewardComment; the rewardComment observer skips null values, so a
        // reopened sheet does not show the call confirmation again from a replayed value.
        addFeeDialog?.dismiss()
        addFeeDialog = null
        viewModel.updateRewardComment(null)
        _binding = null
        super.onDestroyView()
    }


    /**
     * Restores the saved step. If a call step was already reached, the simulated tap advances past
     * the fare panel. Because isMakeACallDone is still true, that tap skips the coupon refetch and
     * mileage reset, which keeps earlier choices. Then the saved payment option is reapplied.
     */
    private fun setUpLayout() {
        binding.tvPaycoinAgreement.loadHtml(R.string.paycoin_agreement)
        if (viewModel.isMakeACallDone) {
            binding.tvBottomMakeACall.performClick()
        }
        // A corporate user who already chose personal payment lands on the payment panel instead
        // of the corporate choice.
        if(viewModel.isCustomerPaySelected) {
            binding.llBottomCorporatePayment.visibility = View.GONE
            binding.llBottomPaymentInfo.visibility = View.VISIBLE
        }
        setPaymentLayout(viewModel.paymentOption)
    }

    /**
     * Keeps callType in step with the option: 11 for Cash and 1 for Def or Coin. It stores the
     * option in the view model so it survives reopening. Exactly one tab is selected and one
     * layout is visible afterwards.
     */
    private fun setPaymentLayout(option: PaymentOption) {
        viewModel.callType = if (option == PaymentOption.Cash) {
            11
        } else 1
        viewModel.paymentOption = option
        binding.apply {
            defaultPayment.isSelected = option == PaymentOption.Def
            paycoinPayment.isSelected = option == PaymentOption.Coin
            cashPayment.isSelected = option == PaymentOption.Cash

            defaultPaymentLayout.isVisible = option == PaymentOption.Def
            payCoinLayout.isVisible = option == PaymentOption.Coin
            cashPayLayout.isVisible = option == PaymentOption.Cash
        }
    }

    private fun setClickListeners() {
        // Each time the handler runs, it adds 1000 only while the result stays below 1,000,000.
        // For example, 998000 becomes 999000, but 999000 does not change. A null amount is
        // ignored.
        binding.ivPlus.setOnTouchListener(RepeatListener(400, 100, View.OnClickListener {
            val callAmount = viewModel.callDriverAmount.value ?: return@OnClickListener
            if ((callAmount + 1000) < 1000000) {
                viewModel.updateCallDriverAmount(callAmount + 1000)
            }
        }))
        binding.ivMinus.setOnTouchListener(RepeatListener(400, 100, View.OnClickListener {
            val callAmount = viewModel.callDriverAmount.value ?: return@OnClickListener
            // Subtracts 1000 only when the amount is above 1000, so the minus button never goes
            // below 1000. For example, 2000 becomes 1000, and 1000 stays 1000.
            if (callAmount > 1000) {
                viewModel.updateCallDriverAmount(callAmount - 1000)
            }
        }))


        // 닫기 버튼 클릭 시, 콜요금 안내 팝업이 떠있다면 닫아줍니다.
        binding.tvBottomClose.setSingleSetClickListener {
            addFeeDialog?.dismiss()
            // Goes through the custom back handling, so from an inner panel this steps back
            // instead of closing.
            dialog?.onBackPressed()
        }

        // A zero or missing fare shows a popup and stays on the fare panel. Otherwise corporate
        // users go to the who-pays panel and others go straight to payment. Coupon analysis and
        // mileage reset run only on the first pass (isMakeACallDone false).
        binding.tvBottomMakeACall.setSingleSetClickListener {
            val callAmount = viewModel.callDriverAmount.value ?: 0
            if (callAmount <= 0) {
                showCantBeZeroDialog()
            } else {
                binding.llBottomPriceInfo.visibility = View.GONE
                if (viewModel.customerInfo.value?.isCorporateUser() == true) {
                    binding.llBottomCorporatePayment.visibility = View.VISIBLE
                } else {
                    if (!viewModel.isMakeACallDone) {
                        viewModel.fetchCouponAnalyze()
                        viewModel.updateMileageUsingAmount(0)
                    }
                    binding.llBottomPaymentInfo.visibility = View.VISIBLE
                }
                hideSoftKeyboard()
                viewModel.isMakeACallDone = true
                addFeeDialog?.dismiss()
            }
        }

        binding.ivBottomCorporateClose.setSingleSetClickListener {
            dialog?.onBackPressed()
        }

        // A corporate user paying personally: callType is recomputed from the current option, and
        // coupon analysis and mileage reset run every time, unlike the first-pass guard on
        // tvBottomMakeACall.
        binding.llBottomPayingWithCustomer.setSingleSetClickListener {
            viewModel.isCustomerPaySelected = true
            viewModel.callType = if (viewModel.paymentOption == PaymentOption.Cash) 11 else 1
            viewModel.fetchCouponAnalyze()
            viewModel.updateMileageUsingAmount(0)
            binding.llBottomCorporatePayment.visibility = View.GONE
            binding.llBottomPaymentInfo.visibility = View.VISIBLE
        }

        // Corporate payment always uses callType 1 regardless of paymentOption. makeACall(false)
        // skips the card and mileage checks.
        binding.llBottomPayingWithCorporate.setSingleSetClickListener {
            viewModel.callType = 1
            makeACall(false)
        }

        binding.tvPaymentPrevious.setSingleSetClickListener {
            dialog?.onBackPressed()
        }

        binding.defaultPayment.setSingleSetClickListener {
            setPaymentLayout(PaymentOption.Def)
        }

        binding.paycoinPayment.setSingleSetClickListener {
            setPaymentLayout(PaymentOption.Coin)
        }

        binding.cashPayment.setSingleSetClickListener {
            setPaymentLayout(PaymentOption.Cash)
        }

        // Passes current mileage plus or minus 1000 to updateMileageUsingAmount. No bound is
        // checked here, and nothing happens while mileage is null.
        binding.ivPlusPayment.setOnTouchListener(RepeatListener(400, 100, {
            viewModel.mileage.value?.let {
                viewModel.updateMileageUsingAmount(it + 1000)
            }
        }))
        binding.ivMinusPayment.setOnTouchListener(RepeatListener(400, 100, {
            viewModel.mileage.value?.let {
                viewModel.updateMileageUsingAmount(it - 1000)
            }
        }))

        binding.tvMileageMinimize.setSingleSetClickListener {
            viewModel.updateMileageUsingAmount(0)
        }

        binding.tvMileageMaximize.setSingleSetClickListener {
            viewModel.updateMileageToMax()
        }

        binding.tvPaymentCard.setSingleSetClickListener {
            // Every delegate call is null-safe, so with no delegate set the tap does nothing.
            dialogHomeDelegate?.moveToWebFromDialog(
                WebNavArgs("/kdtf/cust/goPaycardManageView.do", getString(R.string.menu_card))
            )
        }

        binding.tvMakeAPayment.setSingleSetClickListener {
            makeACall(true)
        }

        binding.tvPaycoinAgreement.setSingleSetClickListener {
            showPopup(
                title = requireContext().getString(R.string.pay_coin_agreement_title),
                msg = requireContext().getString(R.string.pay_coin_agreement_msg),
                hideNegative = true
            )
        }

        binding.payCoinMakeAPayment.setSingleSetClickListener {
            // The parameters built by openPayCoin travel inside WebNavArgs to the web page.
            val payCoinParams = viewModel.openPayCoin()
            dialogHomeDelegate?.moveToWebFromDialog(
                WebNavArgs("/kdtf/kdtfcall/goPaycoinCallPaymentView.do", "", payCoinParams = payCoinParams)
            )
        }

        binding.payCoinPaymentPrevious.setSingleSetClickListener {
            dialog?.onBackPressed()
        }

        binding.selectedCouponName.setSingleSetClickListener {
            // Uses a HomeFragment navigation action, passing the fare (0 if missing), the current
            // coupon analysis and the card code. pSelectedCouponName below navigates identically.
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToCouponFragment(
                    viewModel.callDriverAmount.value ?: 0,
                    viewModel.couponAnalyze.value,
                    viewModel.customerInfo.value?.CARD_CODE
                )
            )
        }

        binding.pSelectedCouponName.setSingleSetClickListener {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToCouponFragment(
                    viewModel.callDriverAmount.value ?: 0,
                    viewModel.couponAnalyze.value,
                    viewModel.customerInfo.value?.CARD_CODE
                )
            )
        }

        binding.cashPaymentPrevious.setSingleSetClickListener {
            dialog?.onBackPressed()
        }

        binding.cashMakeCall.setSingleSetClickListener {
            makeACall(true)
        }

        // While the add-fee popup exists, the first touch on the amount field dismisses it,
        // refocuses the field, shows the keyboard and consumes the touch (true). With no popup it
        // returns false so the EditText handles the touch normally.
        binding.etAmount.setOnTouchListener { _, _ ->
            addFeeDialog?.let {
                it.dismiss()
                addFeeDialog = null
                requireView().findViewById<EditText>(R.id.etAmount).requestFocus()
                showSoftKeyboard()
                true
            } ?: false
        }

        // Same popup dismissal as the amount field, but with no popup the click does nothing.
        binding.tvAmountCurrency.setOnClickListener {
            addFeeDialog?.let {
                it.dismiss()
                addFeeDialog = null
                requireView().findViewById<EditText>(R.id.etAmount).requestFocus()
                showSoftKeyboard()
            }
        }

        binding.tvPricingMoreInfo.setSingleSetClickListener {
            showPricingCriteriaPopup()
        }
    }

    /**
     * Most observers use viewLifecycleOwner. doDirectCall and overallPrice use the fragment
     * itself, so they follow the fragment's lifecycle rather than the view's.
     */
    private fun setObservers() = with(viewModel) {
        customerInfo.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            binding.tvMileageAvailable.text =
                "${data.MILEAGE.moneyFormatToWon(true)} 보유"
            binding.tvPaymentCard.text = if (!data.CARD_NAME.isNullOrBlank()) {
                getString(R.string.payment_card_info, data.CARD_NAME)
            } else {
                getString(R.string.payment_no_registered_card)
            }
        }

        standardPricingInfo.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            binding.tvDistance.text = String.format("운행거리 : %skm", (data.DISTANCE / 1000))
            // Renders the minimum fare. setText fires the text watcher, which truncates to
            // thousands. For example, MIN_AMOUNT 15500 shows "15" and then sets callDriverAmount
            // to 15000.
            setPaymentAmounts(data.MIN_AMOUNT)
            // Shows the extra-charge popup at most once while one is tracked, and only before the
            // call step has been reached.
            if (!data.CHARGING_REASON.isNullOrEmpty() && addFeeDialog == null && !viewModel.isMakeACallDone) {
                addFeeDialog = showAddFeePopup(data.CHARGING_REASON)
            }
        }

        callDriverAmount.observe(viewLifecycleOwner) {
            // Every fare change re-renders the field and all price labels. The watcher sees
            // unchanged text and stops the loop.
            setPaymentAmounts(it ?: 0)
        }

        mileage.observe(viewLifecycleOwner) {
            binding.tvAmountMileage.text = (it ?: 0).moneyFormatToWon(true)
        }

        isContactPhoneNumberProvided.observe(viewLifecycleOwner) { isProvided ->
            binding.tvContactPhone.isVisible = isProvided
            if (isProvided) {
                binding.tvContactPhone.text =
                    getString(R.string.calling_on_behalf, (contactPhoneNumber.value ?: "").formatPhoneNumber())
            }
        }

        // Builds the confirmation. The coupon discount is subtracted only for personal, non-cash
        // calls. For example, fare 20000 with discount 3000 gives 17000 when personal; it stays
        // 20000 for cash (callType 11) or corporate. Confirming calls fetchDoDirectCall with the
        // same isCustomer.
        rewardComment.observe(viewLifecycleOwner) { data ->
            data?.let {
                val discVal = (viewModel.couponAnalyze.value?.discValue ?: 0).takeIf { isCustomer } ?: 0
                val calSum = (callDriverAmount.value ?: 0).minus(
                    if (viewModel.callType == 11) 0
                    else discVal
                )
                showPreDirectCall(
                    isCash = viewModel.callType == 11,
                    requestAmount = calSum.moneyFormatToWon(),
                    mileageAmount = (viewModel.mileage.value ?: 0).moneyFormatToWon(),
                    rewardMsg = it.REWARD_COMMENT.orEmpty(),
                    isCustomer = isCustomer
                ) {
                    viewModel.fetchDoDirectCall(isCustomer)
                }
            }
        }

        // Without a redirect URL, a success popup appears only if the result reports success. With
        // one, the last destination is updated and the URL opens. Both branches end by calling
        // makeCallStatusClear.
        doDirectCall.observe(this@HomeBottomSheetDialog) { data ->
            data?.let {
                if (it.REDIRECT_URL.isNullOrBlank()) {
                    if (it.isSuccessful())
                        showPopup(
                            msg = getString(R.string.direct_call_success),
                            hideNegative = true
                        )
                } else {
                    viewModel.updateLastDestAddress()
                    dialogHomeDelegate?.moveToWebFromDialog(
                        WebNavArgs(it.REDIRECT_URL!!, "호출 현황", "DRIVER_CALL_URL")
                    )
                }
                dialogHomeDelegate?.makeCallStatusClear()
            }

        }

        isPriceLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

        overallPrice.observe(this@HomeBottomSheetDialog) {
            requireView().findViewById<TextView>(R.id.tvPaymentAmountOverall).text = (it ?: 0).moneyFormatToWon(true)
        }

        // At most three stopover rows exist; entries beyond the third are not shown. An empty list
        // hides all three.
        stopoverLocationInfo.observe(
            viewLifecycleOwner, { data ->
                if (data.isEmpty()) {
                    binding.llBottomStopover1.visibility = View.GONE
                    binding.llBottomStopover2.visibility = View.GONE
                    binding.llBottomStopover3.visibility = View.GONE
                    return@observe
                }
                binding.llBottomStopover1.visibility = View.VISIBLE
                binding.tvBottomStopover1.text = data[0].prettyAddress.first

                if (data.size > 1) {
                    binding.llBottomStopover2.visibility = View.VISIBLE
                    binding.tvBottomStopover2.text = data[1].prettyAddress.first
                } else binding.llBottomStopover2.visibility = View.GONE

                if (data.size > 2) {
                    binding.llBottomStopover3.visibility = View.VISIBLE
                    binding.tvBottomStopover3.text = data[2].prettyAddress.first
                } else binding.llBottomStopover3.visibility = View.GONE

            }
        )

        // With a coupon code, shows the discount and coupon name. Without one, shows "-0원" and the
        // number of coupons held. Afterwards mileage is reset to max, and the Paycoin amount is
        // the fare minus discValue. For example, 20000 - 3000 = 17000.
        couponAnalyze.observe(viewLifecycleOwner) { item ->
            if (item == null) return@observe
            binding.llCouponAmount.isVisible = item.couponCode.isNotEmpty()
            binding.pllCouponAmount.isVisible = item.couponCode.isNotEmpty()

            if (item.couponCode.isNotEmpty()) {
                binding.couponDicsAmount.text = "-%s원".format(item.discValue.moneyFormatToWon())
                binding.pCouponDicsAmount.text = "-%s원".format(item.discValue.moneyFormatToWon())
                binding.selectedCouponName.text = item.couponName
                binding.pSelectedCouponName.text = item.couponName
            } else {
                binding.couponDicsAmount.text = "-0원"
                binding.pCouponDicsAmount.text = "-0원"
                binding.selectedCouponName.text = "${item.totalCouponCount}개 보유"
                binding.pSelectedCouponName.text = "${item.totalCouponCount}개 보유"
            }

            updateMileageToMax()
            requireView().findViewById<TextView>(R.id.payCoinPaymentAmount).text =
                (callDriverAmount.value ?: 0).minus(item.discValue).moneyFormatToWon()
        }
    }

    /**
     * The field holds thousands and the label supplies the suffix. For example, 15500 shows "15"
     * and ",000원", while the price labels show the full formatted 15500. Amounts below 1000 leave
     * the field empty and show "0원".
     */
    private fun setPaymentAmounts(amount: Int) {
        val amountAsInt = amount / 1000 // Used for edittext's text
        if (amountAsInt == 0) {
            binding.etAmount.setText("")
            binding.tvAmountCurrency.text = "0원"
        } else {
            binding.etAmount.setText(amountAsInt.toString())
            binding.tvAmountCurrency.text = ",000원"
        }
        val amountAsMoney = amount.moneyFormatToWon(true) // Used for textViews
        binding.tvPaymentAmount.text = amountAsMoney
        binding.cashPaymentAmountOverall.text = amountAsMoney
        binding.tvCorporatePaymentPrice.text = amountAsMoney
        binding.payCoinPaymentAmountOverall.text = amountAsMoney
    }

    private fun setEditTextWatcher() {
        binding.etAmount.addTextChangedListener(object : TextWatcher {

            // Text captured in beforeTextChanged, compared in afterTextChanged to detect edits
            // that change nothing.
            var before = ""
            // Guards against re-entry, because the clear and append below fire this watcher again.
            var mFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                before = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Equal text also occurs when setPaymentAmounts writes back the same value, which
                // ends the loop between the field and callDriverAmount.
                if (s.toString() == before) {
                    // before 와 after 가 동일한 경우(커서이동만 하는 경우)는 금액을 갱신하지 않는다.
                    // 커서가 맨 처음을 가리키게 되면 커서를 맨 끝으로 옮긴다.
                    if (requireView().findViewById<EditText>(R.id.etAmount).selectionStart == 0) {
                        requireView().findViewById<EditText>(R.id.etAmount).setSelection(
                            requireView().findViewById<EditText>(
                                R.id.etAmount
                            ).text.toString().length
                        )
                    }
                    return
                }

                if (!mFormatting) {
                    mFormatting = true
                    // Empty or non-numeric text, or digits too long for Int, become 0. Leading
                    // zeros are dropped, so "007" is rewritten as "7".
                    val amountAsInt =
                        s.toString().toIntOrNull() ?: 0
                    s?.clear()
                    if (amountAsInt == 0) {
                        s?.append("")
                        requireView().findViewById<TextView>(R.id.tvAmountCurrency).text = "0원"
                    } else {
                        s?.append(amountAsInt.toString())
                        requireView().findViewById<TextView>(R.id.tvAmountCurrency).text =
                            ",000원"
                    }
                    // The field unit is thousands, so "15" stores 15000. The callDriverAmount
                    // observer then re-renders the field with the same text.
                    viewModel.updateCallDriverAmount(amountAsInt * 1000)
                    mFormatting = false
                }
            }
        })
    }

    /**
     * Reads the current address values once rather than observing them. Stopover rows are only
     * made visible here; hiding them is left to the stopoverLocationInfo observer.
     */
    private fun setAddressObservers() {
        viewModel.startLocationInfo.value?.let {
            binding.tvBottomStartLocation.text = it.prettyAddress.first
        }
        viewModel.destLocationInfo.value?.let {
            binding.tvBottomDestination.text = it.prettyAddress.first
        }
        viewModel.stopoverLocationInfo.value?.also { data ->
            if (data.isNotEmpty()) {
                data.forEachIndexed { idx, stopover ->
                    when (idx) {
                        0 -> {
                            binding.llBottomStopover1.visibility = View.VISIBLE
                            binding.tvBottomStopover1.text = stopover.prettyAddress.first
                        }
                        1 -> {
                            binding.llBottomStopover2.visibility = View.VISIBLE
                            binding.tvBottomStopover2.text = stopover.prettyAddress.first
                        }
                        2 -> {
                            binding.llBottomStopover3.visibility = View.VISIBLE
                            binding.tvBottomStopover3.text = stopover.prettyAddress.first
                        }
                    }
                }
            }
        }
    }

    /**
     * If there is no contact number and AVAIL_CALL_YN is "N", only the in-progress popup is shown.
     * A personal, non-cash payment with no card and a positive overall price is checked against
     * mileage. Otherwise the reward check starts, provided customer and pricing data are loaded.
     */
    private fun makeACall(isCustomer: Boolean) {
        this@HomeBottomSheetDialog.isCustomer = isCustomer
        val isCallUnavailable = viewModel.customerInfo.value?.AVAIL_CALL_YN == "N"

        if (viewModel.contactPhoneNumber.value.isNullOrBlank() && isCallUnavailable) {
            showRequestInProgressDialog()
        } else {
            // 개인 결제수단 결제시에 마일리지를 사용하므로 개인 결제라면 조건문 접근.
            if (isCustomer) {
                val totalOverallValue = viewModel.overallPrice.value ?: 0

                if (viewModel.customerInfo.value?.CARD_NAME.isNullOrBlank()
                    && totalOverallValue > 0
                    && viewModel.paymentOption != PaymentOption.Cash
                ) {
                    val mileage = viewModel.customerInfo.value?.MILEAGE ?: 0
                    // The amount mileage must cover is the fare minus the coupon discount. For
                    // example, 20000 - 3000 = 17000, so mileage of 20000 qualifies.
                    val overallPrice =
                        (viewModel.callDriverAmount.value ?: 0) - (viewModel.couponAnalyze.value?.discValue
                            ?: 0)
                    if (mileage >= overallPrice) {
                        val usingMileageToLocalVal = overallPrice.moneyFormatToWon(true)
                        val msg = String.format(getString(R.string.error_no_you_can_use_mileage), "[$usingMileageToLocalVal]")
                        // Start and end-exclusive indexes of the bracketed amount. For example,
                        // '[' at 5 and ']' at 14 give (5, 15), so the brackets are coloured too.
                        val blueTextRange = Pair(msg.indexOf('['), msg.indexOf(']').plus(1))

                        showPopupWithColorRange(
                            msg = msg,
                            positiveTitle = getString(R.string.make_a_call),
                            negativeTitle = getString(R.string.cancel),
                            msgColor = R.color.blue_00,
                            msgColorRange = blueTextRange,
                            positiveAction = {
                                viewModel.updateMileageUsingAmount(overallPrice)
                                lifecycleScope.launch {
                                    // The retry re-runs every check and gets past this branch only
                                    // if overallPrice has reached 0 by then.
                                    delay(500)
                                    makeACall(isCustomer)
                                }
                            }
                        )
                        return
                    } else {
                        showNoCardNoMileagePopup(
                            msg = getString(R.string.error_no_card_no_mileage),
                            goToCharge = MileageWebOpener(requireParentFragment() as HomeFragment),
                            regEasyPay = {
                                dialogHomeDelegate?.moveToWebFromDialog(
                                    WebNavArgs("/kdtf/cust/goPaycardManageView.do", getString(R.string.menu_card))
                                )
                            }
                        )
                        return
                    }
                }
            }

            // Both customer data and pricing must be present before asking for the reward check,
            // whose result reaches the rewardComment observer.
            if (viewModel.customerInfo.value != null && viewModel.standardPricingInfo.value != null) {
                viewModel.fetchRewardCheck()
            } else {
                showPopup(
                    msg = getString(R.string.u_can_use_app_call_driver_plz_input_location),
                    hideNegative = true
                )
            }
        }
    }

    /**
     * Opens the customer's DRIVER_CALL_URL from the positive button, but only when customer data
     * is loaded.
     */
    private fun showRequestInProgressDialog() {
        showPopup(
            msg = getString(R.string.call_driver_one_time_once),
            positiveTitle = getString(R.string.go_present_condition_board_01),
            negativeTitle = getString(R.string.confirm),
            positiveAction = {
                if (viewModel.customerInfo.value != null) {
                    dialogHomeDelegate?.moveToWebFromDialog(
                        WebNavArgs(viewModel.customerInfo.value!!.DRIVER_CALL_URL, "", "DRIVER_CALL_URL")
                    )
                }
            }
        )
    }

    private fun showCantBeZeroDialog() {
        showPopup(
            msg = getString(R.string.cant_be_zero),
            hideNegative = true,
            positiveTitle = getString(R.string.confirm),
            positiveAction = {}
        )
    }

    enum class PaymentOption {
        Def, Coin, Cash
    }

    /**
     * Implemented by the host and assigned through dialogHomeDelegate. It handles page navigation
     * and clearing the call status after a direct call.
     */
    interface DialogHomeDelegate {
        fun moveToWebFromDialog(args: WebNavArgs)
        fun makeCallStatusClear()
    }

    var dialogHomeDelegate: DialogHomeDelegate? = null
}
