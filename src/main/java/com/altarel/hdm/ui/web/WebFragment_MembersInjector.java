/*
 * Populates WebFragment's appContext and justUtils fields from two providers. injectMembers
 * resolves the Context first, then JustUtils, and passes each to its own static setter. The
 * setters can also be called alone with ready values.
 */
package com.altarel.hdm.ui.web;

import android.content.Context;

import com.altarel.hdm.utils.JustUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<Context> appContextProvider;

  private final Provider<JustUtils> justUtilsProvider;

  public WebFragment_MembersInjector(Provider<Context> appContextProvider,
      Provider<JustUtils> justUtilsProvider) {
    this.appContextProvider = appContextProvider;
    this.justUtilsProvider = justUtilsProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<Context> appContextProvider,
      Provider<JustUtils> justUtilsProvider) {
    return new WebFragment_MembersInjector(appContextProvider, justUtilsProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    // Each field is set as soon as its value is resolved, so if the justUtils provider throws,
    // appContext has already been assigned.
    injectAppContext(instance, appContextProvider.get());
    injectJustUtils(instance, justUtilsProvider.get());
  }

  public static void injectAppContext(WebFragment instance, Context appContext) {
    // These are plain field writes from another class, so both appContext and justUtils must be
    // non-private in WebFragment.
    instance.appContext = appContext;
  }

  public static void injectJustUtils(WebFragment instance, JustUtils justUtils) {
    instance.justUtils = justUtils;
  }
}
