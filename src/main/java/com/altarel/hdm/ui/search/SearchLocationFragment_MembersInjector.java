/*
 * Sets a SearchLocationFragment's JustUtils field from the provider given at construction.
 * injectMembers fetches one value per call and passes it to the static injectJustUtils, which can
 * also be used alone with a ready value.
 */
package com.altarel.hdm.ui.search;

import com.altarel.hdm.utils.JustUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLocationFragment_MembersInjector implements MembersInjector<SearchLocationFragment> {
  private final Provider<JustUtils> justUtilsProvider;

  public SearchLocationFragment_MembersInjector(Provider<JustUtils> justUtilsProvider) {
    this.justUtilsProvider = justUtilsProvider;
  }

  public static MembersInjector<SearchLocationFragment> create(
      Provider<JustUtils> justUtilsProvider) {
    return new SearchLocationFragment_MembersInjector(justUtilsProvider);
  }

  @Override
  public void injectMembers(SearchLocationFragment instance) {
    injectJustUtils(instance, justUtilsProvider.get());
  }

  public static void injectJustUtils(SearchLocationFragment instance, JustUtils justUtils) {
    // This is a direct field write, so the field must not be private.
    instance.justUtils = justUtils;
  }
}
