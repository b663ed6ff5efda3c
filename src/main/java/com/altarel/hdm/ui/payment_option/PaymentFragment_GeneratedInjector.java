/*
 * Declares one method that takes a PaymentFragment whose members are to be injected.
 */
package com.altarel.hdm.ui.payment_option;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
