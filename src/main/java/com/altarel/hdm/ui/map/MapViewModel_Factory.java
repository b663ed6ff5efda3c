/*
 * Builds MapViewModel objects for Dagger. get draws a RestAPIRepository and a JustUtils from the
 * stored providers and passes them to newInstance, which calls the constructor. The concrete
 * RestAPIRepository type is requested, so the graph needs a binding for that exact type. The
 * related APIRepository is not enough.
 */
package com.altarel.hdm.ui.map;

import com.altarel.hdm.data.repository.RestAPIRepository;
import com.altarel.hdm.utils.JustUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<RestAPIRepository> restAPIRepositoryProvider;

  private final Provider<JustUtils> justUtilsProvider;

  public MapViewModel_Factory(Provider<RestAPIRepository> restAPIRepositoryProvider,
      Provider<JustUtils> justUtilsProvider) {
    this.restAPIRepositoryProvider = restAPIRepositoryProvider;
    this.justUtilsProvider = justUtilsProvider;
  }

  @Override
  public MapViewModel get() {
    // Both providers are queried on every call, repository first, matching constructor order.
    return newInstance(restAPIRepositoryProvider.get(), justUtilsProvider.get());
  }

  public static MapViewModel_Factory create(
      Provider<RestAPIRepository> restAPIRepositoryProvider, Provider<JustUtils> justUtilsProvider) {
    // Only stores the providers; nothing is fetched until get.
    return new MapViewModel_Factory(restAPIRepositoryProvider, justUtilsProvider);
  }

  public static MapViewModel newInstance(RestAPIRepository restAPIRepository,
      JustUtils justUtils) {
    return new MapViewModel(restAPIRepository, justUtils);
  }
}
