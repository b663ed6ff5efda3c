/*
 * Supplies JustUtils from three inputs: a Context, a PreferencesUtil and a Gson, each pulled from
 * its own provider when get() runs. They are passed to DataModule's provideJustUtils. The
 * PreferencesUtil can come from the PreferencesUtil factory in this document, and the resulting
 * JustUtils in turn feeds the ApiInterceptor factory.
 */
package com.altarel.hdm.di;

import android.content.Context;

import com.altarel.hdm.data.local.pref.PreferencesUtil;
import com.altarel.hdm.utils.JustUtils;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideJustUtilsFactory implements Factory<JustUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesUtil> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideJustUtilsFactory(Provider<Context> contextProvider,
      Provider<PreferencesUtil> preferencesProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JustUtils get() {
    // Argument order must match provideJustUtils: context, preferences, then gson.
    return provideJustUtils(contextProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static DataModule_ProvideJustUtilsFactory create(Provider<Context> contextProvider,
      Provider<PreferencesUtil> preferencesProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideJustUtilsFactory(contextProvider, preferencesProvider, gsonProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException rather than a null dependency.
   */
  public static JustUtils provideJustUtils(Context context, PreferencesUtil preferencesUtil,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideJustUtils(context, preferencesUtil, gson));
  }
}
