/*
 * Lets the user search for a place or address, pick one from saved, recent or search-result
 * entries, and hand it back to the previous screen as a fragment result. onViewCreated first
 * copies the navigation arguments into searchType and address, then sets up the title, text field,
 * list, view-model observers, the detail-screen result listener and the layout. Typing runs
 * debounced searches, and the view model's listType decides whether the adapter shows stored
 * entries or search results. Every selection path (list tap, home/office shortcut, detail-screen
 * result) ends in setAddressResult, which stores the choice according to searchType, posts the
 * result and navigates up.
 */
package com.altarel.hdm.ui.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.altarel.hdm.R
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.AddressData
import com.altarel.hdm.data.model.data_classes.AddressType
import com.altarel.hdm.databinding.FragmentSearchLocationBinding
import com.altarel.hdm.ui.search.adapter.AddressAdapter
import com.altarel.hdm.ui.search.adapter.addressSwipeToDelete
import com.altarel.hdm.utils.JustUtils
import com.altarel.hdm.utils.custom.ClearEditText
import com.altarel.hdm.utils.extensions.hideKeyboard
import com.altarel.hdm.utils.extensions.hideSoftKeyboard
import com.altarel.hdm.utils.extensions.setSingleSetClickListener
import com.altarel.hdm.utils.extensions.showKeyboard
import com.altarel.hdm.utils.extensions.showPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchLocationFragment: Hilt_SearchLocationFragment(FragmentSearchLocationBinding::inflate) {
    @Inject
    lateinit var justUtils: JustUtils

    private val args: SearchLocationFragmentArgs by navArgs()

    val viewModel: SearchLocationViewModel by viewModels()

    /**
     * Starts as the navigation argument but can change later, either from a detail-screen result
     * or when the user chooses to set home or office. The title, storage and list behaviour follow
     * this value, while the result key and bundle still use args.searchType.
     */
    lateinit var searchType: String
    /**
     * Taken from the navigation arguments and reset to null when the user switches to setting home
     * or office.
     */
    var address: Document? = null

    /**
     * Holds the pending debounced search so that each new keystroke can cancel the previous one.
     */
    private var searchJob: Job? = null
    /**
     * Cancelled in onDestroyView so the delayed keyboard call never reaches a destroyed view.
     */
    private var showKeyboardJob: Job? = null

    /**
     * The first callback receives an AddressType and reruns that kind of search with the current
     * text and a true flag. The second selects an address, the third passes it to makeItFavorite,
     * and the fourth opens the detail screen.
     */
    private val addressAdapter = AddressAdapter(
        {
            // Any other AddressType value is ignored.
            when (it) {
                AddressType.Local -> viewModel.performLocalSearch(
                    binding.etSearch.text.toString(), true
                )

                AddressType.Address -> viewModel.performAddressSearch(
                    binding.etSearch.text.toString(), true
                )
                else -> {}
            }
        },
        { address ->
            setAddressResult(address)
        },
        { address ->
            viewModel.makeItFavorite(address)
        },
        { address ->
            hideSoftKeyboard()
            // Passes "SEARCH_RESULT_ON_SEARCH" as the key under which the detail screen answers,
            // which is the key setAddressSearchResult listens on.
            findNavController().navigate(SearchLocationFragmentDirections.actionSearchLocationFragmentToSearchDetailFragment(
                searchType,
                address.document,
                "SEARCH_RESULT_ON_SEARCH"
            ))
        }
    )

    /**
     * searchType must be assigned before setTitle and the later setup read it, or the lateinit
     * property would throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchType = args.searchType
        address = args.address
        setTitle()
        setSearchEditText()
        setRecyclers()
        setObservers()
        setAddressSearchResult()
        initLayout()
    }

    /**
     * Left empty, so this hook does nothing here; the toolbar's navigation button pops the back
     * stack instead.
     */
    override fun onBackPressed() {}

    override fun onDestroyView() {
        super.onDestroyView()
        showKeyboardJob?.cancel()
    }

    /**
     * Removes the listener registered in onViewCreated once the fragment is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        clearAddressSearchResult()
    }

    private fun setAddressSearchResult() {
        // A returned type replaces searchType before the address is applied, so the storage in
        // setAddressResult follows the returned type; values that are not AddressData.Address are
        // ignored.
        setFragmentResultListener("SEARCH_RESULT_ON_SEARCH") { _, bundle ->
            val type = bundle.get("SEARCH_TYPE")
            if (type is String) searchType = type
            val address = bundle.get("SEARCH_ADDRESS")
            if (address is AddressData.Address) {
                setAddressResult(address)
            }
        }
    }

    private fun clearAddressSearchResult() {
        clearFragmentResultListener("SEARCH_RESULT_ON_SEARCH")
    }

    /**
     * The favorite, office and home modes share one title string, and any unrecognised type falls
     * through to the stopover title. For example, "DEST_ADDRESS" puts the destination string in
     * both the toolbar and the search hint.
     */
    internal fun setTitle() = binding.apply {
        val title = when (searchType) {
            "KEY_FAVORITE" -> getString(R.string.search_favorite)
            "KEY_OFFICE" -> getString(R.string.search_favorite)
            "KEY_HOME" -> getString(R.string.search_favorite)
            "START_ADDRESS" -> getString(R.string.search_start_point)
            "DEST_ADDRESS" -> getString(R.string.search_destination)
            else -> getString(R.string.search_stopover)
        }
        toolbarTitle.text = title
        etSearch.hint = title
    }

    private fun initLayout() = binding.apply {
        checkHomeOfficeState()
        // Waits 500 ms before showing the keyboard; the job is kept so it can be cancelled when
        // the view is destroyed.
        showKeyboardJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(500L)
            etSearch.showKeyboard()
        }
        // A blank trimmed input only shows a popup. Otherwise both searches run with isOnSearch
        // set to false; the local search gets the trimmed text and the address search gets the raw
        // text.
        llSearchFromMap.setSingleSetClickListener {
            val input = etSearch.text.toString().trim()
            hideSoftKeyboard()
            if (input.isEmpty()) {
                showPopup(
                    msg = "주소 또는 장소를 입력해주세요",
                    hideNegative = true
                )
            } else {
                viewModel.apply {
                    isOnSearch = false
                    performLocalSearch(binding.etSearch.text.toString().trim())
                    performAddressSearch(binding.etSearch.text.toString())
                }
            }
        }
        tvHomeAddress.setSingleSetClickListener {
            moveToSetHomeOfficeAddress(true)
        }
        tvOfficeAddress.setSingleSetClickListener {
            moveToSetHomeOfficeAddress(false)
        }
        toolbar.setNavigationOnClickListener {
            hideSoftKeyboard()
            findNavController().popBackStack()
        }
    }

    /**
     * The buttons' selected state shows whether a home or office address is already stored.
     */
    private fun checkHomeOfficeState() {
        with (binding) {
            tvHomeAddress.isSelected = justUtils.getHomeAddress() != null
            tvOfficeAddress.isSelected = justUtils.getOfficeAddress() != null
        }
    }

    /**
     * A stored address is selected at once. Without one, a popup asks to set it, and its negative
     * action ("네") switches to home or office mode: it changes searchType, clears address, shows
     * the favorite list and retitles the screen, so the next pick is stored as home or office.
     */
    private fun moveToSetHomeOfficeAddress(isHome: Boolean) {
        val address = if (isHome) justUtils.getHomeAddress() else justUtils.getOfficeAddress()
        if (address != null) {
            setAddressResult(
                AddressData.Address(document = address)
            )
        } else {
            hideSoftKeyboard()
            showPopup(
                msg = String.format(
                    requireContext().getString(R.string.home_office_msg),
                    if (isHome) {
                        requireContext().getString(R.string.string_my_home)
                    } else {
                        requireContext().getString(R.string.string_office)
                    }
                ),
                positiveTitle = "아니오",
                negativeTitle = "네",
                negativeAction = {
                    searchType = if (isHome) {
                        "KEY_HOME"
                    } else {
                        "KEY_OFFICE"
                    }
                    this.address = null
                    viewModel.updateListType(BaseAppConsts.LIST_FAVORITE)
                    setTitle()
                }
            )
        }
    }

    /**
     * Storage depends on the current searchType, but the bundle and the result key depend on
     * args.searchType. Example: opened with START_ADDRESS, the user chooses to set home, so
     * searchType becomes KEY_HOME. The pick is stored as home, yet it is sent under
     * "SEARCH_RESULT" with type START_ADDRESS.
     */
    private fun setAddressResult(address: AddressData.Address) {
        hideSoftKeyboard()
        val bundle = bundleOf(
            "SEARCH_ADDRESS" to address,
            "SEARCH_TYPE" to args.searchType
        )
        when (searchType) {
            "KEY_FAVORITE" -> justUtils.savePastAddress("KEY_FAVORITE", address.document)
            "KEY_HOME", "KEY_OFFICE" -> {
                justUtils.saveHomeOfficeAddress(searchType == "KEY_HOME", address.document)
            }
        }
        // This runs for every selection, whatever the mode.
        viewModel.savePastAddress(address)
        setFragmentResult(
            if(args.searchType == "KEY_FAVORITE" || args.searchType == "KEY_OFFICE" || args.searchType == "KEY_HOME") {
                "SEARCH_RESULT_FOR_FAVORITE"
            }else {
                "SEARCH_RESULT"
            },
            bundle
        )
        // Runs after setFragmentResult so the previous screen receives the result when it resumes.
        findNavController().navigateUp()
    }

    private fun setRecyclers() = binding.apply {
        addressRv.apply {
            adapter = addressAdapter
            addressRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Starting to drag the list hides the keyboard.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        etSearch.hideKeyboard(requireContext())
                    }
                }
            })
            // A swiped item is deleted through the view model.
            addressSwipeToDelete {
                viewModel.deleteFavoritePastItem(it)
            }
        }
    }

    private fun setObservers() = viewModel.apply {
        listType.observe(viewLifecycleOwner) { listType ->
            when (listType) {
                // For an empty query, the search keywords are cleared. The favorite, home and
                // office modes show an empty list without the saved-address row, while the other
                // modes load stored entries, which arrive through favoritePastList.
                BaseAppConsts.LIST_PAST -> {
                    viewModel.clearSearchKeyWords()
                    when (searchType) {
                        "KEY_FAVORITE", "KEY_HOME", "KEY_OFFICE" -> {
                            binding.llSetSavedAddress.visibility = View.GONE
                            addressAdapter.clear()
                        }

                        else -> {
                            viewModel.updatePastFavorite()
                        }
                    }
                }
                // The favorite mode starts from an empty list with the saved-address row hidden.
                BaseAppConsts.LIST_FAVORITE -> {
                    addressAdapter.clear()
                    binding.llSetSavedAddress.visibility = View.GONE
                }
                else -> {}
            }
        }
        favoritePastList.observe(viewLifecycleOwner) {
            // A null list leaves the adapter unchanged.
            it?.let { addressAdapter.submitList(it) }
        }
        searchResult.observe(viewLifecycleOwner) {
            // An empty result replaces the list only for a typed query, so an empty input keeps
            // its favorites and recents.
            if (it != null && (it.isNotEmpty() || listType.value != BaseAppConsts.LIST_PAST)) {
                addressAdapter.submitList(it)
            }
        }
        isEmpty.observe(viewLifecycleOwner) {
            // A null value counts as false and hides the empty-state text.
            binding.tvEmpty.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }

    private fun setSearchEditText() = binding.apply {
        etSearch.setTextChangeListener(object : ClearEditText.TextChangeListener {
            override fun onTextChanged(input: String) {
                // Each change cancels the pending search, so typing "abc" quickly runs only one
                // search for "abc", 300 ms after the last key. Typed searches set isOnSearch to
                // true, while the map button and the Enter key set it to false.
                searchJob?.cancel()
                // Clearing the text returns the list to the stored entries.
                if (input.isEmpty()) {
                    viewModel.updateListType(BaseAppConsts.LIST_PAST)
                } else {
                    viewModel.updateListType(BaseAppConsts.LIST_SEARCH_LOCAL)
                    // Start the search only after 300 ms without further input
                    searchJob = lifecycleScope.launch(Dispatchers.IO) {
                        delay(300L)
                        viewModel.isOnSearch = true
                        viewModel.performLocalSearch(input.trim())
                        viewModel.performAddressSearch(input)
                    }
                }
            }

            // The clear button returns to the stored-entry list in the same way as emptying the
            // text.
            override fun onClickClear() {
                viewModel.updateListType(BaseAppConsts.LIST_PAST)
            }
        })

        // Fires on the IME search action or on an Enter or Search key event, runs both searches at
        // once without debounce, and returns true to consume the event; other actions return
        // false.
        etSearch.setOnEditorActionListener { textView, actionId, event ->
            return@setOnEditorActionListener if (
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                // 키보드 Enter키 이벤트는 ACTION_DOWN, ACTION_UP 구분 없이 발생
                event != null &&
                (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_SEARCH)
            ) {
                hideSoftKeyboard()
                viewModel.isOnSearch = false
                viewModel.performLocalSearch(binding.etSearch.text.toString().trim())
                viewModel.performAddressSearch(binding.etSearch.text.toString())
                true
            } else {
                false
            }
        }
    }
}
