/*
 * Stand-in for the app's back-end server (BaseAppConsts.SERVER_URL) and for Kakao's local REST API
 * (the BaseAppConsts.REST_API_* URLs), written from the app's callers: the 13 form-encoded POST
 * endpoints of APIService that the app calls (apiCodes 2000-2012 and 2104), the web pages the WebView opens (a tiny
 * HTML page each), the images its resource URLs name (<url>/img/<name>.png, a small PNG), and GET /v2/local/search/address.json, /v2/local/search/keyword.json and
 * /v2/local/geo/coord2address.json. Loopback only (127.0.0.1). It works from its data file,
 * stub-server.json on the class path (stubs/host-data), and keeps auth keys, calls, mileage and
 * coupon use (and the pages and images asked for, and the last form each API path got) in memory for
 * as long as it runs.
 *
 * Start in a test: `val server = StubServer().start()`, base URL `server.url` (no trailing slash),
 * `server.stop()`.
 */
package com.altarel.hdm.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Answers every request on one loopback context through handle, which picks by path and method:
 * the app's form POSTs go to api, which checks the BID header, records the form under its path
 * and, outside OPEN_PATHS, looks the AUTH_KEY header up to a customer before picking the endpoint;
 * GETs under /v2/local go to kakao; image and /kdtf page requests are logged and answered with
 * generated content. Keys, per-customer mileage, coupons and calls, redeemed gift numbers and
 * logged requests live in this instance and are touched only while holding its monitor, as the
 * read-back methods do. start must run before url is read; stop frees the port but keeps that
 * state.
 */
class StubServer(private val data: StubData = load()) {

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null

    /** Base URL, e.g. http://127.0.0.1:39201; both the app's API paths and Kakao's /v2/local paths hang off it. */
    val url: String
        get() = "http://127.0.0.1:" + (server ?: error("StubServer not started")).address.port

    // ---- state kept in memory ----------------------------------------------------------------

    private class CustomerState(val def: Customer) {
        var mileage = def.MILEAGE
        val coupons = def.coupons.toMutableList()
        val usedCoupons = mutableSetOf<String>()
        /** LAST_CALL_INFO, newest first: the data file's history with this run's calls put in front. */
        val lastCalls = def.LAST_CALL_INFO.toMutableList()
        /** Calls sent while this server runs (all still in progress: no driver side here). */
        val calls = mutableListOf<Map<String, String>>()
    }

    private val customers = data.customers.associate { it.UID to CustomerState(it) }
    private val authKeys = mutableMapOf<String, String>()   // AUTH_KEY -> UID
    private val redeemedAmc = mutableSetOf<String>()
    private var callNo = 0

