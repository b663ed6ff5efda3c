/*
 * Supplies a FirebaseUtil to the dependency graph. Each get() pulls a Context and a
 * PreferencesUtil from their providers and passes them to ActivityModule's provideFirebaseUtil.
 */
package com.altarel.hdm.di;

import android.content.Context;

import com.altarel.hdm.data.local.pref.PreferencesUtil;
import com.altarel.hdm.utils.firebase.FirebaseUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFirebaseUtilFactory implements Factory<FirebaseUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesUtil> preferencesUtilProvider;

  public ActivityModule_ProvideFirebaseUtilFactory(Provider<Context> contextProvider,
      Provider<PreferencesUtil> preferencesUtilProvider) {
    this.contextProvider = contextProvider;
    this.preferencesUtilProvider = preferencesUtilProvider;
  }

  @Override
  public FirebaseUtil get() {
    // Both providers are asked anew on every call, so this factory caches nothing itself.
    return provideFirebaseUtil(contextProvider.get(), preferencesUtilProvider.get());
  }

  public static ActivityModule_ProvideFirebaseUtilFactory create(
      Provider<Context> contextProvider, Provider<PreferencesUtil> preferencesUtilProvider) {
    return new ActivityModule_ProvideFirebaseUtilFactory(contextProvider, preferencesUtilProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * callers of get() never receive null from here.
   */
  public static FirebaseUtil provideFirebaseUtil(Context context,
      PreferencesUtil preferencesUtil) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideFirebaseUtil(context, preferencesUtil));
  }
}
