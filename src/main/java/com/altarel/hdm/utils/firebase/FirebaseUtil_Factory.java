/*
 * Builds FirebaseUtil objects for Dagger from two providers, one for PreferencesUtil and one for
 * an Android Context. Each get() asks both providers for a value, then passes the results to
 * newInstance, which calls the two-argument constructor.
 */
package com.altarel.hdm.utils.firebase;

import android.content.Context;

import com.altarel.hdm.data.local.pref.PreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseUtil_Factory implements Factory<FirebaseUtil> {
  private final Provider<PreferencesUtil> preferencesUtilProvider;

  private final Provider<Context> contextProvider;

  public FirebaseUtil_Factory(Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<Context> contextProvider) {
    this.preferencesUtilProvider = preferencesUtilProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseUtil get() {
    // Both providers are queried on every call, preferences first and then context.
    return newInstance(preferencesUtilProvider.get(), contextProvider.get());
  }

  public static FirebaseUtil_Factory create(Provider<PreferencesUtil> preferencesUtilProvider,
      Provider<Context> contextProvider) {
    return new FirebaseUtil_Factory(preferencesUtilProvider, contextProvider);
  }

  /**
   * Arguments go to the FirebaseUtil constructor in the same order: preferences, then context.
   */
  public static FirebaseUtil newInstance(PreferencesUtil preferencesUtil, Context context) {
    return new FirebaseUtil(preferencesUtil, context);
  }
}
