/*
 * Provides FirebaseUtil and LocationUtil in the activity component without a scope, so each
 * injection gets a new instance; FirebaseUtil also receives the singleton PreferencesUtil.
 */
package com.altarel.hdm.di

import android.content.Context
import com.altarel.hdm.data.local.pref.PreferencesUtil
import com.altarel.hdm.utils.firebase.FirebaseUtil
import com.altarel.hdm.utils.location.LocationUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    @Provides
    fun provideFirebaseUtil(
        context: Context,
        preferencesUtil: PreferencesUtil,
    ): FirebaseUtil {
        // The constructor takes preferences first and context second, the reverse of this method's
        // parameters.
        return FirebaseUtil(preferencesUtil, context)
    }

    @Provides
    fun provideLocationUtil(context: Context): LocationUtil {
        return LocationUtil(context)
    }

}
