/*
 * Dagger factory for APIRepository. It holds three providers, for the API service, the response
 * handler and the data utility. On get() it resolves them and forwards the results to newInstance.
 * The static create builds the factory from providers, and newInstance builds a repository from
 * ready objects without touching any provider.
 */
package com.altarel.hdm.data.repository;

import com.altarel.hdm.data.handler.ResponseHandler;
import com.altarel.hdm.data.network.api.APIService;
import com.altarel.hdm.utils.data.APIDataUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIRepository_Factory implements Factory<APIRepository> {
    private final Provider<APIService> apiServiceProvider;

    private final Provider<ResponseHandler> responseHandlerProvider;

    private final Provider<APIDataUtil> apiDataUtilProvider;

    public APIRepository_Factory(Provider<APIService> apiServiceProvider,
                                 Provider<ResponseHandler> responseHandlerProvider,
                                 Provider<APIDataUtil> apiDataUtilProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.responseHandlerProvider = responseHandlerProvider;
        this.apiDataUtilProvider = apiDataUtilProvider;
    }

    @Override
    public APIRepository get() {
        // The providers are resolved left to right, matching the constructor's parameter order. A
        // new APIRepository is made on every call, even when the providers hand back the same
        // service, handler or utility objects.
        return newInstance(apiServiceProvider.get(), responseHandlerProvider.get(), apiDataUtilProvider.get());
    }

    public static APIRepository_Factory create(Provider<APIService> apiServiceProvider,
                                               Provider<ResponseHandler> responseHandlerProvider,
                                               Provider<APIDataUtil> apiDataUtilProvider) {
        return new APIRepository_Factory(apiServiceProvider, responseHandlerProvider, apiDataUtilProvider);
    }

    /**
     * Public so a repository can be built from existing objects, such as in tests, without a
     * Provider around each dependency.
     */
    public static APIRepository newInstance(APIService apiService, ResponseHandler responseHandler,
                                            APIDataUtil apiDataUtil) {
        return new APIRepository(apiService, responseHandler, apiDataUtil);
    }
}
