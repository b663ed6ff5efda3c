/*
 * Supplies GsonUtil objects to Dagger by asking the stored Gson provider for a Gson on each get()
 * and wrapping it through newInstance.
 */
package com.altarel.hdm.utils.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonUtil_Factory implements Factory<GsonUtil> {
  private final Provider<Gson> gsonProvider;

  public GsonUtil_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonUtil get() {
    return newInstance(gsonProvider.get());
  }

  public static GsonUtil_Factory create(Provider<Gson> gsonProvider) {
    return new GsonUtil_Factory(gsonProvider);
  }

  /**
   * Lets callers build a GsonUtil from a Gson they already hold, without a provider.
   */
  public static GsonUtil newInstance(Gson gson) {
    return new GsonUtil(gson);
  }
}
