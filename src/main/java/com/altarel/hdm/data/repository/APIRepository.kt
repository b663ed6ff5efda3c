/*
 * Turns a numeric API code and loose parameters into one server call and wraps the outcome as a
 * Resource. fetchData times fetchAPI, which has apiDataUtil build the body and then picks the
 * matching APIService method. A RESULT_CODE of "1" goes to handleSuccess and anything else to
 * handleError. An exception thrown while building the body or calling the server goes to
 * handleException instead.
 */
package com.altarel.hdm.data.repository

import android.util.Log

import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.handler.ResponseHandler
import com.altarel.hdm.data.model.APIResponseData
import com.altarel.hdm.data.network.api.APIService
import com.altarel.hdm.utils.data.APIDataUtil
import com.orhanobut.logger.Logger

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONException

/**
 * One shared instance holds the injected service, handler and body builder, and it keeps no
 * per-call state.
 */
@Singleton
class APIRepository @Inject constructor(val apiService: APIService,
                                        val responseHandler: ResponseHandler,
                                        val apiDataUtil: APIDataUtil) {

    /**
     * params pass through unchanged to apiDataUtil, so their order and types must fit what it
     * expects for apiCode.
     */
    suspend fun fetchData(apiCode: Int, vararg params: Any?): Resource<APIResponseData?> {
        Logger.d("apiCode -> ${apiCode}")
        return try {
            val startTime = System.currentTimeMillis()
            val response = fetchAPI(apiCode, *params)
            // The measured time covers body building, the interceptor and the network round trip.
            Log.d("SINSA", "Server response time: ${System.currentTimeMillis() - startTime} ms, apicode = $apiCode, response = $response")

            // Only the exact string "1" counts as success; any other value, including an empty
            // one, takes the error path.
            if (response.RESULT_CODE == "1") {      //통신 성공
                responseHandler.handleSuccess(apiCode, response)
            } else {
                // With FLAG_OF_TEST on, apiCode 2001, RESULT_MSG "fail" and RESULT_CODE "0" give
                // "(2001):fail(0)"; with it off, the message is just "fail".
                responseHandler.handleError(apiCode, if(BaseAppConsts.FLAG_OF_TEST) "(${apiCode}):${response.RESULT_MSG}(${response.RESULT_CODE})" else response.RESULT_MSG, response)
            }

        } catch (e: Exception) {
            // Catches Exception broadly, so HttpException, NoConnectivityException from the
            // interceptor and a JSONException from body building all end here.
            responseHandler.handleException(apiCode, e)
        }
    }

    @Throws(JSONException::class)
    private suspend fun fetchAPI(apiCode: Int, vararg params: Any?): APIResponseData {
        // The body is built before the when block, so a JSONException here skips the network call
        // entirely.
        val param = apiDataUtil.getFetchData(apiCode = apiCode, params = *params)

        // An unlisted apiCode makes no server call and returns a placeholder built from empty
        // strings, which fetchData then checks like any other response.
        return when (apiCode) {
            BaseAppConsts.API_CODE_GETAUTHKEY -> apiService.fetchGetAuthkey(param)                    //모바일인증키 획득
            BaseAppConsts.API_CODE_GETTELNUM -> apiService.fetchGetTelNum(param)                     //출금번호 획득
            BaseAppConsts.API_CODE_GETCUSTOMERINFO -> apiService.fetchGetCustomerInfo()                    //고객정보 획득
            BaseAppConsts.API_CODE_GET_STANDARD_PRICING -> apiService.fetchStandardPricing(param)               //기준단가정보 획득
            BaseAppConsts.API_CODE_DO_DIRECT_CALL -> apiService.fetchDoDirectCall(param)                  //ARS-PUSH 발송
            BaseAppConsts.API_CODE_DO_WEB_CALL -> apiService.fetchDoWebCall(param)                     //WEB-PUSH 발송
            BaseAppConsts.API_CODE_USE_AMC_COUPON -> apiService.useCoupon(param)                          //쿠폰 사용
            BaseAppConsts.API_CODE_CHECK_APP_VERSION -> apiService.checkAppVersion(param)                    //앱 버전
            BaseAppConsts.API_CODE_GET_MAIN_POPUP -> apiService.getMainPopup(param)                       //메인팝업
            BaseAppConsts.API_CODE_GET_REWARD_COMMENT -> apiService.getRewardComment(param)                   //리워드 코멘트
            BaseAppConsts.API_CODE_COUPON_ANALYZER -> apiService.getCouponAnalyze(param)                   //쿠폰(리워드) 분석
            BaseAppConsts.API_CODE_COUPON_LIST -> apiService.getCouponList(param)                      //쿠폰(리워드) 목록
            BaseAppConsts.API_CODE_RESOURCE -> apiService.getResource(param)                        //리소스 호출
            else -> APIResponseData("", "", "")
        }
    }
}
