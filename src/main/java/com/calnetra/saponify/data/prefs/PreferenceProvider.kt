/*
 * Keeps the application context once so SharedPreferences files can be opened from anywhere. init
 * must come before getSharedPreferences, which otherwise throws on the null context.
 */
package com.calnetra.saponify.data.prefs

import android.content.Context
import android.content.SharedPreferences

object PreferenceProvider {
    private var context: Context? = null

    fun init(appContext: Context) {
        // Later init calls are ignored.
        if (context != null) return

        context = appContext.applicationContext
    }

    fun getSharedPreferences(prefsFile: String): SharedPreferences =
        context!!.getSharedPreferences(prefsFile, Context.MODE_PRIVATE)
}
