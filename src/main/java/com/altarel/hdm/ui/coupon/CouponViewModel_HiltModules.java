/*
 * Registers CouponViewModel with Hilt's view-model lookup in two halves. BindsModule puts the
 * instance into a ViewModel map under the class-name key. KeyModule adds the same name to a string
 * set.
 */
package com.altarel.hdm.ui.coupon;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CouponViewModel_HiltModules {
  private CouponViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name, so it must change if the class is renamed or
     * moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.altarel.hdm.ui.coupon.CouponViewModel")
    public abstract ViewModel binds(CouponViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly, or the set and map entries would not line up.
      return "com.altarel.hdm.ui.coupon.CouponViewModel";
    }
  }
}
