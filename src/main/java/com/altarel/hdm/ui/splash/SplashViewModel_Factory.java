/*
 * Creates SplashViewModel instances. get() resolves an APIRepository and then a JustUtils from
 * their providers and hands both to newInstance, which calls the two-argument constructor. create
 * stores the providers without resolving either one.
 */
package com.altarel.hdm.ui.splash;

import com.altarel.hdm.data.repository.APIRepository;
import com.altarel.hdm.utils.JustUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<APIRepository> apiRepositoryProvider;

  private final Provider<JustUtils> justUtilsProvider;

  public SplashViewModel_Factory(Provider<APIRepository> apiRepositoryProvider,
      Provider<JustUtils> justUtilsProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.justUtilsProvider = justUtilsProvider;
  }

  @Override
  public SplashViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // JustUtils provider. If the first provider throws, the second is never reached.
    return newInstance(apiRepositoryProvider.get(), justUtilsProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<APIRepository> apiRepositoryProvider,
      Provider<JustUtils> justUtilsProvider) {
    return new SplashViewModel_Factory(apiRepositoryProvider, justUtilsProvider);
  }

  public static SplashViewModel newInstance(APIRepository apiRepository, JustUtils justUtils) {
    return new SplashViewModel(apiRepository, justUtils);
  }
}
