/*
 * Fills the three injected fields of an AppActivity that already exists. The instance keeps one
 * Provider per dependency. injectMembers takes a value from each Provider and passes it to a
 * static setter that writes the field directly. Callers that already hold the values can use the
 * static setters without building this object. The fields are always set in the same order:
 * justUtils, then firebaseUtil, then locationUtil.
 */
package com.altarel.hdm;

import com.altarel.hdm.utils.JustUtils;
import com.altarel.hdm.utils.firebase.FirebaseUtil;
import com.altarel.hdm.utils.location.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  private final Provider<JustUtils> justUtilsProvider;

  private final Provider<FirebaseUtil> firebaseUtilProvider;

  private final Provider<LocationUtil> locationUtilProvider;

  public AppActivity_MembersInjector(Provider<JustUtils> justUtilsProvider,
      Provider<FirebaseUtil> firebaseUtilProvider, Provider<LocationUtil> locationUtilProvider) {
    this.justUtilsProvider = justUtilsProvider;
    this.firebaseUtilProvider = firebaseUtilProvider;
    this.locationUtilProvider = locationUtilProvider;
  }

  public static MembersInjector<AppActivity> create(Provider<JustUtils> justUtilsProvider,
      Provider<FirebaseUtil> firebaseUtilProvider, Provider<LocationUtil> locationUtilProvider) {
    return new AppActivity_MembersInjector(justUtilsProvider, firebaseUtilProvider, locationUtilProvider);
  }

  @Override
  public void injectMembers(AppActivity instance) {
    // Each get() runs at injection time, so the provider decides whether every activity gets the
    // same object or a new one.
    injectJustUtils(instance, justUtilsProvider.get());
    injectFirebaseUtil(instance, firebaseUtilProvider.get());
    injectLocationUtil(instance, locationUtilProvider.get());
  }

  public static void injectJustUtils(AppActivity instance, JustUtils justUtils) {
    // The field is assigned directly, so it must not be private in AppActivity, or this line does
    // not compile.
    instance.justUtils = justUtils;
  }

  public static void injectFirebaseUtil(AppActivity instance, FirebaseUtil firebaseUtil) {
    instance.firebaseUtil = firebaseUtil;
  }

  public static void injectLocationUtil(AppActivity instance, LocationUtil locationUtil) {
    instance.locationUtil = locationUtil;
  }
}
