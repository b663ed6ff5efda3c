/*
 * Adds PaymentViewModel to two Dagger multibindings. BindsModule maps the view model as a
 * ViewModel under its fully qualified class name. KeyModule contributes that same name to a set of
 * strings.
 */
package com.altarel.hdm.ui.payment_option;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentViewModel_HiltModules {
  private PaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altarel.hdm.ui.payment_option.PaymentViewModel")
    public abstract ViewModel binds(PaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey in BindsModule, the fully qualified name of PaymentViewModel.
      return "com.altarel.hdm.ui.payment_option.PaymentViewModel";
    }
  }
}
