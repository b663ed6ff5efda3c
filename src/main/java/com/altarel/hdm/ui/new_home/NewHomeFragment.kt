/*
 * Drives a home screen where the user sets a start, up to three stopovers and a destination, then
 * either places a direct phone call or moves on to a pricing step. NewHomeViewModel holds the
 * state as LiveData; setObservers turns each value into view text, visibility, popups or
 * navigation, and many of those handlers write null back once they have acted. Clicks, the contact
 * picker and fragment results from other screens push new values into the view model, and
 * MapCommands carries map requests over a coroutine. Fragment-level state shared across these
 * paths includes telNumber, the back-press time, the gift popup flags and two auto-animation jobs.
 * onResume starts those jobs and onStop cancels them; the result listeners are set in
 * onViewCreated and again in onStart, and onStop clears three of them.
 */
package com.altarel.hdm.ui.new_home

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.altarel.hdm.AppActivity
import com.altarel.hdm.R
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.data.model.data_classes.AddressData
import com.altarel.hdm.data.model.data_classes.AppResources
import com.altarel.hdm.data.model.data_classes.CouponData
import com.altarel.hdm.databinding.FragmentHomeNewBinding
import com.altarel.hdm.ui.home.WaitingServiceConfirmAction
import com.altarel.hdm.ui.map.MapFragment
import com.altarel.hdm.ui.map.map_commands.MapCommands
import com.altarel.hdm.ui.menu.MenuBannerAdapter
import com.altarel.hdm.ui.new_home.adapter.RecentAddressesAdapter
import com.altarel.hdm.ui.new_home.adapter.StopOverAdapter
import com.altarel.hdm.utils.JustUtils
import com.altarel.hdm.utils.data.WebNavArgs
import com.altarel.hdm.utils.extensions.hideProgressPopup
import com.altarel.hdm.utils.extensions.moneyFormatToWon
import com.altarel.hdm.utils.extensions.formatPhoneNumber
import com.altarel.hdm.utils.extensions.isValidPhoneNumber
import com.altarel.hdm.utils.extensions.preJustDoDirectCallPopUp
import com.altarel.hdm.utils.extensions.showContactSelectDialog
import com.altarel.hdm.utils.extensions.showCouponMessage
import com.altarel.hdm.utils.extensions.showErrorCouponMessage
import com.altarel.hdm.utils.extensions.showMsgFocusedPopup
import com.altarel.hdm.utils.extensions.showPopup
import com.altarel.hdm.utils.extensions.showProgressPopup
import com.altarel.hdm.utils.extensions.setSingleSetClickListener
import com.altarel.hdm.utils.permission.requestPermission
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Injected through Hilt, with the view binding inflated from FragmentHomeNewBinding; justUtils and
 * mapCommands are field-injected and are used from view creation onward.
 */
