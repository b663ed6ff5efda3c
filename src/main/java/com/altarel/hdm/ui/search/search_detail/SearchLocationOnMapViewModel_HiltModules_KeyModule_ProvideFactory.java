/*
 * Supplies KeyModule's class-name string as a Dagger Factory. Both get() and the static provide
 * delegate to KeyModule.provide, and checkNotNullFromProvides rejects a null result.
 */
package com.altarel.hdm.ui.search.search_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchLocationOnMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchLocationOnMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchLocationOnMapViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the stateless factory is created the first time create() touches this class, and
   * JVM class initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SearchLocationOnMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchLocationOnMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
