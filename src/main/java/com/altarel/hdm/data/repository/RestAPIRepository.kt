/*
 * Sends an integer API code plus positional arguments to the matching RestAPIService call and
 * wraps the outcome in a Resource through ResponseHandler. fetchData is the public entry: it calls
 * fetchAPI, sends any thrown exception to handleException, a null result to handleError and
 * anything else to handleSuccess. fetchAPI casts the vararg params by position, so callers must
 * pass them in the order and types each code expects.
 */
package com.altarel.hdm.data.repository

import android.util.Log
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.data.handler.Resource
import com.altarel.hdm.data.handler.ResponseHandler
import com.altarel.hdm.data.network.api.RestAPIService
import com.altarel.hdm.utils.data.APIDataUtil
import com.altarel.hdm.utils.extensions.ofPair
import com.orhanobut.logger.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton

class RestAPIRepository @Inject constructor(
    private val restService: RestAPIService,
    private val responseHandler: ResponseHandler,
    private val apiDataUtil: APIDataUtil
) {

    /**
     * The returned Resource is untyped, so callers must know from apiCode which payload to expect.
     * Two try blocks keep call or cast failures apart from failures inside the handler's own
     * mapping, though both end in handleException.
     */
    suspend fun fetchData(apiCode: Int, vararg params: Any?): Resource<*> {
        Logger.d("apiCode -> $apiCode")

        val response = try {
            fetchAPI(apiCode, params.clone())
        } catch (ex: Exception) {
            return responseHandler.handleException<Any>(apiCode, ex)
        }
        try {
            // fetchAPI returns null for any code it has no branch for, which lands here as an
            // error with a fixed message.
            return if (response != null) {
                responseHandler.handleSuccess(apiCode, response)
            } else {
                responseHandler.handleError(apiCode, "응답 데이터가 없습니다.", null)
            }
        } catch (ex: Exception) {
            return responseHandler.handleException<Any>(apiCode, ex)
        }
    }

    // Returns null for an unknown API code.
    private suspend fun fetchAPI(apiCode: Int, params: Array<out Any?>): Any? {
        when (apiCode) {
            // Expects params as [query: String, page: Int]; a wrong type or fewer than two params
            // throws, which fetchData turns into handleException. Address and keyword searches run
            // one after the other, and both responses are returned as a pair.
            BaseAppConsts.API_CODE_SEARCH -> {
                val query: String = params[0] as String
                val page: Int = params[1] as Int
                val responseAddress = restService.fetchGetSearchAddress(query = query, page = page)
                val responseLocal = restService.fetchGetSearchLocal(query = query, page = page)
                // JSON dumps are built only when LOG_LEVEL is at least LOG_LEVEL_FOUR, which skips
                // the serialization cost otherwise.
                if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR) {
                    Logger.d("API_CODE_SEARCH responseAddress -> ${apiDataUtil.getJson(responseAddress)}\n responseLocal -> ${apiDataUtil.getJson(responseLocal)}")
                }
                return ofPair(responseAddress, responseLocal)
            }

            BaseAppConsts.API_CODE_ADDRESS_SEARCH -> {
                val query: String = params[0] as String
                val page: Int = params[1] as Int
                val response = restService.fetchGetSearchAddress(query = query, page = page)
                if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR) {
                    Logger.d(
                        "API_CODE_ADDRESS_SEARCH response -> ${
                            apiDataUtil.getJson(
                                response
                            )
                        }"
                    )
                }
                // Overwrites meta.currentPage with the requested page, so a call with page 3
                // returns meta.currentPage = 3 whatever the service reported.
                response.meta.currentPage = params[1] as Int
                return response
            }

            BaseAppConsts.API_CODE_KEYWORD_SEARCH -> {
                val query: String = params[0] as String
                val page: Int = params[1] as Int
                val response = restService.fetchGetSearchLocal(query = query, page = page)
                if (BaseAppConsts.LOG_LEVEL >= BaseAppConsts.LOG_LEVEL_FOUR) {
                    Logger.d(
                        "API_CODE_KEYWORD_SEARCH response -> ${
                            apiDataUtil.getJson(
                                response
                            )
                        }"
                    )
                }
                response.meta.currentPage = params[1] as Int
                return response
            }

            // Expects params as [x: Double, y: Double]; an Int argument fails the cast. Only the
            // first document is used, and an empty documents list throws, which fetchData turns
            // into handleException.
            BaseAppConsts.API_CODE_COORD_TO_ADDRESS -> {
                val x: Double = params[0] as Double
                val y: Double = params[1] as Double
                val response = restService.fetchCoordToAddress(x = x, y = y)
                // Logs whatever LOG_LEVEL is, unlike the search branches.
                Log.d("HDM", "API_CODE_COORD_TO_ADDRESS response -> ${apiDataUtil.getJson(response)}")
                val doc = response.documents[0]
                // Copies nested names onto the top-level fields so callers read one flat document;
                // a road address, when present, also sets place_name from its building name.
                doc.address?.let {
                    doc.address_name = it.address_name
                }
                doc.road_address?.let {
                    doc.road_address_name = it.address_name
                    doc.place_name = it.building_name
                }
                // The input coordinates are written back onto the document, replacing the x and y
                // the service returned.
                doc.x = params[0] as Double
                doc.y = params[1] as Double
                return doc
            }
        }
        return null
    }

}
