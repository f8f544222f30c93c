package com.calnetra.saponify

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnetra.saponify.backend.LocalBackend
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.prefs.PreferenceProvider
import com.calnetra.saponify.network.LoadingIntentService
import com.calnetra.saponify.utils.DebugPreferenceManager
import com.calnetra.saponify.view.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlin.concurrent.thread

/**
 * Does the host's part for runs and tests: one local backend per JVM, the setting that points the
 * app at it, the connectivity broadcast and the start-up job that the system would run.
 */
object AppHost {
    val backend: LocalBackend by lazy {
        LocalBackend().start().also { System.setProperty(DebugPreferenceManager.BACKEND_URL_PROPERTY, it.url) }
    }

    /** Preferences outlive a test here; each test starts from none. */
    fun clearPreferences() {
        listOf("AUTHORIZATION", "DEBUG").forEach {
            PreferenceProvider.getSharedPreferences(it).edit().clear().commit()
        }
    }

    fun launch(): ActivityController<MainActivity> {
        backend
        resetDatabase()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runStartUpSync()
        return controller
    }

    /** Connectivity comes up, and the job that LoadingIntentService enqueued runs to its end. */
    fun runStartUpSync() {
        SaponifyApplication.context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        idle()
        val service = Robolectric.buildService(LoadingIntentService::class.java).create().get()
        // The system runs the job on a worker thread.
        thread {
            LoadingIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
                .apply { isAccessible = true }.invoke(service, Intent())
        }.join()
        idle()
    }

    fun idle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Each test gets a fresh app; the database singleton must not outlive it. */
    private fun resetDatabase() {
        val field = RecipeDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as RecipeDatabase?)?.close()
        field.set(null, null)
    }

    fun visibleTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visibleTexts(group.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }
}
