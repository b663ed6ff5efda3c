/*
 * Runs the splash screen's startup checks in order: it loads a remote intro image, checks the app
 * version, gets an auth key for a stored UID, shows a permissions panel on first run, and then
 * opens either the home screen or the web login. setProceedSplash drives the flow and decides the
 * next step from isVersionChecked, the stored UID and AUTH_KEY, and the first-time flag. Each
 * LiveData observer in setBindings calls it again when its data arrives. The backFromWeb flag and
 * the GIFT_LISTENER fragment result control whether the flow restarts after the user returns from
 * the web screen.
 */
package com.altarel.hdm.ui.splash

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.altarel.hdm.AppActivity
import com.altarel.hdm.R
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.databinding.FragmentSplashBinding
import com.altarel.hdm.utils.JustUtils
import com.altarel.hdm.utils.data.WebNavArgs
import com.altarel.hdm.utils.extensions.hideProgressPopup
import com.altarel.hdm.utils.extensions.openGooglePlayPageOfThisApp
import com.altarel.hdm.utils.extensions.showPopup
import com.altarel.hdm.utils.extensions.showProgressPopup
import com.altarel.hdm.utils.extensions.showServerDownPopUp
import com.altarel.hdm.utils.permission.checkPermissionsForGranted
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt injects justUtils, and viewModels() scopes SplashViewModel to this fragment.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(FragmentSplashBinding::inflate) {

    @Inject
    lateinit var justUtils: JustUtils

    internal val viewModel: SplashViewModel by viewModels()
    var type: String = ""
    var message: String = ""
    /**
     * Set just before opening the web screen, so onViewCreated does not restart the flow when the
     * view is recreated on return.
     */
    var backFromWeb = false
    /**
     * Set only when the version check passes or the user picks "later" on the update popup, so the
     * version check runs first in setProceedSplash.
     */
    var isVersionChecked = false
    var isRefreshed: Boolean = false
    /**
     * Starts at 0 and becomes 2000 ms once a remote intro image is loaded, so the home navigation
     * waits for the image to be seen.
     */
    var delayOnSplash: Long = 0

    /**
     * Kept so the retry dialog can be closed in onStop and when a new version result arrives.
     */
    var serverDownDialog: Dialog? = null


    /**
     * Registered in onCreate rather than onViewCreated, so the listener and the resource fetch are
     * set up per fragment instance, not per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener()
        viewModel.fetchResource()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusColor = ContextCompat.getColor(requireContext(), R.color.companyColor)
        // Clearing the key on every view creation means setProceedSplash finds it blank and asks
        // for a fresh one whenever a UID is stored.
        justUtils.removePreferencesField("AUTH_KEY")
        setBindings()
        if (!backFromWeb)
        setProceedSplash()
    }

    override fun onStart() {
        super.onStart()
        Log.d("SplashFragment", "onStart")
    }

    override fun onStop() {
        super.onStop()
        serverDownDialog?.dismiss()
    }

    private fun setFragmentResultListener () {
        // Only a Uri value is acted on; any other value is ignored. The Uri is passed on under
        // GIFT_LISTENER_HOME, and then the splash flow resumes.
        setFragmentResultListener("GIFT_LISTENER") { _, bundle ->
            when (val giftItemUri = bundle["GIFT_ITEM_EXTRA"]) {
                is Uri -> {
                    setFragmentResult("GIFT_LISTENER_HOME" , bundleOf("GIFT_ITEM_EXTRA" to giftItemUri))
                    setProceedSplash()
                }
            }
        }
    }



    private fun setBindings() {
        // The null check skips the value that updateRemoteResource(null) posts, so each resource
        // is handled once.
        viewModel.resources.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                if(it.randomIntroUrl.isNotEmpty()) {
                    Glide.with(requireContext()).load(it.randomIntroUrl).into(binding.splashImage)
                    delayOnSplash = 2000L
                }
                viewModel.updateRemoteResource(null)
            }
        }
        viewModel.checkAppVersion.observe(viewLifecycleOwner) { checkAppVersionData ->
            serverDownDialog?.dismiss()
            // A missing or non-numeric code becomes 0 and so never prompts an update; for example
            // "abc" gives 0 and the flow proceeds.
            val versionCodeRemote = checkAppVersionData?.VERSION_CODE?.toIntOrNull() ?: 0
            // A remote version code above this build's asks the user to update
            if (versionCodeRemote > 72) {
                // FORCE_YN only changes the message text; both buttons still appear. The update
                // button leaves isVersionChecked false, so the flow stays paused.
                val mustUpdate = checkAppVersionData?.FORCE_YN == "Y"
                showPopup(
                    title = getString(R.string.update_the_app_title),
                    msg = getString(if(mustUpdate) R.string.must_update_the_app else R.string.should_update_the_app),
                    positiveTitle = getString(R.string.update),
                    negativeTitle = getString(R.string.later),
                    positiveAction = {
                        (requireActivity() as? AppCompatActivity)?.openGooglePlayPageOfThisApp()
                    },
                    negativeAction = {
                        isVersionChecked = true
                        setProceedSplash()
                    }
                )
            }
            else {
                isVersionChecked = true
                setProceedSplash()
            }
        }

        // An empty key is not stored, but setProceedSplash still runs either way.
        viewModel.authKey.observe(viewLifecycleOwner) { authKey ->
            if (!TextUtils.isEmpty(authKey))
                justUtils.putPreferencesField("AUTH_KEY", authKey)
            setProceedSplash()
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading)
                showProgressPopup()
            else
                hideProgressPopup()
        }
        // The branch is chosen by viewModel.errorCode at the moment the message arrives. Empty
        // messages are ignored, which is what lets updateErrorMsg("") clear the state without
        // showing a popup.
        viewModel.errorMsg.observe(viewLifecycleOwner) { errorMsg ->
            if (!TextUtils.isEmpty(errorMsg))
                when (viewModel.errorCode) {

                    // Session redirect: log out and go to the web login
                    BaseAppConsts.API_CODE_GETAUTHKEY -> {
                        // The message is cleared before navigating so that a re-delivered value
                        // does not repeat the logout.
                        viewModel.updateErrorMsg("")
                        justUtils.runLogOut()
                        backFromWeb = true
                        findNavController().navigate(SplashFragmentDirections.fromSplashToWeb(WebNavArgs(
                            url = "/kdtf/main/goLoginView.do",
                            title = getString(R.string.login)
                        ),  "splash"))
                    }
                    // HTTP error
                    BaseAppConsts.API_CODE_CHECK_APP_VERSION -> {
                        if (errorMsg.contains(getString(R.string.error_message_http))) {
                            // Messages containing the HTTP error text get a retry dialog that runs
                            // the version check again.
                            serverDownDialog = showServerDownPopUp {
                                viewModel.fetchCheckAppVersion()
                            }
                        } else {
                            // If the message contains the no-network text, pressing the button
                            // closes the activity.
                            showPopup(
                                msg = errorMsg,
                                hideNegative = true,
                                positiveAction = {
                                    viewModel.updateErrorMsg("")
                                    if (errorMsg.contains(getString(R.string.error_message_no_network)))
                                        requireActivity().finish()
                                }
                            )
                        }
                    }
                    else -> {
                        showPopup(
                            msg = errorMsg,
                            hideNegative = true,
                            positiveAction = {
                                viewModel.updateErrorMsg("")
                                if (errorMsg.contains(getString(R.string.error_message_no_network)))
                                    requireActivity().finish()
                            }
                        )
                    }

            }
        }
    }

     private val permissionList = listOf(
         Manifest.permission.ACCESS_COARSE_LOCATION,
         Manifest.permission.ACCESS_FINE_LOCATION,
         Manifest.permission.CALL_PHONE,
         Manifest.permission.READ_CONTACTS
    ).toString()

    override fun onBackPressed() {
    }

    /**
     * Steps are version check, then auth key, then first-run permissions, then navigation.
     * Example: with a UID stored and AUTH_KEY blank, it fetches the key, and the authKey observer
     * calls back here, which then goes on to the permissions or navigation branch.
     */
    internal fun setProceedSplash() {
        if (!isVersionChecked)
            viewModel.fetchCheckAppVersion()
        else {
            val uid = justUtils.get("UID", "")
            val authKey = justUtils.get("AUTH_KEY", "")
            if (uid.isNotBlank() && authKey.isBlank()) {
                viewModel.fetchGetAuthKey(uid)
            }
            else if (justUtils.isUserFirstTime()) {
                // On first run the flow stops at this panel. A grant clears the first-time flag
                // and re-enters; a denial leaves the panel shown.
                binding.llPermissionsInfo.visibility = View.VISIBLE
                binding.tvProceed.setOnClickListener {
                    checkPermissionsForGranted(
                        granted = {
                            justUtils.setUserIsNotFirstTime()
                            setProceedSplash()
                        },
                        denied = {
                        }
                    )
                }
            }
            else {
                // The contact is saved on each pass until justUtils reports it as saved.
                if (!justUtils.isCallCenterContactSaved())
                    (requireActivity() as? AppActivity)?.saveCallCenterContact()
                if (uid.isNotBlank() && authKey.isNotBlank()) {
                    (requireActivity() as? AppActivity)?.initMap()
                    // The coroutine is tied to the view lifecycle, so the delayed navigation is
                    // cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(delayOnSplash)
                        findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToNewHomeFragment())
                    }
                } else {
                    // Reached when the UID or the auth key is blank, which sends the user to the
                    // web login.
                    backFromWeb = true
                    findNavController().navigate(SplashFragmentDirections.fromSplashToWeb(WebNavArgs(
                        url = "/kdtf/main/goLoginView.do",
                        title = getString(R.string.login)
                    ),  "splash"))
                }
            }
        }
    }



}
