/*
 * Wires the network stack as singletons: Gson, ApiInterceptor, an OkHttpClient carrying that
 * interceptor, one Retrofit on SERVER_URL, and the two service interfaces created from it.
 * RestAPIService and APIService therefore share the same base URL, timeouts and interceptor.
 */
package com.altarel.hdm.di

import android.content.Context
import com.altarel.hdm.base.BaseAppConsts
import com.altarel.hdm.data.network.ApiInterceptor
import com.altarel.hdm.data.network.api.APIService
import com.altarel.hdm.data.network.api.RestAPIService
import com.altarel.hdm.utils.JustUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // serializeNulls makes this Gson write null fields explicitly; it is the instance injected
        // elsewhere, such as JustUtils, not the one Retrofit uses, since
        // GsonConverterFactory.create() with no argument builds its own default Gson.
        return GsonBuilder().serializeNulls().create()
    }

    @Provides
    @Singleton
    fun provideApiInterceptor(@ApplicationContext context: Context, justUtils: JustUtils): ApiInterceptor {
        return ApiInterceptor(context, justUtils)
    }

    /**
     * Connect, write and read each get the same timeout separately, so a whole call can run longer
     * than one timeout. As a network interceptor, ApiInterceptor runs for each request that
     * reaches the network, redirects included.
     */
    @Provides
    @Singleton
    fun provideOkkHttpInterceptor(interceptor: ApiInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(BaseAppConsts.SERVER_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .writeTimeout(BaseAppConsts.SERVER_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .readTimeout(BaseAppConsts.SERVER_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .addNetworkInterceptor(interceptor)
            .build()

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(BaseAppConsts.SERVER_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

    @Provides
    @Singleton
    fun provideRestAPIService(retrofit: Retrofit): RestAPIService {
        // Retrofit builds the implementation from the interface's annotations; both services come
        // from the same Retrofit instance.
        return retrofit.create(RestAPIService::class.java)
    }

    @Provides
    @Singleton
    fun provideAPIService(retrofit: Retrofit): APIService {
        return retrofit.create(APIService::class.java)
    }

}
