/*
 * Declares one method that takes a StandardPriceFragment and injects its fields.
 */
package com.altarel.hdm.ui.standard_pricing;

public interface StandardPriceFragment_GeneratedInjector {
  void injectStandardPriceFragment(StandardPriceFragment standardPriceFragment);
}
