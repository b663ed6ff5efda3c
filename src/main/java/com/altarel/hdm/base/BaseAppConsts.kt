/*
 * Holds the app's shared constants in one singleton object: Intent and preference key names,
 * server paths, request and API codes, custom URL schemes and URL lists. Most members are
 * compile-time constants, inlined at each use, so changing one needs every user rebuilt. The plain
 * vals (SERVER_URL, the three local-search URLs, the arrays, LOG_LEVEL and DEFAULT_START_LOCATION)
 * are computed once, in declaration order, when the object is first touched. SERVER_URL and the
 * local-search URLs take their host from a JVM system property when it is set. The /kdtf/ paths
 * carry no host, and only the string values, never the constant names, are stored or compared.
 */
package com.altarel.hdm.base

import com.altarel.hdm.data.model.Document

object BaseAppConsts {

    /**
     * TAG and LOG_TAG are separate strings, so log filters must match the one a given call uses.
     */
    const val TAG = "SINSADERI"
    const val LOG_TAG = "HDM"

    /**
     * Like every /kdtf/ path below, this has no scheme or host; SERVER_URL holds the host part.
     */
    const val RESERVATION_URL = "/kdtf/etc/goReservationView.do"

    const val SEARCH_RESULT_KEY = "SEARCH_RESULT"
    const val SEARCH_RESULT_ON_SEARCH_KEY = "SEARCH_RESULT_ON_SEARCH"
    const val SEARCH_RESULT_FOR_FAVORITE_KEY = "SEARCH_RESULT_FOR_FAVORITE"

    /**
     * APP_BID has the same string value as LOG_TAG, but the two are independent; changing one
     * leaves the other as it is.
     */
    const val APP_BID = "HDM"

    const val KEY_BID = "BID"
    const val KEY_APP_VERSION = "APP_VERSION"
    const val KEY_VERSION_CODE = "VERSION_CODE"
    const val KEY_TYPE = "TYPE"
    const val KEY_TITLE = "TITLE"
    const val KEY_MDN = "MDN"
    const val KEY_UID = "UID"

    const val KEY_AUTH_KEY = "AUTH_KEY"

    /**
     * Pay methods are string codes, not numbers, and not in order, so "2" and "20" are different
     * values and must be compared as strings.
     */
    const val PAY_METHOD_CASH = "0"
    const val PAY_METHOD_CREDIT_CARD = "1"
    const val PAY_METHOD_PHONE = "2"
    const val PAY_METHOD_MILEAGE = "20"
    const val PAY_METHOD_COUPON = "21"
    const val PAY_METHOD_KAKAO_PAY = "10"
    const val PAY_METHOD_PAY_COIN = "22"
    const val PAY_METHOD_PPCARD = "9"

    const val KEY_PAYMENT_TYPE = "PAYMENT_TYPE"

    const val KEY_OPTIONAL_MESSAGE = "OPTION_MESSAGE"
    const val KEY_SEND_MESSAGE = "SEND_MSG"
    const val KEY_PUSH_MESSAGE = "PUSH_MESSAGE"


    /**
     * Intent key for start address
     */
    const val KEY_START_ADDRESS = "START_ADDRESS"
    const val KEY_START_LONGITUDE = "START_LONGITUDE"
    const val KEY_START_LATITUDE = "START_LATITUDE"
    const val KEY_START_SPOT_NAME = "START_SPOT_NAME"
    const val KEY_START_OLD_ADDRESS = "START_OLD_ADDRESS"

    //stop0
    const val KEY_STOPOVER_ADDRESS = "STOPOVER_ADDRESS"

