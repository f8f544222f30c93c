/*
 * Holds the Firebase Analytics handle for the app; init must run before any other call, and error
 * events are ordinary events tagged with is_error.
 */
package com.calnetra.saponify.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object GaTracker {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Calling any other method before this throws, because firebaseAnalytics is lateinit.
     */
    fun init(appContext: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
    }

    fun setCurrentScreen(activity: Activity, screenName: String) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null)
    }

    fun trackEvent(eventName: String, bundle: Bundle? = null) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * A caller's bundle is modified in place to gain is_error=true; a null bundle is replaced by a
     * new one.
     */
    fun trackError(eventName: String, bundle: Bundle? = null) {
        val extendedBundle = bundle ?: Bundle()
        extendedBundle.putBoolean("is_error", true)
        firebaseAnalytics.logEvent(eventName, extendedBundle)
    }
}
