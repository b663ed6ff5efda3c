/*
 * Builds SearchLocationOnMapViewModel instances for Dagger. get() pulls a RestAPIRepository from
 * the stored provider and passes it to newInstance, which calls the constructor. create only wraps
 * the provider and resolves nothing until get() runs.
 */
package com.altarel.hdm.ui.search.search_detail;

import com.altarel.hdm.data.repository.RestAPIRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchLocationOnMapViewModel_Factory implements Factory<SearchLocationOnMapViewModel> {
  private final Provider<RestAPIRepository> restAPIRepositoryProvider;

  public SearchLocationOnMapViewModel_Factory(
      Provider<RestAPIRepository> restAPIRepositoryProvider) {
    this.restAPIRepositoryProvider = restAPIRepositoryProvider;
  }

  @Override
  public SearchLocationOnMapViewModel get() {
    // The repository is resolved on each call and newInstance uses new, so every get() returns a
    // separate view model.
    return newInstance(restAPIRepositoryProvider.get());
  }

  public static SearchLocationOnMapViewModel_Factory create(
      Provider<RestAPIRepository> restAPIRepositoryProvider) {
    return new SearchLocationOnMapViewModel_Factory(restAPIRepositoryProvider);
  }

  public static SearchLocationOnMapViewModel newInstance(RestAPIRepository restAPIRepository) {
    return new SearchLocationOnMapViewModel(restAPIRepository);
  }
}
