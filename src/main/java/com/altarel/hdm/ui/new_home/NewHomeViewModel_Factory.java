/*
 * Builds NewHomeViewModel instances for Dagger from three providers: APIRepository,
 * RestAPIRepository and JustUtils. create() wraps the providers in a new factory. Each get() pulls
 * one value from every provider and passes them to newInstance, which calls the constructor.
 * Nothing is cached here, so every get() yields a new view model.
 */
package com.altarel.hdm.ui.new_home;

import com.altarel.hdm.data.repository.APIRepository;
import com.altarel.hdm.data.repository.RestAPIRepository;
import com.altarel.hdm.utils.JustUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewHomeViewModel_Factory implements Factory<NewHomeViewModel> {
  private final Provider<APIRepository> apiRepositoryProvider;

  private final Provider<RestAPIRepository> restAPIRepositoryProvider;

  private final Provider<JustUtils> justUtilsProvider;

  public NewHomeViewModel_Factory(Provider<APIRepository> apiRepositoryProvider,
      Provider<RestAPIRepository> restAPIRepositoryProvider,
      Provider<JustUtils> justUtilsProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.restAPIRepositoryProvider = restAPIRepositoryProvider;
    this.justUtilsProvider = justUtilsProvider;
  }

  @Override
  public NewHomeViewModel get() {
    // Arguments follow the constructor's order: API repository, then REST repository, then
    // utilities. Swapping the two repositories would fail to compile only if their types differ.
    return newInstance(apiRepositoryProvider.get(), restAPIRepositoryProvider.get(), justUtilsProvider.get());
  }

  public static NewHomeViewModel_Factory create(Provider<APIRepository> apiRepositoryProvider,
      Provider<RestAPIRepository> restAPIRepositoryProvider,
      Provider<JustUtils> justUtilsProvider) {
    return new NewHomeViewModel_Factory(apiRepositoryProvider, restAPIRepositoryProvider, justUtilsProvider);
  }

  public static NewHomeViewModel newInstance(APIRepository apiRepository,
      RestAPIRepository restAPIRepository, JustUtils justUtils) {
    return new NewHomeViewModel(apiRepository, restAPIRepository, justUtils);
  }
}
