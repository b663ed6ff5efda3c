/*
 * Builds HomeViewModel objects for Dagger from two providers. get draws an APIRepository and a
 * JustUtils and passes both to newInstance, which calls the constructor. create wraps the two
 * providers without fetching anything yet.
 */
package com.altarel.hdm.ui.home;

import com.altarel.hdm.data.repository.APIRepository;
import com.altarel.hdm.utils.JustUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<APIRepository> apiRepositoryProvider;

  private final Provider<JustUtils> justUtilsProvider;

  public HomeViewModel_Factory(Provider<APIRepository> apiRepositoryProvider,
      Provider<JustUtils> justUtilsProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.justUtilsProvider = justUtilsProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments go in constructor order: repository first, then utils. Both providers are queried
    // on every call, so each view model gets whatever those providers return at that moment.
    return newInstance(apiRepositoryProvider.get(), justUtilsProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<APIRepository> apiRepositoryProvider,
      Provider<JustUtils> justUtilsProvider) {
    // No provider is touched here; values are only fetched when get runs.
    return new HomeViewModel_Factory(apiRepositoryProvider, justUtilsProvider);
  }

  public static HomeViewModel newInstance(APIRepository apiRepository, JustUtils justUtils) {
    return new HomeViewModel(apiRepository, justUtils);
  }
}
