/*
 * Declares the single method a component uses to inject a HomeFragment.
 */
package com.altarel.hdm.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
