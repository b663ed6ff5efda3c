/*
 * Wraps SharedPreferences into a PreferencesUtil through DataModule. The SharedPreferences input
 * can come from the SharedPref factory in this document, making this the link between a Context
 * and the JustUtils and FirebaseUtil factories.
 */
package com.altarel.hdm.di;

import android.content.SharedPreferences;

import com.altarel.hdm.data.local.pref.PreferencesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePreferencesUtilFactory implements Factory<PreferencesUtil> {
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvidePreferencesUtilFactory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesUtil get() {
    return providePreferencesUtil(preferencesProvider.get());
  }

  public static DataModule_ProvidePreferencesUtilFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvidePreferencesUtilFactory(preferencesProvider);
  }

  /**
   * Throws a NullPointerException if DataModule returns null, so get() never hands out null.
   */
  public static PreferencesUtil providePreferencesUtil(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePreferencesUtil(preferences));
  }
}