    //stop1
    const val KEY_STOP1_ADDRESS = "STOP1_ADDRESS"
    const val KEY_STOP1_LONGITUDE = "STOP1_LONGITUDE"
    const val KEY_STOP1_LATITUDE = "STOP1_LATITUDE"
    const val KEY_STOP1_SPOT_NAME = "STOP1_SPOT_NAME"
    //stop2
    const val KEY_STOP2_ADDRESS = "STOP2_ADDRESS"
    const val KEY_STOP2_LONGITUDE = "STOP2_LONGITUDE"
    const val KEY_STOP2_LATITUDE = "STOP2_LATITUDE"
    const val KEY_STOP2_SPOT_NAME = "STOP2_SPOT_NAME"
    //stop3
    const val KEY_STOP3_ADDRESS = "STOP3_ADDRESS"
    const val KEY_STOP3_LONGITUDE = "STOP3_LONGITUDE"
    const val KEY_STOP3_LATITUDE = "STOP3_LATITUDE"
    const val KEY_STOP3_SPOT_NAME = "STOP3_SPOT_NAME"

    const val KEY_DEST_ADDRESS = "DEST_ADDRESS"
    const val KEY_DEST_LONGITUDE = "DEST_LONGITUDE"
    const val KEY_DEST_LATITUDE = "DEST_LATITUDE"
    const val KEY_DEST_SPOT_NAME = "DEST_SPOT_NAME"
    const val KEY_DEST_OLD_ADDRESS = "DEST_OLD_ADDRESS"
    /**
     * Several values repeat the KEY_ prefix inside the string; only the string value matters to
     * the Bundle or preferences that hold it.
     */
    const val KEY_ADD_MORE_DEST_ADDRESS = "KEY_ADD_MORE_DEST_ADDRESS"
    const val KEY_LAST_DEST_ADDRESS = "LAST_DEST_ADDRESS"
    const val KEY_ALL_PAST = "ALL_PAST"

    const val KEY_DEVICE_TOKEN = "DEVICE_TOKEN"
    const val KEY_KAKAO_KEY = "KAKAO_KEY"
    const val KEY_MILEAGE = "MILEAGE"
    const val KEY_MILEAGE_NO = "MILEAGE_NO"
    const val KEY_AMC_AMOUNT = "AMC_AMOUNT"
    const val KEY_AMC_NO = "AMC_NO"
    /**
     * These two are lower case, unlike the other keys, and string comparison is case-sensitive, so
     * they must match exactly as written.
     */
    const val KEY_URL_VALUE = "value"
    const val KEY_URL_FUNC = "func"
    const val KEY_CALL_TYPE = "CALL_TYPE"
    const val KEY_NOTIFICATIONS_COUNT = "KEY_NOTIFICATIONS_COUNT"
    const val KEY_MY_PAGE_URL = "MY_PAGE_URL"
    const val KEY_OS_VERSION = "OS_VERSION"
    const val KEY_CUST_NAME = "CUST_NAME"

    const val KEY_BIZ_PAYMENT_YN = "BIZ_PAYMENT_YN"
    const val KEY_USER_FIRST_TIME = "KEY_USER_FIRST_TIME"
    const val KEY_INITIAL_POPUP_TIMER = "KEY_INITIAL_POPUP_TIMER"
    const val KEY_GUIDE_POPUP_TIMER = "KEY_GUIDE_POPUP_TIMER"
    const val KEY_MAIN_POPUP_CAN_BE_DISPLAYED = "KEY_MAIN_POPUP_CAN_BE_DISPLAYED"
    const val KEY_HOME = "KEY_HOME"
    const val KEY_OFFICE = "KEY_OFFICE"
    const val KEY_FAVORITE = "KEY_FAVORITE"
    /**
     * Despite the KEY_ prefix, this is a dotted, package-style name rather than a key of the same
     * form as the others.
     */
    const val KEY_NOTIFICATIONS_BROADCASTER = "com.altarel.push"
    /**
     * This is a date pattern in which MM means month, while lower-case mm would mean minutes; it
     * yields a four-digit year and a two-digit month and day, separated by dots.
     */
    const val KEY_GUIDE_POPUP_DATE_FORMAT = "yyyy.MM.dd"

