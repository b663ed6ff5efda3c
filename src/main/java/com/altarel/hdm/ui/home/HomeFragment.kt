/*
 * Drives the home screen of a ride-calling app: it shows the start, destination and up to three
 * stopover addresses, the selected contact number and notice, badge and coupon state, and it
 * starts pricing or web pages from user taps. State lives in an activity-scoped HomeViewModel; the
 * fragment writes to it from clicks and fragment results and redraws views from its LiveData
 * observers. Address searches go out through navigation and come back through fragment-result
 * listeners registered in onCreate, so results arrive even after the view is recreated. One-shot
 * values (resources, coupon, main popup) are reset to null after handling so they are not shown
 * again. A local broadcast updates the notification badge while the fragment is attached.
 */
package com.altarel.hdm.ui.home

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.altarel.hdm.AppActivity
import com.altarel.hdm.R
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.AddressData
import com.altarel.hdm.data.model.data_classes.AppResources
import com.altarel.hdm.data.model.data_classes.Coupon
import com.altarel.hdm.data.model.data_classes.CouponData
import com.altarel.hdm.databinding.FragmentHomeBinding
import com.altarel.hdm.ui.home.payment_dialog.HomeBottomSheetDialog
import com.altarel.hdm.ui.map.map_commands.MapCommands
import com.altarel.hdm.ui.new_home.NoOpCallback
import com.altarel.hdm.utils.JustUtils
import com.altarel.hdm.utils.custom.GifDrawableImageViewTarget
import com.altarel.hdm.utils.data.WebNavArgs
import com.altarel.hdm.utils.extensions.formatPhoneNumber
import com.altarel.hdm.utils.extensions.hideProgressPopup
import com.altarel.hdm.utils.extensions.loadHtmlString
import com.altarel.hdm.utils.extensions.setSingleSetClickListener
import com.altarel.hdm.utils.extensions.showContactSelectDialog
import com.altarel.hdm.utils.extensions.showCouponMessage
import com.altarel.hdm.utils.extensions.showErrorCouponMessage
import com.altarel.hdm.utils.extensions.showImageCenterPopup
import com.altarel.hdm.utils.extensions.showMsgFocusedPopup
import com.altarel.hdm.utils.extensions.showPopup
import com.altarel.hdm.utils.extensions.showProgressPopup
import com.altarel.hdm.utils.permission.requestPermission
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt-injected fragment whose base class takes the binding inflater; binding views are only valid
 * between view creation and destruction, which is why observers and coroutines here use
 * viewLifecycleOwner.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(FragmentHomeBinding::inflate) {

    /**
     * Created lazily on first access, which happens in onCreate; the store and factory come from
     * providers built on this fragment rather than the default fragment-scoped ones.
     */
    internal val viewModel : HomeViewModel by createViewModelLazy(HomeViewModel::class, ActivityViewModelStoreProvider(this), ActivityViewModelFactoryProvider(this))
    @Inject lateinit var justUtils: JustUtils
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * can never finish the activity.
     */
    private var backPressedTime = 0L
    @Inject lateinit var mapCommands: MapCommands

    /**
     * Built once per fragment instance and reused, so showStandardPricing checks isAdded before
     * showing it again.
     */
    private val bottomSheetDialog = HomeBottomSheetDialog().apply {
        dialogHomeDelegate = object : HomeBottomSheetDialog.DialogHomeDelegate {
            // Lets the sheet open a web page through this fragment's navigation graph.
            override fun moveToWebFromDialog(args: WebNavArgs) {
                moveToWeb(args)
            }

            // Inside apply, dismiss() targets the sheet itself, so the sheet closes before the
            // call state is cleared.
            override fun makeCallStatusClear() {
                dismiss()
                clearCallStatus()
            }
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        // Only the action registered in registerBroadcast reaches here; a missing count extra is
        // read as 0, which hides the badge dot through the badgeCount observer.
        override fun onReceive(context: Context?, intent: Intent?) {//in case there is a push received
            intent?.apply{
                if(action == "com.altarel.push"){
                    val count = getIntExtra("KEY_NOTIFICATIONS_COUNT",0)
                    viewModel.updateBadgeCount(count)
                }
            }
        }
    }



    /**
     * Registered in onCreate and unregistered in onDetach, so pushes update the badge even while
     * the view is destroyed but the fragment is still attached.
     */
    private fun registerBroadcast(){
        val filter = IntentFilter()
        filter.addAction("com.altarel.push")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, filter)
    }

    /**
     * Order matters: the result listeners must exist before any search screen returns, and
     * fetchResource eventually triggers the resources observer that chains the initial, main and
     * guide popups.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBroadcast()
        setAddressSearchResult()
        // Arms the one-time automatic jump to the driver-call page handled in the customerInfo
        // observer.
        viewModel.isCallDriverURL = true
        viewModel.getLastDestAddress()
        viewModel.fetchResource()
    }

    /**
     * Listeners are wired before observers so that no LiveData value delivered on registration can
     * reach an unwired view; setUp then starts the customer-info fetch whose result those
     * observers draw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setClickListener()
        initObserving()
        setUp()

    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as AppActivity).run {}
        // Refreshes the selected state of the home and office buttons, since the saved addresses
        // may have changed while the fragment was stopped.
        checkHomeOfficeState()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as AppActivity).run {}
    }

    override fun onAttach(context : Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least STARTED and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with registerBroadcast in onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    private fun showInitAndGuidePopup(resources : AppResources){
        // The first callback loads the main popup and then shows the guide popup with a gift
        // action; the second opens the news page.
        justUtils.showInitialPopup(this, resources,{
            viewModel.fetchMainPopup()
            justUtils.showGuidePopup(this, resources, GiftPopupAction(this))
        },{
            moveToWeb(WebNavArgs("https://channel.example/news/1", getString(R.string.menu_news)))
        })
    }

    /**
     * Back first cancels an in-progress call setup when a destination exists; otherwise two
     * presses within 2000 ms exit. Example: press at 10,000 ms stores 10,000; a second press at
     * 11,500 passes 12,000 > 11,500 and finishes, while one at 12,500 only shows the toast again
     * and restarts the window.
     */
    override fun onBackPressed() {
        if (viewModel.destLocationInfo.value != null) {
            clearCallStatus()
        } else if (backPressedTime + 2000 > System.currentTimeMillis()) {
            requireActivity().finish()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_press_back_twice),
                Toast.LENGTH_SHORT
            ).show()
            backPressedTime = System.currentTimeMillis()
        }
    }

    private fun setUp() {
        // Shows the placeholder drawable until the raw GIF is decoded into the on-board image.
        Glide.with(requireContext()).load(R.raw.icon_wheel_chair).placeholder(R.drawable.ic_handle_on_call)
            .into(GifDrawableImageViewTarget(binding.ivOnBoard, -1))
        // Its result drives the customerInfo observer: call count, driver-call card, notice text
        // and badge.
        viewModel.fetchCustomerInfo()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.startLocationInfo.value?.apply {
            }
        }
    }

    /**
     * Most targets that need login or a full URL are handled by the web screen; relative paths are
     * passed as they are.
     */
    private fun setClickListener() {

        binding.fabNav.setSingleSetClickListener {
            (requireActivity() as? AppActivity)?.run {}
        }

        binding.cardPresentConditionBoard.setSingleSetClickListener {
            viewModel.customerInfo.value?.let {
                // The third argument is only set here; the automatic jump in the customerInfo
                // observer builds its args without it.
                val args = WebNavArgs(it.DRIVER_CALL_URL ?: "", "호출 현황", "DRIVER_CALL_URL")
                moveToWeb(args)
            }
        }

        binding.menuCouponHome.setSingleSetClickListener {
            moveToWeb(WebNavArgs("/kdtf/amc/goAMCRegistView.do",getString(R.string.menu_coupon_reg)))
        }

        binding.fabCard.setSingleSetClickListener {
            moveToWeb(WebNavArgs("/kdtf/cust/goPaycardManageView.do", getString(R.string.menu_card)))
        }

        binding.fabComplaint.setSingleSetClickListener {
            moveToWeb(WebNavArgs("/kdtf/cscenter/goFAQView.do",""))
        }

        // An empty number makes the dialog fall back to the number already stored in the view
        // model.
        binding.cardSelectContact.setSingleSetClickListener {
            showSelectContactDialog("")
        }

        binding.fabMyLocation.setSingleSetClickListener {
            viewLifecycleOwner.lifecycleScope.launch { mapCommands.locateMe() }
        }

        binding.etDestAddress.setSingleSetClickListener {
            // The current start location is passed as the search reference; an empty Document is
            // used when none is known yet.
            val args = HomeFragmentDirections.actionHomeFragmentToSearchLocationFragment("DEST_ADDRESS",
                viewModel.startLocationInfo.value ?: Document())
            findNavController().navigate(args)
        }

        binding.tvStartLocation.setSingleSetClickListener {
            val args = HomeFragmentDirections.actionHomeFragmentToSearchLocationFragment("START_ADDRESS",
                viewModel.startLocationInfo.value ?: Document())
            findNavController().navigate(args)
        }

        binding.tvMakeACall.setSingleSetClickListener {
            // Out-of-service areas block the call; lateness areas ask for confirmation first and
            // run StandardPricingAction on confirm; otherwise pricing is fetched straight away.
            if(viewModel.isOutOfService){
                showNoServiceDialog()
            }
            else if(viewModel.isLatenessArea){
                showWaitingServiceDialog(StandardPricingAction(this))
            }
            else {
                showStandardPricing()
            }
        }

        binding.llDestAddressChange.setSingleSetClickListener {
            // Reference point falls back from destination to start to an empty Document.
            val args = HomeFragmentDirections.actionHomeFragmentToSearchLocationFragment(
                "DEST_ADDRESS",
                viewModel.destLocationInfo.value ?: viewModel.startLocationInfo.value
                ?: Document()
            )
            findNavController().navigate(args)
        }

        binding.tvHomeAddress.setSingleSetClickListener {
            moveToSetHomeOfficeAddress(true)
        }

        binding.tvOfficeAddress.setSingleSetClickListener {
            moveToSetHomeOfficeAddress(false)
        }

        binding.takeDestAddressOnMap.setSingleSetClickListener {
            // No document is passed here, while the "after" variant below passes the chosen
            // destination; both reply under the "SEARCH_RESULT" key handled in
            // setAddressSearchResult.
            val args = HomeFragmentDirections.actionHomeFragmentToSearchDetailFragment("DEST_ADDRESS",
                null, "SEARCH_RESULT")
            findNavController().navigate(args)
        }

        binding.takeDestAddressOnMapAfter.setSingleSetClickListener {
            val args = HomeFragmentDirections.actionHomeFragmentToSearchDetailFragment("DEST_ADDRESS",
                viewModel.destLocationInfo.value, "SEARCH_RESULT")
            findNavController().navigate(args)
        }

        binding.tvAddStopover.setSingleSetClickListener {
            // The new stopover search is centred on the most recent point of the route: the last
            // stopover, else the destination, else the start.
            val currentStopoverItem = viewModel.stopoverLocationInfo.value?.lastOrNull()
                ?: viewModel.destLocationInfo.value ?: viewModel.startLocationInfo.value
            val args = HomeFragmentDirections.actionHomeFragmentToSearchLocationFragment("STOPOVER_ADDRESS",
                currentStopoverItem ?: Document())
            findNavController().navigate(args)
        }

        // Indexes 0 to 2 match the three stopover rows drawn by the stopoverLocationInfo observer.
        binding.ivStopover1Delete.setSingleSetClickListener {
            viewModel.deleteStopOverLocation(0)
        }

        binding.ivStopover2Delete.setSingleSetClickListener {
            viewModel.deleteStopOverLocation(1)
        }

        binding.ivStopover3Delete.setSingleSetClickListener {
            viewModel.deleteStopOverLocation(2)
        }

        binding.fabNoti.setSingleSetClickListener {
            // The dot is hidden right away; it reappears only if a later badge count is above 0.
            binding.imgNewNoti.visibility = View.GONE
            moveToWeb(WebNavArgs("/kdtf/etc/goPushAlarmView.do", getString(R.string.noti)))
        }

        binding.tvNews.setSingleSetClickListener {
            // Does nothing until customer info has loaded and carries a notice URL.
            viewModel.customerInfo.value?.let { data ->
                data.NOTICE?.URL?.let {
                    moveToWeb(WebNavArgs(it, getString(R.string.menu_news)))
                }
            }
        }
    }
    //observation - START
    private fun initObserving() {

        // Resources are reset to null after use so the popup chain does not run again when a
        // recreated view re-observes the last value.
        viewModel.resources.observe(viewLifecycleOwner) { appResources ->
            appResources?.let {
                showInitAndGuidePopup(appResources)
                viewModel.updateRemoteResource(null)
            }
        }

        // A blank number resets the contact card; otherwise the card shows the formatted number
        // and the call text uses the last four characters, e.g. "01012345678" gives "5678".
        viewModel.contactPhoneNumber.observe(viewLifecycleOwner) { contactNumber ->
            if (contactNumber.isBlank()) {
                binding.ivCardContactSelected.setImageResource(R.drawable.icon_call_off)
                binding.tvSelectedContact.text = ""
                binding.tvMakeACall.text = getString(R.string.make_a_call)
                binding.tvCardContactSelected.text = getString(R.string.call_instead_string)
            } else {
                binding.ivCardContactSelected.setImageResource(R.drawable.icon_call_on_svg)
                binding.tvSelectedContact.loadHtmlString(
                    String.format(getString(R.string.call_instead_of), contactNumber.substring(contactNumber.length - 4))
                )
                binding.tvMakeACall.text = getString(R.string.make_a_call_instead)
                binding.tvCardContactSelected.text = contactNumber.formatPhoneNumber()
            }
        }

        viewModel.isContactPhoneNumberProvided.observe(viewLifecycleOwner) { isContactPhoneNumberProvided ->
            binding.tvMakeACall.isSelected = isContactPhoneNumberProvided
        }

        // Each true shows the shared progress popup and each false hides it.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showProgressPopup()
            } else {
                hideProgressPopup()
            }
        }

        // A null value is ignored, leaving the last drawn info in place.
        viewModel.customerInfo.observe(viewLifecycleOwner) { customerInfo ->
            if (customerInfo == null) return@observe
            binding.numberOfCalls.text = String.format(getString(R.string.call_on_proccess), customerInfo.CALL_COUNT)
            binding.cardPresentConditionBoard.isVisible = !customerInfo.DRIVER_CALL_URL.isNullOrEmpty()

            // Only the first customer info after onCreate opens the driver-call page, and only
            // when its URL is not blank; later updates just redraw.
            if (viewModel.isCallDriverURL) {
                viewModel.isCallDriverURL = false
                if (!(customerInfo.DRIVER_CALL_URL ?: "").isBlank()) {
                    val args = WebNavArgs(customerInfo.DRIVER_CALL_URL ?: "", "호출 현황")
                    moveToWeb(args)
                }
            }

            // The notice row stays visible when the notice exists and its URL is anything but the
            // empty string, including null.
            binding.tvNews.visibility =
                if (customerInfo.NOTICE?.URL != ""  && customerInfo.NOTICE != null) View.VISIBLE else View.INVISIBLE
            customerInfo.NOTICE?.let {
                binding.tvNews.text = it.TITLE
            }
            // The server's unread count overrides any count received by broadcast until the next
            // push.
            viewModel.updateBadgeCount(customerInfo.NOT_READ_CNT)
        }

        // Collection runs until the view is destroyed; each map command goes to
        // CommandsFlowCollector with this fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            mapCommands.sharedFlow.collect(CommandsFlowCollector(this@HomeFragment))
        }

        viewModel.startLocationInfo.observe(viewLifecycleOwner) { startLocationInfo ->
            binding.tvStartLocation.text = startLocationInfo.prettyAddress.first
        }

        // A null destination shows the pre-selection layout; a non-null one shows the title, and
        // the subtitle only when it is not empty.
        viewModel.destLocationInfo.observe(viewLifecycleOwner) {
            binding.llPreAddressInfo.isVisible = it == null
            binding.llAfterAddressInfo.isVisible = !(it == null)
            if (it != null) {
                binding.llPreAddressInfo.isVisible = false
                binding.llAfterAddressInfo.isVisible = true
                binding.tvAddressTitle.text = it.prettyAddress.first
                binding.tvAddressSubtitle.isVisible = it.prettyAddress.second.isNotEmpty()
                binding.tvAddressSubtitle.text = it.prettyAddress.second
            }

        }

        // Only three rows exist, so lists of three or more show the first three items and ignore
        // the rest.
        viewModel.stopoverLocationInfo.observe(viewLifecycleOwner) { stopoverItems ->
            when (stopoverItems.size) {
                0 -> {
                    binding.llStopover1.isVisible = false
                    binding.llStopover2.isVisible = false
                    binding.llStopover3.isVisible = false
                }
                1 -> {
                    binding.llStopover1.isVisible = true
                    binding.tvStopover1.text = stopoverItems[0].prettyAddress.first
                    binding.llStopover2.isVisible = false
                    binding.llStopover3.isVisible = false
                }
                2 -> {
                    binding.llStopover1.isVisible = true
                    binding.tvStopover1.text = stopoverItems[0].prettyAddress.first
                    binding.llStopover2.isVisible = true
                    binding.tvStopover2.text = stopoverItems[1].prettyAddress.first
                    binding.llStopover3.isVisible = false
                }
                else -> {
                    binding.llStopover1.isVisible = true
                    binding.tvStopover1.text = stopoverItems[0].prettyAddress.first
                    binding.llStopover2.isVisible = true
                    binding.tvStopover2.text = stopoverItems[1].prettyAddress.first
                    binding.llStopover3.isVisible = true
                    binding.tvStopover3.text = stopoverItems[2].prettyAddress.first
                }
            }
        }
        viewModel.coupon.observe(viewLifecycleOwner) { coupon ->
            if(coupon != null){
                // A success shows an unused coupon; an error with RESULT_CODE "AMC002" shows it as
                // already used, and any other error shows only RESULT_MSG.
                when(coupon){
                    is CouponData.Success ->{
                        showCouponMessage(
                            name = coupon.response.AMC_NAME,
                            msg = coupon.response.POPUP_MSG ,
                            isUsedCoupon = false,
                            goChargeClicked = {
                                moveToWeb(WebNavArgs("/kdtf/coupon/goMyCouponView.do", getString(R.string.my_coupon)))
                            }
                        )
                    }
                    is CouponData.Error ->{
                        if(coupon.response.RESULT_CODE == "AMC002"){
                            showCouponMessage(
                                name = coupon.response.AMC_NAME,
                                msg = coupon.response.POPUP_MSG,
                                isUsedCoupon = true,
                                goChargeClicked = {
                                    moveToWeb(WebNavArgs("/kdtf/coupon/goMyCouponView.do", getString(R.string.my_coupon)))
                                }
                            )
                        }else{//generic error
                            showErrorCouponMessage(coupon.response.RESULT_MSG)
                        }
                    }

                }
                // Clears the value so the message is not shown again when the view is recreated.
                viewModel.updateCoupon(null)
            }
        }

        // A null count is treated as 0, which hides the dot.
        viewModel.badgeCount.observe(viewLifecycleOwner){count ->
            if((count ?: 0) > 0){
                binding.imgNewNoti.visibility = View.VISIBLE
            }else{
                binding.imgNewNoti.visibility = View.GONE
            }
        }

        // Only non-empty messages show a popup; its single button runs ErrorMsgClearer.
        viewModel.errorMsg.observe(viewLifecycleOwner){msg ->
            if(msg.isNotEmpty()){
                showPopup(msg = msg,
                    hideNegative = true,
                    positiveAction = ErrorMsgClearer(this))
            }
        }

        viewModel.mainPopup.observe(viewLifecycleOwner){ data ->
            if(data==null || data.TITLE.isNullOrBlank()) return@observe
            showMainPopup(data.TITLE ?: "", data.POPUP_IMG_URL ?: "", data.DETAIL_URL ?: "")
            viewModel.updateMainPopup(null)
        }
    }
    //---END

    private fun showMainPopup(title : String, imgUrl : String, detailUrl : String){

        // Stored value is the earliest time in milliseconds the popup may appear; the default 0
        // means it always may.
        val displayableFrom = (justUtils.get("KEY_MAIN_POPUP_CAN_BE_DISPLAYED", 0L) as Number).toLong()
        val currentMillis = System.currentTimeMillis()
        if(currentMillis < displayableFrom) return
        // Three callbacks follow: close, hide for 24 hours, and open the detail page.
        justUtils.showMainPopup(this, title, imgUrl, {
            // Resets the hide window so the popup can show on the next request.
            justUtils.putPreferencesField("KEY_MAIN_POPUP_CAN_BE_DISPLAYED",0L)
        },{//hide for 24 hours
            // Pushes the next allowed time 86,400,000 ms ahead; hidden at 1,000,000 ms, it may
            // appear again from 87,400,000 ms.
            justUtils.putPreferencesField("KEY_MAIN_POPUP_CAN_BE_DISPLAYED",(24 * 60 * 60 * 1000) + currentMillis)
        },{//display action
            moveToWeb(WebNavArgs(detailUrl,title))
        }

        )
    }

    /**
     * Registered in onCreate with the fragment as owner, so results are kept until the fragment is
     * started and are not lost when only the view is recreated.
     */
    private fun setAddressSearchResult() {
        setFragmentResultListener("SEARCH_RESULT") { _, bundle ->
            val address = bundle.get("SEARCH_ADDRESS") as? AddressData.Address
            address?.let {
                // A missing search type is treated as a destination result.
                when (bundle.getString("SEARCH_TYPE") ?: "DEST_ADDRESS") {
                    "DEST_ADDRESS" -> { viewModel.updateDestLocation(it.document) }
                    "STOPOVER_ADDRESS" -> viewModel.updateStopOverLocation(it.document)
                    "KEY_HOME" -> {
                        // Choosing a home address also sets it as destination, saves it, and
                        // refreshes the home and office buttons; the office branch does the same
                        // with false.
                        viewModel.updateDestLocation(it.document)
                        justUtils.saveHomeOfficeAddress(true, it.document)
                        checkHomeOfficeState()
                    }
                    "KEY_OFFICE" -> {
                        viewModel.updateDestLocation(it.document)
                        justUtils.saveHomeOfficeAddress(false, it.document)
                        checkHomeOfficeState()
                    }
                    else -> {
                        // Any other type, such as a start-address search, updates the start
                        // through the service-area checks and then runs AddressSearchResultTask in
                        // the view scope.
                        updateStartAddress(it.document)
                        viewLifecycleOwner.lifecycleScope.launch { AddressSearchResultTask().invoke(this) }
                    }
                }
            }
        }

        setFragmentResultListener("COUPON_ITEM_EXTRA") { _, bundle ->
            (bundle.get("COUPON_ITEM_EXTRA") as? Coupon.CouponItem)?.let {
                viewModel.setSelectedCouponItem(it)
            }
        }
        // Stores the gift type and message from the URI query and marks the first of the two flags
        // that showGiftPopUp waits for.
        setFragmentResultListener("GIFT_LISTENER_HOME"){_,bundle ->
            (bundle.get("GIFT_ITEM_EXTRA") as? Uri)?.let {
                giftType = it.getQueryParameter("type") ?: ""
                giftName = it.getQueryParameter("message") ?: ""
                giftPopUpInvoker[0] = true
                showGiftPopUp()
            }
        }

        // After a coin payment succeeds, the call setup is cleared and the pricing sheet closed.
        setFragmentResultListener("PAY_COIN_SUCCESS_ACTION"){_,_ ->
            clearCallStatus()
            bottomSheetDialog.dismiss()
        }

    }

    /**
     * Gift type and message are kept between the result listener and showGiftPopUp and are cleared
     * once the popup is handled.
     */
    private var giftType = ""
    private var giftName = ""
    /**
     * Two readiness flags; the gift popup appears only when both are true, so whichever side sets
     * its flag last and calls showGiftPopUp triggers it. Index 0 is set by the gift result
     * listener.
     */
    internal var giftPopUpInvoker = mutableListOf(false,false)
    internal fun showGiftPopUp(){
        // Returns without side effects until both flags are set.
        if(!giftPopUpInvoker[0] || !giftPopUpInvoker[1])return
        // Matching is case-insensitive; an unknown type shows nothing but still resets the state
        // below.
        when(giftType.uppercase()){
            "GIFT" -> {
                showCouponMessage(
                    title = "WELCOME",
                    name = giftName ,
                    msg = "이 지급되었습니다.",
                    isUsedCoupon = false,
                    positiveTitle = "쿠폰 확인하기",
                    goChargeClicked = {
                        moveToWeb(WebNavArgs("/kdtf/coupon/goMyCouponView.do", getString(R.string.my_coupon)))
                    }

                )
            }
            "GIFT_ERROR" -> {
                showErrorCouponMessage(giftName)
            }
        }
        giftType = ""
        giftName = ""
        // Resets both flags so the next gift needs both signals again.
        giftPopUpInvoker.fill(false)
    }

    /**
     * Public entry point that logs the coupon number and forwards it to the view model; the
     * outcome arrives through the coupon observer.
     */
    fun useCoupon(couponNo : String){
        Log.d("HDM", "using couponNo = $couponNo")
        viewModel.useAMCCoupon(couponNo)
    }

    /**
     * Every web page opened from home goes through this one navigation action, tagged with "home"
     * as its origin.
     */
    fun moveToWeb(webNavArgs: WebNavArgs) = run {
        findNavController().navigate(HomeFragmentDirections.fromHomeToWeb(webNavArgs, "home"))
    }
    fun clearCallStatus(){
        // The view-model state is cleared first, then ClearCallStatusTask runs in the view's scope
        // and is cancelled if the view is destroyed.
        viewModel.clearCallStatus()
        viewLifecycleOwner.lifecycleScope.launch{
            ClearCallStatusTask()(this)
        }
    }

    fun moveToFavorite() {
        findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToFavoriteFragment())
    }

    /**
     * The start location is updated even when the area is out of service; the dialog only informs
     * the user.
     */
    internal fun updateStartAddress(document: Document) {
        // Only inside the service area is the lateness check run, so isLatenessArea is refreshed
        // only for served addresses.
        if(viewModel.isOutOfServiceArea(document)){
            showNoServiceDialog()
        }
        else {
            viewModel.isLatenessOfServiceArea(document)
        }
        viewModel.updateStartLocation(document)
    }

    /**
     * Button selection mirrors whether a home or office address has been saved.
     */
    private fun checkHomeOfficeState() {
        binding.tvHomeAddress.isSelected = justUtils.getHomeAddress() != null
        binding.tvOfficeAddress.isSelected = justUtils.getOfficeAddress() != null
    }

    /**
     * A saved address becomes the destination at once; otherwise the user is asked whether to
     * search for one.
     */
    private fun moveToSetHomeOfficeAddress(isHomeAddress: Boolean) {
        val address =
            if (isHomeAddress) justUtils.getHomeAddress() else justUtils.getOfficeAddress()
        if (address != null) {
            viewModel.updateDestLocation(address)
        } else {
            // The same message template is filled with either the home or the office label.
            val title =
                requireContext().getString(if (isHomeAddress) R.string.string_my_home else R.string.string_office)
            val msg = String.format(requireContext().getString(R.string.home_office_msg), title)
            showPopup(msg=msg,
                msgCenter = false,
                negativeTitle = "아니오",
                positiveTitle = "네",
                positiveAction = SetHomeOfficeAddressAction(isHomeAddress, this))//move to search with the home or office search type
        }
    }

    /**
     * The contact dialog needs a logged-in user with loaded customer info; otherwise a login
     * prompt is shown instead.
     */
    private fun showSelectContactDialog(phoneNumber : String) {
        if (justUtils.isLogined() && viewModel.customerInfo.value != null) {
            // A number just picked from contacts takes precedence over the stored one.
            val arg =
                if(phoneNumber.isNotEmpty()) phoneNumber else viewModel.contactPhoneNumber.value ?: ""
            // The three callbacks clear the number, store the entered number, or open the contact
            // picker.
            showContactSelectDialog(arg,
                { viewModel.updateContactNumber("") },
                { viewModel.updateContactNumber(it) },
                { openSelectContactIntent() }
            )
        } else {
            showNeedToLoginPopup()
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API needs.
     */
    internal val launchContactPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any failure while reading the picked contact is only printed; the dialog is then
                // not reopened.
                try {
                    result.data?.data?.let { uri ->

                        val projection = arrayOf(CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.DISPLAY_NAME)
                        // Queries only the number and display name of the picked phone entry.
                        val cursor = context?.contentResolver?.query(uri, projection, null, null, null)

                        cursor?.apply {
                            // Uses the first row; a missing number becomes an empty string, which
                            // the dialog treats as no pick and falls back to the stored number.
                            moveToFirst()
                            val phoneNumber = getColumnIndex(CommonDataKinds.Phone.NUMBER).let {
                                getString(it) ?: ""
                            }
                            val name = getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME).let {
                                getString(it)
                            }
                            // Reopens the contact dialog with the picked number prefilled.
                            showSelectContactDialog(phoneNumber)
                        }
                        // The cursor is closed after use; when the query returns null, nothing
                        // runs.
                        cursor?.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Runs in the fragment's lifecycle scope; a granted READ_CONTACTS permission runs
     * ContactPickerLauncherAction, and a denial does nothing.
     */
    private fun openSelectContactIntent() {
        lifecycleScope.launch {
            requestPermission(
                Manifest.permission.READ_CONTACTS,
                ContactPickerLauncherAction(this@HomeFragment),
                NoOpCallback
            )
        }
    }

    /**
     * Information-only popup with a single confirm button.
     */
    private fun showNoServiceDialog(){
        showMsgFocusedPopup(getString(R.string.no_service_title),
            getString(R.string.no_service_info), hideNegative = true, positiveTitle = getString(R.string.confirm))
    }

    /**
     * Unlike the no-service popup, this one keeps a cancel button; confirm runs the given action
     * through WaitingServiceConfirmAction.
     */
    private fun showWaitingServiceDialog(onConfirm : () -> Unit){
        showMsgFocusedPopup(getString(R.string.no_sp_service_title),
            getString(R.string.no_sp_service_info),
            hideNegative = false,
            positiveTitle = getString(R.string.confirm),
            positiveAction = WaitingServiceConfirmAction(onConfirm))
    }

    /**
     * The positive button opens the login page in the web screen.
     */
    private fun showNeedToLoginPopup() {
        showPopup(msg = getString(R.string.u_can_use_app_call_driver_plz_login)
            , negativeTitle = getString(R.string.close)
            , positiveTitle = getString(R.string.join_or_login),
            positiveAction = {
                moveToWeb(WebNavArgs("/kdtf/main/goLoginView.do", getString(R.string.login)))
            }
        )
    }

    internal fun showStandardPricing(){
        // The callback reports whether the fetched start point was zero; in that case an image
        // popup tells the user the start will be reset to the current location.
        viewModel.fetchStandardPricing{ isOrgZero  ->
            if(isOrgZero){
                showImageCenterPopup(R.drawable.img_no_start_address,
                    "출발지 정보가 정확하지 않습니다.", "현재 위치로 재설정 됩니다.")

            }
            else if (!bottomSheetDialog.isAdded) {
                // Showing a DialogFragment that is already added would throw, so a repeated tap
                // while the sheet is open is ignored.
                bottomSheetDialog.show(childFragmentManager, "bottom_pricing_dialog")
            }
        }
    }


}
