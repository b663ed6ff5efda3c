/*
 * Registers StandardPricingViewModel through two Dagger modules. BindsModule maps it as a
 * ViewModel under its class-name key, and KeyModule adds that key string to a set.
 */
package com.altarel.hdm.ui.standard_pricing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StandardPricingViewModel_HiltModules {
  private StandardPricingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.altarel.hdm.ui.standard_pricing.StandardPricingViewModel")
    public abstract ViewModel binds(StandardPricingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altarel.hdm.ui.standard_pricing.StandardPricingViewModel";
    }
  }
}
