/*
 * Keeps the saved favorite addresses, and whether a home and an office address exist, as LiveData
 * that the screen observes. All reads and writes go through justUtils. Each favorite operation
 * takes the SaveAddress that justUtils returns and publishes both its documents and whether they
 * are empty, so the list and the empty flag change together. Saving or deleting a home or office
 * address re-reads both addresses afterward instead of flipping a single flag.
 */
package com.altarel.hdm.ui.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.SaveAddress
import com.altarel.hdm.utils.JustUtils
import javax.inject.Inject

class FavoriteViewModel @Inject constructor(val justUtils: JustUtils) : BaseViewModel() {

    private val _favoriteList = MutableLiveData<List<Document>>()
    val favoriteList: LiveData<List<Document>> = _favoriteList

    private val _isHomeActive = MutableLiveData<Boolean>(false)
    val isHomeActive: LiveData<Boolean> = _isHomeActive

    private val _isOfficeActive = MutableLiveData<Boolean>(false)
    val isOfficeActive: LiveData<Boolean> = _isOfficeActive

    /**
     * Starts as true, so the empty state shows until getFavoriteAddressList runs.
     */
    private val _isFavoriteListEmpty = MutableLiveData<Boolean>(true)
    val isFavoriteListEmpty: LiveData<Boolean> = _isFavoriteListEmpty

    /**
     * Both flags are re-read from stored state, so either change updates home and office together.
     */
    fun checkHomeOfficeState() {
        _isHomeActive.value = justUtils.getHomeAddress() != null
        _isOfficeActive.value = justUtils.getOfficeAddress() != null
    }

    fun getFavoriteAddressList() {
        val list: SaveAddress = justUtils.getPastAddress("KEY_FAVORITE")
        // The empty flag is set before the list. LiveData.setValue must run on the main thread, so
        // callers of these methods must be on it.
        _isFavoriteListEmpty.value = list.documents.isEmpty()
        _favoriteList.value = list.documents
    }

    fun deleteFavoriteItem(item: Document) {
        // The returned SaveAddress becomes the new list directly, without reading storage again.
        val saved: SaveAddress = justUtils.removePastAddress("KEY_FAVORITE", item)
        _isFavoriteListEmpty.value = saved.documents.isEmpty()
        _favoriteList.value = saved.documents
    }

    fun saveFavoriteItem(item: Document) {
        val saved: SaveAddress = justUtils.savePastAddress("KEY_FAVORITE", item)
        _isFavoriteListEmpty.value = saved.documents.isEmpty()
        _favoriteList.value = saved.documents
    }

    fun saveHomeOfficeAddress(isHome: Boolean, address: Document) {
        justUtils.saveHomeOfficeAddress(isHome, address)
        // Reading back after the write keeps the flags in step with what justUtils actually
        // stored.
        checkHomeOfficeState()
    }

    fun deleteHomeOfficeAddress(isHome: Boolean) {
        justUtils.deleteHomeOfficeAddress(isHome)
        checkHomeOfficeState()
    }
}
