/*
 * Shows the home, office and favorite-address screen, and lets the user add addresses through a
 * search screen or delete them. On view creation the fragment attaches the list adapter, wires the
 * click handlers, subscribes to the view model's LiveData and registers the search-result
 * listener, then asks the view model to load the home/office state and the favorite list. Each add
 * button opens the search screen with a type key such as "KEY_HOME". When the search screen
 * returns a result, that same key decides whether the address is saved as home, office or a
 * favorite.
 */
package com.altarel.hdm.ui.favorite

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.altarel.hdm.data.model.data_classes.AddressData
import com.altarel.hdm.databinding.FragmentFavoriteBinding
import com.altarel.hdm.ui.favorite.adapter.FavoriteAdapter
import com.altarel.hdm.ui.map.MapFragment
import com.altarel.hdm.ui.map.map_commands.MapCommands
import com.altarel.hdm.utils.JustUtils
import com.altarel.hdm.utils.extensions.setSingleSetClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment(FragmentFavoriteBinding::inflate) {

    val viewModel: FavoriteViewModel by viewModels()

    /**
     * Built when the field is initialised, but the delete lambda only reads viewModel when a row's
     * delete is triggered, after the fragment is attached.
     */
    private val favoriteAdapter = FavoriteAdapter (
        deleteAddress = { favoriteAddress ->
            viewModel.deleteFavoriteItem(favoriteAddress)
        }
    )

    @Inject
    lateinit var justUtils: JustUtils

    @Inject
    lateinit var mapCommands: MapCommands

    override fun onStart() {
        super.onStart()
        // Runs on every start, in the view's lifecycle scope, so the launched work is tied to the
        // view and not to the fragment instance.
        viewLifecycleOwner.lifecycleScope.launch {
            mapCommands.setMapType(MapFragment.MapUseType.SEARCH_DETAIL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
        setClickListeners()
        setObservers()
        setAddressSearchResult()
        // The observers and the result listener are registered above these two load requests.
        viewModel.checkHomeOfficeState()
        viewModel.getFavoriteAddressList()
    }

    private fun setAddressSearchResult() {
        setFragmentResultListener("SEARCH_RESULT_FOR_FAVORITE") { _, bundle ->
            val result = bundle.get("SEARCH_ADDRESS") as? AddressData.Address
            // A result whose "SEARCH_ADDRESS" is missing or is not an AddressData.Address is
            // dropped without saving anything.
            if(result != null) {
                // A missing "SEARCH_TYPE" falls back to the favorite branch. For example,
                // "KEY_OFFICE" leads to saveHomeOfficeAddress(false, …), because true is used for
                // home and false for office.
                when(bundle.getString("SEARCH_TYPE") ?: "KEY_FAVORITE") {
                    "KEY_HOME" -> {
                        viewModel.saveHomeOfficeAddress(true, result.document )
                    }
                    "KEY_OFFICE" -> {
                        viewModel.saveHomeOfficeAddress(false, result.document)
                    }
                    else -> {
                        viewModel.saveFavoriteItem(result.document)
                    }
                }
            }
        }
    }


    private fun initLayout() {
        binding.rvFavorite.adapter = favoriteAdapter
    }

    private fun setClickListeners() {
        binding.llNotActiveHome.setSingleSetClickListener {
            navigateSearchAddress("KEY_HOME")
        }
        binding.llNotActiveOffice.setSingleSetClickListener {
            navigateSearchAddress("KEY_OFFICE")
        }
        binding.tvDeleteAddressHome.setSingleSetClickListener {
            viewModel.deleteHomeOfficeAddress(true)
        }
        binding.tvDeleteAddressOffice.setSingleSetClickListener {
            viewModel.deleteHomeOfficeAddress(false)
        }
        binding.tvAddFavoriteAddress.setSingleSetClickListener {
            navigateSearchAddress("KEY_FAVORITE")
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setObservers() {

        // Each emitted list replaces the adapter's contents through submitList.
        viewModel.favoriteList.observe(viewLifecycleOwner) { list ->
            favoriteAdapter.submitList(list)
        }

        viewModel.isOfficeActive.observe(viewLifecycleOwner) { isActive ->
            justUtils.getOfficeAddress()?.let {
                binding.tvOfficeAddressTitle.text = it.prettyAddress.first
                binding.tvOfficeAddressSubtitle.text = it.prettyAddress.second
                // An address with an empty second part shows only its title line.
                binding.tvOfficeAddressSubtitle.isVisible = it.prettyAddress.second.isNotEmpty()
            }
            binding.llActiveOffice.isVisible = isActive
            binding.llNotActiveOffice.isVisible = !isActive
        }

        viewModel.isHomeActive.observe(viewLifecycleOwner) { isActive ->
            justUtils.getHomeAddress()?.let {
                binding.tvHomeAddressTitle.text = it.prettyAddress.first
                binding.tvHomeAddressSubtitle.text = it.prettyAddress.second
                binding.tvHomeAddressSubtitle.isVisible = it.prettyAddress.second.isNotEmpty()
            }
            binding.llActiveHome.isVisible = isActive
            binding.llNotActiveHome.isVisible = !isActive
        }

        // The favorites heading is hidden while the list is empty.
        viewModel.isFavoriteListEmpty.observe(viewLifecycleOwner) { isEmpty ->
            binding.llFavoriteTitle.isGone = isEmpty
        }
    }

    private fun navigateSearchAddress(searchType: String) {
        val direction = FavoriteFragmentDirections.actionFavoriteFragmentToSearchLocationFragment(
            searchType = searchType,
            address = null
        )
        findNavController().navigate(direction)
    }

    override fun onBackPressed() {}
}
