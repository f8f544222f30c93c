/*
 * Robolectric tests of app start: the three-tab layout, the guest sync that fills the Oils tab
 * from the server, the token refresh for a signed-in user, and what a failed refresh or failed
 * sync does to login state and stored recipes. Each test clears preferences first. Where a test
 * needs it, it runs a database query or a sync on a separate thread and joins that thread before
 * asserting.
 */
package com.calnetra.saponify

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.LoadingHelper
import com.calnetra.saponify.network.LoadingTracker
import com.calnetra.saponify.network.NetworkHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun freshPreferences() = AppHost.clearPreferences()

    @Test
    fun startsOnTheRecipesTabWithThreeTabs() {
        val activity = AppHost.launch().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation)!!
        // Tab order is part of the check: Recipes, Oils, Settings.
        assertEquals(listOf("Recipes", "Oils", "Settings"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        assertEquals(R.id.recipes, bar.selectedItemId)
        assertTrue(AppHost.visibleTexts(activity.window.decorView).contains("No recipes yet"))
    }

    @Test
    fun guestSyncFillsTheOilsTabFromTheServerLibrary() {
        val activity = AppHost.launch().get()
        activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation)!!.selectedItemId = R.id.oils
        AppHost.idle()
        val list = activity.findViewById<RecyclerView>(R.id.oil_list_fragment_recycler_view)!!
        // A guest start loads the server's oil library, eight oils here.
        assertEquals(8, list.adapter!!.itemCount)
        assertTrue(AppHost.visibleTexts(list).contains("Olive oil"))
    }

    @Test
    fun signedInStartRefreshesTheTokenAndLoadsTheRecipes() {
        val email = AppHost.signUp()
        // Kept so the test can show that launching replaced the token.
        val oldToken = PreferenceManager.accessToken
        AppHost.createRecipe("Castile", mapOf("olive-oil" to 1000.0))
        assertEquals(1, AppHost.backend.recipesOf(email).size)
        val activity = AppHost.launch().get()
        assertNotEquals(oldToken, PreferenceManager.accessToken)
        assertTrue(PreferenceManager.isUserLoggedIn)
        val list = activity.findViewById<RecyclerView>(R.id.recipe_list_fragment_recycler_view)!!
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(AppHost.visibleTexts(list).contains("Castile"))
    }

    @Test
    fun failedRefreshSignsOut() {
        // Evaluated only for its side effect, before the bad token is stored.
        AppHost.backend
        // A value the server cannot refresh, so start-up signs the user out.
        PreferenceManager.accessToken = "not-a-token"
        AppHost.launch()
        assertFalse(PreferenceManager.isUserLoggedIn)
        // the guest sync that follows still loads the default oils
        var oils = 0
        // Room rejects queries on the main thread by default, so the count is read on another
        // thread and joined before the assertion.
        thread { oils = RecipeDatabase.getDatabase(SaponifyApplication.context).oilsDao().getFilteredOils("").size }.join()
        assertEquals(8, oils)
    }

    @Test
    fun failedSyncKeepsTheStoredRecipesUntilASignedOutSyncDropsThem() {
        AppHost.signUp()
        AppHost.createRecipe("Castile", mapOf("olive-oil" to 1000.0))
        AppHost.launch()
        val dao = RecipeDatabase.getDatabase(SaponifyApplication.context).oilsDao()
        // The recipe is stored locally after the signed-in start.
        assertEquals(1, AppHost.storedRecipes())
        // the server refuses an expired token, so every try of the user sync fails
        PreferenceManager.accessToken = "expired"
        // Builds the sync by hand to run one user sync without a launch; join waits for it to
        // finish.
        thread { runBlocking { LoadingHelper(NetworkHelper, RecipeRepository(dao, NetworkHelper), PreferenceManager, LoadingTracker()).syncData() } }.join()
        // A failed user sync leaves the stored recipes as they were.
        assertEquals(1, AppHost.storedRecipes())
        // at the next start the refresh fails too and signs out; the guest sync drops the recipe
        AppHost.runStartUpSync()
        assertFalse(PreferenceManager.isUserLoggedIn)
        assertEquals(0, AppHost.storedRecipes())
    }
}
