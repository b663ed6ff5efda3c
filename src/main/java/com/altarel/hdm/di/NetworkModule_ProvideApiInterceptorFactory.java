/*
 * Builds an ApiInterceptor from a Context and a JustUtils through NetworkModule. The OkHttpClient
 * factory in this document takes the result as its input, placing this step between the data
 * utilities and the HTTP client.
 */
package com.altarel.hdm.di;

import android.content.Context;

import com.altarel.hdm.data.network.ApiInterceptor;
import com.altarel.hdm.utils.JustUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiInterceptorFactory implements Factory<ApiInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<JustUtils> justUtilsProvider;

  public NetworkModule_ProvideApiInterceptorFactory(Provider<Context> contextProvider,
      Provider<JustUtils> justUtilsProvider) {
    this.contextProvider = contextProvider;
    this.justUtilsProvider = justUtilsProvider;
  }

  @Override
  public ApiInterceptor get() {
    // Both dependencies are resolved on each call, in the order the module method expects them.
    return provideApiInterceptor(contextProvider.get(), justUtilsProvider.get());
  }

  public static NetworkModule_ProvideApiInterceptorFactory create(
      Provider<Context> contextProvider, Provider<JustUtils> justUtilsProvider) {
    return new NetworkModule_ProvideApiInterceptorFactory(contextProvider, justUtilsProvider);
  }

  /**
   * Static so the provision can run without a factory instance; a null result throws
   * NullPointerException.
   */
  public static ApiInterceptor provideApiInterceptor(Context context, JustUtils justUtils) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiInterceptor(context, justUtils));
  }
}
