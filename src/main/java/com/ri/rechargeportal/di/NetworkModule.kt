/*
 * Provides the app-wide PreferenceHelper and Retrofit singletons that the other modules build
 * their API services from.
 */
package com.ri.rechargeportal.di

import com.ri.rechargeportal.BuildConfig
import com.ri.rechargeportal.data.services.interceptor.LogoutInterceptor
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val networkModule = module {
    single { PreferenceHelper.getInstance(androidContext()) }
    single<Retrofit> {
        // A JVM system property api.base.url overrides the build-time URL. Retrofit rejects a base
        // URL without a trailing slash, so one is added when missing: a value ending in /v1
        // becomes /v1/.
        val url = System.getProperty("api.base.url") ?: BuildConfig.API_BASE_URL
        Retrofit.Builder()
            .baseUrl(if (url.endsWith("/")) url else "$url/")
            .client(OkHttpClient.Builder().addInterceptor(LogoutInterceptor(androidContext())).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
    }
}
