/*
 * Lets the user pick a location on a shared map and hands it back to the caller as a fragment
 * result. On view creation it tells MapCommands the map use type and the address type, then
 * centers the map on the passed address or on the user's position. Picked addresses arrive as
 * Commands.MapAddress events on mapCommands.sharedFlow, are kept in pickedAddress and are shown in
 * the title and subtitle. The set button posts that address with the search type under the
 * resultListener key, then navigates up.
 */
package com.altarel.hdm.ui.search.search_detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.altarel.hdm.R
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.AddressData
import com.altarel.hdm.databinding.FragmentSearchLocationOnMapBinding
import com.altarel.hdm.ui.map.MapFragment
import com.altarel.hdm.ui.map.map_commands.Commands
import com.altarel.hdm.ui.map.map_commands.MapCommands
import com.altarel.hdm.utils.extensions.setSingleSetClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class SearchLocationOnMapFragment :
    Hilt_SearchLocationOnMapFragment(FragmentSearchLocationOnMapBinding::inflate) {

    @Inject
    lateinit var mapCommands: MapCommands

    /**
     * Stays null until the map reports its first address.
     */
    var pickedAddress: Document? = null
    val viewModel: SearchLocationOnMapViewModel by viewModels()

    private val args: SearchLocationOnMapFragmentArgs by navArgs()
    private var mapCenterImageRes = R.drawable.img_location_start
    private val searchType: String by lazy { args.searchType }

    // Only used to position the map on initial loading
    private val address: Document? by lazy { args.address }

    private val resultListener: String by lazy { args.resultListener }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        setObservers()


        // Any other searchType keeps the start image; for example "DEST_ADDRESS" selects
        // img_location_destination.
        when (searchType) {
            "DEST_ADDRESS" -> mapCenterImageRes = R.drawable.img_location_destination
            "STOPOVER_ADDRESS" -> mapCenterImageRes = R.drawable.img_location_stopover
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mapCommands.setMapType(MapFragment.MapUseType.SEARCH_DETAIL)
            mapCommands.setAddressType(searchType)
            // A passed address wins over the user's own position for the first view of the map.
            if (address != null)
                mapCommands.setPointOnMap(address!!.mapPoint)
            else
                mapCommands.locateMe(true)
        }
    }

    private fun setClickListeners() {
        binding.fabMyLocation.setSingleSetClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                mapCommands.locateMe(true)
            }
        }
        binding.tvSet.setSingleSetClickListener {
            // The local copy lets the compiler smart-cast the mutable property to non-null.
            val pickedAddress = pickedAddress
            if (pickedAddress != null) {
                setFragmentResult(
                    resultListener,
                    bundleOf(
                        "SEARCH_ADDRESS" to AddressData.Address(document = pickedAddress),
                        "SEARCH_TYPE" to searchType
                    )
                )

            }

            // Navigates up even when no address has been picked, so the caller then gets no
            // result.
            findNavController().navigateUp()
        }

        binding.backBtn.setSingleSetClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs until the view lifecycle scope is cancelled; command types other
            // than MapAddress are ignored.
            mapCommands.sharedFlow.collect {
                when (it) {
                    is Commands.MapAddress -> updatePickedAddress(it.address)
                    else -> {}
                }
            }
        }
    }

    private fun updatePickedAddress(address: Document) {
        pickedAddress = address
        binding.tvTitle.text = address.prettyAddress.first
        binding.tvSubTitle.text = address.prettyAddress.second
        // Invisible rather than gone, so the subtitle keeps its space in the layout when the
        // second line is empty.
        binding.tvSubTitle.isInvisible = address.prettyAddress.second.isEmpty()
    }

    override fun onBackPressed() {
    }
}
