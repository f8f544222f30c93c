/*
 * Keeps debug switches in the preferences file named by DEBUG and derives the backend base URL
 * from them. Each flag is written through apply(), which saves asynchronously. baseUrl reads
 * backendIsDev on every access, so toggling the flag changes later URL lookups.
 */
package com.calnetra.saponify.utils

import android.content.SharedPreferences
import com.calnetra.saponify.data.prefs.PreferenceProvider
import com.calnetra.saponify.network.BASE_DEV_URL
import com.calnetra.saponify.network.BASE_PROD_URL

object DebugPreferenceManager {

    /**
     * A missing key reads as false, so the production URL is used until this flag is set.
     */
    var backendIsDev: Boolean
        get() = sharedPreferences.getBoolean(BACKEND_DEV, false)
        set(value) {
            val preferencesEditor = sharedPreferences.edit()
            preferencesEditor.putBoolean(BACKEND_DEV, value)
            preferencesEditor.apply()
        }

    var tryToConsume: Boolean
        get() = sharedPreferences.getBoolean(TRY_TO_CONSUME, false)
        set(value) {
            val preferencesEditor = sharedPreferences.edit()
            preferencesEditor.putBoolean(TRY_TO_CONSUME, value)
            preferencesEditor.apply()
        }

    /**
     * The JVM system property saponify.backend.url, when set, points the app at another backend
     * (runs and tests set it to the local server).
     */
    val baseUrl: String
        get() = System.getProperty(BACKEND_URL_PROPERTY) ?: if (backendIsDev) BASE_DEV_URL else BASE_PROD_URL

    /**
     * Fetched from PreferenceProvider on each access rather than cached in the object.
     */
    private val sharedPreferences: SharedPreferences
        get() = PreferenceProvider.getSharedPreferences(DEBUG)

    const val BACKEND_URL_PROPERTY = "saponify.backend.url"
    private const val DEBUG = "DEBUG"
    private const val BACKEND_DEV = "BACKEND_DEV"
    private const val TRY_TO_CONSUME = "TRY_TO_CONSUME"
}
