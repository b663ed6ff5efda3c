/*
 * Wraps one SharedPreferences. The typed get chooses a getter from the runtime type of the
 * default. The writers commit in the background through apply. A value of any other type is stored
 * as its toString, and get reads back whatever the raw map holds.
 */
package com.altarel.hdm.data.local.pref

import android.content.SharedPreferences

/**
 * Typed access to the app's SharedPreferences. A value is read back with the type of its default.
 */
class PreferencesUtil(private val preferences: SharedPreferences) {

    /**
     * Example: get("k", 0) calls getInt, so a Long stored under "k" makes getInt throw
     * ClassCastException. A null default falls to the raw map and returns the stored value, cast
     * unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, def: T): T = when (def) {
        is String -> preferences.getString(key, def)
        is Boolean -> preferences.getBoolean(key, def)
        is Long -> preferences.getLong(key, def)
        is Int -> preferences.getInt(key, def)
        is Float -> preferences.getFloat(key, def)
        else -> preferences.all[key] ?: def
    } as T

    /**
     * A null value removes the key.
     */
    fun putPreferencesField(key: String, value: Any?) {
        // Every branch edits the same Editor, and the trailing apply writes it asynchronously.
        preferences.edit().apply {
            // Types not listed below are saved with putString, so a later get returns a String,
            // not the original type.
            when (value) {
                null -> remove(key)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    fun removePreferencesField(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun clearPreferencesField() {
        // Clears every key in this preferences file, not only the keys written through this class.
        preferences.edit().clear().apply()
    }
}
