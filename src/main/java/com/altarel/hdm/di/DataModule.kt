/*
 * Builds the app-wide SharedPreferences and the helpers that wrap it, each as a singleton.
 * provideSharedPref picks encrypted storage on API 23 and above and plain private preferences
 * below, under the same file name. PreferencesUtil wraps whichever instance results, and JustUtils
 * takes that wrapper along with the application context and the Gson from NetworkModule.
 */
package com.altarel.hdm.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.data.local.pref.PreferencesUtil
import com.altarel.hdm.utils.JustUtils
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    @Provides
    @Singleton
    fun provideSharedPref(@ApplicationContext context: Context): SharedPreferences {
        val masterKey: MasterKey
        val sharedPreferences: SharedPreferences
        // MasterKey and EncryptedSharedPreferences depend on keystore support from Android M,
        // hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // Keys use deterministic AES256-SIV so the same key always maps to the same stored
            // name; values use AES256-GCM under the master key.
            sharedPreferences = EncryptedSharedPreferences.create(
                context,
                BaseAppConsts.KEY_SHARE_PREFERENCES_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } else {
            // Devices below M get unencrypted MODE_PRIVATE storage.
            sharedPreferences =
                context.getSharedPreferences(BaseAppConsts.KEY_SHARE_PREFERENCES_NAME, Context.MODE_PRIVATE)
        }
        return sharedPreferences
    }

    @Provides
    @Singleton
    fun providePreferencesUtil(preferences: SharedPreferences): PreferencesUtil {
        return PreferencesUtil(preferences)
    }

    @Provides
    @Singleton
    fun provideJustUtils(
        @ApplicationContext context: Context,
        preferences: PreferencesUtil,
        gson: Gson
    ): JustUtils {
        return JustUtils(context, preferences, gson)
    }

}
