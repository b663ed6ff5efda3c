/*
 * Fills SplashFragment's justUtils field with a fresh value from the stored provider on each
 * injectMembers call. injectJustUtils does the actual field write and can be called directly with
 * a ready value.
 */
package com.altarel.hdm.ui.splash;

import com.altarel.hdm.utils.JustUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<JustUtils> justUtilsProvider;

  public SplashFragment_MembersInjector(Provider<JustUtils> justUtilsProvider) {
    this.justUtilsProvider = justUtilsProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<JustUtils> justUtilsProvider) {
    return new SplashFragment_MembersInjector(justUtilsProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectJustUtils(instance, justUtilsProvider.get());
  }

  public static void injectJustUtils(SplashFragment instance, JustUtils justUtils) {
    // Direct assignment from this class requires justUtils to be non-private in SplashFragment.
    instance.justUtils = justUtils;
  }
}
