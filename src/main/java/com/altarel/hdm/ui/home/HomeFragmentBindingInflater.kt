/*
 * Adapts the generated FragmentHomeBinding.inflate to a three-argument function type, so it can be
 * passed as a value.
 */
package com.altarel.hdm.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.altarel.hdm.databinding.FragmentHomeBinding

/** Inflates the view binding of [HomeFragment]. */
internal object HomeFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
    /**
     * All three arguments pass through unchanged to the generated binding's inflate.
     */
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater, parent, attachToParent)
}
