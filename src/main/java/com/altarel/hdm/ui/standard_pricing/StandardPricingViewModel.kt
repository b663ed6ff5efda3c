/*
 * Holds a route made of two endpoints plus stop-overs and uses it to request a standard price or a
 * direct call. updateAddressList and the stop-over methods write _addressList and _stopOverList.
 * Mediators merge these into addressList and derive whether another stop-over may be added.
 * prepareAddressParams turns the merged route into request pairs, and the two fetch methods send
 * them through safeCallApi. Results return through fetchSuccess and fetchFail, keyed by API code,
 * into doDirectCall, standardPricingInfo and standardAmount.
 */
package com.altarel.hdm.ui.standard_pricing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.repository.APIRepository
import com.altarel.hdm.utils.extensions.encode
import javax.inject.Inject

class StandardPricingViewModel @Inject constructor(
	private val apiRepository: APIRepository
) : BaseViewModel() {

	/**
	 * Stays 0 until a pricing response arrives, then holds its MIN_AMOUNT.
	 */
	var standardAmount: Int = 0

	/**
	 * Starts null and is reset to null when the direct-call request fails.
	 */
	private val _doDirectCall = MutableLiveData<APIResponseData?>(null)
	val doDirectCall: LiveData<APIResponseData?> = _doDirectCall

	private val _standardPricingInfo = MutableLiveData<APIResponseData?>()
	val standardPricingInfo: LiveData<APIResponseData?> = _standardPricingInfo

	private val _callDriverAmount = MutableLiveData<Int>()
	val callDriverAmount: LiveData<Int> = _callDriverAmount

	private val _stopOverList = MutableLiveData(listOf<Document>())

	/* Stop-overs can be added while fewer than three are set */
	val addStopOverVisibility: LiveData<Boolean?> = MediatorLiveData<Boolean?>().apply {
		value = null
		addSource(_stopOverList) { value = (it?.size ?: 0) < 3 }
	}

	val hasStopOverChanged = MutableLiveData(false)

	/* Last known stop-over count, -1 until the first update */
	private var stopOverSize = -1

	/**
	 * Holds only the start and destination; the stop-overs live in _stopOverList.
	 */
	private val _addressList = MutableLiveData(listOf<Document>())

	/* Start, stop-overs and destination combined in route order */
	val addressList: LiveData<List<Document>?> = MediatorLiveData<List<Document>?>().apply {
		value = null
		fun combine(addresses: List<Document>?, stopOvers: List<Document>?) {
			// Before the first address update the source still holds its empty list: no route yet.
			value = if (addresses.isNullOrEmpty()) listOf() else mutableListOf<Document>().apply {
				add(addresses.first())
				addAll(stopOvers ?: listOf())
				add(addresses.last())
			}
		}
		// Both sources feed combine, so a change to either rebuilds the whole route from the
		// current value of the other.
		addSource(_addressList) { combine(it, _stopOverList.value) }
		addSource(_stopOverList) { combine(_addressList.value, it) }
	}

	private val _callInsteadContact = MutableLiveData("")
	val callInsteadContact: LiveData<String> = _callInsteadContact

	fun getStopOverAddress() = _stopOverList.value ?: listOf()

	fun updateCallInsteadContact(number: String) {
		_callInsteadContact.value = number
	}

	/**
	 * The list must not be empty because first() throws on an empty list. For [A, B, C, D] the
	 * endpoints are A and D and the stop-overs are [B, C]. A single-element list uses the same
	 * address as both start and end and clears the stop-overs.
	 */
	fun updateAddressList(addresses: List<Document>) {
		// This is set before the stop-overs, so addressList is rebuilt once with the old
		// stop-overs and then again with the new ones.
		_addressList.value = listOf(addresses.first(), addresses.last())
		if (addresses.size > 2) {
			updateStopOverList(addresses.subList(1, addresses.lastIndex))
		} else {
			updateStopOverList(listOf())
		}
	}

	fun updateStopOverLocation(address: Document) {
		(_stopOverList.value ?: listOf()).toMutableList().apply {
			add(address)
			updateStopOverList(this)
		}
	}

	fun deleteStopOver(at: Int) {
		(_stopOverList.value ?: listOf()).toMutableList().apply {
			// An index outside the current list makes removeAt throw.
			removeAt(at)
			updateStopOverList(this)
		}
	}

	private fun updateStopOverList(list: List<Document>) {
		_stopOverList.value = list
		// Only the count is compared, so swapping one stop-over for another reports false. The
		// first call always reports true, because stopOverSize starts at -1.
		hasStopOverChanged.value = stopOverSize != list.size
		if (stopOverSize != list.size) {
			stopOverSize = list.size
		}
	}

	fun updateStandardPricing(data: APIResponseData?) {
		_standardPricingInfo.value = data
	}

	fun updateCallDriverAmount(amount: Int) {

		// No need to trigger update if amount is not changed
		if (callDriverAmount.value != amount) {
			// postValue delivers the new value later on the main thread.
			_callDriverAmount.postValue(amount)
		}
	}

	/**
	 * Returns an empty list when the combined route has no value or no address yet, so callers can
	 * tell that no route is set.
	 */
	private fun prepareAddressParams(): List<Pair<String, Any>> {
		val paramList = mutableListOf<Pair<String, Any>>()

		val start = addressList.value?.firstOrNull() ?: return listOf()
		val end = addressList.value?.lastOrNull() ?: return listOf()
		val stopOverList = _stopOverList.value ?: listOf()

		val startAddress = start.prettyAddress.first.encode()
		val endAddress = end.prettyAddress.first.encode()

		paramList.add("START_ADDRESS" to startAddress)
		// Latitude comes from y and longitude from x.
		paramList.add("START_LATITUDE" to start.y)
		paramList.add("START_LONGITUDE" to start.x)
		paramList.add("DEST_ADDRESS" to endAddress)
		paramList.add("DEST_LATITUDE" to end.y)
		paramList.add("DEST_LONGITUDE" to end.x)

		/* Each stop-over as STOP<n>_ADDRESS, STOP<n>_LATITUDE, STOP<n>_LONGITUDE */
		stopOverList.forEachIndexed { index, addr ->
			paramList.add("STOP${index + 1}_ADDRESS" to addr.prettyAddress.first.encode())
			// Numbering starts at 1, so the stop-over at index 0 gives STOP1_ADDRESS,
			// STOP1_LATITUDE and STOP1_LONGITUDE.
			paramList.add("STOP${index + 1}_LATITUDE" to addr.y)
			paramList.add("STOP${index + 1}_LONGITUDE" to addr.x)
		}

		return paramList
	}

	fun fetchCallDoDirectCall() {
		// Unlike fetchStandardPricing, this sends the request even when the route is empty.
		val paramList = prepareAddressParams().toMutableList()

		val phoneNumber = callInsteadContact.value ?: ""
		if (phoneNumber.isNotBlank()) {
			// Keeps only the digit characters, so "010-1234" becomes "0101234".
			val digits = phoneNumber.fold("") { acc, nextC ->
				val str = StringBuilder()
				if (nextC.isDigit()) str.append(nextC)
				acc + str
			}
			// MDN and CALL_TYPE are added only if at least one digit remains.
			if (digits.isNotBlank()) paramList.apply {
				add("MDN" to digits)
				add("CALL_TYPE" to "33")
			}
		}

		safeCallApi(BaseAppConsts.API_CODE_DO_WEB_CALL, apiAction = {
			apiRepository.fetchData(BaseAppConsts.API_CODE_DO_WEB_CALL, paramList)
		})
	}

	fun fetchStandardPricing() {
		val paramList = prepareAddressParams()

		// With no route set there is nothing to price, so no request is made.
		if (paramList.isEmpty()) return

		safeCallApi(BaseAppConsts.API_CODE_GET_STANDARD_PRICING, apiAction = {
			apiRepository.fetchData(BaseAppConsts.API_CODE_GET_STANDARD_PRICING, paramList)
		})
	}

	override fun fetchSuccess(response: Resource<*>) {
		// Responses whose data is not APIResponseData are ignored.
		val data = response.data as? APIResponseData ?: return

		when (response.code) {

			/* Direct call request */
			BaseAppConsts.API_CODE_DO_WEB_CALL -> _doDirectCall.value = data

			/* Standard pricing */
			BaseAppConsts.API_CODE_GET_STANDARD_PRICING -> {
				standardAmount = data.MIN_AMOUNT
				updateStandardPricing(data)
			}
		}
	}

	override fun fetchFail(response: Resource<*>) {
		when (response.code) {

			/* Direct call request */
			BaseAppConsts.API_CODE_DO_WEB_CALL -> _doDirectCall.value = null

			BaseAppConsts.API_CODE_GET_STANDARD_PRICING -> {
				// A failed pricing request shows a fixed error message through the base class, and
				// standardPricingInfo keeps its previous value.
				updateErrorMsg("갈 수 없는 경로입니다.")
			}
		}
	}
}
