/*
 * Obtains a RestAPIService from a Retrofit instance through NetworkModule's provideRestAPIService.
 * The Retrofit is pulled from its provider on each get().
 */
package com.altarel.hdm.di;

import com.altarel.hdm.data.network.api.RestAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRestAPIServiceFactory implements Factory<RestAPIService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRestAPIServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestAPIService get() {
    return provideRestAPIService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRestAPIServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRestAPIServiceFactory(retrofitProvider);
  }

  /**
   * Callable directly with a Retrofit. A null service from the module is turned into a
   * NullPointerException before it reaches the graph.
   */
  public static RestAPIService provideRestAPIService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRestAPIService(retrofit));
  }
}
