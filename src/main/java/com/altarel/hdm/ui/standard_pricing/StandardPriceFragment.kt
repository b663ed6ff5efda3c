/*
 * Lets the user set a driver fee for a trip held in `CallData` from navigation arguments,
 * optionally add stop-overs, and continue to payment. The `StandardPricingViewModel` holds
 * addresses, pricing info, the fee and the call-instead contact; observers push each change into
 * the views, the `AddressAdapter` and the map via `MapCommands`. The amount field holds thousands
 * while `callDriverAmount` holds the full amount, so every path converts by 1000. Fragment-result
 * listeners for stop-over search and amount exist only between `onStart` and `onStop`, and
 * `onStop` reports the call-instead contact back to the previous screen.
 */
package com.altarel.hdm.ui.standard_pricing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.altarel.hdm.R
import com.altarel.hdm.base.BaseFragment
import com.altarel.hdm.base.RepeatListener
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.AddressData
import com.altarel.hdm.data.model.data_classes.CallData
import com.altarel.hdm.databinding.FragmentStandardPriceBinding
import com.altarel.hdm.ui.map.MapFragment
import com.altarel.hdm.ui.map.map_commands.MapCommands
import com.altarel.hdm.ui.standard_pricing.adapter.AddressAdapter
import com.altarel.hdm.utils.extensions.callPhonePopUp
import com.altarel.hdm.utils.extensions.formatPhoneNumber
import com.altarel.hdm.utils.extensions.hideProgressPopup
import com.altarel.hdm.utils.extensions.hideSoftKeyboard
import com.altarel.hdm.utils.extensions.showContactSelectDialog
import com.altarel.hdm.utils.extensions.showMsgFocusedPopup
import com.altarel.hdm.utils.extensions.showPopup
import com.altarel.hdm.utils.extensions.showProgressPopup
import com.altarel.hdm.utils.extensions.showSoftKeyboard
import com.altarel.hdm.utils.permission.requestPermission
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.daum.mf.map.api.MapView
import javax.inject.Inject

@AndroidEntryPoint
class StandardPriceFragment : Hilt_StandardPriceFragment(FragmentStandardPriceBinding::inflate) {

    /**
     * Left empty, so this fragment adds no behavior of its own to this hook; leaving the screen
     * goes through `backBtn` and `navigateUp`.
     */
    override fun onBackPressed() {}

    @Inject
    lateinit var mapCommands: MapCommands

    private var mapView: MapView? = null

    val viewModel by viewModels<StandardPricingViewModel>()

    private val args: StandardPriceFragmentArgs by navArgs()

    /**
     * Read lazily from the navigation arguments, so the trip object is the one passed in and is
     * mutated in place before moving on.
     */
    private val callData: CallData by lazy { args.callData }

    /**
     * Keeps the too-short-distance warning to one showing per fragment instance, even though
     * pricing info can be delivered again after stop-over changes.
     */
    var warnPopUpOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the address list once per fragment creation, so returning from the search screen
        // does not reset added stop-overs.
        viewModel.updateAddressList(callData.getAllInAList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before `initialLayout`, so the contact set there is delivered
        // to the already-active `callInsteadContact` observer.
        setObservers()
        setEditTextWatcher()
        initialLayout()
        setClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are registered here and cleared in `onStop`, so results are only consumed
        // while the fragment is started.
        setAddressSearchResultListener()
        viewLifecycleOwner.lifecycleScope.launch{
            mapCommands.setMapType(MapFragment.MapUseType.PRICING)
        }
    }

    override fun onStop() {
        super.onStop()
        hideSoftKeyboard()
        // Hands the current call-instead contact to whichever screen listens on this key, every
        // time this screen stops.
        setFragmentResult("CALL_INSTEAD_ON_HOME_FROM_PRICING_KEY", bundleOf("RESULT" to viewModel.callInsteadContact.value))
        clearAddressSearchResultListener()
    }

