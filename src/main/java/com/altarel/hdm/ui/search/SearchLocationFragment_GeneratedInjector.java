/*
 * Declares one method that takes a SearchLocationFragment whose members are to be injected.
 */
package com.altarel.hdm.ui.search;

public interface SearchLocationFragment_GeneratedInjector {
  void injectSearchLocationFragment(SearchLocationFragment searchLocationFragment);
}
