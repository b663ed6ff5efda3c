/*
 * Supplies an APIService for dependency injection. On each get call it takes a Retrofit from the
 * held provider and passes it to NetworkModule.INSTANCE.provideAPIService.
 */
package com.altarel.hdm.di;

import com.altarel.hdm.data.network.api.APIService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAPIServiceFactory implements Factory<APIService> {
  private final Provider<Retrofit> retrofitProvider;


  public NetworkModule_ProvideAPIServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIService get() {
    return provideAPIService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAPIServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAPIServiceFactory(retrofitProvider);
  }

  public static APIService provideAPIService(Retrofit retrofit) {
    // checkNotNullFromProvides returns the service unchanged, or throws NullPointerException if
    // the module returned null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAPIService(retrofit));
  }
}
