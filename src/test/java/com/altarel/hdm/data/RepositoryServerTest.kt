package com.altarel.hdm.data

import android.net.ConnectivityManager
import com.altarel.hdm.R
import com.altarel.hdm.TestHost
import com.altarel.hdm.data.handler.ResponseHandler
import com.altarel.hdm.data.handler.Status
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.data.model.AddressResponse
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.CallData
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

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var api: APIRepository
    private lateinit var rest: RestAPIRepository

    @Before
    fun setUp() {
        TestHost.reset()
        val justUtils = DataModule.provideJustUtils(context, TestHost.prefs, NetworkModule.provideGson())
        val retrofit = NetworkModule.provideRetrofit(
            NetworkModule.provideOkkHttpInterceptor(NetworkModule.provideApiInterceptor(context, justUtils)))
        val handler = ResponseHandler(context)
        val dataUtil = APIDataUtil(GsonUtil(Gson()))
        api = APIRepository(NetworkModule.provideAPIService(retrofit), handler, dataUtil)
        rest = RestAPIRepository(NetworkModule.provideRestAPIService(retrofit), handler, dataUtil)
    }

    private fun call(code: Int, vararg params: Any?) = runBlocking { api.fetchData(code, *params) }
    private fun ok(code: Int, vararg params: Any?): APIResponseData =
        call(code, *params).also { assertEquals(it.message, Status.SUCCESS, it.status) }.data!!
    private fun search(code: Int, vararg params: Any?) = runBlocking { rest.fetchData(code, *params) }

    /** Logs in as [uid]: 2000's AUTH_KEY goes where ApiInterceptor reads it. */
    private fun login(uid: String) =
        TestHost.prefs.putPreferencesField("AUTH_KEY", ok(2000, uid, "dev-1", "token-1", "A", "35", "1.0.72", "").AUTH_KEY)

    private val cityHall = Document("서울 중구 태평로1가 31", place_name = "서울특별시청", x = 126.978388, y = 37.566610)
    private val palace = Document("서울 종로구 세종로 1-1", place_name = "경복궁", x = 126.977041, y = 37.579617)
    private val gangnam = Document("서울 강남구 역삼동 858", place_name = "강남역", x = 127.027610, y = 37.497950)

    @Test
    fun authKeyAndCustomerInfoFollowTheUidSent() {
        val noKey = call(2002)
        assertEquals(Status.ERROR, noKey.status)
        assertEquals("인증 정보가 만료되었습니다. 다시 로그인해 주세요.", noKey.message)
        assertEquals("E001", noKey.data!!.RESULT_CODE)
        assertEquals("등록되지 않은 회원입니다. 다시 로그인해 주세요.", call(2000, "HDM9999", "d", "t", "A", "35", "1", "").message)

        login("HDM0001")
        assertEquals(TestHost.server.authKeyOf("HDM0001"), TestHost.prefs["AUTH_KEY", ""])
        with(ok(2002)) { assertEquals(listOf("김민준", 12000, 2), listOf(CUST_NAME, MILEAGE, LAST_CALL_INFO!!.size)) }
        login("HDM0002")
        with(ok(2002)) { assertEquals(listOf("이서연", 0, 0), listOf(CUST_NAME, MILEAGE, LAST_CALL_INFO!!.size)) }
    }

    @Test
    fun pricingFollowsTheRouteAndCallsAreRecorded() {
        login("HDM0003")
        val direct = ok(2004, CallData(cityHall, gangnam, emptyList()).addressParams())
        val viaPalace = ok(2004, CallData(cityHall, gangnam, listOf(palace)).addressParams())
        assertTrue(direct.DISTANCE in 8000..10000)
        assertTrue(viaPalace.DISTANCE > direct.DISTANCE + 2000)
        assertTrue(viaPalace.MIN_AMOUNT >= direct.MIN_AMOUNT + 5000)
        assertEquals(listOf(emptyList(), listOf("TYPE_SPOT")), listOf(direct, viaPalace).map { r -> r.CHARGING_REASON.map { it.textType } })
        assertEquals(listOf(listOf(126.978388, 37.56661), listOf(126.977041, 37.579617), listOf(127.02761, 37.49795)), viaPalace.DIRECTION)

        assertEquals("1600-0000", ok(2001, emptyList<Pair<String, Any>>()).TEL_NUM)
        val pay = listOf("PAY_METHOD" to "NORMAL", "REQUEST_AMOUNT" to direct.MIN_AMOUNT, "DEDUCT_AMOUNT" to 1000)
        assertEquals("", ok(2005, CallData(cityHall, gangnam, emptyList()).addressParams() + pay).REDIRECT_URL)
        assertEquals("/kdtf/kdtfcall/goCallStatusView.do?CALL_NO=2", ok(2104, CallData(gangnam, palace, emptyList()).addressParams()).REDIRECT_URL)
        with(ok(2002)) {
            assertEquals(listOf(2, "N", 2000), listOf(CALL_COUNT, AVAIL_CALL_YN, MILEAGE))
            assertEquals(listOf("경복궁", "강남역"), LAST_CALL_INFO!!.take(2).map { it.destAddress })
        }
        assertEquals("보유 마일리지가 부족합니다.", call(2005, CallData(cityHall, gangnam, emptyList()).addressParams() + ("DEDUCT_AMOUNT" to 5000)).message)
    }

    @Test
    fun couponsFollowTheAmountAndAGiftNumberRedeemsOnce() {
        login("HDM0001")
        fun best(amount: Int) = ok(2010, listOf("REQUEST_AMOUNT" to amount)).run { COUPON_CODE to DISCOUNT_AMOUNT }
        assertEquals("CP1009" to 4000, best(25000))
        assertEquals("CP1011" to 6000, best(40000))
        fun page(no: Int) = ok(2011, listOf("PAGE_NO" to no, "REQUEST_AMOUNT" to 25000))
        val first = page(0)
        assertEquals(13, first.TOTAL_COUPON_COUNT)
        assertEquals(listOf(true, false), first.COUPON_LIST.take(2).map { it.isAvailable() })   // CP1001 from 20,000, CP1002 from 30,000
        assertEquals(listOf(10, 3), listOf(first.COUPON_LIST.size, page(1).COUPON_LIST.size))
        assertTrue(ok(2009, listOf("REQUEST_AMOUNT" to 30000, "PAYMENT_TYPE" to "NORMAL", "COUPON_USE_YN" to "N")).REWARD_COMMENT!!.contains("1,500 HP"))

        assertEquals("신규 가입 5,000원 할인 쿠폰", ok(2006, "AMC20240001").AMC_NAME)
        val again = call(2006, "AMC20240001")
        assertEquals(listOf(Status.ERROR, "이미 등록된 쿠폰입니다.", "AMC002"), listOf(again.status, again.message, again.data!!.RESULT_CODE))
        assertEquals(14, page(0).TOTAL_COUPON_COUNT)
    }

    @Test
    fun searchesPageThroughTheAddressesAndCoordinatesFindTheNearest() {
        val first = search(2102, "역", 1).data as AddressResponse
        val second = search(2102, "역", 2).data as AddressResponse
        assertEquals(listOf(5, 1, false), listOf(first.documents.size, first.meta.currentPage, first.meta.is_end))
        assertEquals(listOf(first.meta.total_count - 5, 2, true), listOf(second.documents.size, second.meta.currentPage, second.meta.is_end))
        assertEquals("서울역", first.documents[0].place_name)
        assertTrue(second.documents.none { doc -> first.documents.any { it.place_name == doc.place_name } })
        val address = search(2101, "세종대로", 1).data as AddressResponse
        assertEquals(listOf("서울 중구 세종대로 110", "서울 종로구 세종대로 175"), address.documents.map { it.road_address_name })
        @Suppress("UNCHECKED_CAST")
        val both = search(2100, "올림픽로", 1).data as Pair<AddressResponse, AddressResponse>
        assertEquals(listOf(2, 2), listOf(both.first.meta.total_count, both.second.meta.total_count))

        val near = search(2103, 126.9772, 37.5795).data as Document
        assertEquals(listOf("경복궁", "서울 종로구 세종로 1-1", "서울 종로구 사직로 161"), listOf(near.place_name, near.address_name, near.road_address_name))
        assertEquals(126.9772 to 37.5795, near.x to near.y)
        assertEquals("코엑스", (search(2103, 127.0591, 37.5117).data as Document).place_name)
    }

    @Test
    fun unknownCodesAndAServerOutOfReachGiveErrors() {
        val network = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false)
        assertEquals(context.getString(R.string.error_message_no_network), call(2007, listOf("DEVICE_TYPE" to "A")).message)
        network.setDefaultNetworkActive(true)
        assertEquals(listOf(Status.ERROR, ""), call(9999).run { listOf(status, message) })
        assertEquals(listOf(Status.ERROR, "응답 데이터가 없습니다."), search(2999, "역", 1).run { listOf(status, message) })
        TestHost.server.down = true
        assertEquals(context.getString(R.string.error_message_http), call(2007, listOf("DEVICE_TYPE" to "A")).message)
        TestHost.stopServer()
        assertEquals(context.getString(R.string.error_message_data), call(2007, listOf("DEVICE_TYPE" to "A")).message)
        assertEquals(context.getString(R.string.error_message_data), search(2101, "역", 1).message)
    }
}
