package com.altarel.hdm.data.network.api

import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.data.model.AddressResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Kakao local search. The URLs are absolute, so these calls leave SERVER_URL's host.
 */
interface RestAPIService {

    //2101
    @GET
    suspend fun fetchGetSearchAddress(
        @Url url: String = BaseAppConsts.REST_API_ADDRESS_URL,
        @Query("query") query: String,
        @Query("page") page: Int
    ): AddressResponse

    //2102
    @GET
    suspend fun fetchGetSearchLocal(
        @Url url: String = BaseAppConsts.REST_API_LOCAL_URL,
        @Query("query") query: String,
        @Query("page") page: Int
    ): AddressResponse

    //2103
    @GET
    suspend fun fetchCoordToAddress(
        @Url url: String = BaseAppConsts.REST_API_COORD_TO_ADDRESS_URL,
        @Query("x") x: Double,
        @Query("y") y: Double
    ): AddressResponse
}
