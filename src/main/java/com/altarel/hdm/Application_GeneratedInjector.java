/*
 * Hilt_Application.onCreate calls this on the singleton component before super.onCreate.
 */
package com.altarel.hdm;

public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
