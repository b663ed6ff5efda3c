/*
 * Fills the justUtils field of an already constructed MyFirebaseMessagingService: injectMembers
 * takes a JustUtils from the stored provider and passes it to injectJustUtils, which writes the
 * field directly.
 */
package com.altarel.hdm.utils.firebase;

import com.altarel.hdm.utils.JustUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<JustUtils> justUtilsProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<JustUtils> justUtilsProvider) {
    this.justUtilsProvider = justUtilsProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<JustUtils> justUtilsProvider) {
    return new MyFirebaseMessagingService_MembersInjector(justUtilsProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectJustUtils(instance, justUtilsProvider.get());
  }

  public static void injectJustUtils(MyFirebaseMessagingService instance, JustUtils justUtils) {
    // This direct write needs justUtils to be visible within this package, and it replaces any
    // value the field already held.
    instance.justUtils = justUtils;
  }
}
