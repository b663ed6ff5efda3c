/*
 * Supplies a LocationUtil built by ActivityModule from a Context. get() fetches the context from
 * its provider each time and hands it to the static provideLocationUtil.
 */
package com.altarel.hdm.di;

import android.content.Context;

import com.altarel.hdm.utils.location.LocationUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLocationUtilFactory implements Factory<LocationUtil> {
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideLocationUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUtil get() {
    return provideLocationUtil(contextProvider.get());
  }

  public static ActivityModule_ProvideLocationUtilFactory create(
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideLocationUtilFactory(contextProvider);
  }

  /**
   * Usable without a factory instance. A null result from the module is rejected with a
   * NullPointerException.
   */
  public static LocationUtil provideLocationUtil(Context context) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideLocationUtil(context));
  }
}
