/*
 * Two Dagger modules register SplashViewModel. BindsModule binds it into a ViewModel map under its
 * fully qualified class name, and KeyModule contributes the same name to a string set.
 */
package com.altarel.hdm.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The method is abstract with no body, so the map value is whatever binding Dagger holds for
     * SplashViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.altarel.hdm.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.altarel.hdm.ui.splash.SplashViewModel";
    }
  }
}
