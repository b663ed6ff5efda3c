/*
 * Produces an OkHttpClient from an ApiInterceptor by calling NetworkModule's
 * provideOkkHttpInterceptor. Each get() requests the interceptor from its provider before that
 * call.
 */
package com.altarel.hdm.di;

import com.altarel.hdm.data.network.ApiInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkkHttpInterceptorFactory implements Factory<OkHttpClient> {
  private final Provider<ApiInterceptor> interceptorProvider;

  public NetworkModule_ProvideOkkHttpInterceptorFactory(
      Provider<ApiInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkkHttpInterceptor(interceptorProvider.get());
  }

  public static NetworkModule_ProvideOkkHttpInterceptorFactory create(
      Provider<ApiInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideOkkHttpInterceptorFactory(interceptorProvider);
  }

  /**
   * Returns whatever NetworkModule yields for the given interceptor, but a null return throws
   * NullPointerException instead of reaching the graph.
   */
  public static OkHttpClient provideOkkHttpInterceptor(ApiInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkkHttpInterceptor(interceptor));
  }
}
