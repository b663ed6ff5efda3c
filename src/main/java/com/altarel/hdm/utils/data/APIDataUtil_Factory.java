/*
 * Builds APIDataUtil objects for Dagger: each get() takes a GsonUtil from the stored provider and
 * passes it to the APIDataUtil constructor through newInstance.
 */
package com.altarel.hdm.utils.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIDataUtil_Factory implements Factory<APIDataUtil> {
  private final Provider<GsonUtil> gsonUtilProvider;

  public APIDataUtil_Factory(Provider<GsonUtil> gsonUtilProvider) {
    this.gsonUtilProvider = gsonUtilProvider;
  }

  @Override
  public APIDataUtil get() {
    // Each call builds a new APIDataUtil, while the provider decides whether the GsonUtil is
    // shared.
    return newInstance(gsonUtilProvider.get());
  }

  public static APIDataUtil_Factory create(Provider<GsonUtil> gsonUtilProvider) {
    return new APIDataUtil_Factory(gsonUtilProvider);
  }

  public static APIDataUtil newInstance(GsonUtil gsonUtil) {
    return new APIDataUtil(gsonUtil);
  }
}
