/*
 * Declares the single method a component uses to inject a HomeBottomSheetDialog.
 */
package com.altarel.hdm.ui.home.payment_dialog;

public interface HomeBottomSheetDialog_GeneratedInjector {
  void injectHomeBottomSheetDialog(HomeBottomSheetDialog homeBottomSheetDialog);
}
