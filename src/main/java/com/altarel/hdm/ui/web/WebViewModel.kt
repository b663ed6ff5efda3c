/*
 * Holds the web screen's title and toolbar flag as read-only LiveData and updates them through
 * postValue. Callers may therefore be on any thread, and observers see a new value only once the
 * main thread applies it.
 */
package com.altarel.hdm.ui.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WebViewModel: ViewModel() {
    private val _title = MutableLiveData<String>().apply {
        postValue("")
    }
    private val _toolbarVisibility = MutableLiveData(false)

    val title: LiveData<String> = _title

    fun updateTitle(title:String){
        this._title.postValue(title)

    }

    val toolbarVisibility : LiveData<Boolean> = _toolbarVisibility

    fun updateToolbarVisibility(hide:Boolean){
        this._toolbarVisibility.postValue(hide)
    }
}
