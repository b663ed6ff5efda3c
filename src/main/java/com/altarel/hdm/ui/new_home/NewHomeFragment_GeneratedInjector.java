/*
 * Declares one method that takes a NewHomeFragment whose members are to be injected.
 */
package com.altarel.hdm.ui.new_home;

public interface NewHomeFragment_GeneratedInjector {
  void injectNewHomeFragment(NewHomeFragment newHomeFragment);
}
