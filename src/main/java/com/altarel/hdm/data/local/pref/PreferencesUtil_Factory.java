/*
 * Dagger factory that supplies PreferencesUtil instances by asking its held provider for
 * SharedPreferences and passing them straight to the PreferencesUtil constructor.
 */
package com.altarel.hdm.data.local.pref;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesUtil_Factory implements Factory<PreferencesUtil> {
    private final Provider<SharedPreferences> prefsProvider;

    public PreferencesUtil_Factory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public PreferencesUtil get() {
        // Each call builds a new PreferencesUtil, and the provider is asked again every time, so
        // whether the SharedPreferences are shared depends only on what the provider returns.
        return newInstance(prefsProvider.get());
    }

    public static PreferencesUtil_Factory create(Provider<SharedPreferences> prefsProvider) {
        return new PreferencesUtil_Factory(prefsProvider);
    }

    public static PreferencesUtil newInstance(SharedPreferences prefs) {
        return new PreferencesUtil(prefs);
    }
}
