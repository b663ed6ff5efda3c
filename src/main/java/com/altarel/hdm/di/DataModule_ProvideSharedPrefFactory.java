/*
 * Produces SharedPreferences from a Context through DataModule's provideSharedPref, the first step
 * of the chain that leads to PreferencesUtil.
 */
package com.altarel.hdm.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvideSharedPrefFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched from its provider on every call and never held by the factory.
    return provideSharedPref(contextProvider.get());
  }

  public static DataModule_ProvideSharedPrefFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvideSharedPrefFactory(contextProvider);
  }

  /**
   * A null from the module is rejected with a NullPointerException.
   */
  public static SharedPreferences provideSharedPref(Context context) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSharedPref(context));
  }
}
