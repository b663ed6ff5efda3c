package com.altarel.hdm.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the host activity's [ViewModelStore] so that view models are
 * shared between the host activity and its fragments.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if this runs while the fragment is not
     * attached.
     */
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
