/*
 * Adds NewHomeViewModel to two Dagger multibindings. BindsModule puts the view model into a map of
 * ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * strings.
 */
package com.altarel.hdm.ui.new_home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewHomeViewModel_HiltModules {
  private NewHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altarel.hdm.ui.new_home.NewHomeViewModel")
    public abstract ViewModel binds(NewHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The same string as the @StringKey in BindsModule above.
      return "com.altarel.hdm.ui.new_home.NewHomeViewModel";
    }
  }
}
