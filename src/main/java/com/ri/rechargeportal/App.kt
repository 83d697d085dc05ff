/*
 * Runs once per process at startup: obtains the preference helper for this application, then
 * starts Koin with the app context and appModules.
 */
package com.ri.rechargeportal

import android.app.Application
import com.ri.rechargeportal.datastore.PreferenceHelper
import com.ri.rechargeportal.di.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        PreferenceHelper.getInstance(this)
        startKoin { androidContext(this@App); modules(appModules) }
    }
}