    /**
     * The codes built from the base are 1011 (start), 1012 (destination), 1013 (stopover), 1014
     * (contact), 1016 (add more) and 1017 (home/office); each must stay distinct so a result can
     * be told apart by code alone.
     */
    const val REQUEST_CODE_ADDRESS_BOOK = 1010
    const val REQUEST_CODE_START_ADDRESS = REQUEST_CODE_ADDRESS_BOOK + 1
    const val REQUEST_CODE_DEST_ADDRESS = REQUEST_CODE_ADDRESS_BOOK + 2
    const val REQUEST_CODE_SELECT_CONTACT = REQUEST_CODE_ADDRESS_BOOK + 4
    const val REQUEST_CODE_STOPOVER_ADDRESS = REQUEST_CODE_ADDRESS_BOOK + 3
    const val REQUEST_CODE_ADD_MORE_ADDRESS = REQUEST_CODE_ADDRESS_BOOK + 6
    const val REQUEST_CODE_HOME_OFFICE = REQUEST_CODE_ADDRESS_BOOK + 7

    // High accuracy location priority
    const val LOCATION_PRIORITY = 100
    /**
     * The fastest interval, 5000 ms, is half the normal interval of 10000 ms, so updates may
     * arrive up to twice as often as requested.
     */
    const val LOCATION_FASTEST_INTERVAL: Long = 5000 //  5 sec
    const val LOCATION_INTERVAL: Long = 10000 //  10 sec
    const val LOCATION_DISPLACEMENT = 1F //  1 meters

    /**
     * Being private, this prefix is reachable only through the keys built from it; for example,
     * LOCATION_DATA_EXTRA becomes the prefix followed by ".LOCATION_DATA_EXTRA".
     */
    private const val LOCATION_PACKAGE_NAME = "com.altarel.kdtf.util.location"
    // Intent Keys
    const val LOCATION_DATA_EXTRA = "$LOCATION_PACKAGE_NAME.LOCATION_DATA_EXTRA"
    const val LOCATION_ADDRESS_DATA_EXTRA = "$LOCATION_PACKAGE_NAME.ADDRESS_DATA_EXTRA"
    const val LOCATION_RECEIVER = "$LOCATION_PACKAGE_NAME.RECEIVER"
    const val LOCATION_RESULT_DATA_KEY = "$LOCATION_PACKAGE_NAME.RESULT_DATA_KEY"

    // Request Mode
    const val SUCCESS_RESULT_ADDRESS_TO_LOCATION = 0
    const val SUCCESS_RESULT_LOCATION_TO_ADDRESS = 1
    const val FAILURE_LOCATION_RESULT = 2

    /**
     * Object properties initialise in declaration order when the object is first touched, and
     * setting FLAG_OF_TEST touches the object first. SERVER_URL is therefore already fixed, with
     * this flag false, before any assignment here can take effect.
     */
    var FLAG_OF_TEST : Boolean = false

    /**
     * A JVM system property that, when set, points SERVER_URL and the Kakao local URLs at one
     * host (the server stand-in on this machine). Unset, the given hosts stay.
     */
    const val SERVER_URL_PROPERTY = "hdm.server.url"

    /**
     * The system property wins when present. Only when it is null does FLAG_OF_TEST pick between
     * the two fixed hosts, and it is read just once.
     */
    val SERVER_URL = System.getProperty(SERVER_URL_PROPERTY) ?: if (FLAG_OF_TEST) "https://testapp.example" else "https://srvapp.example"
    const val API_TEST = 0

