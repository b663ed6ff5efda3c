// Stand-in for com.innfinity.permissionflow.lib (the permission-flow library, not served by any
// registry): requestPermissions / requestEachPermissions on a Fragment, as flows of results. They
// ask through the platform's permission request (RequestMultiplePermissions from a headless child
// fragment); a permission already granted is reported granted without asking.
package com.innfinity.permissionflow.lib

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/**
 * Emits one list with a result per permission, in the order asked, then completes.
 */
fun Fragment.requestPermissions(vararg permissions: String): Flow<List<Permission>> = callbackFlow {
    val context = requireContext()
    val toAsk = permissions.filter {
        ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
    }.distinct()
    var requestFragment: PermissionRequestFragment? = null
    if (toAsk.isEmpty()) {
        trySend(permissions.map { Permission(it, true) })
        close()
    } else {
        requestFragment = PermissionRequestFragment().apply {
            this.permissions = toAsk.toTypedArray()
            onResult = { result ->
                trySend(permissions.map { Permission(it, it !in toAsk || result[it] == true) })
                close()
            }
        }
        childFragmentManager.beginTransaction().add(requestFragment, PermissionRequestFragment.TAG).commit()
    }
    awaitClose {
        requestFragment?.let { fragment ->
            if (fragment.isAdded && !childFragmentManager.isStateSaved) {
                childFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }
    }
}

/**
 * Emits one result per permission, in the order asked, then completes.
 */
fun Fragment.requestEachPermissions(vararg permissions: String): Flow<Permission> = flow {
    requestPermissions(*permissions).collect { results -> results.forEach { emit(it) } }
}

/**
 * Headless fragment that launches the platform request when created and hands the answers back.
 */
class PermissionRequestFragment : Fragment() {
    var permissions: Array<String> = emptyArray()
    var onResult: ((Map<String, Boolean>) -> Unit)? = null

    private val launcher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onResult?.invoke(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system after the caller's flow is gone: nobody waits for the answer.
        if (onResult == null) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            return
        }
        launcher.launch(permissions)
    }

    companion object {
        const val TAG = "PermissionRequestFragment"
    }
}
