/*
 * Checks what the splash screen does before home shows: the intro image, the version check, a
 * refused auth key and an unreachable server. Each case is set on the freshly reset
 * TestHost.server (appVersion, down) or in the stored prefs before TestHost.launch starts the
 * activity. popup finds the last showing dialog that holds a given view id, so the app's alerts
 * are told apart by their buttons. TestHost.idleUntil runs the looper in real time, so the
 * splash's two-second hold passes as on a phone.
 */
package com.altarel.hdm

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.widget.TextView
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.stub.AppVersion
import com.altarel.hdm.ui.new_home.NewHomeFragment
import com.altarel.hdm.ui.splash.SplashFragment
import com.altarel.hdm.ui.web.WebFragment
import com.altarel.hdm.ui.web.WebFragmentArgs
import com.bumptech.glide.Glide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The splash screen's jobs beyond AppStartTest's: intro image, version check, refused auth key, server-down call. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Before
    fun setUp() {
        // Every test starts from a new server, with no key store or Firebase app left from another
        // test.
        TestHost.reset()
        // the intro image's URL is the same in every test: no image kept from an earlier one
        Glide.tearDown()
    }

    /**
     * ShadowDialog keeps dialogs already dismissed, so only one still showing counts.
     */
    private fun popup(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(id) != null }

    /**
     * The id must be in the dialog, or findViewById returns null and this fails.
     */
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun anIntroImageFromTheResourcesShowsAndHoldsHomeForTwoSeconds() {
        // a first run waits on the permission panel, so the resources surely arrive on the splash
        val activity = TestHost.launch("HDM0001", firstRun = true).get()
        // A first run holds on the permission panel, so the splash is still the shown screen here.
        val splash = activity.shown() as SplashFragment
        // the layout's logo, read from its resource: the intro image may already have replaced it by now
        val logo = activity.getDrawable(R.mipmap.hdm_logo)!!.constantState
        // Compares against the logo's constantState, so any other drawable means the intro image
        // has replaced it.
        TestHost.idleUntil { splash.binding.splashImage.drawable.let { it != null && it.constantState !== logo } && splash.binding.llPermissionsInfo.isShown }
        // one of the numbered intro images of the data file (com.intro.ad.url.1 / .2) was fetched
        val images = TestHost.server.pageRequests().map { it.path }.filter { it.startsWith("/img/intro") }
        // Exactly one intro image is fetched per start, one of the two numbered ones.
        assertEquals(1, images.size)
        assertTrue(images[0] in listOf("/img/intro_1.png", "/img/intro_2.png"))
        // With every permission granted, proceeding leads on to home without asking again.
        shadowOf(activity.application).grantPermissions(*AppStartTest.PERMISSIONS)
        val proceed = SystemClock.uptimeMillis()
        splash.binding.tvProceed.performClick()
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        // Home comes no sooner than two seconds after the tap.
        assertTrue(SystemClock.uptimeMillis() - proceed >= 2000)
    }

    @Test
    fun aNewerVersionShowsTheUpdatePopupWhoseButtonOpensTheStorePage() {
        // The cases below show that 73 counts as newer and 72 does not.
        TestHost.server.appVersion = AppVersion("73", "N")
        val activity = TestHost.launch("HDM0001").get()
        TestHost.idleUntil { popup(R.id.tv_alert_positive) != null }
        val dialog = popup(R.id.tv_alert_positive)!!
        assertEquals(activity.getString(R.string.update_the_app_title), dialog.text(R.id.tv_alert_title))
        assertEquals(activity.getString(R.string.update), dialog.text(R.id.tv_alert_positive))
        TestHost.tap(dialog.findViewById<TextView>(R.id.tv_alert_positive))
        // The update button starts a store view of the app's package while the splash stays on
        // screen.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.altarel.hdm", store.dataString)
        assertTrue(activity.shown() is SplashFragment)
    }

    @Test
    fun forceYnChoosesTheMessageLaterGoesHomeAndNoNewerNumberAsksNothing() {
        // VERSION_CODE, FORCE_YN -> the popup's message (null: no popup, straight home)
        val cases = listOf(
            Triple("80", "Y", R.string.must_update_the_app),
            Triple("73", "y", R.string.should_update_the_app),
            Triple("72", "Y", null),
            Triple("", "Y", null),
        )
        // Each case starts its own activity; the version found on the server decides between a
        // popup and going straight home.
        for ((code, force, message) in cases) {
            TestHost.server.appVersion = AppVersion(code, force)
            // Clears dialogs from the previous case, so popup cannot find an old one.
            ShadowDialog.reset()
            val controller = TestHost.launch("HDM0001")
            val activity = controller.get()
            TestHost.idleUntil { activity.shown() is NewHomeFragment || popup(R.id.tv_alert_nagative) != null }
            // A version code of 72 or an empty one asks nothing; the force flag then does not
            // matter.
            if (message == null) {
                assertTrue(code, activity.shown() is NewHomeFragment)
            } else {
                val dialog = popup(R.id.tv_alert_nagative)!!
                assertEquals(code, activity.getString(message), dialog.text(R.id.tv_alert_msg))
                assertEquals(activity.getString(R.string.later), dialog.text(R.id.tv_alert_nagative))
                // "Later" dismisses either message and leads home.
                TestHost.tap(dialog.findViewById<TextView>(R.id.tv_alert_nagative))
                TestHost.idleUntil { activity.shown() is NewHomeFragment }
            }
            // The activity is destroyed before the next case launches a new one.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun anAuthKeyRefusedForTheStoredUidLogsOutAndTheLoginLeadsHome() {
        // A stored key that the logout must clear.
        TestHost.prefs.putPreferencesField("KAKAO_KEY", "kakao-1")
        val activity = TestHost.launch("HDM9999").get()
        TestHost.idleUntil { activity.shown() is WebFragment }
        val args = WebFragmentArgs.fromBundle((activity.shown() as WebFragment).requireArguments())
        assertEquals("/kdtf/main/goLoginView.do", args.params.url)
        // The refused key logs the customer out: the stored UID and key are emptied, and the login
        // page opens.
        assertEquals("", TestHost.prefs["UID", ""])
        assertEquals("", TestHost.prefs["KAKAO_KEY", ""])
        // the login page logs in another customer and goes to main: the splash takes them home
        val web = activity.shown() as WebFragment
        val client = shadowOf(web.binding.wv).webViewClient
        // The login page sends these app URLs through the WebView client: first the new UID, then
        // the move to main.
        client.shouldOverrideUrlLoading(web.binding.wv, "kdtf://setUID?value=HDM0002")
        client.shouldOverrideUrlLoading(web.binding.wv, "kdtf://goMainActivity")
        TestHost.idleUntil { activity.shown() is NewHomeFragment }
        // After the new login, the stored auth key is the one the server holds for HDM0002.
        assertEquals(TestHost.server.authKeyOf("HDM0002"), TestHost.prefs["AUTH_KEY", ""])
    }

    @Test
    fun theServerDownPopupsCallButtonDialsTheNumber() {
        TestHost.server.down = true
        val activity = TestHost.launch("HDM0001").get()
        // With the server down, a popup with a call button appears instead of home.
        TestHost.idleUntil { popup(R.id.callBtn) != null }
        TestHost.tap(popup(R.id.callBtn)!!.findViewById<TextView>(R.id.callBtn))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The button opens the dialer with the number filled in rather than placing the call.
        assertEquals("tel:0000-0000", dial.dataString)
    }
}
