/*
 * Extension functions that let a Fragment check runtime permissions and, if any is missing,
 * request them and report the outcome through the granted or denied callback. Each function first
 * checks the current state with ContextCompat and calls granted at once when everything is already
 * held. Only when something is missing does it start a request, either through the activity's
 * result registry or by collecting a request flow in the view lifecycle scope. Functions that use
 * viewLifecycleOwner need the fragment's view to exist when they are called.
 */
package com.altarel.hdm.utils.permission

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.innfinity.permissionflow.lib.requestEachPermissions
import com.innfinity.permissionflow.lib.requestPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Both coarse and fine location must already be held to skip the request; with coarse granted but
 * fine missing, both are requested again.
 */
fun Fragment.requestLocationPermissions(granted: () -> Unit, denied: () -> Unit) {
    var allGranted = arrayOf(
        ACCESS_COARSE_LOCATION,
        ACCESS_FINE_LOCATION
    ).all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }
    if (allGranted) {
        granted()
        return
    }
    // Registered with the activity's registry, which takes a request at any time (a fragment may
    // register only before it is created). The answer decides: any refusal, or no answer, denies.
    requireActivity().activityResultRegistry.register("requestLocationPermissions", ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        allGranted = permissions.isNotEmpty()
        permissions.entries.forEach { allGranted = allGranted && it.value }
        if (allGranted) granted() else denied()
    }.launch(arrayOf(
        ACCESS_COARSE_LOCATION,
        ACCESS_FINE_LOCATION)
    )
}

/**
 * Because the flow is collected in the view lifecycle scope, destroying the view cancels the
 * collection, so neither callback runs after that.
 */
fun Fragment.requestForLocationPermissions(granted: () -> Unit, denied: () -> Unit) {
    var allGranted = arrayOf(
        ACCESS_COARSE_LOCATION,
        ACCESS_FINE_LOCATION
    ).all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }
    if (allGranted) granted() else
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            requestPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION).collect { permissions ->
                allGranted = permissions.all { it.isGranted }
                if (allGranted) granted() else denied()
            }
        }
}

/**
 * Without an explicit dispatcher, lifecycleScope still runs this on the main thread, so the
 * callbacks run there too.
 */
fun Fragment.requestPermission(permission: String, granted: () -> Unit, denied: () -> Unit) {
    if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) granted() else {
        viewLifecycleOwner.lifecycleScope.launch {
            requestEachPermissions(permission).collect { result ->
                if (result.isGranted) granted() else denied()
            }
        }
    }

}

/**
 * With no arguments, all returns true, so an empty call counts as granted.
 */
fun Fragment.isAllPermissionsGranted(vararg permissionsToRequest: String): Boolean {

    return permissionsToRequest.all {
        ContextCompat.checkSelfPermission(
            requireContext(),
            it
        ) == PackageManager.PERMISSION_GRANTED
    }
}
/**
 * Granted is called only when all five permissions are held; otherwise all five are requested,
 * including ones already granted.
 */
fun Fragment.checkPermissionsForGranted(granted: () -> Unit, denied: () -> Unit) {
    val permissionsToRequest = listOf(
        ACCESS_COARSE_LOCATION,
        ACCESS_FINE_LOCATION,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )

    var allGranted = permissionsToRequest.all {
        ContextCompat.checkSelfPermission(
            requireContext(),
            it
        ) == PackageManager.PERMISSION_GRANTED
    }
    if (allGranted) granted() else
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The requested permissions repeat permissionsToRequest, so any change to one list
            // must be made to the other as well.
            requestPermissions(
                ACCESS_COARSE_LOCATION,
                ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            ).collect { permissions ->
                allGranted = permissions.all { it.isGranted }
                if (allGranted) granted() else denied()
            }
        }
}
