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

@Singleton
class APIRepository @Inject constructor(val apiService: APIService,
                                        val responseHandler: ResponseHandler,
                                        val apiDataUtil: APIDataUtil) {

    /**
     * Never throws. An Exception from building params or from the call becomes handleException's
     * result. RESULT_CODE "1" goes to handleSuccess and any other value goes to handleError.
     */
    suspend fun fetchData(apiCode: Int, vararg params: Any?): Resource<APIResponseData?> {
        Logger.d("apiCode -> ${apiCode}")
        return try {
            // The elapsed time includes building params as well as the round trip.
            val startTime = System.currentTimeMillis()
            val response = fetchAPI(apiCode, *params)
            Log.d("SINSA", "Server response time: ${System.currentTimeMillis() - startTime} ms, apicode = $apiCode, response = $response")

            if (response.RESULT_CODE == "1") {      //통신 성공
                responseHandler.handleSuccess(apiCode, response)
            } else {
                // In test builds the message carries both codes, e.g. apiCode 2001 with code "0"
                // gives "(2001):msg(0)".
                responseHandler.handleError(apiCode, if(BaseAppConsts.FLAG_OF_TEST) "(${apiCode}):${response.RESULT_MSG}(${response.RESULT_CODE})" else response.RESULT_MSG, response)
            }

        } catch (e: Exception) {
            responseHandler.handleException(apiCode, e)
        }
    }

    @Throws(JSONException::class)
    private suspend fun fetchAPI(apiCode: Int, vararg params: Any?): APIResponseData {
        // Params are built before dispatch, so a JSONException here means no request is sent.
        val param = apiDataUtil.getFetchData(apiCode = apiCode, params = *params)

        // An unmatched apiCode sends nothing and returns empty fields. Its RESULT_CODE "" is not
        // "1", so fetchData hands it to handleError.
        return when (apiCode) {
            2000 -> apiService.fetchGetAuthkey(param)                    //모바일인증키 획득
            2001 -> apiService.fetchGetTelNum(param)                     //출금번호 획득
            2002 -> apiService.fetchGetCustomerInfo()                    //고객정보 획득
            2004 -> apiService.fetchStandardPricing(param)               //기준단가정보 획득
            2005 -> apiService.fetchDoDirectCall(param)                  //ARS-PUSH 발송
            2104 -> apiService.fetchDoWebCall(param)                     //WEB-PUSH 발송
            2006 -> apiService.useCoupon(param)                          //쿠폰 사용
            2007 -> apiService.checkAppVersion(param)                    //앱 버전
            2008 -> apiService.getMainPopup(param)                       //메인팝업
            2009 -> apiService.getRewardComment(param)                   //리워드 코멘트
            2010 -> apiService.getCouponAnalyze(param)                   //쿠폰(리워드) 분석
            2011 -> apiService.getCouponList(param)                      //쿠폰(리워드) 목록
            2012 -> apiService.getResource(param)                        //리소스 호출
            else -> APIResponseData("", "", "")
        }
    }
}
