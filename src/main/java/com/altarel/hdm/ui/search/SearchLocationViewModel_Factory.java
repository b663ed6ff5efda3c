/*
 * Builds SearchLocationViewModel instances for Dagger from a JustUtils provider and a
 * RestAPIRepository provider. create() wraps both in a new factory. Each get() pulls one value
 * from each provider and passes them to newInstance, which calls the constructor, so every get()
 * gives a new view model.
 */
package com.altarel.hdm.ui.search;

import com.altarel.hdm.data.repository.RestAPIRepository;
import com.altarel.hdm.utils.JustUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchLocationViewModel_Factory implements Factory<SearchLocationViewModel> {
  private final Provider<JustUtils> justUtilsProvider;

  private final Provider<RestAPIRepository> restAPIRepositoryProvider;

  public SearchLocationViewModel_Factory(Provider<JustUtils> justUtilsProvider,
      Provider<RestAPIRepository> restAPIRepositoryProvider) {
    this.justUtilsProvider = justUtilsProvider;
    this.restAPIRepositoryProvider = restAPIRepositoryProvider;
  }

  @Override
  public SearchLocationViewModel get() {
    // JustUtils comes first, then RestAPIRepository, matching this constructor; NewHomeViewModel
    // takes its utilities last instead.
    return newInstance(justUtilsProvider.get(), restAPIRepositoryProvider.get());
  }

  public static SearchLocationViewModel_Factory create(Provider<JustUtils> justUtilsProvider,
      Provider<RestAPIRepository> restAPIRepositoryProvider) {
    return new SearchLocationViewModel_Factory(justUtilsProvider, restAPIRepositoryProvider);
  }

  public static SearchLocationViewModel newInstance(JustUtils justUtils,
      RestAPIRepository restAPIRepository) {
    return new SearchLocationViewModel(justUtils, restAPIRepository);
  }
}
