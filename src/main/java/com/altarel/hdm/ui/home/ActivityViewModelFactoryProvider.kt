package com.altarel.hdm.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the host activity's default [ViewModelProvider.Factory] so that
 * view models are shared between the host activity and its fragments.
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Also needs an attached fragment; pairs with ActivityViewModelStoreProvider to scope view
     * models to the activity.
     */
    override operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
