/*
 * Drives the location search screen. Address and keyword searches are sent through
 * safeCallRestApi, and fetchSuccess routes each reply by its code to a load method. Each load
 * method posts into a private MutableLiveData, and a chain of MediatorLiveData turns those values
 * into rows. Address rows and local rows merge into searchResult. Favorite and past addresses are
 * read and written through justUtils under "KEY_FAVORITE" and "ALL_PAST" and merge into
 * favoritePastList, which together with listType feeds isEmpty.
 */
package com.altarel.hdm.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.model.AddressResponse
import com.altarel.hdm.data.model.data_classes.AddressData
import com.altarel.hdm.data.model.data_classes.AddressType
import com.altarel.hdm.data.model.data_classes.SaveAddress
import com.altarel.hdm.data.repository.RestAPIRepository
import com.altarel.hdm.utils.JustUtils
import com.orhanobut.logger.Logger
import javax.inject.Inject

class SearchLocationViewModel @Inject constructor(
    private val justUtils: JustUtils, private val restAPIRepository: RestAPIRepository
) : BaseViewModel() {

    // 검색 처리 중 여부
    var isOnSearch = false

    // 검색어 입력으로 텍스트가 바뀌었는지 여부
    var isTextChanged = false

    // 이전 검색어 저장, 중복 시 재 검색 방지용
    private var preSearchWord = ""
    /**
     * Last address-search word; performAddressSearch skips a repeat of it unless it is loading
     * more.
     */
    private var preAddressSearchWord = ""
    /**
     * Starts at LIST_PAST and changes only through updateListType.
     */
    private val _listType = MutableLiveData(BaseAppConsts.LIST_PAST)
    val listType: LiveData<Int> get() = _listType

    /**
     * Raw stores as returned by justUtils. Posting to them drives the favorite, past and
     * favoritePastList mediators.
     */
    private val favoriteList = MutableLiveData<SaveAddress>()
    private val pastList = MutableLiveData<SaveAddress>()

    // 주소 검색
    private val _searchAddressData = MutableLiveData<AddressResponse>()
    /**
     * Starts null, so searchResult treats the address side as empty until the first reply is
     * mapped by AddressResultObserver.
     */
    private val searchAddressData: LiveData<List<AddressData>?> =
        MediatorLiveData<List<AddressData>?>().apply {
            value = null
            addSource(_searchAddressData, AddressResultObserver(this))
        }

    // 장소 검색
    private val _searchLocalData = MutableLiveData<AddressResponse>()
    private val searchLocalData: LiveData<List<AddressData>?> =
        MediatorLiveData<List<AddressData>?>().apply {
            value = null
            addSource(_searchLocalData, LocalResultObserver(this))
        }

    // 주소 검색 결과 뒤에 장소 검색 결과를 붙임
    val searchResult: LiveData<List<AddressData>?> =
        MediatorLiveData<List<AddressData>?>().apply {
            // Each source rebuilds the whole list against the other's current value. The order is
            // therefore always address rows then local rows, whichever side emitted.
            value = null
            addSource(searchAddressData, SearchAddressMergeObserver(this, searchLocalData))
            addSource(searchLocalData, SearchLocalMergeObserver(this, searchAddressData))
        }

    private val favorite: LiveData<List<AddressData>?> =
        MediatorLiveData<List<AddressData>?>().apply {
            value = null
            addSource(favoriteList, FavoriteResultObserver(this))
        }
    private val past: LiveData<List<AddressData>?> =
        MediatorLiveData<List<AddressData>?>().apply {
            value = null
            addSource(pastList, PastResultObserver(this))
        }

    /**
     * Holds null until both favorite and past have emitted, and deleteFavoritePastItem does
     * nothing while it is null.
     */
    val favoritePastList: LiveData<ArrayList<AddressData>?> =
        MediatorLiveData<ArrayList<AddressData>?>().apply {
            value = null
            addSource(favorite, FavoriteMergeObserver(this, past))
            addSource(past, PastMergeObserver(this, favorite))
        }

    val isEmpty: LiveData<Boolean?> =
        MediatorLiveData<Boolean?>().apply {
            value = null
            addSource(listType, IsEmptyObserver(this, this@SearchLocationViewModel))
            addSource(favoritePastList, IsEmptyObserver(this, this@SearchLocationViewModel))
        }

    private var pastKeyword = ""

    /**
     * Removes the row at index at from storage and reloads both lists. The index counts header
     * rows and must lie within favoritePastList, and non-Address rows are ignored. Example: if
     * favorite holds a header plus 2 rows (size 3), indexes 0 to 2 are favorites, 3 is the past
     * header and is skipped, and 4 is the first past row.
     */
    fun deleteFavoritePastItem(at: Int) {
        val favPastList = favoritePastList.value ?: return
        val addressData = favPastList[at]
        if (addressData !is AddressData.Address) return

        val favoriteRows = favorite.value
        if (favoriteRows.isNullOrEmpty()) { // 즐겨찾기가 없을때는 전체 과거리스트와 동일함
            justUtils.removePastAddress("ALL_PAST", addressData.document)
        } else {
            // Favorite rows fill the first favoriteRows.size indexes because both merge observers
            // put them first.
            if (at <= favoriteRows.size.minus(1)) {
                justUtils.removePastAddress("KEY_FAVORITE", addressData.document)
            } else {
                justUtils.removePastAddress("ALL_PAST", addressData.document)
            }
        }
        // Storage changed outside the LiveData, so both stores are reread to refresh the merged
        // list.
        updatePastFavorite()
    }

    /**
     * Moves a row between the stores: a Past row goes from past to favorites, and any other type
     * goes from favorites to past. The SaveAddress values returned by justUtils are posted
     * directly, so no second read is needed.
     */
    fun makeItFavorite(address: AddressData.Address) {
        val favorites: SaveAddress
        val pasts: SaveAddress
        if (address.listType == AddressType.Past) {
            pasts = justUtils.removePastAddress("ALL_PAST", address.document)
            favorites = justUtils.savePastAddress("KEY_FAVORITE", address.document)
            pastList.postValue(pasts)
            favoriteList.postValue(favorites)
        } else {
            pasts = justUtils.savePastAddress("ALL_PAST", address.document)
            favorites = justUtils.removePastAddress("KEY_FAVORITE", address.document)
            pastList.postValue(pasts)
            favoriteList.postValue(favorites)
        }
    }

    /**
     * Rereads both stores. Each post triggers its own merge, and favoritePastList carries the full
     * result once both posts have been delivered.
     */
    fun updatePastFavorite() {
        favoriteList.postValue(justUtils.getPastAddress("KEY_FAVORITE"))
        pastList.postValue(justUtils.getPastAddress("ALL_PAST"))
    }

    /**
     * Writes to the past store only; the displayed lists change only after a later
     * updatePastFavorite or makeItFavorite.
     */
    fun savePastAddress(address: AddressData.Address) {
        justUtils.savePastAddress("ALL_PAST", address.document)
    }

    /**
     * Clears both remembered words so the next call to either search runs even with the same word.
     */
    fun clearSearchKeyWords() {
        preSearchWord = ""
        preAddressSearchWord = ""
    }

    /**
     * Asks for page 1, or for the page after the held one when loadMore is set. A repeat of the
     * previous word without loadMore is dropped. Example: if the held reply has meta.currentPage
     * 2, loadMore asks for page 3; with no held reply it asks for page 1.
     */
    fun performLocalSearch(searchWord: String, loadMore: Boolean = false) {
        if (!loadMore && searchWord == preSearchWord) return

        var nextPage = 1
        val currentData = _searchLocalData.value
        if (loadMore && currentData != null) nextPage = currentData.meta.currentPage + 1
        preSearchWord = searchWord
        // Only the keyword search sets isTextChanged; performAddressSearch leaves it unchanged.
        isTextChanged = true

        // 2102: 장소 검색 요청 코드
        safeCallRestApi(BaseAppConsts.API_CODE_KEYWORD_SEARCH, apiAction = {
            restAPIRepository.fetchData(
                BaseAppConsts.API_CODE_KEYWORD_SEARCH, searchWord, nextPage
            )
        })
    }

    /**
     * The first reply, or any reply for page 1, replaces what is held. A later page is appended to
     * the held response's documents and its meta is replaced, so the next loadMore asks for the
     * page after it.
     */
    private fun loadLocalSearch(data: Any?) {
        (data as? AddressResponse)?.apply {
            val currentData = _searchLocalData.value
            if (currentData == null) _searchLocalData.postValue(this) // 첫 요청(리스트가 비어있는 경우)
            else {
                if (meta.currentPage == 1) {
                    // 검색조건이 바뀌어 첫페이지를 요청(meta가 바꼈지만 currentPage가 1일수 있으므로)
                    _searchLocalData.postValue(this)
                } else {
                    // 불러오기로 데이터 추가
                    currentData.run {
                        // documents is the held list itself, so addAll changes the held response
                        // in place before it is posted again.
                        val appendList = documents
                        appendList.addAll(this@apply.documents)
                        this.documents = appendList
                        this.meta = this@apply.meta
                        Logger.d("appendList BaseAppConsts.LIST_SEARCH_LOCAL data?.apply")
                    }
                    _searchLocalData.postValue(currentData)
                }
            }
        }
    }

    /**
     * Mirrors performLocalSearch for addresses. The next page is 1 plus the held meta.currentPage,
     * so a held page 2 gives page 3.
     */
    fun performAddressSearch(searchWord: String, loadMore: Boolean = false) {
        if (searchWord == preAddressSearchWord && !loadMore) return

        preAddressSearchWord = searchWord
        // load more 처리를 위해 next page 번호 생성
        var nextPage = 1
        if (_searchAddressData.value != null && loadMore) {
            nextPage += _searchAddressData.value!!.meta.currentPage
        }

        // 2101: 주소 검색 요청 코드
        safeCallRestApi(BaseAppConsts.API_CODE_ADDRESS_SEARCH, apiAction = {
            restAPIRepository.fetchData(
                BaseAppConsts.API_CODE_ADDRESS_SEARCH, searchWord, nextPage
            )
        })
    }

    /**
     * Same replace-or-append rule as loadLocalSearch, applied to the address response.
     */
    private fun loadAddressSearch(data: Any?) {
        (data as? AddressResponse)?.apply {
            val currentData = _searchAddressData.value
            if (currentData == null) _searchAddressData.postValue(this) // 첫 요청(리스트가 비어있는 경우)
            else {
                if (meta.currentPage == 1) {
                    // 검색조건이 바뀌어 첫페이지를 요청(meta가 바꼈지만 currentPage가 1일수 있으므로)
                    _searchAddressData.postValue(this)
                } else {
                    // 불러오기로 데이터 추가
                    currentData.run {
                        val appendList = documents
                        appendList.addAll(this@apply.documents)
                        this.documents = appendList
                        this.meta = this@apply.meta
                        Logger.d("appendList BaseAppConsts.LIST_SEARCH_LOCAL data?.apply")
                    }
                    _searchAddressData.postValue(currentData)
                }
            }
        }
    }

    /**
     * Posts only a type that differs from the current one, so listType and isEmpty do not
     * recompute for a repeat.
     */
    fun updateListType(listType: Int) {
        if (_listType.value == null || _listType.value != listType) _listType.postValue(listType)
    }

    /**
     * Routes each successful reply by its request code; any other code is ignored.
     */
    override fun fetchSuccess(response: Resource<*>) {
        when (response.code) {
            BaseAppConsts.API_CODE_ADDRESS_SEARCH -> {
                loadAddressSearch(response.data)
            }

            BaseAppConsts.API_CODE_KEYWORD_SEARCH -> {
                loadLocalSearch(response.data)
            }
        }
    }

    override fun fetchFail(response: Resource<*>) {
        when (response.code) {
            BaseAppConsts.API_CODE_ADDRESS_SEARCH -> {

            }

            BaseAppConsts.API_CODE_KEYWORD_SEARCH -> {
            }
        }
    }


}
