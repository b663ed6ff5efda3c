/*
 * Declares the single method a component uses to inject a CouponFragment.
 */
package com.altarel.hdm.ui.coupon;

public interface CouponFragment_GeneratedInjector {
  void injectCouponFragment(CouponFragment couponFragment);
}
