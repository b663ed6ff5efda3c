/*
 * Enters HomeViewModel into Hilt's view-model lookup. BindsModule maps the class name to the
 * instance in a ViewModel map. KeyModule adds the same name to a string set.
 */
package com.altarel.hdm.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altarel.hdm.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly.
      return "com.altarel.hdm.ui.home.HomeViewModel";
    }
  }
}
