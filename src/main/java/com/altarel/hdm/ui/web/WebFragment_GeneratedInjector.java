/*
 * Declares one method that takes a WebFragment and injects its fields.
 */
package com.altarel.hdm.ui.web;

public interface WebFragment_GeneratedInjector {
  void injectWebFragment(WebFragment webFragment);
}
