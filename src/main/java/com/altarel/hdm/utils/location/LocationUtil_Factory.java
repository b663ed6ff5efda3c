/*
 * Builds LocationUtil objects for Dagger, fetching a Context from the stored provider on each
 * get() and handing it to the single-argument constructor through newInstance.
 */
package com.altarel.hdm.utils.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationUtil_Factory implements Factory<LocationUtil> {
  private final Provider<Context> contextProvider;

  public LocationUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUtil get() {
    return newInstance(contextProvider.get());
  }

  public static LocationUtil_Factory create(Provider<Context> contextProvider) {
    return new LocationUtil_Factory(contextProvider);
  }

  public static LocationUtil newInstance(Context context) {
    // Can be called without a provider when a Context is already at hand.
    return new LocationUtil(context);
  }
}
