/*
 * Sets up the activity's view binding, registers for push messaging, caps the font scale, and
 * turns incoming intents into navigation requests. handleIntent parses deep-link URIs and
 * notification extras, both at creation and for later intents delivered to the running activity.
 * It publishes the resulting requests on two StateFlows for collectors to act on, and starts an
 * external browser itself. Notification counts arrive by local broadcast, which is registered only
 * while the activity is started, and go to any NewHomeFragment inside a NavHostFragment. initMap
 * attaches a map fragment, and saveCallCenterContact writes a device contact.
 */
package com.altarel.hdm

import android.content.BroadcastReceiver
import android.content.ContentProviderOperation
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.databinding.ActivityAppBinding
import com.altarel.hdm.ui.map.MapFragment
import com.altarel.hdm.ui.new_home.NewHomeFragment
import com.altarel.hdm.utils.JustUtils
import com.altarel.hdm.utils.data.WebNavArgs
import com.altarel.hdm.utils.extensions.dataFromUri
import com.altarel.hdm.utils.firebase.FirebaseUtil
import com.altarel.hdm.utils.location.LocationUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppActivity: Hilt_AppActivity() {

    // 자동 슬라이드를 제어할 Job
    var autoSlider: Job? = null

    lateinit var binding: ActivityAppBinding
    /**
     * Obtained through viewModels(), so the same AppViewModel instance survives configuration
     * changes of this activity.
     */
    val viewModel: AppViewModel by viewModels()

    /**
     * Hilt fills these in during super.onCreate, so they must not be read before that call.
     */
    @Inject lateinit var justUtils: JustUtils
    @Inject lateinit var firebaseUtil: FirebaseUtil
    @Inject lateinit var locationUtil: LocationUtil

    /**
     * A StateFlow keeps only its latest value and skips a value equal to the current one. A late
     * collector still sees the last request, and an equal request repeated back to back is not
     * delivered again.
     */
    val webViewActions = MutableStateFlow<WebNavArgs?>(null)
    val intentActions = MutableStateFlow<String?>(null)

    private val mapFragment by lazy { MapFragment() }

    /**
     * Holds the coupon value parsed from an incoming URI only until it is emitted, and is then
     * reset to empty.
     */
    var couponNo = ""

    /* ================= Life Cycle ================= */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        // handleIntent runs last, after injection and layout setup.
        this.setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = ActivityAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        regFirebase()
        activitySettings()
        handleIntent(intent)
    }

    /**
     * Reacts only to the notification action, and a missing count extra becomes 0.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if(intent != null && intent.action == BaseAppConsts.KEY_NOTIFICATIONS_BROADCASTER) {
                val count = intent.getIntExtra(BaseAppConsts.KEY_NOTIFICATIONS_COUNT, 0)
                updateNotiOnNewFragment(count)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so counts broadcast after onStop do not reach this
        // screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter(BaseAppConsts.KEY_NOTIFICATIONS_BROADCASTER))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        autoSlider = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only non-null intents are parsed, through the same path that onCreate uses.
        if(intent != null) {
            handleIntent(intent)
        }
    }

    private fun updateNotiOnNewFragment(count: Int) {
        // Searches one level into each NavHostFragment's children. If no NewHomeFragment is
        // attached, the count is dropped.
        supportFragmentManager.fragments.forEach { fragment ->
            if(fragment is NavHostFragment) {
                fragment.childFragmentManager.fragments.forEach { child ->
                    if(child is NewHomeFragment) {
                        child.setNotiCount(count)
                    }
                }
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        // One URI can trigger both actions. The query value for the lowercased KEY_AMC_NO key
        // becomes couponNo, or empty when absent. A path containing openCoupon opens the coupon
        // registration page.
        intent.data?.let { uri ->
            couponNo = uri.toString().dataFromUri(BaseAppConsts.KEY_AMC_NO.lowercase()) ?: ""

            val path = uri.path
            if (path != null) {
                if (path.contains("openCoupon")) {
                    moveToWeb(WebNavArgs(BaseAppConsts.COUPON_REG_URL, getString(R.string.menu_coupon_reg)))
                }
            }

            if (this.couponNo.isNotEmpty()) {
                // This relies on lifecycleScope's immediate main dispatcher: the coroutine reads
                // couponNo before the reset below clears it.
                lifecycleScope.launch {
                    intentActions.emit(this@AppActivity.couponNo)
                }
                this.couponNo = ""
            }
        }

        // reset url intent
        intent.data = null

        // other
        val extras = intent.extras
        // Missing extras or a missing action type ends handling here, and so does a missing URL.
        // WEBVIEW opens the URL in-app with an empty title, BROWSER hands it to an external
        // ACTION_VIEW activity, and any other type is ignored.
        when (extras?.getString(BaseAppConsts.KEY_ACTION_TYPE) ?: return) {
            "WEBVIEW" -> {
                val url = extras.getString(BaseAppConsts.KEY_ACTION_URL) ?: return
                moveToWeb(WebNavArgs(url, ""))
            }
            "BROWSER" -> {
                val url = extras.getString(BaseAppConsts.KEY_ACTION_URL) ?: return
                val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                startActivity(browserIntent)
            }
            else -> return
        }
    }

    private fun moveToWeb(webNavArgs: WebNavArgs) {
        // The emit runs on the lifecycle scope, which is cancelled when the activity is destroyed.
        lifecycleScope.launch {  webViewActions.emit(webNavArgs) }
    }

    /* ================= Initialize ================= */
    private fun regFirebase() {
        // FCM token
        firebaseUtil.registerFCM()
    }

    fun initMap() {
        // Uses the single cached mapFragment. commit is asynchronous, so the fragment attaches on
        // a later main-thread pass.
        supportFragmentManager.beginTransaction().add(binding.mapContainer.id, mapFragment).commit()
    }

    // Settings
    private fun activitySettings() {
        /* Adjust Font Scale */
        adjustFontScale()
    }

    private fun adjustFontScale() {
        try {
            resources?.configuration?.run {
                // Caps the scale. For example, a system scale of 1.6 becomes 1.4, and with density
                // 3.0 scaledDensity becomes 4.2. Scales at or below 1.4 pass unchanged.
                if(fontScale > 1.4) {
                    fontScale = 1.4f
                    val metrics = resources.displayMetrics
                    // On R and above the metrics come from the activity's display, and older
                    // versions use defaultDisplay.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) display?.getRealMetrics(metrics)
                    else windowManager.defaultDisplay.getMetrics(metrics)
                    metrics.scaledDensity = fontScale * metrics.density
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) createConfigurationContext(this)
                    else resources.updateConfiguration(this, metrics)
                }
            }
        } catch (e: Exception) {
            // Any failure is printed and otherwise ignored, and creation continues.
            print(e.localizedMessage)
        }
    }

    fun saveCallCenterContact() {
        // All rows go in one batch so that the data rows can refer to the raw contact created
        // first.
        val contactOperations = ArrayList<ContentProviderOperation>()
        // A null account type and name create a raw contact that is not tied to any sync account.
        contactOperations.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
            .build()
        )
        contactOperations.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
            .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, "1500-0000예시콜센터")
                .build()
        )
        // Stores BaseAppConsts.CALL_CENTER as a mobile-type phone number on the same raw contact.
        contactOperations.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, BaseAppConsts.CALL_CENTER)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build()

        )

        try {
            // Throws, for example, a SecurityException without contacts write permission. In that
            // case the error is printed and callCenterContactSaved is not called.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, contactOperations)
            justUtils.callCenterContactSaved()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
