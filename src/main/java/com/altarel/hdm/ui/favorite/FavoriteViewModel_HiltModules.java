/*
 * Ties FavoriteViewModel into Hilt's view-model lookup. BindsModule places the instance in a
 * ViewModel map under its class name. KeyModule contributes that same name to a string set.
 */
package com.altarel.hdm.ui.favorite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoriteViewModel_HiltModules {
  private FavoriteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.altarel.hdm.ui.favorite.FavoriteViewModel")
    public abstract ViewModel binds(FavoriteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above exactly so set and map agree.
      return "com.altarel.hdm.ui.favorite.FavoriteViewModel";
    }
  }
}