    private fun setClickListeners() {
        binding.tvCallInsteadChange.setOnClickListener {
            showContactSelectDialog(viewModel.callInsteadContact.value ?:"", contactSelected = {viewModel.updateCallInsteadContact(it)}, contactSelectAction = {openContactToSelect()}  )
        }
        binding.etAmount.setOnTouchListener { _, _ ->
            binding.etAmount.requestFocus()
            binding.etAmount.requestFocus()
            false
        }
        binding.tvAmountCurrency.setOnClickListener {
            binding.etAmount.requestFocus()
            showSoftKeyboard()
        }
        // Holding the button repeats the step, first after 400 ms and then every 100 ms, each step
        // adding 1000.
        binding.ivPlus.setOnTouchListener(
            RepeatListener(
                initialInterval = 400,
                normalInterval = 100,
                clickListener = View.OnClickListener {
                    viewModel.callDriverAmount.value?.let{ amount->
                        if(amount + 1000 < 1000000){
                            viewModel.updateCallDriverAmount(amount + 1000)
                        }
                    }

                })
        )
        binding.ivMinus.setOnTouchListener(
            RepeatListener(
                initialInterval = 400,
                normalInterval = 100,
                clickListener = View.OnClickListener {
                    viewModel.callDriverAmount.value?.let{ amount->
                        if(amount > 1000){
                            viewModel.updateCallDriverAmount(amount - 1000)
                        }
                    }
                })
        )
        binding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.llPhoneCall.setOnClickListener {
            callPhonePopUp(onCall = { viewModel.fetchCallDoDirectCall() }, onDismiss = {})
        }
        binding.llDriverCall.setOnClickListener {
            (binding.etAmount.text.toString().toIntOrNull() ?: 0).times(1000).let {
                val standardAmount = viewModel.standardAmount
                viewModel.updateCallDriverAmount(it)
                // Under 10000 is treated as low and above twice the standard amount as high; with
                // a standard of 20000, 45000 is high and asks for confirmation before
                // `moveToPayment`.
                val isLow = it < 10000
                val isZero = it == 0
                val isHigh = it > standardAmount * 2
                // Zero is checked first, so a zero amount only shows a message and never reaches
                // payment even though it is also under 10000.
                if(isZero) {
                    showMsgFocusedPopup(msg = "금액을 설정해주세요.", hideNegative = true)
                }else if(isHigh || isLow){
                    showMsgFocusedPopup(msg =  if (isHigh) "추천 요금보다 2배 이상 비싸게 진행하시고 있습니다. 그래도 진행하시겠습니까?" else "너무 저렴한 가격은 기사 배정이 어려울 수 있습니다. 그래도 진행하시겠습니까?", positiveAction ={ moveToPayment()} )
                }else {
                    moveToPayment()
                }
            }
        }
    }

    private fun setAddressSearchResultListener() {

        setFragmentResultListener("SEARCH_RESULT"){ _, bundle ->
            (bundle.get("SEARCH_ADDRESS") as? AddressData.Address )?.let{address->
                val searchType = bundle.getString("SEARCH_TYPE") ?: "DEST_ADDRESS"
                when(searchType){
                    "STOPOVER_ADDRESS" -> {
                        // A new stop-over is rejected when it matches the start, the destination
                        // or an existing stop-over; otherwise it is added to the view model.
                        when{
                            callData.getStartAddress().isSamePoint(address.document.mapPoint) -> {
                                showSameAddressDialog()
                            }
                            callData.getDestAddress().isSamePoint(address.document.mapPoint) -> {
                                showSameAddressDialog()
                            }
                            viewModel.getStopOverAddress().contains(address.document)-> {
                                showSameAddressDialog()
                            }
                            else -> viewModel.updateStopOverLocation(address.document)
                        }
                    }
                }
            }
        }
        // Replaces the fee with an amount returned under this key, ignoring bundles whose value is
        // not an `Int`.
        setFragmentResultListener("REQUEST_AMOUNT"){ _, bundle ->
            (bundle.get("RESULT") as? Int)?.let{amount->
                viewModel.updateCallDriverAmount(amount)
            }
        }
    }

    private fun clearAddressSearchResultListener(){
        clearFragmentResultListener("SEARCH_RESULT")
        clearFragmentResultListener("REQUEST_AMOUNT")
    }


    /**
     * Returns without navigating when pricing info has no distance yet or the amount field is not
     * an integer.
     */
    private fun moveToPayment() {
        val standardAmount = viewModel.standardAmount
        val distance = viewModel.standardPricingInfo.value?.DISTANCE ?: return

        (binding.etAmount.text.toString().toIntOrNull() ?: return).times(1000).let { amount->
            viewModel.updateStandardPricing(viewModel.standardPricingInfo.value?.apply { MIN_AMOUNT = amount
            })
            callData.callInstead = viewModel.callInsteadContact.value ?: ""
            callData.stopOverAddress = viewModel.getStopOverAddress()
            callData.standardAmount = standardAmount
            callData.driverAmount = amount
            callData.distance = distance
            findNavController().navigate(StandardPriceFragmentDirections.actionPricingFragmentToPaymentFragment(callData))
        }
    }


