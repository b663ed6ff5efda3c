/*
 * Builds APIRepository and RestAPIRepository from the same NetworkModule and DataModule providers
 * the app uses, then checks the status, message and data each returns from TestHost's server.
 * setUp resets TestHost first, then wires preferences into JustUtils, JustUtils into
 * ApiInterceptor, and the interceptor into OkHttp and Retrofit. That is why a key written by login
 * is sent on the next call. Both repositories share one ResponseHandler and APIDataUtil, so their
 * errors map the same way.
 */
package com.altarel.hdm.data

import android.net.ConnectivityManager
import com.altarel.hdm.R
import com.altarel.hdm.TestHost
import com.altarel.hdm.data.handler.ResponseHandler
import com.altarel.hdm.data.handler.Status
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.data.model.AddressResponse
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.repository.APIRepository
import com.altarel.hdm.data.repository.RestAPIRepository
import com.altarel.hdm.di.DataModule
import com.altarel.hdm.di.NetworkModule
import com.altarel.hdm.utils.data.APIDataUtil
import com.altarel.hdm.utils.data.GsonUtil
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** APIRepository and RestAPIRepository through NetworkModule's Retrofit, OkHttp client and ApiInterceptor, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoryServerTest {

    /**
     * Robolectric's application, which gives the providers and the handler their resources and
     * system services.
     */
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var api: APIRepository
    private lateinit var rest: RestAPIRepository

    @Before
    fun setUp() {
        TestHost.reset()
        // JustUtils reads TestHost.prefs, where login writes AUTH_KEY.
        val justUtils = DataModule.provideJustUtils(context, TestHost.prefs, NetworkModule.provideGson())
        val retrofit = NetworkModule.provideRetrofit(
            NetworkModule.provideOkkHttpInterceptor(NetworkModule.provideApiInterceptor(context, justUtils)))
        // One handler for both repositories, so SUCCESS and ERROR and their messages come from the
        // same rules.
        val handler = ResponseHandler(context)
        val dataUtil = APIDataUtil(GsonUtil(Gson()))
        api = APIRepository(NetworkModule.provideAPIService(retrofit), handler, dataUtil)
        rest = RestAPIRepository(NetworkModule.provideRestAPIService(retrofit), handler, dataUtil)
    }

    /**
     * runBlocking suspends the test thread until fetchData's coroutine returns its result.
     */
    private fun call(code: Int, vararg params: Any?) = runBlocking { api.fetchData(code, *params) }
    /**
     * Fails with the server's message as the assertion text when the status is not SUCCESS, and
     * returns the non-null data.
     */
    private fun ok(code: Int, vararg params: Any?): APIResponseData =
        call(code, *params).also { assertEquals(it.message, Status.SUCCESS, it.status) }.data!!
    private fun search(code: Int, vararg params: Any?) = runBlocking { rest.fetchData(code, *params) }

    /** Logs in as [uid]: 2000's AUTH_KEY goes where ApiInterceptor reads it. */
    private fun login(uid: String) =
        TestHost.prefs.putPreferencesField("AUTH_KEY", ok(2000, uid, "dev-1", "token-1", "A", "35", "1.0.72", "").AUTH_KEY)

    /**
     * Before login no AUTH_KEY is sent, so 2002 comes back as an error carrying the server's
     * message and code E001; after login the same call succeeds.
     */
    @Test
    fun aResultCodeOtherThanOneIsAnErrorWithItsMessage() {
        val noKey = call(2002)
        assertEquals(listOf(Status.ERROR, "인증 정보가 만료되었습니다. 다시 로그인해 주세요.", "E001"),
            listOf(noKey.status, noKey.message, noKey.data!!.RESULT_CODE))
        login("HDM0001")
        assertEquals(TestHost.server.authKeyOf("HDM0001"), TestHost.prefs["AUTH_KEY", ""])
        assertEquals("김민준", ok(2002).CUST_NAME)
    }

    @Test
    fun searchesCarryThePageAndTheCoordinatesAskedFor() {
        // The page asked for is echoed in meta.currentPage, 2100 returns a Pair, and 2103 takes
        // longitude then latitude and returns them as x and y.
        assertEquals(2, (search(2102, "역", 2).data as AddressResponse).meta.currentPage)
        assertEquals(3, (search(2101, "서울", 3).data as AddressResponse).meta.currentPage)
        assertTrue(search(2100, "올림픽로", 1).data is Pair<*, *>)
        val near = search(2103, 126.9772, 37.5795).data as Document
        assertEquals(126.9772 to 37.5795, near.x to near.y)
    }

    @Test
    fun unknownCodesAndAServerOutOfReachGiveErrors() {
        val network = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // With the default network inactive the call fails with the no-network message.
        network.setDefaultNetworkActive(false)
        assertEquals(context.getString(R.string.error_message_no_network), call(2007, listOf("DEVICE_TYPE" to "A")).message)
        network.setDefaultNetworkActive(true)
        // An unknown code gives ERROR with an empty message, while the REST repository reports
        // that there is no response data.
        assertEquals(listOf(Status.ERROR, ""), call(9999).run { listOf(status, message) })
        assertEquals(listOf(Status.ERROR, "응답 데이터가 없습니다."), search(2999, "역", 1).run { listOf(status, message) })
        // A failing server maps to the HTTP message, and a stopped server maps to the data message
        // on both repositories.
        TestHost.server.down = true
        assertEquals(context.getString(R.string.error_message_http), call(2007, listOf("DEVICE_TYPE" to "A")).message)
        TestHost.stopServer()
        assertEquals(context.getString(R.string.error_message_data), call(2007, listOf("DEVICE_TYPE" to "A")).message)
        assertEquals(context.getString(R.string.error_message_data), search(2101, "역", 1).message)
    }
}