    const val LOGIN_URL = "/kdtf/main/goLoginView.do"
    const val MY_PAGE_VIEW_URL = "/kdtf/cust/goMyPageView.do"
    const val FAQ_URL = "/kdtf/cscenter/goFAQView.do"
    const val COMPLAINTS_URL = "/kdtf/cscenter/goSendQAMailView.do"
    const val NOTIFICATION_URL = "/kdtf/etc/goPushAlarmView.do"
    /**
     * USE_GUIDE_URL and SERVICE_CENTER_URL hold the same path, so both open the same page.
     */
    const val USE_GUIDE_URL = "/kdtf/cscenter/goCSCenterView.do"
    const val SERVICE_CENTER_URL = "/kdtf/cscenter/goCSCenterView.do"
    const val SETTING_URL = "/kdtf/etc/goAppSettingView.do"
    const val USE_HISTORY_URL = "/kdtf/etc/goServiceHistoryView.do"
    const val CUSTOMER_SERVICE_URL = "/kdtf/cscenter/goServiceCenterView.do"
    const val CUSTOMER_PAYCARDS_URL = "/kdtf/cust/goPaycardManageView.do"
    const val NEWS_URL = "/kdtf/board/goBoardView.do"
    const val MY_MILEAGE_URL = "/kdtf/mileage/goMileageMainView.do"
    const val CHARGE_URL = "/kdtf/mileage/goMileageChargeView.do"
    const val API_GET_AUTH_KEY_URL = "/kdtf/auth/getAuthKey.do"
    const val API_USE_AMC_COUPON = "/kdtf/amc/doAMCTransMileage.do"
    const val API_GET_AMC_INFO_URL = "/kdtf/amc/getAMCInfo.do"
    const val HISTORY_MILEAGE_URL = "/kdtf/mileage/goMileageHistoryView.do"
    const val WITHDRAW_MILEAGE_URL = "/kdtf/mileage/goMileageTransTCashView.do"

    const val API_GET_TEL_NUM_URL = "/kdtf/kdtfcall/getTelNum.do"
    const val API_GET_STANDARD_PRICING_URL = "/kdtf/kdtfcall/getStandardPricing.do"
    const val API_GET_CUSTOMER_INFO_URL = "/kdtf/cust/getCustomerInfoList.do"
    const val API_DO_DIRECT_CALL_URL = "/kdtf/kdtfcall/doDirectCall.do"
    const val API_DO_WEB_CALL_URL = "/kdtf/kdtfcall/doWebCall.do"
    const val API_DO_DIRECT_CALL_URL_WEB = "/kdtf/kdtfcall/goPaymentView.do"
    const val API_CHECK_APP_VERSION = "/kdtf/auth/checkAppVersion.do"
    const val API_GET_REWARD_COMMENT = "/kdtf/kdtfcall/getRewardComment.do"
    const val API_GET_MAIN_POPUP = "/kdtf/board/getMainPopup.do"

    /**
     * Each URL reads the property on its own at initialisation. With the property set to H, the
     * keyword URL becomes H followed by /v2/local/search/keyword.json; unset, the Kakao local API
     * host is used.
     */
    val REST_API_LOCAL_URL = "${System.getProperty(SERVER_URL_PROPERTY) ?: "https://dapi.kakao.com"}/v2/local/search/keyword.json"
    val REST_API_ADDRESS_URL = "${System.getProperty(SERVER_URL_PROPERTY) ?: "https://dapi.kakao.com"}/v2/local/search/address.json"
    val REST_API_COORD_TO_ADDRESS_URL = "${System.getProperty(SERVER_URL_PROPERTY) ?: "https://dapi.kakao.com"}/v2/local/geo/coord2address.json"
    const val KEY_URL = "KEY_URL"
    const val KEY_PARAMETER = "PARAMETER"
    const val CUSTOMER_INFO_NEW_URL = "/kdtf/cust/goCustomerInfoView.do"

    const val COUPON_LIST_URL = "/kdtf/coupon/getCouponList.do"
    const val COUPON_REG_URL = "/kdtf/amc/goAMCRegistView.do"
    const val COUPON_SHOP_URL = "/kdtf/shop/goAMCShopView.do"
    const val HISTORY_COUPON_SEND_GIFT_URL = "/kdtf/shop/goAMCGiftHistoryView.do"

    const val COUPON_ANALYZE_URL = "/kdtf/coupon/analyzeCoupon.do"

    const val CALL_CENTER = "1500-0000"
    const val CALL_CENTER_NAME = "1500-0000예시서비스"
    const val SMS_SENDER = "15000001"
    const val SMS_SEND_ACTION = "SMS_SEND_ACTION"
    const val SMS_OTP = "SMS_OTP"

