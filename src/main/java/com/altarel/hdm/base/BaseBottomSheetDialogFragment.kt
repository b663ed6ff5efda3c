/*
 * Gives bottom sheet fragments a view binding that onCreateView builds with the constructor's
 * inflate function and onDestroyView drops, so binding is valid only between those two calls.
 */
package com.altarel.hdm.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * BaseFragment's binding handling for bottom sheets: subclasses pass their binding's inflate
 * function, so no subclass needs its own onCreateView.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BottomSheetDialogFragment() {

    private var _binding: VB? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException from
     * the !! operator.
     */
    val binding get() = _binding!!

    abstract fun onBackPressed()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // false leaves attaching to the fragment manager, which adds the returned root to the
        // container itself.
        _binding = inflate.invoke(inflater, container, false)
        Log.d("CLASS", this::class.java.canonicalName)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which can outlive its view, no longer holds the old view tree.
        _binding = null
    }

}
