package com.altarel.hdm.ui.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.altarel.hdm.base.BaseAppConsts

class IsEmptyObserver(
    private val mediator: MediatorLiveData<Boolean?>,
    private val model: SearchLocationViewModel
) : Observer<Any?> {
    /**
     * Both branches give true when favoritePastList is null or empty. This is evaluated when
     * listType or favoritePastList emits.
     */
    override fun onChanged(t: Any?) {
        mediator.apply {
            val type = t as? Int
            value = if (type == BaseAppConsts.LIST_PAST) {
                model.favoritePastList.value?.isEmpty() ?: true
            } else {
                // 즐겨찾기 및 기록 리스트 둘다 empty 이면 empty화면 보여주기
                model.favoritePastList.value?.isEmpty() ?: true
            }
        }
    }
}