    const val CALL_ON_HOME_FROM_PRICING_KEY = "CALL_ON_HOME_FROM_PRICING"
    const val CALL_INSTEAD_ON_HOME_FROM_PRICING_KEY = "CALL_INSTEAD_ON_HOME_FROM_PRICING_KEY"
    const val ENABLE_CALL_ON_HOME_KEY = "ENABLE_CALL_ON_HOME"
    const val KEY_SEARCH_WORD = "KEY_DEST_SEARCH_WORD"

    const val KEY_SHARE_PREFERENCES_NAME = "Kdtf_Prefs"

    const val KEY_COUPON_CODE = "COUPON_CODE"

    const val PAY_COIN_SUCCESS_ACTION = "PAY_COIN_SUCCESS_ACTION"

    /**
     * COUPON_SELECT_LISTENER_KEY and COUPON_ITEM_EXTRA_KEY share the same string, so putting both
     * into one Bundle leaves only the last value written.
     */
    const val COUPON_SELECT_LISTENER_KEY = "COUPON_ITEM_EXTRA"
    const val GIFT_LISTENER_KEY = "GIFT_LISTENER"
    const val GIFT_LISTENER_HOME_KEY = "GIFT_LISTENER_HOME"
    const val COUPON_ITEM_EXTRA_KEY = "COUPON_ITEM_EXTRA"
    const val GIFT_ITEM_EXTRA_KEY = "GIFT_ITEM_EXTRA"
    const val KEY_PAY_COIN_PARAMS = "KEY_PAY_COIN_PARAMS"

    /**
     * Ordinals follow this declaration order, so reordering the entries changes any ordinal-based
     * value.
     */
    enum class RequestAddress {
        StartAddress,
        DestAddress,
        HomeAddress,
        OfficeAddress,
        StopOverAddress
    }

    /**
     * x and y are passed by name, so Document's parameter order does not matter for them.
     * Longitude 124.702221 and latitude 37.943065.
     */
    val DEFAULT_START_LOCATION = Document(
        "인천 옹진군 백령면 백령남로 458",
        "",
        "",
        x = 124.702221,
        y = 37.943065
    )

    // Disable double click 1 sec
    const val VIEW_DUPLICATE_CLICK_CHECK_MIN_TIME = 1000L

    /**
     * This is a fraction, 0.85, not a percent value of 85.
     */
    const val DIALOG_WIDTH_PERCENT = 0.85F

    /**
     * LOG_LEVEL is a plain val set to 4, equal to LOG_LEVEL_FOUR, the highest of the five levels
     * from NONE (0) to FOUR (4).
     */
    val LOG_LEVEL = 4
    const val LOG_LEVEL_NONE = 0
    const val LOG_LEVEL_ONE = 1
    const val LOG_LEVEL_TWO = 2
    const val LOG_LEVEL_THREE = 3
    const val LOG_LEVEL_FOUR = 4

    const val PAY_ADDITIONAL_PERCENTAGE = 0.0

    const val KEY_LOCATION_REQUEST_FIRST_TIME = "LOCATION_REQUEST_FIRST_TIME"

    /**
     * List kinds run from 1 (past) to 5 (favorite); no kind uses 0.
     */
    const val LIST_PAST = 1
    const val LIST_SEARCH = 2
    const val LIST_SEARCH_ADDRESS = 3
    const val LIST_SEARCH_LOCAL = 4
    const val LIST_FAVORITE = 5
    const val SEARCH_ADDRESS_KEY = "SEARCH_ADDRESS"
    const val SEARCH_TYPE_KEY = "SEARCH_TYPE"

    const val KEY_ACTION_TYPE = "ACTION_TYPE"
    const val KEY_ACTION_URL = "URL"

