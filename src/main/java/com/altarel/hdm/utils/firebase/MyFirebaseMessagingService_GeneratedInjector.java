/*
 * Declares the method Dagger uses to fill a MyFirebaseMessagingService's fields.
 */
package com.altarel.hdm.utils.firebase;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
