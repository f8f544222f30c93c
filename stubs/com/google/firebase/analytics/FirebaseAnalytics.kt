// Stand-in for Firebase Analytics (not served here): it keeps, in memory, the events and screens
// that the app logs, so a run or a test can read them back.
package com.google.firebase.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val events = ArrayList<Pair<String, Bundle?>>()
    val screens = ArrayList<String>()

    /**
     * No name check here; Firebase drops events with invalid names.
     */
    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to params) }
    }

    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        synchronized(screens) { screens.add(screenName ?: activity.javaClass.simpleName) }
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