    const val KEY_FORCE_YN = "FORCE_YN"
    const val KEY_ALARM_YN = "ALARM_YN"
    const val KEY_DEVICE_ID = "DEVICE_ID"
    const val KEY_DEVICE_TYPE = "DEVICE_TYPE"
    const val KEY_TOOLBAR_NECESSARY = "TOOLBAR_NECESSARY"
    const val KEY_REDIRECT_URL = "REDIRECT_URL"
    const val KEY_DRIVER_CALL_URL = "DRIVER_CALL_URL"
    const val SCHEME_PAY_COIN = "paycoin://"
    const val SCHEME_CLEAR_HISTORY = "kdtf://clearHistory"
    const val SCHEME_SET_PAGE_TITLE = "kdtf://setPageTitle"
    const val SCHEME_GO_MAIN = "kdtf://goMainActivity"
    const val SCHEME_GET_AUTH_KEY = "kdtf://getAuthKey"
    const val SCHEME_SET_AUTH_KEY = "kdtf://setAuthKey"
    const val SCHEME_GET_MDN = "kdtf://getMDN"
    const val SCHEME_GET_BID = "kdtf://getBID"
    const val SCHEME_GET_DEVICE_ID = "kdtf://getDeviceId"
    const val SCHEME_GET_CONTACT = "kdtf://getContact"
    const val SCHEME_KAKAO_KEY = "kdtf://setKakaoKey"
    const val SCHEME_GET_AUTH_NUM = "kdtf://getAuthNum"
    const val SCHEME_LOG_OUT = "kdtf://logout"
    const val SCHEME_SET_UID = "kdtf://setUID"
    const val SCHEME_PAY_COIN_SUCCESS = "kdtf://resetMainActivity"
    const val SCHEME_SMS = "sms:"
    const val SCHEME_INTENT = "intent:"
    const val SCHEME_MARKET = "market:"
    const val SCHEME_TEL = "tel://"

    const val SCHEME_TO_FAVORITE = "kdtf://goFavoriteList"
    const val SCHEME_OPEN_POPUP = "kdtf://openPopup"
    const val SCHEME_CLOSE_POPUP = "kdtf://closePopup"

    /**
     * Every entry is a complete URL with a scheme, unlike NO_TITLE_BAR_URLS, which also holds bare
     * paths; one entry includes a query string.
     */
    val OPEN_IN_BROWSER_URLS = arrayOf("https://accounts.kakao.com/weblogin/", "https://m.gmarket.co.kr/Event/example/event.asp", "https://www.mysmilepay.com/ko/plcc/", "https://sp.mysmilepay.com/user/selfAuthentication/phone?fromType=02" )

    /**
     * Entries are plain literals, not the constants above. Changing LOGIN_URL, MY_PAGE_VIEW_URL
     * or SETTING_URL does not update this list. It mixes bare paths, full URLs and a bare host,
     * "mysmilepay.com".
     */
    val NO_TITLE_BAR_URLS = arrayOf("/kdtf/main/goLoginView.do",
        "/kdtf/cust/doKakaoAuthentication.do", "/kdtf/cust/goAssociationCustInfoView.do", "/kdtf/cust/goAssociationPaycardRegistView.do",
        "/kdtf/cust/doAppleAuthentication.do", "https://appleid.apple.com/auth/authorize",  "https://kauth.kakao.com/oauth/authorize",
        "https://accounts.kakao.com/login", "https://pg.cnspay.co.kr", "mysmilepay.com", "/kdtf/cust/goMyPageView.do", "/kdtf/etc/goAppSettingView.do")

    /**
     * The login path is repeated here as a literal, the same as LOGIN_URL, so both must be edited
     * together.
     */
    val EXCEPTED_URLS = arrayOf("/kdtf/mileage/goPaymentCheckView.do", "/kdtf/mileage/goMileageAutoChargeCompleteView.do", "/kdtf/shop/goPaymentCheckView.do", "/kdtf/cust/doAppleAuthentication.do", "/kdtf/main/goLoginView.do")

    /**
     * "intent:" repeats SCHEME_INTENT as a literal, so editing one leaves the other unchanged.
     */
    val APP_SCHEMES = arrayOf("intent:", "nidlogin://", "naversearchapp://", "naversearchthirdlogin://")

