/*
 * Dagger factory for RestAPIRepository, built the same way as the APIRepository factory but backed
 * by RestAPIService. The three providers are kept from construction and are only resolved when
 * get() is called. They are resolved anew on each call.
 */
package com.altarel.hdm.data.repository;

import com.altarel.hdm.data.handler.ResponseHandler;
import com.altarel.hdm.data.network.api.RestAPIService;
import com.altarel.hdm.utils.data.APIDataUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestAPIRepository_Factory implements Factory<RestAPIRepository> {
  private final Provider<RestAPIService> restServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<APIDataUtil> apiDataUtilProvider;

  public RestAPIRepository_Factory(Provider<RestAPIService> restServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<APIDataUtil> apiDataUtilProvider) {
    this.restServiceProvider = restServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.apiDataUtilProvider = apiDataUtilProvider;
  }

  @Override
  public RestAPIRepository get() {
    // The three providers are resolved in the order the RestAPIRepository constructor takes its
    // arguments. Each get() returns a fresh repository, whatever the providers do about sharing.
    return newInstance(restServiceProvider.get(), responseHandlerProvider.get(), apiDataUtilProvider.get());
  }

  public static RestAPIRepository_Factory create(
      Provider<RestAPIService> restServiceProvider, Provider<ResponseHandler> responseHandlerProvider,
      Provider<APIDataUtil> apiDataUtilProvider) {
    return new RestAPIRepository_Factory(restServiceProvider, responseHandlerProvider, apiDataUtilProvider);
  }

  /**
   * Skips the providers entirely; callers must pass non-null, ready dependencies themselves.
   */
  public static RestAPIRepository newInstance(RestAPIService restService, ResponseHandler responseHandler,
                                              APIDataUtil apiDataUtil) {
    return new RestAPIRepository(restService, responseHandler, apiDataUtil);
  }
}
