/*
 * Exposes KeyModule's StandardPricingViewModel class-name string as a Factory<String>. get() calls
 * provide(), which fails through checkNotNullFromProvides if KeyModule.provide returns null.
 */
package com.altarel.hdm.ui.standard_pricing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StandardPricingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same shared instance on every call, since the factory holds no state.
   */
  public static StandardPricingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StandardPricingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StandardPricingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StandardPricingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
