/*
 * Declares a single method that takes a SearchLocationOnMapFragment and fills its injected fields.
 */
package com.altarel.hdm.ui.search.search_detail;

public interface SearchLocationOnMapFragment_GeneratedInjector {
  void injectSearchLocationOnMapFragment(SearchLocationOnMapFragment searchLocationOnMapFragment);
}
