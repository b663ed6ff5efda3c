/*
 * Exposes KeyModule's string as a Dagger Factory. One shared instance returns, on each get(), the
 * name from KeyModule.provide() after a non-null check.
 */
package com.altarel.hdm.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(SearchLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first used, because the JVM initializes a nested class
     * lazily.
     */
    private static final SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