    /**
     * Built with the fragment, but its lambdas read `binding` only when an item is tapped, after
     * the view exists.
     */
    val adapter = AddressAdapter(addStopOverOn = {
        (binding.etAmount.text.toString().toIntOrNull() ?: return@AddressAdapter).times(1000).let { amount ->
            viewModel.updateStandardPricing(viewModel.standardPricingInfo.value?.apply { MIN_AMOUNT = amount})
            callData.callInstead = viewModel.callInsteadContact.value ?: ""
        findNavController().navigate(
            StandardPriceFragmentDirections.actionPricingFragmentToSearchLocationFragment(
                "STOPOVER_ADDRESS",
                viewModel.getStopOverAddress().lastOrNull()
            )
        )}
    }, deleteStopOver = {
        viewModel.deleteStopOver(it)
    })
        .apply { isPricing = true }

    private fun initialLayout() {
        viewModel.updateCallInsteadContact(callData.callInstead)
        binding.rvAddress.adapter = adapter
    }

    private fun setObservers() {

        // A non-blank redirect URL sends the result to the previous screen and closes this one;
        // otherwise a success popup is shown only when the call succeeded.
        viewModel.doDirectCall.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            if (data.REDIRECT_URL.isNullOrBlank().not()) {
                try {
                    setFragmentResult("CALL_ON_HOME_FROM_PRICING", bundleOf("RESULT" to data))
                }catch (e:Exception){
                    e.printStackTrace()
                }
                findNavController().navigateUp()
            }else if(data.isSuccessful()){
                showPopup(msg = getString(R.string.direct_call_success), hideNegative = true)
            }
        }
        viewModel.callInsteadContact.observe(viewLifecycleOwner) {
            // An empty contact falls back to the trip's own `mdn`, so the label always shows a
            // number to be called.
            binding.tvCallInstead.text = it.ifEmpty { callData.mdn }.formatPhoneNumber()
        }
        viewModel.addressList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // Markers are redrawn for every list change, with a null list treated as empty.
            setUpMapMarkers(it ?: listOf())
        }
        // Each stop-over change triggers a new pricing request; the flag is reset to false so the
        // observer does not request again for the same change.
        viewModel.hasStopOverChanged.observe(viewLifecycleOwner){ isStopOverChanged->
            if(isStopOverChanged){
                viewModel.fetchStandardPricing()
                viewModel.hasStopOverChanged.value = false
            }
        }
        viewModel.standardPricingInfo.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // A fresh price replaces whatever fee was shown with the response's minimum amount.
            viewModel.updateCallDriverAmount(data.MIN_AMOUNT)
            // The adapter receives the distance divided by 1000 and is redrawn in full, since the
            // change affects rows that are not being resubmitted.
            adapter.distance = data.DISTANCE / 1000
            adapter.notifyDataSetChanged()
            data.ASSIGN_AVG_TIME?.let { avgTime ->
                if(avgTime.minutes > 0){
                    binding.llConditionContainer.visibility = View.INVISIBLE
                    binding.tvDispatchTime.visibility = View.VISIBLE
                    binding.tvDispatchTime.text = "${avgTime.minutes}분${if (avgTime.seconds != 0) avgTime.seconds.toString() + "초" else ""}"
                }
                else binding.tvDispatchTime.visibility = View.GONE
            }?: run{binding.tvDispatchTime.visibility = View.GONE}

            // Weather and peak-time icons are shown according to which reason types are present;
            // with no reasons the container is only hidden when the dispatch time label is also
            // gone.
            data.CHARGING_REASON?.let { chargingReason ->
                if(chargingReason.isNotEmpty()){
                    binding.llConditionContainer.visibility = View.VISIBLE
                    val types = chargingReason.map { it.textType }
                    binding.ivRain.visibility = if(types.contains("TYPE_WEATHER")) View.VISIBLE else View.GONE
                    binding.ivPeakTime.visibility = if(types.contains("TYPE_PICKTIME")) View.VISIBLE else View.GONE
                }
                else if(binding.tvDispatchTime.visibility==View.GONE) binding.llConditionContainer.visibility = View.INVISIBLE
            }?: run{if(binding.tvDispatchTime.visibility==View.GONE) binding.llConditionContainer.visibility = View.INVISIBLE}

            // Distances under 1000 trigger a one-time warning that start and destination are too
            // close.
            if(data.DISTANCE < 1000){
                if(!warnPopUpOnce){
                    warnPopUpOnce = true
                    showMsgFocusedPopup( msg = "출발하시는 곳과 도착하시는 곳이 너무 가깝습니다.", hideNegative = true)

                }
            }
            if(data.DIRECTION.isNotEmpty()) drawLineBetweenOnMap(data.DIRECTION)
        }
        viewModel.callDriverAmount.observe(viewLifecycleOwner) {
            // Converts back to thousands: 15000 shows "15"; anything under 1000 divides to 0 and
            // shows an empty field with a plain zero label.
            val amount = (it /1000)
            if (amount == 0) {
                binding.etAmount.setText("")
                binding.tvAmountCurrency.text = "0원"
            } else {
                binding.etAmount.setText(it.div(1000).toString())
                binding.tvAmountCurrency.text = ",000원"

            }
        }
        viewModel.loading.observe(viewLifecycleOwner){
            if(it) showProgressPopup()
            else hideProgressPopup()
        }
        viewModel.errorMsg.observe(viewLifecycleOwner){ errorMsg->
            if(errorMsg.isNotEmpty()){
                // After dismissal the screen closes and the message is cleared, so re-observing
                // the same value does not show it again.
                showPopup(msg = errorMsg, hideNegative = true, positiveAction = {
                    findNavController().navigateUp()
                    viewModel.updateErrorMsg("")
                } )
            }
        }
    }

    private fun setEditTextWatcher() {
        binding.etAmount.addTextChangedListener(object : TextWatcher {

            // Guards against re-entry, because `clear` and `append` below fire this watcher again
            // while it is formatting.
            private var mFormatting = false
            private var before = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                before = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Unchanged text only moves a cursor at position 0 to the end, so typing continues
                // after existing digits.
                if (s.toString() == before) {
                    if (binding.etAmount.selectionStart == 0) {
                        binding.etAmount.setSelection(binding.etAmount.text.toString().length)
                    }
                    return
                }
                if (!mFormatting) {
                    mFormatting = true
                    // Re-parsing normalizes the text: "012" becomes "12", and empty or non-numeric
                    // input becomes an empty field with a zero label.
                    val amount = s.toString().toIntOrNull() ?: 0
                    s?.clear()
                    if(amount == 0) {
                        s?.append("")
                        binding.tvAmountCurrency.text = "0원"
                    }
                    else {
                        s?.append((amount).toString())
                        binding.tvAmountCurrency.text = ",000원"
                    }
                    mFormatting = false
                }

            }
        })
    }

    private fun setUpMap()= Unit

    /**
     * Map calls run in the view lifecycle scope, so they stop when the view is destroyed.
     */
    private fun drawLineBetweenOnMap(path: List<List<Double>>){
        viewLifecycleOwner.lifecycleScope.launch {
            mapCommands.drawLineOnMap(path)
        }
    }

    private fun setUpMapMarkers(addresses:List<Document>){
        viewLifecycleOwner.lifecycleScope.launch {
            mapCommands.showAddressesOnMap(addresses)
        }
    }

    /**
     * Asks for contact read permission first; if denied, the call-instead contact is reset to
     * empty.
     */
    internal fun openContactToSelect() {
        viewLifecycleOwner.lifecycleScope.launch {
            requestPermission(Manifest.permission.READ_CONTACTS,
                granted = {
                    registerForContact.launch(
                        Intent(
                            Intent.ACTION_PICK
                        ).apply {
                            // Restricts the picker to phone entries, so the returned URI points at
                            // a row that has a number.
                            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                        }
                    )
                },
                denied = {
                    viewModel.updateCallInsteadContact("")
                }
            )
        }

    }

    /**
     * Registered as a property at construction time, which the activity result API requires before
     * the fragment is started.
     */
    internal val registerForContact =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    result.data?.data?.let { contactUri ->
                        var phoneNumber: String
                        val projection = arrayOf(
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                        )
                        // Only the first row is read; its number has hyphens removed before being
                        // stored, and any exception resets the contact to empty.
                        context?.contentResolver?.query(
                            contactUri, projection,
                            null, null, null
                        )?.let {
                            if (it.moveToFirst()) {
                                val numberIndex: Int =
                                    it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                val nameIndex: Int =
                                    it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                                phoneNumber = it.getString(numberIndex) ?: ""
                                it.getString(nameIndex)
                                viewModel.updateCallInsteadContact(phoneNumber.replace("-", ""))
                            }
                            it.close()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    viewModel.updateCallInsteadContact("")
                    e.printStackTrace()
                }
            }
        }
    private fun showSameAddressDialog(){
        showPopup(msg = "이미 동일한 주소지로 경유지 및 도착지가 설정되어 있습니다. 주소를 확인해주십시오.", hideNegative = true)
    }

}
