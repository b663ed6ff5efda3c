/*
 * Declares the app server's endpoints as Retrofit suspend POST calls. Each method sends a
 * RequestBody built by APIDataUtil to a fixed path and returns the shared APIResponseData, which
 * APIRepository then checks by RESULT_CODE. Customer info is the one call that sends no body.
 * Retrofit throws HttpException for a non-2xx reply, and APIRepository catches it like any other
 * error.
 */
package com.altarel.hdm.data.network.api

import com.altarel.hdm.data.model.APIResponseData

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * A path with a leading "/" resolves against the host of the base URL and drops any path segments
 * the base URL has.
 */
interface APIService {
    /**
     * 1. 모바일 인증키 획득
     * 2. 포인트 사용
     * 3. 출금번호 획득
     * 4. ARS-PUSH 발송
     * 5. WEB CALL 발송
     */

     //2000
    @POST("/kdtf/auth/getAuthKey.do")
    suspend fun fetchGetAuthkey(@Body  data: RequestBody): APIResponseData

    //2001
    @POST("/kdtf/kdtfcall/getTelNum.do")
    suspend fun fetchGetTelNum(@Body  data: RequestBody): APIResponseData

    //2002
    @POST("/kdtf/cust/getCustomerInfoList.do")
    suspend fun fetchGetCustomerInfo(): APIResponseData

    @POST("/kdtf/amc/getAMCInfo.do")
    suspend fun fetchGetAMCInfo(@Body  data: RequestBody): APIResponseData

    @POST("/kdtf/amc/getAMCInfoTest.do")
    suspend fun fetchTest(@Body  data: RequestBody): APIResponseData


    //2004
    @POST("/kdtf/kdtfcall/getStandardPricing.do")
    suspend fun fetchStandardPricing(@Body  data: RequestBody): APIResponseData

    /**
     * The trailing numbers are the API codes written beside each path; the endpoint APIRepository
     * actually calls is chosen by its when block, not by these comments.
     */
    @POST("/kdtf/kdtfcall/doDirectCall.do")
    suspend fun fetchDoDirectCall(@Body  data: RequestBody): APIResponseData    //2005
    @POST("/kdtf/kdtfcall/doWebCall.do")
    suspend fun fetchDoWebCall(@Body  data: RequestBody): APIResponseData       //2104
    @POST("/kdtf/amc/doAMCTransMileage.do")
    suspend fun useCoupon(@Body  data: RequestBody): APIResponseData            //2006
    @POST("/kdtf/auth/checkAppVersion.do")
    suspend fun checkAppVersion(@Body  data: RequestBody): APIResponseData       //2007
    @POST("/kdtf/board/getMainPopup.do")
    suspend fun getMainPopup(@Body  data: RequestBody): APIResponseData          //2008
    @POST("/kdtf/kdtfcall/getRewardComment.do")
    suspend fun getRewardComment(@Body  data: RequestBody): APIResponseData      //2009
    @POST("/kdtf/coupon/analyzeCoupon.do")
    suspend fun getCouponAnalyze(@Body  data: RequestBody): APIResponseData      //2010
    @POST("/kdtf/coupon/getCouponList.do")
    suspend fun getCouponList(@Body  data: RequestBody): APIResponseData         //2011
    /**
     * Every method returns the same APIResponseData type, so the payload's per-endpoint shape is
     * left to whoever reads the response.
     */
    @POST("/kdtf/main/getResourceUrl.do")
    suspend fun getResource(@Body  data: RequestBody): APIResponseData           //2012

}
