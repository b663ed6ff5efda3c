package com.altarel.hdm;

/**
 * Hilt fills an already created AppActivity through this method rather than constructing it.
 */
public interface AppActivity_GeneratedInjector {
  void injectAppActivity(AppActivity appActivity);
}
