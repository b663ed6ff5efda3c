/*
 * Declares the single method a component uses to inject a MapFragment.
 */
package com.altarel.hdm.ui.map;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
