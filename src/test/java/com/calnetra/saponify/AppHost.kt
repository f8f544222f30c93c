package com.calnetra.saponify

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnetra.saponify.backend.LocalBackend
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.data.prefs.PreferenceProvider
import com.calnetra.saponify.network.LoadingIntentService
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result
import com.calnetra.saponify.utils.DebugPreferenceManager
import com.calnetra.saponify.view.MainActivity
import com.calnetra.saponify.view.oil_list.OilListView
import com.calnetra.saponify.view.recipe.DEFAULT_RECIPE
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.UUID
import kotlin.concurrent.thread

/**
 * Does the host's part for runs and tests: one local backend per JVM, the setting that points the
 * app at it, the connectivity broadcast and the start-up job that the system would run.
 */
object AppHost {
    /**
     * The first read starts the server and sets the URL property; every later read returns the
     * same one for the whole JVM.
     */
    val backend: LocalBackend by lazy {
        LocalBackend().start().also { System.setProperty(DebugPreferenceManager.BACKEND_URL_PROPERTY, it.url) }
    }

    /**
     * The controllers are kept so that clearPreferences can destroy them before the next test.
     */
    private val launched = ArrayList<ActivityController<MainActivity>>()

    /**
     * Preferences outlive a test here, and so do the activities of earlier tests, which still
     * observe them; each test starts from none.
     */
    fun clearPreferences() {
        // An activity already past one of these stages may throw; runCatching lets the remaining
        // ones still be torn down.
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        listOf("AUTHORIZATION", "DEBUG").forEach {
            // commit writes synchronously, so the next test reads empty preferences.
            PreferenceProvider.getSharedPreferences(it).edit().clear().commit()
        }
    }

    fun launch(sync: Boolean = true): ActivityController<MainActivity> {
        backend
        // The database is reset before the activity is built, so the new app opens a new database
        // instance.
        resetDatabase()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        launched.add(controller)
        if (sync) {
            runStartUpSync()
            showsStoredRecipes(controller.get())
        }
        return controller
    }

    /** Waits, a few seconds at most, until the Recipes tab lists the recipes that Room holds. */
    private fun showsStoredRecipes(activity: MainActivity) {
        val stored = storedRecipes()
        val list = activity.findViewById<RecyclerView>(R.id.recipe_list_fragment_recycler_view) ?: return
        // The adapter must hold all stored recipes and, if there are any, rows must be laid out.
        idleUntil { list.adapter!!.itemCount >= stored && (stored == 0 || list.childCount > 0) }
    }

    /** How many recipes Room holds, read off the main thread as Room requires. */
    fun storedRecipes(): Int {
        var count = 0
        thread { count = RecipeDatabase.getDatabase(SaponifyApplication.context).oilsDao().getRecipesCount() }.join()
        return count
    }

    /** Idles, ten seconds at most, until the condition holds: work on other threads may lag, e.g. behind a GC pause. */
    fun idleUntil(condition: () -> Boolean) {
        // 100 rounds of 100 ms give the ten seconds. On timeout it returns quietly and leaves the
        // failure to the caller's assertion.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
    }

    /** Connectivity comes up, and the job that LoadingIntentService enqueued runs to its end. */
    fun runStartUpSync() {
        SaponifyApplication.context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        idle()
        val service = Robolectric.buildService(LoadingIntentService::class.java).create().get()
        // The system runs the job on a worker thread.
        thread {
            // onHandleWork is called by reflection because it is not accessible from here.
            LoadingIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
                .apply { isAccessible = true }.invoke(service, Intent())
        }.join()
        idle()
    }

    fun idle() {
        // Ten rounds of about 100 ms each give posts from worker threads about a second to reach
        // the main looper; the last idle runs whatever they posted.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each test gets a fresh app; the database singleton must not outlive it. The earlier instance
     * stays open on its own file: closed, Room would reopen it for late work of an earlier test on
     * this test's file, and the two would lock each other.
     */
    private fun resetDatabase() {
        // Clearing the static field makes the next getDatabase build a new instance.
        RecipeDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    fun visibleTexts(view: View): List<String> {
        // A view that is not VISIBLE hides its whole subtree. The texts come depth-first, each
        // parent before its children, with blank ones dropped.
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visibleTexts(group.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** A new user on the local server, signed in as the login screen leaves it; returns the e-mail. */
    fun signUp(): String = runBlocking {
        backend
        // A random address keeps accounts apart on the server shared by all tests.
        val email = "${UUID.randomUUID()}@example.com"
        NetworkHelper.signUpAsync(email, "password123", "password123")
        // The cast throws if the login fails, so setup errors surface here.
        PreferenceManager.accessToken = (NetworkHelper.loginAsync(email, "password123") as Result.Success).data.accessToken
        email
    }

    /** Saves a recipe of the given default oils (grams by oil id) on the server for the signed-in user. */
    fun createRecipe(title: String, grams: Map<String, Double>) = runBlocking {
        // getValue throws if a key is not the id of a default oil.
        val oils = (NetworkHelper.fetchDefaultOilsAsync() as Result.Success).data.mapNotNull { it.toModel() }.associateBy { it.id }
        NetworkHelper.createRecipeAsync(DEFAULT_RECIPE.copy(title = title, oilsWeightMap = grams.mapKeys { oils.getValue(it.key) }))
    }

    /** The weight row of an oil in the recipe editor. */
    fun weightRow(activity: FragmentActivity, oil: String): View =
        findAll(activity.window.decorView, R.id.oil_weight_row_view_title).first { (it as TextView).text.startsWith(oil) }.parent as View

    fun weightField(activity: FragmentActivity, oil: String): EditText = weightRow(activity, oil).findViewById(R.id.oil_weight_row_view_value)!!

    /** In the recipe editor: the add-oil button, a tick for each title, and the save item. */
    fun pickOils(activity: FragmentActivity, vararg titles: String) {
        activity.click(R.id.recipe_detail_add_oil_fab)
        val list = activity.findViewById<RecyclerView>(R.id.oil_list_fragment_recycler_view)!!
        (0 until list.childCount).map { list.getChildAt(it) as OilListView }
            .filter { it.title.text in titles }.forEach { it.checkBox.performClick() }
        activity.clickMenu(R.id.menu_action_selected_oils_save)
    }

    /**
     * Depth-first search that includes the view itself.
     */
    fun findAll(view: View, id: Int): List<View> = listOfNotNull(view.takeIf { it.id == id }) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { findAll(group.getChildAt(it), id) } }).orEmpty()
}

fun FragmentActivity.click(id: Int) {
    findViewById<View>(id)!!.performClick()
    AppHost.idle()
}

fun FragmentActivity.clickMenu(id: Int) {
    findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(id, 0)
    AppHost.idle()
}

/** The fragment shown in the selected tab. */
val FragmentActivity.shownFragment: Fragment
    get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

fun Fragment.dialogView(tag: String): View =
    (childFragmentManager.findFragmentByTag(tag) ?: parentFragmentManager.findFragmentByTag(tag)!!)
        .let { (it as DialogFragment).dialog!!.window!!.decorView }

/** Taps a delete item, recreates the activity while its confirmation shows, and confirms in the restored dialog. */
fun ActivityController<MainActivity>.deleteConfirmedAfterRecreation(menuId: Int, dialogTag: String): MainActivity {
    get().clickMenu(menuId)
    // The recreation happens while the confirmation is showing, so the positive button belongs to
    // the restored dialog.
    recreate()
    AppHost.idle()
    get().shownFragment.dialogView(dialogTag).findViewById<View>(R.id.button_positive)!!.performClick()
    AppHost.idle()
    return get()
}
