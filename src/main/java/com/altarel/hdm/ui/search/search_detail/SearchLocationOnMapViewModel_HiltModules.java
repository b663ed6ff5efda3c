/*
 * Registers SearchLocationOnMapViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel keyed by its fully qualified class name,
 * and KeyModule adds that same name to a set of strings.
 */
package com.altarel.hdm.ui.search.search_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchLocationOnMapViewModel_HiltModules {
  private SearchLocationOnMapViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapViewModel")
    public abstract ViewModel binds(SearchLocationOnMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This literal is identical to the @StringKey above, so renaming or moving the class means
      // updating both strings.
      return "com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapViewModel";
    }
  }
}
