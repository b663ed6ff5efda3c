/*
 * Stand-in for the app's back-end server and for Kakao's local search API (see StubServer.kt):
 * the shape of its data file, stubs/host-data/stub-server.json, read from the class path.
 * Every constructor parameter has a default, so Gson builds these through the no-arg constructor
 * and a key missing from the file keeps the default below.
 */
package com.altarel.hdm.stub

/** The whole data file. */
class StubData(
    /** Answer of 2007 (checkAppVersion): the current version code and whether updating is forced. */
    val appVersion: AppVersion = AppVersion(),
    /** Dispatch number: TEL_NUM of 2001, 2005 and 2104. */
    val telNum: String = "",
    /** Answer of 2008 (getMainPopup). "{BASE}" in a value becomes the server's own URL. */
    val mainPopup: MainPopup = MainPopup(),
    /** Answer of 2012 (getResourceUrl). "{BASE}" in a value becomes the server's own URL. */
    val resources: Resources = Resources(),
    /** Price rules of 2004 (getStandardPricing). */
    val tariff: Tariff = Tariff(),
    /** Reward percentage of 2009 (getRewardComment) per PAYMENT_TYPE; see Reward. */
    val reward: Reward = Reward(),
    /** Page size of the Kakao-style searches (Kakao's own default is 15). */
    val searchPageSize: Int = 15,
    /** Addresses served by address.json, keyword.json and coord2address.json. */
    val addresses: List<Place> = emptyList(),
    /** Customers known to 2000 (getAuthKey) by UID. */
    val customers: List<Customer> = emptyList(),
    /** Gift numbers redeemed once by 2006 (doAMCTransMileage); each puts its coupon in the redeemer's list. */
    val amc: List<Amc> = emptyList(),
)

class AppVersion(val VERSION_CODE: String = "", val FORCE_YN: String = "N")

class MainPopup(
    val TITLE: String = "",
    val POPUP_IMG_URL: String = "",
    val DETAIL_URL: String = "",
    val POPUP_MSG: String = "",
)

class Resources(
    val RESOURCE_VERSION: String = "",
    val RESOURCE_PROPERTIES: List<Resource> = emptyList(),
)

class Resource(val RESOURCE_NAME: String = "", val RESOURCE_VALUE: String = "")

/**
 * fare = baseFare + perKm for each started km beyond baseDistance + stopoverFare per stopover
 * (+ longDistanceFare from longDistance metres on, + rainFare while it rains). MIN_AMOUNT is the fare rounded to 1,000 won,
 * MAX_AMOUNT the fare raised by maxRatePercent, rounded the same way.
 */
class Tariff(
    val baseFare: Int = 15000,
    val baseDistance: Int = 5000,
    val perKm: Int = 1000,
    val stopoverFare: Int = 5000,
    val longDistance: Int = 30000,
    val longDistanceFare: Int = 5000,
    /** Added while it rains (StubServer.raining), with a TYPE_WEATHER reason. */
    val rainFare: Int = 0,
    val maxRatePercent: Int = 20,
    /** ASSIGN_AVG_TIME, in seconds. */
    val assignAvgSeconds: Int = 0,
)

/** Percent of REQUEST_AMOUNT per PAYMENT_TYPE; couponUsePercent replaces it when COUPON_USE_YN is "Y". */
class Reward(
    val percentByPaymentType: Map<String, Int> = emptyMap(),
    val couponUsePercent: Int = 0,
)

/** One address, in the terms of a Kakao document; x is the longitude, y the latitude, as Kakao's strings. */
class Place(
    val place_name: String = "",
    val address_name: String = "",
    val road_address_name: String = "",
    val building_name: String = "",
    val x: String = "",
    val y: String = "",
)

class Customer(
    val UID: String = "",
    val CUST_NAME: String = "",
    val MDN: String = "",
    val MILEAGE: Int = 0,
    val MILEAGE_NO: String = "",
    val CARD_NAME: String = "",
    val CARD_CODE: String = "",
    val BIZ_YN: String = "N",
    val BIZ_STL_TYPE: String = "",
    val REWARD_AMOUNT: Int = 0,
    val NOT_READ_CNT: Int = 0,
    val NOTICE: Notice? = null,
    val IGNORE_AREA_LIST: List<String> = emptyList(),
    val LATENESS_AREA_LIST: List<String> = emptyList(),
    /** Earlier (finished) calls, newest first, in LAST_CALL_INFO's field names. */
    val LAST_CALL_INFO: List<Map<String, String>> = emptyList(),
    val coupons: List<CouponDef> = emptyList(),
)

class Notice(val TITLE: String = "", val URL: String = "")

/**
 * DISC_TYPE "01": a fixed DISC_AMOUNT; "02": DISC_RATE percent of the amount, at most
 * MAX_DISC_AMOUNT. Usable from START_DATE to END_DATE (yyyyMMdd, inclusive) when the amount is at
 * least MIN_USE_AMOUNT.
 */
class CouponDef(
    val COUPON_CODE: String = "",
    val COUPON_NAME: String = "",
    val DISC_TYPE: String = "01",
    val DISC_AMOUNT: Int = 0,
    val DISC_RATE: Int = 0,
    val MAX_DISC_AMOUNT: Int = 0,
    val MIN_USE_AMOUNT: Int = 0,
    val START_DATE: String = "",
    val END_DATE: String = "",
)

class Amc(
    val AMC_NO: String = "",
    val AMC_NAME: String = "",
    val POPUP_MSG: String = "",
    val coupon: CouponDef = CouponDef(),
)
