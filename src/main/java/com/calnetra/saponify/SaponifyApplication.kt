/*
 * Application entry point that publishes itself through a static instance, sets up preferences and
 * analytics once at startup, and offers the HTTP client and a connectivity check to the rest of
 * the app.
 */
package com.calnetra.saponify

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.calnetra.saponify.analytics.GaTracker
import com.calnetra.saponify.data.prefs.PreferenceProvider
import okhttp3.OkHttpClient

class SaponifyApplication : Application() {
    private lateinit var runtimeHelper: BaseRuntimeHelper

    override fun onCreate() {
        super.onCreate()
        // Must come first, because the companion's context getter reads instance and both init
        // calls below pass that context.
        instance = this
        runtimeHelper = RuntimeHelper(this)
        PreferenceProvider.init(context)
        GaTracker.init(context)
    }
    companion object {
        lateinit var instance: SaponifyApplication
        val context: Context
            get() = instance.applicationContext
        /**
         * True only when an active network exists and reports connected or connecting; with no
         * active network it returns false.
         */
        val isConnected: Boolean get() {
            val connectivityManager =
                instance.applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }
    }

    /**
     * Delegates to the helper created in onCreate, so reading it before onCreate throws for an
     * uninitialized lateinit property.
     */
    val okHttpClient: OkHttpClient get() = runtimeHelper.okHttpClient
}
