/*
 * Enters MapViewModel into Hilt's view-model lookup. BindsModule adds the instance to a ViewModel
 * map under its class name. KeyModule adds that name to a string set.
 */
package com.altarel.hdm.ui.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altarel.hdm.ui.map.MapViewModel")
    public abstract ViewModel binds(MapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly.
      return "com.altarel.hdm.ui.map.MapViewModel";
    }
  }
}
