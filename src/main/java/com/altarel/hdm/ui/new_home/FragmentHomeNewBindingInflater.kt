/*
 * A singleton function object that calls the generated three-argument
 * FragmentHomeNewBinding.inflate, so it can be passed wherever a binding factory of that type is
 * expected.
 */
package com.altarel.hdm.ui.new_home

import android.view.LayoutInflater
import android.view.ViewGroup

import com.altarel.hdm.databinding.FragmentHomeNewBinding

object FragmentHomeNewBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeNewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeNewBinding =
        FragmentHomeNewBinding.inflate(inflater, parent, attachToParent)
}
