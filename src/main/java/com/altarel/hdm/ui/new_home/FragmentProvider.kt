/*
 * Wraps one fixed Fragment as a function that returns it on each call.
 */
package com.altarel.hdm.ui.new_home

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
