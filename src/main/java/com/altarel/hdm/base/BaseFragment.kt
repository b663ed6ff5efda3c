/*
 * Base class for fragments that use view binding. The inflate function passed to the constructor
 * builds the binding in onCreateView. onStart recolours the status bar when the host is
 * AppActivity, and onDestroyView clears the binding.
 */
package com.altarel.hdm.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.altarel.hdm.AppActivity
import com.altarel.hdm.R

abstract class BaseFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment() {

    // Overrides the default status bar colour while this fragment is shown
    var statusColor: Int? = null

    private var _binding: VB? = null
    /**
     * Reading this throws before onCreateView and after onDestroyView, because the backing field
     * is null outside that window.
     */
    val binding get() = _binding!!

    abstract fun onBackPressed()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = inflate.invoke(inflater, container, false)
        Log.d("CLASS", this::class.java.canonicalName)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        requireActivity().apply {
            if (this is AppActivity) {
                window.statusBarColor = statusColor ?: ContextCompat.getColor(this, R.color.white_00)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
