package com.calnetra.saponify.utils

import android.content.SharedPreferences
import com.calnetra.saponify.data.prefs.PreferenceProvider

object DebugPreferenceManager {

    fun setBackendIsDev(value: Boolean) {
        val preferencesEditor = sharedPreferences.edit()
        preferencesEditor.putBoolean(BACKEND_DEV, value)
        preferencesEditor.apply()
    }
    /**
     * The stored flag is never read here, so this always reports false and baseUrl always resolves
     * to the production host.
     */
    val backendIsDev: Boolean
        get() = false

    fun setTryToConsume(value: Boolean) {
        val preferencesEditor = sharedPreferences.edit()
        preferencesEditor.putBoolean(TRY_TO_CONSUME, value)
        preferencesEditor.apply()
    }
    /**
     * Like backendIsDev, this ignores the stored TRY_TO_CONSUME value and always returns false.
     */
    val tryToConsume: Boolean
        get() = false

    val baseUrl: String
        get() = if (backendIsDev) "https://dev-backend.example/" else "https://www.production.example/"

    /**
     * Looked up on every access rather than cached, so each setter fetches the "DEBUG" preferences
     * file afresh.
     */
    private val sharedPreferences: SharedPreferences
        get() = PreferenceProvider.getSharedPreferences(DEBUG)

    private const val DEBUG = "DEBUG"
    private const val BACKEND_DEV = "BACKEND_DEV"
    private const val TRY_TO_CONSUME = "TRY_TO_CONSUME"
}