    fun start(port: Int = 0): StubServer {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        httpServer.createContext("/") { exchange ->
            try { handle(exchange) } finally { exchange.close() }
        }
        httpServer.start()
        server = httpServer
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    // What a test may read back.
    @Synchronized fun authKeyOf(uid: String): String? = authKeys.entries.firstOrNull { it.value == uid }?.key
    @Synchronized fun mileageOf(uid: String): Int = customers.getValue(uid).mileage
    @Synchronized fun callsOf(uid: String): List<Map<String, String>> = customers.getValue(uid).calls.toList()
    @Synchronized fun usedCouponsOf(uid: String): Set<String> = customers.getValue(uid).usedCoupons.toSet()
    @Synchronized fun pageRequests(): List<PageRequest> = pageRequests.toList()
    @Synchronized fun lastFormOf(path: String): Map<String, String>? = lastForms[path]
    private val lastForms = mutableMapOf<String, Map<String, String>>()

    /** The version 2007 answers: the data file's, or one a test sets (a newer release). */
    @Volatile var appVersion: AppVersion = data.appVersion

    /** A web page or image the app asked for: method, path, the AUTH_KEY header and a POST's form (decoded as a browser's, '+' a space). */
    class PageRequest(val method: String, val path: String, val authKey: String?, val form: Map<String, String>)
    private val pageRequests = mutableListOf<PageRequest>()

    // ---- HTTP ----------------------------------------------------------------------------------

    /** While set, every request gets 503, as from the proxy in front of an app server that is down. */
    @Volatile var down = false

    /** While set, it rains where routes are priced: 2004 adds tariff.rainFare with a TYPE_WEATHER reason. */
    @Volatile var raining = false

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        try {
            when {
                down -> send(ex, 503, "text/plain", "service unavailable".toByteArray())
                path in API_PATHS && ex.requestMethod == "POST" -> {
                    val answer = synchronized(this) { api(ex, path) }
                    send(ex, 200, "application/json; charset=UTF-8", gson.toJson(answer).toByteArray())
                }
                path in API_PATHS -> send(ex, 405, "text/plain", "POST only".toByteArray())
                // Kakao's local API refuses a request that lacks an Authorization header with a
                // REST API key; this server never reads that header, so a missing or wrong key
                // goes unnoticed here.
                path.startsWith("/v2/local/") && ex.requestMethod == "GET" -> {
                    val (code, answer) = synchronized(this) { kakao(path, query(ex.requestURI.rawQuery)) }
                    send(ex, code, "application/json; charset=UTF-8", gson.toJson(answer).toByteArray())
                }
                path.startsWith("/img/") && path.endsWith(".png") -> send(ex, 200, "image/png", png(log(ex, path)))
                path.startsWith("/kdtf/") -> send(ex, 200, "text/html; charset=UTF-8", page(log(ex, path)).toByteArray())
                else -> send(ex, 404, "text/plain", "not found".toByteArray())
            }
        } catch (e: Exception) {
            send(ex, 500, "text/plain", e.toString().toByteArray())
        }
    }

