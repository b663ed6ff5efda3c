/*
 * Supplies MapViewModel's key string to Dagger through a single shared factory. get and the static
 * provide both return KeyModule.provide, after a check that the value is not null.
 */
package com.altarel.hdm.ui.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is only loaded on first use, so the sole instance is created lazily and
    // safely across threads by class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, rather than passing null into the string set.
    return Preconditions.checkNotNullFromProvides(MapViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
