package com.altarel.hdm

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.local.pref.PreferencesUtil
import com.altarel.hdm.di.DataModule
import com.altarel.hdm.stub.AndroidKeyStoreProvider
import com.altarel.hdm.stub.StubServer
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The host side of the app's tests: the key store stand-in, the server stand-in on the port the
 * build names (-Dhdm.server.url), the stored prefs, and waiting while the app talks to the server.
 */
object TestHost {
    private val port = System.getProperty(BaseAppConsts.SERVER_URL_PROPERTY)!!.substringAfterLast(':').toInt()
    private var current: StubServer? = null

    val server: StubServer get() = current ?: StubServer().start(port).also { current = it }

    /** A new server with the data file's state, the key store and no Firebase app left over. */
    fun reset(): StubServer {
        current?.stop()
        current = null
        AndroidKeyStoreProvider.install()
        FirebaseApp.clearInstancesForTest()
        return server
    }

    fun stopServer() {
        current?.stop()
        current = null
    }

    /** The app's own prefs (the same encrypted file JustUtils reads). */
    val prefs: PreferencesUtil get() = PreferencesUtil(DataModule.provideSharedPref(RuntimeEnvironment.getApplication()))

    /**
     * Runs the main looper until [done] holds, while the app's background calls come back; the
     * looper's clock moves with real time, so the app's delays pass as they would on a phone.
     */
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /**
     * True once the view model has released every api code: a call made before that with a code
     * still held is dropped, as BaseViewModel allows one call per code at a time.
     */
    fun noCallsRunning(viewModel: BaseViewModel): Boolean =
        (BaseViewModel::class.java.getDeclaredField("mapJobWithIds").apply { isAccessible = true }.get(viewModel) as Map<*, *>).isEmpty()

    /** Starts AppActivity as the launcher would, for a customer already logged in when [uid] is set. */
    fun launch(uid: String? = "HDM0001", firstRun: Boolean = false): ActivityController<AppActivity> {
        if (uid != null) prefs.putPreferencesField("UID", uid)
        if (!firstRun) prefs.putPreferencesField("KEY_USER_FIRST_TIME", false)
        return Robolectric.buildActivity(AppActivity::class.java).setup()
    }

    /** Taps [view] as a user can: only once it is shown. */
    fun tap(view: View): Boolean {
        check(view.isShown) { "not shown: " + view.resources.getResourceEntryName(view.id) }
        return view.performClick()
    }

    fun AppActivity.shown(): Fragment? =
        (supportFragmentManager.fragments.firstOrNull { it is NavHostFragment } as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment
}
