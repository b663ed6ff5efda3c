/*
 * Creates FavoriteViewModel objects for Dagger from a JustUtils provider. get asks the provider
 * for a value on every call and hands it to newInstance, which invokes the constructor. create is
 * the static way to wrap a provider.
 */
package com.altarel.hdm.ui.favorite;

import com.altarel.hdm.utils.JustUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<JustUtils> justUtilsProvider;

  public FavoriteViewModel_Factory(Provider<JustUtils> justUtilsProvider) {
    this.justUtilsProvider = justUtilsProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // Each call yields a new view model; reuse, if any, is up to the caller.
    return newInstance(justUtilsProvider.get());
  }

  public static FavoriteViewModel_Factory create(Provider<JustUtils> justUtilsProvider) {
    return new FavoriteViewModel_Factory(justUtilsProvider);
  }

  public static FavoriteViewModel newInstance(JustUtils justUtils) {
    return new FavoriteViewModel(justUtils);
  }
}