    /**
     * 10000 ms is 10 seconds.
     */
    const val SERVER_TIMEOUT_MILLISECONDS = 10000L


    /**
     * Codes are listed out of numeric order: GETAMCINFO (2003) comes before GETCUSTOMERINFO
     * (2002). Every value is distinct, falling in 2000 to 2012 and 2100 to 2104, so one code names
     * one request.
     */
    const val API_CODE_GETAUTHKEY               = 2000
    const val API_CODE_GETTELNUM                = 2001
    const val API_CODE_GETAMCINFO               = 2003
    const val API_CODE_GETCUSTOMERINFO          = 2002
    const val API_CODE_GET_STANDARD_PRICING     = 2004
    const val API_CODE_DO_DIRECT_CALL           = 2005
    const val API_CODE_USE_AMC_COUPON           = 2006
    const val API_CODE_CHECK_APP_VERSION        = 2007
    const val API_CODE_GET_MAIN_POPUP           = 2008
    const val API_CODE_GET_REWARD_COMMENT           = 2009
    const val API_CODE_COUPON_ANALYZER           = 2010

    const val API_CODE_COUPON_LIST           = 2011

    const val API_CODE_RESOURCE           = 2012
    const val API_CODE_SEARCH           = 2100
    const val API_CODE_KEYWORD_SEARCH           = 2102
    /**
     * ADDRESS_SEARCH is 2101 and KEYWORD_SEARCH is 2102, the reverse of their listed order.
     */
    const val API_CODE_ADDRESS_SEARCH           = 2101


    const val API_CODE_COORD_TO_ADDRESS          = 2103
    /**
     * This path is declared next to its request code, API_CODE_RESOURCE (2012), not with the other
     * API paths above.
     */
    const val API_RESOURCE                        = "/kdtf/main/getResourceUrl.do"

    const val API_CODE_DO_WEB_CALL           = 2104


    const val KEY_SAVE_CALL_CENTER_CONTACT = "SAVE_CALL_CENTER_CONTACT"

    /**
     * 보상결제단가
     * */
    const val KEY_STANDARD_PRICE = "STANDARD_PRICE"
    const val KEY_DISTANCE = "DISTANCE"
    const val KEY_REQUIRE_TIME = "REQUIRE_TIME"

    /**
     * 결제금액
     * */
    const val KEY_PAY_METHOD = "PAY_METHOD"
    const val KEY_DEDUCT_AMOUNT = "DEDUCT_AMOUNT"
    const val KEY_REQUEST_AMOUNT = "REQUEST_AMOUNT"
    /**
     * The stored key is the string value, which differs from the constant name, so any code
     * reading it must use this constant or that exact string.
     */
    const val KEY_TAXI_AMOUNT = "TEXI_AMOUNT"

    /**
     * URL
     * */
    const val CALL_STATUS_URL = "/kdtf/kdtfcall/goCallProcessView.do"
    const val KEY_COUPON_USE_YN = "COUPON_USE_YN"
    const val MARKET_URL = "MARKET_URL"
    const val PERSONAL_INFORMATION_POLICY_URL = "/kdtf/common/html/kdtf/tosKDTF02.html"
    const val SERVICE_USE_POLICY_URL = "/kdtf/common/html/kdtf/tosKDTF01.html"
    /**
     * Unlike the /kdtf/ paths, this is a complete URL with its own host, not joined to SERVER_URL.
     */
    const val COFFEE_COUPON_URL = "https://pf.kakao.com/_example/00000000"
    const val PAY_COIN_URL = "/kdtf/kdtfcall/goPaycoinCallPaymentView.do"
    const val PAY_COIN_SUCCESS_URL = "/kdtf/kdtfcall/doPaycoinDirectCall.do"

    /**
     * These two paths are set apart only by column alignment, not by any shared prefix constant.
     */
    const val MY_COUPON_VIEW_URL          = "/kdtf/coupon/goMyCouponView.do"
    const val REWARD_URL                  = "/kdtf/reward/goRewardPageView.do"

}
