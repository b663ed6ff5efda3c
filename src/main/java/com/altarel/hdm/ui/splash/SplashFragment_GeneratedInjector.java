/*
 * Declares one method that takes a SplashFragment and injects its fields.
 */
package com.altarel.hdm.ui.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
