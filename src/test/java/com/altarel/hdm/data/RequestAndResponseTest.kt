/*
 * Checks, with no server, how APIDataUtil turns an API code and its arguments into a form body and
 * how ResponseHandler maps success, errors and exceptions to a status and message. The fields
 * helper flattens the FormBody into an insertion-ordered map of names to encoded values, so order
 * can be compared with toList. Where a name repeats, the map keeps only the last value.
 */
package com.altarel.hdm.data

import android.util.Base64
import org.robolectric.RuntimeEnvironment
import com.altarel.hdm.R
import com.altarel.hdm.data.handler.ResponseHandler
import com.altarel.hdm.data.handler.Status
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.data.model.Document
import com.altarel.hdm.data.model.data_classes.CallData
import com.altarel.hdm.data.network.exception.NoConnectivityException
import com.altarel.hdm.utils.data.APIDataUtil
import com.altarel.hdm.utils.data.GsonUtil
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.crypto.BadPaddingException

@RunWith(RobolectricTestRunner::class)
class RequestAndResponseTest {

    private val apiDataUtil = APIDataUtil(GsonUtil(Gson()))

    /**
     * The cast assumes these codes build a FormBody; encodedValue returns the form-encoded value,
     * so values such as 37.5796 match as plain text.
     */
    private fun fields(apiCode: Int, vararg params: Any?): Map<String, String> {
        val body = apiDataUtil.getFetchData(apiCode, *params) as FormBody
        return (0 until body.size).associate { body.encodedName(it) to body.encodedValue(it) }
    }

    @Test
    fun authRequestCarriesTheSevenFieldsInOrder() {
        // The seven positional arguments map to the seven fields in the same order.
        val sent = fields(2000, "uid-1", "dev-1", "token-1", "A", "35", "1.0.72", "kakao-1")
        assertEquals(
            listOf("UID" to "uid-1", "DEVICE_ID" to "dev-1", "DEVICE_TOKEN" to "token-1", "DEVICE_TYPE" to "A",
                "OS_VERSION" to "35", "APP_VERSION" to "1.0.72", "KAKAO_KEY" to "kakao-1"), sent.toList())
    }

    @Test
    fun pricingRequestSendsBase64AddressesAndStopovers() {
        // x is the longitude and y the latitude: the stopover's 37.5796 must appear as
        // STOP1_LATITUDE and the destination's 127.0364 as DEST_LONGITUDE.
        val start = Document("서울 중구 세종대로 110", x = 126.9780, y = 37.5665)
        val stop = Document("서울 종로구 사직로 161", place_name = "경복궁", x = 126.9770, y = 37.5796)
        val dest = Document("서울 강남구 테헤란로 152", x = 127.0364, y = 37.5000)
        val sent = fields(2004, CallData(start, dest, listOf(stop)).addressParams())
        // The start has no place name and sends its address, while the stopover sends its place
        // name instead.
        assertEquals("서울 중구 세종대로 110", String(Base64.decode(sent["START_ADDRESS"], Base64.DEFAULT)))
        assertEquals("경복궁", String(Base64.decode(sent["STOP1_ADDRESS"], Base64.DEFAULT)))
        assertEquals("37.5796", sent["STOP1_LATITUDE"])
        assertEquals("127.0364", sent["DEST_LONGITUDE"])
        // With one stopover only STOP1 fields are sent.
        assertNull(sent["STOP2_ADDRESS"])
    }

    @Test
    fun nullValuesAreDroppedAndOtherCodesTakeOptionalPairs() {
        // 2006 takes one positional value; 2011 takes a list of pairs, turns numbers into strings
        // and drops the pair whose value is null.
        assertEquals(mapOf("AMC_NO" to "AMC-1"), fields(2006, "AMC-1"))
        val sent = fields(2011, listOf(Pair("PAGE_NO", 2), Pair("REQUEST_AMOUNT", 25000), Pair("CARD_CODE", null)))
        assertEquals(mapOf("PAGE_NO" to "2", "REQUEST_AMOUNT" to "25000"), sent)
        // no list at all gives an empty body
        assertEquals(emptyMap<String, String>(), fields(2008))
    }

    @Test
    fun responseHandlerMapsSuccessErrorAndEachExceptionKind() {
        val context = RuntimeEnvironment.getApplication()
        val handler = ResponseHandler(context)
        val data = APIResponseData("1", "ok", "")
        assertEquals(Status.SUCCESS, handler.handleSuccess(2002, data).status)
        // handleError keeps the message it is given rather than using the data's.
        val error = handler.handleError(2002, "잘못된 요청", data)
        assertEquals(Status.ERROR, error.status)
        assertEquals("잘못된 요청", error.message)

        val http = HttpException(Response.error<Any>(500, "".toResponseBody("text/plain".toMediaType())))
        // Exceptions compare by identity, so every key is kept. SocketTimeoutException and
        // UnknownHostException are IOExceptions yet map to their own messages, so they must be
        // matched before the general IOException case. Anything not listed falls to the unknown
        // message.
        val expected = mapOf<Exception, Int>(
            http to R.string.error_message_http,
            SocketTimeoutException() to R.string.error_message_time_out,
            NoConnectivityException() to R.string.error_message_no_network,
            UnknownHostException() to R.string.error_message_no_network,
            IOException() to R.string.error_message_data,
            BadPaddingException() to R.string.error_message_data,
            JSONException("x") to R.string.error_message_data,
            IllegalStateException() to R.string.error_message_unknown
        )
        expected.forEach { (exception, message) ->
            val result = handler.handleException<Any>(2000, exception)
            // The exception's toString names the failing case in the assertion message.
            assertEquals(exception.toString(), Status.ERROR, result.status)
            assertEquals(exception.toString(), context.getString(message), result.message)
        }
    }
}
