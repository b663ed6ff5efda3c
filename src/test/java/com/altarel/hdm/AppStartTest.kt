/*
 * Launches the app through TestHost along three start-up paths and checks where each one lands. A
 * stored customer reaches NewHomeFragment with point and call counts from the server, and the
 * server's auth key is saved in prefs. A first run with no UID shows the permission notice on the
 * splash screen; granting PERMISSIONS and proceeding then opens WebFragment on the login path.
 * When the server is marked down, a dialog with a refresh button appears, and tapping it after the
 * server is back reaches home.
 */
package com.altarel.hdm

import android.widget.TextView
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.ui.new_home.NewHomeFragment
import com.altarel.hdm.ui.splash.SplashFragment
import com.altarel.hdm.ui.web.WebFragment
import com.altarel.hdm.ui.web.WebFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app as a launcher starts it: AppActivity, the Application's Hilt component, the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() {
        TestHost.reset()
    }

    @Test
    fun aStoredCustomerReachesTheHomeScreenWithTheirData() {
        val activity = TestHost.launch("HDM0001").get()
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        val home = activity.shown() as NewHomeFragment
        // Waits for the text instead of asserting it at once, because the customer data arrives
        // after the fragment is shown.
        TestHost.idleUntil { home.binding.tvHandlePointAmount.text.toString() == "3,500 HP" }
        assertEquals("0", home.binding.tvCallCount.text.toString())
        // the auth key the server issued for this UID is the one the app keeps
        assertEquals(TestHost.server.authKeyOf("HDM0001"), TestHost.prefs["AUTH_KEY", ""])
    }

    @Test
    fun aFirstRunWithoutCustomerAsksForPermissionsThenOpensTheWebLogin() {
        val activity = TestHost.launch(uid = null, firstRun = true).get()
        TestHost.idleUntil { (activity.shown() as? SplashFragment)?.binding?.llPermissionsInfo?.isShown == true }
        // The permissions are granted only after the notice is shown, so the splash screen has
        // already found them missing.
        shadowOf(activity.application).grantPermissions(*PERMISSIONS)
        (activity.shown() as SplashFragment).binding.tvProceed.performClick()
        TestHost.idleUntil { activity.shown() is WebFragment }
        val args = WebFragmentArgs.fromBundle((activity.shown() as WebFragment).requireArguments())
        assertEquals("/kdtf/main/goLoginView.do", args.params.url)
    }

    @Test
    fun aServerThatIsDownShowsTheServerDownPopupAndRetryGoesOn() {
        TestHost.server.down = true
        val activity = TestHost.launch("HDM0001").get()
        // the failed resources call shows its own error popup too, before or after this one
        val serverDown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.refreshBtn) != null } }
        TestHost.idleUntil { serverDown() != null }
        // The server is marked up before the tap, so the retried calls succeed and start-up goes
        // on to home.
        TestHost.server.down = false
        TestHost.tap(serverDown()!!.findViewById<TextView>(R.id.refreshBtn))
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
    }

    companion object {
        /**
         * The permissions the first-run flow asks for; NewHome.setUp grants the same set before
         * each home test.
         */
        val PERMISSIONS = arrayOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_CONTACTS
        )
    }
}
