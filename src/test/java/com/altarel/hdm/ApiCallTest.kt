/*
 * Sends one failing call through BaseViewModel's safeCallApi, using two deferreds to hold the
 * action part-way. started marks that the action is running, and answer releases it so it throws.
 * While the action is held, loading must read true. After release, fetchFail must receive exactly
 * one Resource with code 2002, and loading must go back to false with no call still running.
 */
package com.altarel.hdm

import android.os.Looper
import com.altarel.hdm.base.BaseViewModel
import com.altarel.hdm.data.handler.Resource
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** BaseViewModel's api call, the one every screen's calls go through, with an action that fails by throwing. */
@RunWith(RobolectricTestRunner::class)
class ApiCallTest {

    private class Screen : BaseViewModel() {
        val failed = mutableListOf<Resource<*>>()
        fun call(started: CompletableDeferred<Unit>, answer: CompletableDeferred<Unit>) =
            safeCallApi(2002, apiAction = { started.complete(Unit); answer.await(); throw IllegalStateException("no answer") })
        /**
         * Collects every failure, so the test can check there was exactly one and read its code.
         */
        override fun fetchFail(response: Resource<*>) { failed += response }
    }

    @Test
    fun loadingShowsDuringTheCallAndAThrowingActionIsReportedAndReleasesItsCode() {
        val screen = Screen()
        val started = CompletableDeferred<Unit>()
        val answer = CompletableDeferred<Unit>()
        screen.call(started, answer)
        TestHost.idleUntil { started.isCompleted }
        // Runs the queued main-looper work, so loading is up to date before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, screen.loading.value)
        answer.complete(Unit)
        TestHost.idleUntil(5_000) { screen.failed.isNotEmpty() }
        assertEquals(2002, screen.failed.single().code)
        TestHost.idleUntil(5_000) { screen.loading.value == false && TestHost.noCallsRunning(screen) }
    }
}
