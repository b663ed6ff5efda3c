/*
 * Exposes KeyModule's string as a Dagger Factory. create() returns one shared instance, and each
 * get() returns the name from KeyModule.provide() after a non-null check.
 */
package com.altarel.hdm.ui.new_home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(NewHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