    private fun log(ex: HttpExchange, path: String): String = synchronized(this) {
        pageRequests += PageRequest(ex.requestMethod, path, ex.requestHeaders.getFirst("AUTH_KEY"), query(String(ex.requestBody.readBytes(), Charsets.UTF_8)))
        path
    }

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.write(body)
    }

    // ---- the app's API (POST, form-encoded, headers BID and AUTH_KEY) ---------------------------

    private fun api(ex: HttpExchange, path: String): Map<String, Any?> {
        if (ex.requestHeaders.getFirst("BID") != "HDM") return fail("E004", "허용되지 않은 서비스 요청입니다.")
        val form = parseForm(ex.requestBody.readBytes()).also { lastForms[path] = it }
        // Version check (2007), resources (2012) and the main popup (2008) come before or without a
        // login; getAuthKey (2000) issues the key. Every other endpoint acts for the key's customer.
        val customer = if (path in OPEN_PATHS) null
        else customers[authKeys[ex.requestHeaders.getFirst("AUTH_KEY")]]
            ?: return fail("E001", "인증 정보가 만료되었습니다. 다시 로그인해 주세요.")
        return when (path) {
            "/kdtf/auth/getAuthKey.do" -> authKey(form)                                  // 2000
            "/kdtf/kdtfcall/getTelNum.do" -> ok("TEL_NUM" to data.telNum)                // 2001
            "/kdtf/cust/getCustomerInfoList.do" -> customerInfo(customer!!)              // 2002
            "/kdtf/kdtfcall/getStandardPricing.do" -> pricing(form)                      // 2004
            "/kdtf/kdtfcall/doDirectCall.do" -> call(customer!!, form, web = false)      // 2005
            "/kdtf/kdtfcall/doWebCall.do" -> call(customer!!, form, web = true)          // 2104
            "/kdtf/amc/doAMCTransMileage.do" -> redeemAmc(customer!!, form)              // 2006
            "/kdtf/auth/checkAppVersion.do" ->                                           // 2007
                ok("VERSION_CODE" to appVersion.VERSION_CODE, "FORCE_YN" to appVersion.FORCE_YN)
            "/kdtf/board/getMainPopup.do" -> with(data.mainPopup) {                      // 2008
                ok("TITLE" to TITLE, "POPUP_IMG_URL" to base(POPUP_IMG_URL), "DETAIL_URL" to base(DETAIL_URL), "POPUP_MSG" to POPUP_MSG)
            }
            "/kdtf/kdtfcall/getRewardComment.do" -> rewardComment(form)                  // 2009
            "/kdtf/coupon/analyzeCoupon.do" -> analyzeCoupon(customer!!, form)           // 2010
            "/kdtf/coupon/getCouponList.do" -> couponList(customer!!, form)              // 2011
            else -> ok(                                                                  // 2012
                "RESOURCE_VERSION" to data.resources.RESOURCE_VERSION,
                "RESOURCE_PROPERTIES" to data.resources.RESOURCE_PROPERTIES.map {
                    mapOf("RESOURCE_NAME" to it.RESOURCE_NAME, "RESOURCE_VALUE" to base(it.RESOURCE_VALUE))
                })
        }
    }

    private fun authKey(form: Map<String, String>): Map<String, Any?> {
        val uid = form["UID"].orEmpty()
        if (uid !in customers) return fail("E002", "등록되지 않은 회원입니다. 다시 로그인해 주세요.")
        // One key per customer: a new key replaces the one issued before.
        authKeys.values.removeAll { it == uid }
        val key = UUID.randomUUID().toString().replace("-", "").uppercase()
        authKeys[key] = uid
        return ok("AUTH_KEY" to key)
    }

    private fun customerInfo(c: CustomerState): Map<String, Any?> {
        val def = c.def
        // A call for the customer themselves (no other MDN) blocks another one while it runs.
        val ownCallRunning = c.calls.any { it["MDN"].isNullOrEmpty() || it["MDN"] == def.MDN }
        return ok(
            "CUST_NAME" to def.CUST_NAME, "MDN" to def.MDN,
            "MILEAGE" to c.mileage, "MILEAGE_NO" to def.MILEAGE_NO,
            "CARD_NAME" to def.CARD_NAME, "CARD_CODE" to def.CARD_CODE,
            "BIZ_YN" to def.BIZ_YN, "BIZ_STL_TYPE" to def.BIZ_STL_TYPE,
            "REWARD_AMOUNT" to def.REWARD_AMOUNT, "NOT_READ_CNT" to def.NOT_READ_CNT,
            "NOTICE" to def.NOTICE,
            "IGNORE_AREA_LIST" to def.IGNORE_AREA_LIST, "LATENESS_AREA_LIST" to def.LATENESS_AREA_LIST,
            "LAST_CALL_INFO" to c.lastCalls,
            "CALL_COUNT" to c.calls.size,
            "AVAIL_CALL_YN" to if (ownCallRunning) "N" else "Y",
            "DRIVER_CALL_URL" to if (c.calls.isEmpty()) "" else CALL_STATUS_PAGE,
        )
    }

    private fun pricing(form: Map<String, String>): Map<String, Any?> {
        val start = point(form, "START")
        val dest = point(form, "DEST")
        if (start == null || dest == null) return fail("E003", "출발지와 도착지를 확인해 주세요.")
        val stops = (1..3).mapNotNull { point(form, "STOP$it") }
        val route = listOf(start) + stops + dest
        val distance = route.zipWithNext { a, b -> metres(a, b) }.sum().roundToInt()

        val t = data.tariff
        val extraKm = ceil((distance - t.baseDistance).coerceAtLeast(0) / 1000.0).toInt()
        val longDistance = distance >= t.longDistance
        val fare = t.baseFare + extraKm * t.perKm + stops.size * t.stopoverFare +
                (if (longDistance) t.longDistanceFare else 0) + (if (raining) t.rainFare else 0)
        val min = round1000(fare)
        val max = round1000(fare * (100 + t.maxRatePercent) / 100)

        val reasons = mutableListOf<Map<String, String>>()
        if (stops.isNotEmpty())
            reasons += mapOf("TEXT_TYPE" to "TYPE_SPOT", "TEXT" to "경유지 ${stops.size}곳 추가요금 ${won(stops.size * t.stopoverFare)}원")
        if (longDistance)
            reasons += mapOf("TEXT_TYPE" to "TYPE_DISTANCE", "TEXT" to "장거리(${t.longDistance / 1000}km 이상) 추가요금 ${won(t.longDistanceFare)}원")
        if (raining)
            reasons += mapOf("TEXT_TYPE" to "TYPE_WEATHER", "TEXT" to "우천 할증 ${won(t.rainFare)}원")

        return ok(
            "DISTANCE" to distance,
            "MIN_AMOUNT" to min,
            "MAX_AMOUNT" to max,
            "AMOUNT_SECTION" to listOf(min, round1000((min + max) / 2), max)
                .mapIndexed { i, amount -> mapOf("ORDERING" to i + 1, "AMOUNT" to amount) },
            "CHARGING_REASON" to reasons,
            "ASSIGN_AVG_TIME" to mapOf("AVG_MINUTE" to t.assignAvgSeconds / 60, "AVG_SECOND" to t.assignAvgSeconds % 60),
            "DIRECTION" to route.map { listOf(it.lng, it.lat) },
        )
    }

    /** 2005 (direct call, answered with the number to dial) and 2104 (web call, answered with the status page too). */
    private fun call(c: CustomerState, form: Map<String, String>, web: Boolean): Map<String, Any?> {
        val start = point(form, "START") ?: return fail("E003", "출발지를 확인해 주세요.")
        val dest = point(form, "DEST")
        val amount = form["REQUEST_AMOUNT"]?.toIntOrNull() ?: 0
        val deduct = form["DEDUCT_AMOUNT"]?.toIntOrNull() ?: 0
        if (deduct < 0 || deduct > c.mileage) return fail("M001", "보유 마일리지가 부족합니다.")
        val couponCode = form["COUPON_CODE"].orEmpty()
        if (couponCode.isNotEmpty() && available(c, amount).none { it.COUPON_CODE == couponCode })
            return fail("C001", "사용할 수 없는 쿠폰입니다.")

        if (couponCode.isNotEmpty()) c.usedCoupons += couponCode
        c.mileage -= deduct
        val no = (++callNo).toString()
        val record = LinkedHashMap(form)
        record["CALL_NO"] = no
        record["START_ADDRESS"] = start.address
        for (key in listOf("DEST", "STOP1", "STOP2", "STOP3")) form["${key}_ADDRESS"]?.let { record["${key}_ADDRESS"] = decodeBase64(it) }
        c.calls += record
        // The recent-destination list is made of calls that had a destination.
        if (dest != null) c.lastCalls.add(0, mapOf(
            "START_ADDRESS" to start.address, "START_LATITUDE" to start.lat.toString(), "START_LONGTITUDE" to start.lng.toString(),
            "DEST_ADDRESS" to dest.address, "DEST_LATITUDE" to dest.lat.toString(), "DEST_LONGTITUDE" to dest.lng.toString(),
            "CALL_TYPE" to form["CALL_TYPE"].orEmpty(),
        ))
        return ok("TEL_NUM" to data.telNum, "REDIRECT_URL" to if (web) "$CALL_STATUS_PAGE?CALL_NO=$no" else "")
    }

    private fun redeemAmc(c: CustomerState, form: Map<String, String>): Map<String, Any?> {
        val no = form["AMC_NO"].orEmpty().trim()
        val amc = data.amc.firstOrNull { it.AMC_NO == no } ?: return fail("AMC001", "존재하지 않는 쿠폰 번호입니다.")
        if (no in redeemedAmc)
            return fail("AMC002", "이미 등록된 쿠폰입니다.", "AMC_NO" to no, "AMC_NAME" to amc.AMC_NAME, "POPUP_MSG" to "이미 등록된 쿠폰입니다. 쿠폰함에서 확인해 주세요.")
        redeemedAmc += no
        c.coupons += amc.coupon
        return ok("AMC_NO" to no, "AMC_NAME" to amc.AMC_NAME, "POPUP_MSG" to amc.POPUP_MSG)
    }

    private fun rewardComment(form: Map<String, String>): Map<String, Any?> {
        val amount = form["REQUEST_AMOUNT"]?.toIntOrNull() ?: return fail("E003", "요청 금액을 확인해 주세요.")
        val basePercent = data.reward.percentByPaymentType[form["PAYMENT_TYPE"].orEmpty()] ?: 0
        val percent = if (form["COUPON_USE_YN"] == "Y" && basePercent > 0) data.reward.couponUsePercent else basePercent
        val points = amount * percent / 100 / 10 * 10
        val comment = if (points > 0) "운행 완료 시 ${won(points)} HP 적립 예정 (결제금액의 $percent%)"
        else "이 결제 방식은 HP 적립 대상이 아닙니다."
        return ok("REWARD_COMMENT" to comment)
    }

    private fun analyzeCoupon(c: CustomerState, form: Map<String, String>): Map<String, Any?> {
        val amount = form["REQUEST_AMOUNT"]?.toIntOrNull() ?: return fail("E003", "요청 금액을 확인해 주세요.")
        // The highest discount among usable coupons (the earliest expiry on a tie); none: empty values.
        val best = available(c, amount).sortedBy { it.END_DATE }.maxByOrNull { discount(it, amount) }
        return ok(
            "COUPON_CODE" to (best?.COUPON_CODE ?: ""),
            "COUPON_NAME" to (best?.COUPON_NAME ?: ""),
            "DISCOUNT_AMOUNT" to (best?.let { discount(it, amount) } ?: 0),
        )
    }

    /** Unused, unexpired coupons in pages of 10; PAGE_NO counts from 0 (the app's first request). */
    private fun couponList(c: CustomerState, form: Map<String, String>): Map<String, Any?> {
        val page = form["PAGE_NO"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val amount = form["REQUEST_AMOUNT"]?.toIntOrNull() ?: 0
        val listed = c.coupons.filter { it.COUPON_CODE !in c.usedCoupons && (it.END_DATE.isEmpty() || it.END_DATE >= today()) }
        val usable = available(c, amount).toSet()
        return ok(
            "TOTAL_COUPON_COUNT" to listed.size,
            "COUPON_LIST" to listed.drop(page * 10).take(10).map {
                mapOf(
                    "COUPON_CODE" to it.COUPON_CODE, "COUPON_NAME" to it.COUPON_NAME,
                    "DISC_TYPE" to it.DISC_TYPE, "DISC_AMOUNT" to it.DISC_AMOUNT, "DISC_RATE" to it.DISC_RATE,
                    "MAX_DISC_AMOUNT" to it.MAX_DISC_AMOUNT, "MIN_USE_AMOUNT" to it.MIN_USE_AMOUNT,
                    "DISC_VALUE" to discount(it, amount),
                    "START_DATE" to it.START_DATE, "END_DATE" to it.END_DATE,
                    "REQUEST_AMOUNT" to amount.toString(),
                    "AVAILABLE_YN" to if (it in usable) "Y" else "N",
                )
            },
        )
    }

    private fun available(c: CustomerState, amount: Int): List<CouponDef> {
        val today = today()
        return c.coupons.filter {
            it.COUPON_CODE !in c.usedCoupons && it.MIN_USE_AMOUNT <= amount &&
                    (it.START_DATE.isEmpty() || it.START_DATE <= today) && (it.END_DATE.isEmpty() || it.END_DATE >= today)
        }
    }

    private fun discount(coupon: CouponDef, amount: Int): Int =
        if (coupon.DISC_TYPE == "02") minOf(amount * coupon.DISC_RATE / 100 / 10 * 10, coupon.MAX_DISC_AMOUNT)
        else minOf(coupon.DISC_AMOUNT, amount)

    // ---- Kakao local search --------------------------------------------------------------------

    private fun kakao(path: String, q: Map<String, String>): Pair<Int, Map<String, Any?>> {
        // Kakao's coord2address gives the address at the given point; this one picks the data-file
        // entry nearest to it, however far away, and returns no document only when the file has no
        // addresses.
        if (path == "/v2/local/geo/coord2address.json") {
            val x = q["x"]?.toDoubleOrNull()
            val y = q["y"]?.toDoubleOrNull()
            if (x == null || y == null) return 400 to kakaoError("MissingParameter", "x, y parameter required")
            val here = Point("", y, x)
            val nearest = data.addresses.minByOrNull { metres(here, Point("", it.y.toDouble(), it.x.toDouble())) }
            return 200 to mapOf("meta" to mapOf("total_count" to (if (nearest == null) 0 else 1)),
                "documents" to listOfNotNull(nearest).map { document(it) })
        }
        val keyword = when (path) {
            "/v2/local/search/keyword.json" -> true
            "/v2/local/search/address.json" -> false
            else -> return 404 to kakaoError("NotFound", "no such API")
        }
        val query = q["query"]?.trim().orEmpty()
        if (query.isEmpty()) return 400 to kakaoError("MissingParameter", "query parameter required")
        val page = q["page"]?.toIntOrNull() ?: 1
        if (page !in 1..45) return 400 to kakaoError("InvalidArgument", "page is more than max")
        // Every word of the query must appear: addresses only for address.json, place names too for keyword.json.
        val words = query.split(Regex("\\s+"))
        // Kakao's keyword search can rank or bound results by x, y, radius, rect and sort, and its
        // address search parses the address; here neither happens: a document matches when each
        // query word appears as plain text, and matches keep the data file's order.
        val found = data.addresses.filter { p ->
            val text = if (keyword) "${p.place_name} ${p.address_name} ${p.road_address_name}" else "${p.address_name} ${p.road_address_name}"
            words.all { text.contains(it, ignoreCase = true) }
        }
        // Kakao takes the page size from a size parameter; this server ignores it and always uses
        // searchPageSize, so paging and is_end follow the data file. For example, with 20 matches
        // and size 15, page 1 gives 15 documents and is_end false, page 2 gives 5 and is_end true.
        val size = data.searchPageSize
        val meta = mutableMapOf<String, Any?>(
            "total_count" to found.size, "pageable_count" to minOf(found.size, 45 * size), "is_end" to (page * size >= found.size))
        if (keyword) meta["same_name"] = mapOf("region" to emptyList<String>(), "keyword" to query, "selected_region" to "")
        return 200 to mapOf("meta" to meta, "documents" to found.drop((page - 1) * size).take(size).map { document(it) })
    }

    /**
     * All three searches get this one shape, while Kakao's documents differ per API and carry more
     * fields (a keyword result, for one, has no address or road_address object), so a client
     * tested here may meet fields Kakao does not send, or miss ones it does.
     */
    private fun document(p: Place): Map<String, Any?> = mapOf(
        "place_name" to p.place_name,
        "address_name" to p.address_name,
        "road_address_name" to p.road_address_name,
        "x" to p.x, "y" to p.y,
        "address" to mapOf("address_name" to p.address_name),
        "road_address" to if (p.road_address_name.isEmpty()) null
        else mapOf("address_name" to p.road_address_name, "building_name" to p.building_name.ifEmpty { p.place_name }),
    )

    private fun kakaoError(type: String, message: String) = mapOf("errorType" to type, "message" to message)

    // ---- web pages and images ------------------------------------------------------------------

    private fun page(path: String): String {
        val name = path.substringAfterLast('/').removeSuffix(".do").replace(Regex("[^A-Za-z0-9]"), "")
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>$name</title></head><body><h1>$name</h1></body></html>"
    }

    /** A small solid-colour PNG, the colour taken from the file name. */
    private fun png(path: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val rgb = path.hashCode() and 0xFFFFFF
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    // ---- helpers -------------------------------------------------------------------------------

    private class Point(val address: String, val lat: Double, val lng: Double)

    /** <prefix>_LATITUDE/_LONGITUDE as sent (Double.toString), <prefix>_ADDRESS as Base64 of UTF-8. */
    private fun point(form: Map<String, String>, prefix: String): Point? {
        val lat = form["${prefix}_LATITUDE"]?.toDoubleOrNull() ?: return null
        val lng = form["${prefix}_LONGITUDE"]?.toDoubleOrNull() ?: return null
        if (lat !in -90.0..90.0 || lng !in -180.0..180.0) return null
        return Point(decodeBase64(form["${prefix}_ADDRESS"].orEmpty()), lat, lng)
    }

    private fun base(value: String) = value.replace("{BASE}", url)

    private fun ok(vararg fields: Pair<String, Any?>): Map<String, Any?> =
        linkedMapOf<String, Any?>("RESULT_CODE" to "1", "RESULT_MSG" to "정상 처리되었습니다.").apply { putAll(fields) }

    private fun fail(code: String, message: String, vararg fields: Pair<String, Any?>): Map<String, Any?> =
        linkedMapOf<String, Any?>("RESULT_CODE" to code, "RESULT_MSG" to message).apply { putAll(fields) }

    companion object {
        private const val CALL_STATUS_PAGE = "/kdtf/kdtfcall/goCallStatusView.do"

        private val API_PATHS = setOf(
            "/kdtf/auth/getAuthKey.do", "/kdtf/kdtfcall/getTelNum.do", "/kdtf/cust/getCustomerInfoList.do",
            "/kdtf/kdtfcall/getStandardPricing.do", "/kdtf/kdtfcall/doDirectCall.do", "/kdtf/kdtfcall/doWebCall.do",
            "/kdtf/amc/doAMCTransMileage.do", "/kdtf/auth/checkAppVersion.do", "/kdtf/board/getMainPopup.do",
            "/kdtf/kdtfcall/getRewardComment.do", "/kdtf/coupon/analyzeCoupon.do", "/kdtf/coupon/getCouponList.do",
            "/kdtf/main/getResourceUrl.do",
        )

        /** Endpoints answered without an AUTH_KEY. */
        val OPEN_PATHS = setOf(
            "/kdtf/auth/getAuthKey.do", "/kdtf/auth/checkAppVersion.do", "/kdtf/main/getResourceUrl.do", "/kdtf/board/getMainPopup.do",
        )

        fun load(resource: String = "/stub-server.json"): StubData {
            val stream = StubServer::class.java.getResourceAsStream(resource) ?: error("$resource not on the class path")
            return stream.reader(Charsets.UTF_8).use { Gson().fromJson(it, StubData::class.java) }
        }

        /**
         * Form body as the app sends it (FormBody.addEncoded): values are percent-decoded as UTF-8
         * and a '+' is kept as '+', because addEncoded leaves a Base64 '+' raw and sends a space as %20.
         */
        fun parseForm(body: ByteArray): Map<String, String> =
            String(body, Charsets.ISO_8859_1).split('&').filter { it.isNotEmpty() }.associate {
                val eq = it.indexOf('=')
                if (eq < 0) percentDecode(it) to "" else percentDecode(it.substring(0, eq)) to percentDecode(it.substring(eq + 1))
            }

        private fun percentDecode(s: String): String {
            val out = ByteArrayOutputStream()
            var i = 0
            while (i < s.length) {
                val hex = if (s[i] == '%' && i + 2 < s.length && s[i + 1].isHex() && s[i + 2].isHex()) s.substring(i + 1, i + 3).toInt(16) else null
                if (hex != null) { out.write(hex); i += 3 } else { out.write(s[i].code); i++ }
            }
            return out.toString(Charsets.UTF_8)
        }

        private fun Char.isHex() = this in '0'..'9' || this in 'a'..'f' || this in 'A'..'F'

        /** Base64 (Android's DEFAULT: line breaks, maybe a '+' turned into a space on the way) of UTF-8 text. */
        private fun decodeBase64(value: String): String = try {
            String(Base64.getMimeDecoder().decode(value.trim().replace(' ', '+')), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            ""
        }

        private fun query(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val eq = it.indexOf('=')
                val key = if (eq < 0) it else it.substring(0, eq)
                val value = if (eq < 0) "" else it.substring(eq + 1)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }

        /** Haversine distance in metres. */
        private fun metres(a: Point, b: Point): Double {
            val r = 6_371_008.8
            val dLat = Math.toRadians(b.lat - a.lat)
            val dLng = Math.toRadians(b.lng - a.lng)
            val h = sin(dLat / 2).let { it * it } +
                    cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLng / 2).let { it * it }
            return 2 * r * asin(sqrt(h))
        }

        private fun round1000(won: Int) = (won + 500) / 1000 * 1000

        private fun won(amount: Int) = "%,d".format(amount)

        private fun today(): String = LocalDate.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.BASIC_ISO_DATE)
    }
}