@AndroidEntryPoint
class NewHomeFragment :
    Hilt_NewHomeFragment<FragmentHomeNewBinding>(FragmentHomeNewBinding::inflate) {

    @Inject
    lateinit var justUtils: JustUtils
    /**
     * Job that pages the banner; null means no slider is running, which setUpBannerSliding checks
     * so it never starts a second one.
     */
    private var autoSlider: Job? = null
    /**
     * Job that flips the coupon images; onStop cancels it and sets it to null.
     */
    private var autoFlip: Job? = null

    @Inject
    lateinit var mapCommands: MapCommands

    /**
     * The ViewModel is created lazily on first access, with its store supplied by the given
     * ViewModelStoreProvider.
     */
    val viewModel: NewHomeViewModel by createViewModelLazy(NewHomeViewModel::class, ViewModelStoreProvider(FragmentProvider(this)))

    /**
     * The adapter reports a row position, and the view model removes the stopover at that
     * position; the stopover observer then submits the shorter list.
     */
    private val stopOverAdapter: StopOverAdapter =
        StopOverAdapter { position -> viewModel.deleteStopOverAt(position) }

    /**
     * Takes two handlers. The first one checks whether the tapped entry has location data. The
     * second one always sets the entry as the destination.
     */
    private val recentAdapter: RecentAddressesAdapter =
        RecentAddressesAdapter({ document ->
            if (document.noLocationData()) {
                // With no location data, this popup offers the search screen with type KEY_HOME.
                // Results of that type are ignored by the SEARCH_RESULT listener on this screen.
                showPopup(
                    msg = String.format(
                        requireContext().getString(R.string.home_office_msg),
                        "집"
                    ),
                    hideNegative = true,
                    positiveTitle = "네",
                    negativeTitle = "아니오",
                    positiveAction = {
                        findNavController().navigate(
                            NewHomeFragmentDirections.actionNewHomeFragmentToSearchLocationFragment("KEY_HOME", null)
                        )
                    }
                )
            } else {
                // AddressSearchSameAddressAction is passed with the document so that the view
                // model can call back to this fragment.
                viewModel.updateDestLocation(document, AddressSearchSameAddressAction(this))
            }
        }, { document ->
            viewModel.updateDestLocation(document, AddressSearchSameAddressAction(this))
        })

    /**
     * Built on first access, not at construction, because requireContext needs an attached
     * fragment.
     */
    private val floatingIcon: ImageView by lazy {
        ImageView(requireContext()).apply {
            setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_home_floating))
            isClickable = true
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private var mBackPressedTime: Long = 0

    /**
     * The callback is tied to this fragment's lifecycle and created enabled, so a system back
     * press goes to onBackPressed whenever the fragment is started.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
    }

    /**
     * Runs once per fragment instance, not once per view, so coming back to this screen from the
     * back stack does not fetch resources again. It also re-arms the one-time redirect to the call
     * status page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fetchResource()
        viewModel.isCallNavigateEnabled = true
    }

    /**
     * The result listeners are registered before the observers, and the adapters are attached
     * last, after the observers are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusColor = ContextCompat.getColor(requireContext(), R.color.white_00)
        setAddressSearchResult()
        initialApiCalls()
        setClickListeners()
        setObservers()
        setUpAdapters()
    }

    /**
     * Both animations are restarted here because onStop cancels them; the banner only restarts if
     * pager resources are already loaded.
     */
    override fun onResume() {
        super.onResume()
        setFlipAnimation()
        setUpBannerSliding()
    }

    private fun setFlipAnimation() {
        // This flips once every 3000 ms, at most 3000 times. It is cancelled in onStop and
        // restarted in onResume; a resume without a stop replaces the running one.
        autoFlip?.cancel()
        // Launched in the view lifecycle scope, so the loop also ends when the view is destroyed.
        autoFlip = viewLifecycleOwner.lifecycleScope.launch {
            repeat(3000) {
                delay(3000)
                animateFlipCoupon()
            }
        }
    }

    /**
     * Collects the activity-level flows only when the activity is an AppActivity. Each collection
     * runs in its own coroutine so that one does not block the other.
     */
    private fun setObservers() {
        (requireActivity() as? AppActivity)?.let { activity ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // launchWhenStarted suspends collection while the view is below STARTED, so pages
                // and coupon numbers are only applied while the view is started.
                observeWebViewActions(activity, this@NewHomeFragment)
            }
            // A separate launch, because collecting one flow suspends until that flow completes.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                observeIntentActions(activity, this@NewHomeFragment)
            }
        }

        viewModel.badgeCount.observe(viewLifecycleOwner) {
            binding.hasNotiView.isVisible = it > 0
        }
        // The commit callback forces a full rebind after the diff is applied, so rows are redrawn
        // even when DiffUtil finds the items unchanged.
        viewModel.recentAddresses.observe(viewLifecycleOwner) {
            recentAdapter.submitList(it) { recentAdapter.notifyDataSetChanged() }
        }
        // Map commands are collected for as long as the view exists; a plain launch keeps
        // collecting even while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            mapCommands.sharedFlow.collect(CommandCollector(this@NewHomeFragment))
        }

        // The add button shows only while fewer than three stopovers exist: with 2 it is visible,
        // and with 3 it is hidden.
        viewModel.stopOverListLocationInfo.observe(viewLifecycleOwner) {
            binding.llStopAddress.isVisible = it.isNotEmpty()
            binding.tvAddStopOver.isVisible = it.size < 3
            stopOverAdapter.submitList(it) { stopOverAdapter.notifyDataSetChanged() }
        }
        // On a non-null value the guide popup is shown first and the pager is updated second; then
        // null is passed to updateRemoteResource.
        viewModel.resources.observe(viewLifecycleOwner) {
            it?.let {
                showInitAndGuidePopup(it)
                viewModel.updateViewPagerRes(it)
                viewModel.updateRemoteResource(null)
            }
        }
        viewModel.viewPagerResource.observe(viewLifecycleOwner) {
            it?.let { setHomeViewPager(it) }
        }
        // The popup is shown only for a non-blank TITLE, and only a shown popup is followed by
        // updateMainPopup(null).
        viewModel.mainPopup.observe(viewLifecycleOwner) {
            it?.let {
                if (!it.TITLE.isNullOrBlank()) {
                    showMainPopup(
                        it.TITLE ?: "",
                        it.POPUP_IMG_URL ?: "",
                        it.DETAIL_URL ?: ""
                    )
                    viewModel.updateMainPopup(null)
                }
            }
        }

        // Builds the strings for the pre-call popup from the pricing result. Missing customer data
        // falls back to empty strings, and isCustomer becomes false.
        viewModel.standardPricingInfo.observe(viewLifecycleOwner) {
            it?.let {
                // DISTANCE is divided by 1000 before it goes into the km label.
                val distance = String.format("운행거리 : %skm", (it.DISTANCE / 1000).toString())
                val minAmount = it.MIN_AMOUNT.moneyFormatToWon(true)
                val cardName = viewModel.customerInfo.value?.CARD_NAME ?: ""
                val startAddress = viewModel.startLocationInfo.value?.prettyAddress?.first ?: ""
                // The destination text comes from the first entry of LAST_CALL_INFO, not from
                // destLocationInfo; if the list is empty the text is an empty string.
                val destAddress =
                    viewModel.customerInfo.value?.LAST_CALL_INFO?.firstOrNull()?.destAddress ?: ""

                preJustDoDirectCallPopUp(
                    startAddress = startAddress,
                    destAddress = destAddress,
                    distance = distance,
                    isCustomer = viewModel.customerInfo.value?.BIZ_YN == "N",
                    cardName = cardName,
                    standardPrice = minAmount,
                    onConfirm = FetchDirectCallAction(this),
                    onDismiss = StandardPricingResetAction(this)
                )
            }
        }

        // Handles the result of a direct call: it stores the number, resets the call form, starts
        // the dialer, then shows either a success popup or the redirect page.
        viewModel.doDirectCall.observe(viewLifecycleOwner) {
            it?.let { apiResponse ->
                val redirectUrl = apiResponse.REDIRECT_URL
                // Stored before startCallIntent, because that method and the permission callback
                // both read telNumber, and an empty value falls back to the call center.
                telNumber = apiResponse.TEL_NUM ?: ""
                // apiResponse was captured before this runs, so setting doDirectCall to null here
                // does not affect the rest of this handler; the observer's null re-delivery is
                // skipped by ?.let.
                makeCallStatusClear()
                startCallIntent()
                if (redirectUrl.isNullOrBlank()) {
                    if (apiResponse.isSuccessful()) {
                        showPopup(
                            msg = getString(R.string.direct_call_success),
                            hideNegative = true
                        )
                    }
                } else {
                    findNavController().navigate(
                        NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                            WebNavArgs(
                                redirectUrl,
                                "호출 현황",
                                "DRIVER_CALL_URL"
                            )
                        )
                    )
                    // Turned off so that the customerInfo observer does not open the same call
                    // status page a second time.
                    viewModel.isCallNavigateEnabled = false
                }
            }
        }

        // Each new start location re-runs the out-of-service and lateness checks that
        // checkForIgnoreAndLateArea later reads.
        viewModel.startLocationInfo.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            viewModel.isOutOfServiceArea(it)
            viewModel.isLatenessOfServiceArea(it)
            binding.tvStartAddress.text = it.prettyAddress.first
        }

        viewModel.destLocationInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.tvDestAddress.text = it.prettyAddress.first
                binding.tvDestAddress.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_333333
                    )
                )
            } else {
                binding.tvDestAddress.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_828282
                    )
                )
                binding.tvDestAddress.text = "도착지를 검색해주세요"
            }
        }

        viewModel.callInsteadContact.observe(viewLifecycleOwner) {
            // An empty contact falls back to the customer's MDN. If MDN is also null, the label is
            // left as it was.
            val contact = it.ifEmpty { viewModel.customerInfo.value?.MDN ?: return@observe }
            binding.tvCallInstead.text = contact.formatPhoneNumber()
        }
        // Refreshes points, call count and the in-progress row, and may redirect to the active
        // call page.
        viewModel.customerInfo.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.tvHandlePointAmount.text = it.REWARD_AMOUNT.moneyFormatToWon(false) + " HP"
            binding.tvCallCount.text = it.CALL_COUNT.toString()
            binding.llProcessingCall.isVisible = it.DRIVER_CALL_URL.isNullOrEmpty().not()
            // Same fallback as the contact observer, except that a null MDN here gives an empty
            // label.
            val contact = viewModel.callInsteadContact.value.let { contactValue ->
                if (!contactValue.isNullOrEmpty()) contactValue else it.MDN
            }
            binding.tvCallInstead.text = (contact ?: "").formatPhoneNumber()
            val callInfo = it.LAST_CALL_INFO
            val driverCallUrl = it.DRIVER_CALL_URL
            // Redirects at most once until isCallNavigateEnabled is set again in onCreate or by
            // the ENABLE_CALL_ON_HOME result. The flag is cleared before navigating, so a repeated
            // emission does not navigate twice.
            if (!driverCallUrl.isNullOrBlank()
                && viewModel.isCallNavigateEnabled
            ) {
                viewModel.isCallNavigateEnabled = false
                findNavController().navigate(
                    NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                        WebNavArgs(it.DRIVER_CALL_URL, "호출 현황", "DRIVER_CALL_URL")
                    )
                )
            }
        }
        // Shows one message for each coupon outcome, then writes null back. The ?.let skips that
        // null on its second delivery.
        viewModel.coupon.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    is CouponData.Success -> {
                        showCouponMessage(
                            name = it.response.AMC_NAME,
                            msg = it.response.POPUP_MSG,
                            isUsedCoupon = false,
                            goChargeClicked = {
                                findNavController().navigate(
                                    NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                                        WebNavArgs("/kdtf/coupon/goMyCouponView.do", getString(R.string.my_coupon))
                                    )
                                )
                            }
                        )
                    }
                    is CouponData.Error -> {
                        // AMC002 is the only error code shown as an already-used coupon; every
                        // other error shows RESULT_MSG.
                        if (it.response.RESULT_CODE == "AMC002") {
                            showCouponMessage(
                                name = it.response.AMC_NAME,
                                msg = it.response.POPUP_MSG,
                                isUsedCoupon = true,
                                goChargeClicked = {
                                    findNavController().navigate(
                                        NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                                            WebNavArgs("/kdtf/coupon/goMyCouponView.do", getString(R.string.my_coupon))
                                        )
                                    )
                                }
                            )
                        } else {
                            showErrorCouponMessage(it.response.RESULT_MSG)
                        }
                    }
                    else -> {

                    }
                }
                // Reached for every non-null value, including subtypes that show nothing.
                viewModel.updateCoupon(null)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) showProgressPopup() else hideProgressPopup()
        }
        // An empty string means no error, and a non-empty one opens a popup whose confirm button
        // runs ClearErrorMsgAction.
        viewModel.errorMsg.observe(viewLifecycleOwner) {
            if (it.isNotEmpty())
                showPopup(
                    msg = it,
                    hideNegative = true,
                    positiveAction = ClearErrorMsgAction(this)
                )
        }
    }


    private fun initialApiCalls() {
        viewModel.fetchCustomerInfo()
    }

    /**
     * Public entry point that forwards an outside badge count to the view model; the alarm dot
     * shows when the count is above 0.
     */
    fun setNotiCount(count: Int) {
        viewModel.updateBadgeCount(count)
    }

    /**
     * Resets the form after a call: the direct-call result, the pricing info, the destination, the
     * substitute contact and all stopovers. Then it asks the map to locate the user.
     */
    private fun makeCallStatusClear() {
        viewModel.updateDoDirectCall(null)
        viewModel.updateStandardPricing(null)
        viewModel.updateDestLocation(null) {}
        viewModel.updateCallInsteadContact("")
        viewModel.deleteAllStopOvers()
        Log.d("MAP", "BEFORE_LOCATE_ME")
        // The map request runs in the view lifecycle scope, so it is dropped if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            Log.d("MAP", "LOCATE_ME")
            mapCommands.locateMe()
        }
    }

    /**
     * Public entry point that sends a coupon number to the view model; the outcome comes back
     * through the coupon observer.
     */
    fun useCoupon(couponNo: String) {
        Log.d("HDM", "using couponNo = $couponNo")
        viewModel.fetchAMCCoupon(couponNo)
    }

    private fun setUpAdapters() {
        binding.rvStopOver.adapter = stopOverAdapter
        binding.recentAdapter.adapter = recentAdapter
    }

    private fun setClickListeners() {

        // The badge is reset before navigating, so the dot is already hidden when the user
        // returns.
        binding.ivAlarm.setOnClickListener {
            viewModel.updateBadgeCount(0)
            findNavController().navigate(
                NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                    WebNavArgs(
                        "/kdtf/etc/goPushAlarmView.do",
                        getString(R.string.noti)
                    )
                )
            )
        }

        binding.llHandlePoint.setOnClickListener {
            findNavController().navigate(
                NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                    WebNavArgs(
                        "/kdtf/reward/goRewardPageView.do", ""
                    )
                )
            )
        }

        binding.ivMyPage.setSingleSetClickListener {
            findNavController().navigate(
                NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                    WebNavArgs(
                        "/kdtf/cust/goMyPageView.do", "", "MY_PAGE_URL"
                    )
                )
            )
        }

        // The dialog starts from the current substitute contact. Its cancel, choose and
        // open-picker paths go to the three action objects given here.
        binding.tvCallInsteadChange.setOnClickListener {
            showContactSelectDialog(
                withPhoneNumber = viewModel.callInsteadContact.value ?: "",
                canceled = ClearCallInsteadContactAction(this),
                contactSelected = CallNumberAction(this),
                contactSelectAction = OpenContactSelectAction(this)
            )
        }

        binding.fabMyLocation.setSingleSetClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                locateMeOnMap(this@NewHomeFragment)
            }
        }
        // Blocked only when calling is unavailable and no substitute contact is set. Unlike the
        // driver-call button, there is no call-count limit here.
        binding.llPhoneCall.setSingleSetClickListener {
            val customerInfo = viewModel.customerInfo.value
            val callUnavailable = customerInfo?.AVAIL_CALL_YN == "N"
            val noContactInstead = viewModel.callInsteadContact.value.isNullOrBlank()
            if (callUnavailable && noContactInstead) {
                showRequestInProgressDialog()
                return@setSingleSetClickListener
            }
            checkForIgnoreAndLateArea(CallPhonePopUpAction(this))
        }

        // Does nothing until a start location exists. Without a destination, the user is asked how
        // to proceed instead of going to pricing.
        binding.llDriverCall.setSingleSetClickListener {
            val start = viewModel.startLocationInfo.value ?: return@setSingleSetClickListener
            val dest = viewModel.destLocationInfo.value
            // With no stopovers, the popup offers pricing without a destination. With stopovers,
            // it offers RemoveLastStopOverAction.
            if (dest == null) {
                val stopOverList = viewModel.stopOverListLocationInfo.value
                if (stopOverList.isNullOrEmpty()) {
                    showPopup(
                        msg = getString(R.string.no_destination_popup_note),
                        positiveTitle = "네",
                        negativeTitle = "아니오",
                        positiveAction = { viewModel.fetchPriceForJustDoDirectCall() }
                    )
                } else {
                    showPopup(
                        msg = getString(R.string.change_stopover_to_destination),
                        positiveTitle = "네",
                        negativeTitle = "아니오",
                        positiveAction = RemoveLastStopOverAction(this)
                    )
                }
                return@setSingleSetClickListener
            }
            val callUnavailable = viewModel.customerInfo.value?.AVAIL_CALL_YN == "N"
            val noContactInstead = viewModel.callInsteadContact.value.isNullOrBlank()
            val callCount = viewModel.customerInfo.value?.CALL_COUNT ?: 0
            // && binds tighter than ||, so this reads (unavailable and no contact) or count >= 5.
            // For example, CALL_COUNT 5 blocks the call even when a substitute contact is set.
            if (callUnavailable && noContactInstead || callCount >= 5) {
                showRequestInProgressDialog()
                return@setSingleSetClickListener
            }
            checkForIgnoreAndLateArea(PricingNavigationAction(this, start, dest))
        }

        // No search type is passed, so the SEARCH_RESULT listener treats the pick as a
        // destination.
        binding.tvDestAddress.setSingleSetClickListener {
            findNavController().navigate(
                NewHomeFragmentDirections.actionNewHomeFragmentToSearchLocationFragment(address = viewModel.destLocationInfo.value)
            )
        }
        binding.tvStartAddress.setSingleSetClickListener {
            findNavController().navigate(
                NewHomeFragmentDirections.actionNewHomeFragmentToSearchLocationFragment(
                    "START_ADDRESS",
                    viewModel.startLocationInfo.value
                )
            )
        }
        // Passes the last stopover, or null when the list is empty; the pick comes back as
        // STOPOVER_ADDRESS.
        binding.tvAddStopOver.setSingleSetClickListener {
            findNavController().navigate(
                NewHomeFragmentDirections.actionNewHomeFragmentToSearchLocationFragment(
                    "STOPOVER_ADDRESS",
                    viewModel.stopOverListLocationInfo.value?.lastOrNull()
                )
            )
        }
        // Does nothing when DRIVER_CALL_URL is null.
        binding.llProcessingCallBtn.setSingleSetClickListener {
            val driverCallUrl = viewModel.customerInfo.value?.DRIVER_CALL_URL ?: return@setSingleSetClickListener
            findNavController().navigate(
                NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                    WebNavArgs(
                        driverCallUrl,
                        "호출 현황",
                        "DRIVER_CALL_URL"
                    )
                )
            )
        }
        binding.couponAdd.setOnClickListener {
            findNavController().navigate(
                NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                    WebNavArgs(
                        "/kdtf/amc/goAMCRegistView.do",
                        getString(R.string.menu_coupon_reg)
                    )
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // onStop clears the search, gift and enable-call listeners, so they are set again here.
        setAddressSearchResult()
        // Sets the map to home mode and start-address picking, then centers it on the known start
        // or on the user's location.
        viewLifecycleOwner.lifecycleScope.launch {
            mapCommands.setMapType(MapFragment.MapUseType.HOME)
            mapCommands.setAddressType("START_ADDRESS")
            val startPoint = viewModel.startLocationInfo.value?.mapPoint
            if (startPoint != null) {
                mapCommands.setPointOnMap(startPoint)
            } else {
                mapCommands.locateMe()
            }
        }
    }

    /**
     * The jobs are cancelled and nulled before super.onStop, so onResume and setUpBannerSliding
     * see no running job. The pricing call and contact listeners are not cleared here.
     */
    override fun onStop() {
        autoSlider?.cancel(); autoSlider = null
        autoFlip?.cancel(); autoFlip = null
        super.onStop()
        clearAddressSearchResultListener()
    }

    /**
     * The first back press clears a set destination and stays on the screen. Otherwise two presses
     * within 2000 ms finish the activity.
     */
    override fun onBackPressed() {
        if (viewModel.destLocationInfo.value != null) {
            viewModel.updateDestLocation(null) {}
            return
        }
        // For example, a toast at 10,000 followed by a press at 11,500 finishes the activity
        // (12,000 > 11,500); a press at 12,500 shows the toast again and records the new time.
        if (mBackPressedTime + 2000 > System.currentTimeMillis()) {
            requireActivity().finish()
            return
        }
        Toast.makeText(
            requireContext(),
            getString(R.string.please_press_back_twice),
            Toast.LENGTH_SHORT
        ).show()
        mBackPressedTime = System.currentTimeMillis()
    }

    /**
     * Out-of-service takes priority and never runs goOn. A late area runs goOn only through the
     * waiting dialog's confirm, and otherwise goOn runs at once.
     */
    private fun checkForIgnoreAndLateArea(goOn: () -> Unit) {
        if (viewModel.isOutOfService) showNoServiceDialog()
        else if (viewModel.isLatenessArea) {
            showWaitingServiceDialog(IgnoreLateAreaCheckAction(goOn))
        } else {
            goOn()
        }
    }

    /**
     * Flips in a fixed cycle: club to coupon, coupon to card, card to club. The first visible
     * image in that order decides the pair, and the old image is hidden at the end.
     */
    private fun animateFlipCoupon() {
        val (view1, view2) = when {
            binding.ivClub.isVisible -> binding.ivClub to binding.ivCoupon
            binding.ivCoupon.isVisible -> binding.ivCoupon to binding.ivIbk
            else -> binding.ivIbk to binding.ivClub
        }
        // The value goes from 1 to -1 over 300 ms. At 0.5, view1 has scale 0.5 and alpha 1.5,
        // while view2 has scale -0.5 and alpha -0.5. At -1, view1 has scale -1 and alpha 0, and
        // view2 has scale 1 and alpha 1.
        val flipAnimator = ValueAnimator.ofFloat(1f, -1f).apply {
            duration = 300
            addUpdateListener {
                val scaleX = animatedValue as Float
                val reverseScaleX = 0f - (animatedValue as Float)
                view1.scaleX = scaleX
                view1.alpha = 1 + scaleX
                view2.scaleX = reverseScaleX
                view2.alpha = reverseScaleX
            }
            // view2 is made visible before the first frame. view1 ends with scale -1, but every
            // frame overwrites both views, so that leftover value is reset the next time view1 is
            // the incoming image.
            addListener(
                onStart = { view2.isVisible = true },
                onEnd = { view1.isVisible = false }
            )
        }
        flipAnimator.start()
    }

    /**
     * Registers the fragment result listeners. Calling this again for the same key replaces the
     * earlier listener, so onStart can re-register after onStop has cleared some of them.
     */
    private fun setAddressSearchResult() {
        setFragmentResultListener("CALL_ON_HOME_FROM_PRICING") { _, bundle ->
            val result = bundle["RESULT"] as? APIResponseData
            result?.let {
                viewModel.updateDoDirectCall(it)
            }
        }
        setFragmentResultListener("CALL_INSTEAD_ON_HOME_FROM_PRICING_KEY") { _, bundle ->
            val result = bundle["RESULT"] as? String
            result?.let {
                viewModel.updateCallInsteadContact(it)
            }
        }
        // A missing SEARCH_TYPE is treated as a destination. KEY_OFFICE and KEY_HOME results do
        // nothing here. Any other type sets the start and moves the map to the picked point.
        setFragmentResultListener("SEARCH_RESULT") { _, bundle ->
            (bundle["SEARCH_ADDRESS"] as? AddressData.Address)?.let { address ->
                when (bundle.getString("SEARCH_TYPE") ?: "DEST_ADDRESS") {
                    "KEY_OFFICE" -> {}
                    "STOPOVER_ADDRESS" ->
                        viewModel.updateStopOverLocation(address.document, AddressSearchSameAddressAction(this))
                    "KEY_HOME" -> {}
                    "DEST_ADDRESS" ->
                        viewModel.updateDestLocation(address.document, AddressSearchSameAddressAction(this))
                    else -> startAddressUpdate(this, address)
                }
            }
        }
        // The Uri's type and message query parameters are kept, and the first gift flag is set.
        // The popup appears only after the guide popup has also been dismissed.
        setFragmentResultListener("GIFT_LISTENER_HOME") { _, bundle ->
            (bundle["GIFT_ITEM_EXTRA"] as? Uri)?.let {
                giftType = it.getQueryParameter("type") ?: ""
                giftName = it.getQueryParameter("message") ?: ""
                giftPopUpInvoker[0] = true
                showGiftPopUp()
            }
        }
        // Re-arms the one-time redirect to the call page and resets the call form.
        setFragmentResultListener("ENABLE_CALL_ON_HOME") { _, _ ->
            viewModel.isCallNavigateEnabled = true
            makeCallStatusClear()
        }
    }

    /**
     * Clears only the search, gift and enable-call keys; the two pricing keys stay registered
     * across onStop.
     */
    fun clearAddressSearchResultListener() {
        clearFragmentResultListener("SEARCH_RESULT")
        clearFragmentResultListener("GIFT_LISTENER_HOME")
        clearFragmentResultListener("ENABLE_CALL_ON_HOME")
    }

    /**
     * Hides the pager when there are no images. An adapter is set only when sideMenuImgCount is
     * positive, and the slider is then started.
     */
    private fun setHomeViewPager(it: AppResources) {
        binding.homeViewPager.isVisible = it.sideMenuImgs.isNotEmpty()
        if (it.sideMenuImgs.isEmpty()) return
        if (it.sideMenuImgCount > 0) {
            binding.homeViewPager.adapter = MenuBannerAdapter(it, SideMenuItemClickHandler(it, this), NoOpBooleanHandler)
            setUpBannerSliding()
        }
    }

    /**
     * Starts only if no slider is running and there are at least 2 banners. It advances every 5000
     * ms, up to 1000 times.
     */
    private fun setUpBannerSliding() {
        if (autoSlider == null && (viewModel.viewPagerResource.value?.sideMenuImgCount ?: 0) > 1) {
            autoSlider = lifecycleScope.launch {
                repeat(1000) {
                    delay(5000)
                    // Wraps to the first page from the last one: with 3 banners, page 2 goes to 0,
                    // and pages 0 and 1 advance by one.
                    if (binding.homeViewPager.currentItem == (viewModel.viewPagerResource.value?.sideMenuImgCount
                            ?: 1) - 1
                    )
                        binding.homeViewPager.setCurrentItem(
                            0,
                            true
                        )
                    else
                        binding.homeViewPager.setCurrentItem(
                            binding.homeViewPager.currentItem + 1,
                            true
                        )
                }
            }
        }
    }

    /**
     * Asks for contact access first. The picker opens only when access is granted, and a denial
     * does nothing.
     */
    fun openContactToSelect() {
        viewLifecycleOwner.lifecycleScope.launch {
            requestPermission(
                Manifest.permission.READ_CONTACTS,
                {
                    OpenContactPickerAction(this@NewHomeFragment)()
                },
                {}
            )
        }
    }

    /**
     * The number dialed by startCallIntent. The direct-call observer sets it, and an empty value
     * dials the call center.
     */
    var telNumber: String = ""
    /**
     * Registered as a property initializer so that registration happens before the fragment is
     * created. When access is granted, startCallIntent runs again and now passes its permission
     * check.
     */
    private val registerCallPermissionCheck =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startCallIntent()
            } else {
                Toast.makeText(requireContext(), "전화 권한을 허용해주세요.", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Reads the number and display name from the first row of the picked contact.
     */
    internal val registerForContact = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                result.data?.data?.let { contactUri ->
                    val projection =
                        arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val cursor =
                        context?.contentResolver?.query(contactUri, projection, null, null, null)
                    try {
                        if (cursor?.moveToFirst() == true) {
                            val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                            val phoneNumber =
                                cursor.getString(numberIndex) ?: ""
                            val phoneName = cursor.getString(nameIndex)
                            // Only a valid number is stored, with dashes removed: 010-1234-5678
                            // becomes 01012345678. An invalid number leaves the current contact
                            // unchanged.
                            if (phoneNumber.isValidPhoneNumber()) {
                                viewModel.updateCallInsteadContact(phoneNumber.replace("-", ""))
                            }
                        }
                    } finally {
                        cursor?.close()
                    }
                }
            } catch (e: Exception) {
                // Any failure while querying clears the substitute contact.
                viewModel.updateCallInsteadContact("")
                e.printStackTrace()
            }
        }
    }

    /**
     * Dials directly when call permission is held; otherwise it asks for permission and lets the
     * result callback retry. Exceptions are printed and not rethrown.
     */
    private fun startCallIntent() {
        try {
            val callPermission = Manifest.permission.CALL_PHONE
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    callPermission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Falls back to the service number when no number was returned
                val callIntent =
                    Intent(Intent.ACTION_CALL).setData(
                        Uri.parse(
                            "tel:${telNumber.ifEmpty { BaseAppConsts.CALL_CENTER }}"
                        )
                    )
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireContext().startActivity(callIntent)
            } else {
                // Asks for permission; the result callback calls this method again when permission
                // is granted.
                registerCallPermissionCheck.launch(callPermission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public, so that the action passed with address updates can show it when a picked address
     * repeats an existing one.
     */
    fun showSameAddressDialog() {
        showPopup(
            msg = "이미 동일한 주소지로 경유지 및 도착지가 설정되어 있습니다. 주소를 확인해주십시오.",
            hideNegative = true
        )
    }

    private fun showNoServiceDialog() {
        showMsgFocusedPopup(
            title = getString(R.string.no_service_title),
            msg = getString(R.string.no_service_info),
            hideNegative = true,
            positiveTitle = getString(R.string.confirm)
        )
    }

    /**
     * The confirm button runs onConfirm through WaitingServiceConfirmAction, and the negative
     * button is shown.
     */
    private fun showWaitingServiceDialog(onConfirm: () -> Unit) {
        showMsgFocusedPopup(
            title = getString(R.string.no_sp_service_title),
            msg = getString(R.string.no_sp_service_info),
            positiveTitle = getString(R.string.confirm),
            positiveAction = WaitingServiceConfirmAction(onConfirm),
            hideNegative = false
        )
    }

    /**
     * Requests the main popup data first, then shows the guide popup. Dismissing the guide sets
     * the second gift flag.
     */
    private fun showInitAndGuidePopup(resources: AppResources) {
        viewModel.fetchMainPopup()
        justUtils.showGuidePopup(this, resources,
            onDismiss = {
                giftPopUpInvoker[1] = true
                showGiftPopUp()
            }
        )
    }

    /**
     * The positive button opens the active call page only when DRIVER_CALL_URL is non-empty; the
     * negative button only confirms.
     */
    private fun showRequestInProgressDialog() {
        val csCenter = getString(R.string.go_present_condition_board_01)
        showPopup(
            msg = getString(R.string.call_driver_one_time_once),
            positiveTitle = csCenter,
            negativeTitle = getString(R.string.confirm),
            positiveAction = {
                viewModel.customerInfo.value?.DRIVER_CALL_URL?.let {
                    if (it.isNotEmpty()) {
                        findNavController().navigate(
                            NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                                WebNavArgs(
                                    it,
                                    "호출 현황",
                                    "DRIVER_CALL_URL"
                                )
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Gift data from the GIFT_LISTENER_HOME result, kept until both flags are set.
     */
    private var giftType: String = ""
    private var giftName: String = ""
    /**
     * Index 0 is set by the gift result and index 1 by dismissing the guide popup; they can arrive
     * in either order.
     */
    private var giftPopUpInvoker = mutableListOf(false, false)

    /**
     * Acts only once both flags are true. The type is matched in upper case, so gift matches GIFT.
     */
    private fun showGiftPopUp() {
        if (giftPopUpInvoker.all { it }) {
            when (giftType.uppercase()) {
                "GIFT" -> showCouponMessage(
                    title = "WELCOME",
                    name = giftName,
                    msg = "이 지급되었습니다.",
                    isUsedCoupon = false,
                    positiveTitle = "쿠폰 확인하기",
                    goChargeClicked = {
                        findNavController().navigate(
                            NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                                WebNavArgs("/kdtf/coupon/goMyCouponView.do", getString(R.string.my_coupon))
                            )
                        )
                    }
                )
                "GIFT_ERROR" -> showErrorCouponMessage(giftName)
            }
            giftType = ""
            giftName = ""
            // Runs even for an unknown type, which shows nothing; the data and flags are reset so
            // that a later pair starts fresh.
            giftPopUpInvoker.fill(false)
        }
    }

    /**
     * The stored value is the time before which the popup stays hidden, and its default is 0.
     */
    private fun showMainPopup(title: String, imgUrl: String, detailUrl: String) {
        val todayTimeStamp = justUtils["KEY_MAIN_POPUP_CAN_BE_DISPLAYED", 0L]
        val cTime = System.currentTimeMillis()
        // For example, choosing hide-for-a-day at time T stores T + 86,400,000 ms, so the popup is
        // skipped until then. Choosing plain hide stores 0, so the popup shows again the next
        // time. T is the time the popup was opened, not the time of the tap.
        if (cTime < todayTimeStamp) return
        justUtils.showMainPopup(
            this,
            title,
            imgUrl,
            hideSelected = {
                justUtils.putPreferencesField("KEY_MAIN_POPUP_CAN_BE_DISPLAYED", 0L)
            },
            // Hides the popup for one day
            dontShowFor24HoursSelected = { justUtils.putPreferencesField("KEY_MAIN_POPUP_CAN_BE_DISPLAYED", cTime + 86400000L) },
            seeDetailsSelected = {
                findNavController().navigate(
                    NewHomeFragmentDirections.actionNewHomeFragmentToWebFragment(
                        WebNavArgs(
                            detailUrl,
                            title
                        )
                    )
                )
            }
        )
    }
}
