/*
 * Robolectric tests of the Recipes tab list: the recipe cards' computed weights, sorting and
 * searching by title, premium-gated sharing and opening, the one-time backend notification, and
 * the release of stored-data observers. Each test starts from cleared preferences. Signed-in tests
 * seed recipes through AppHost and read results from the adapter, the started intents or the
 * backend. Premium is turned on at the backend and reaches the app only after a start-up sync is
 * run. The notification test changes the backend's notification list and restores it in finally.
 */
package com.calnetra.saponify

import android.content.Intent
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.view.oil_list.OilListViewModel
import com.calnetra.saponify.view.recipe_list.RecipeListAdapter
import com.calnetra.saponify.view.recipe_list.RecipeListViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Recipes tab's list: cards, units, sort, search, share and open, backend notifications. */
@RunWith(RobolectricTestRunner::class)
class RecipesTest {

    /**
     * Clears login and stored preferences, including remembered notification ids, before each
     * test.
     */
    @Before
    fun freshPreferences() = AppHost.clearPreferences()

    /** A signed-in user with 700 g olive + 300 g coconut, NaOH, 5 % superfat, 38 % liquid. */
    private fun userWithOneRecipe() = AppHost.signUp().also {
        AppHost.createRecipe("Bastille", mapOf("olive-oil" to 700.0, "coconut-oil" to 300.0))
    }

    private fun recipeCardTexts(): List<String> {
        val activity = AppHost.launch().get()
        val list = activity.findViewById<RecyclerView>(R.id.recipe_list_fragment_recycler_view)!!
        // Only the list's texts, so toolbar and tab labels cannot satisfy the assertions.
        return AppHost.visibleTexts(list)
    }

    @Test
    fun recipeCardShowsLyeLiquidAndTotalWeights() {
        userWithOneRecipe()
        val texts = recipeCardTexts()
        // lye = (0.135 * 700 + 0.183 * 300) * (1 - 0.05) = 141.93 g; liquid = 38 % of 1000 g
        assertTrue(texts.toString(), texts.contains("Bastille"))
        // Card lines combine a label with the value, so these checks look for substrings rather
        // than whole strings.
        assertTrue(texts.toString(), texts.any { it.contains("141.93 g") })
        assertTrue(texts.toString(), texts.any { it.contains("380 g") })
        assertTrue(texts.toString(), texts.any { it.contains("1000 g") })
    }

    @Test
    fun sortAndSearchByTitle() {
        AppHost.signUp()
        listOf("Bastille", "Castile", "Aleppo").forEach { AppHost.createRecipe(it, mapOf("olive-oil" to 500.0)) }
        val activity = AppHost.launch().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recipe_list_fragment_recycler_view)!!.adapter as RecipeListAdapter
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        val sort = menu.findItem(R.id.menu_action_recipe_list_sort).actionView as Spinner
        // Spinner positions 2 and 3 sort by title ascending and descending, as the assertions
        // show.
        sort.setSelection(2)
        AppHost.idle()
        // Reads the adapter's data, not the rows on screen, so the order is checked for every
        // recipe.
        assertEquals(listOf("Aleppo", "Bastille", "Castile"), adapter.recipesList.map { it.title })
        sort.setSelection(3)
        AppHost.idle()
        assertEquals(listOf("Castile", "Bastille", "Aleppo"), adapter.recipesList.map { it.title })

        val search = menu.findItem(R.id.menu_action_recipe_list_search)
        // The search item must be expanded before its SearchView takes a query.
        search.expandActionView()
        AppHost.idle()
        (search.actionView as SearchView).setQuery("stil", false)
        AppHost.idle()
        // Sorted because only which recipes remain is asserted, not their order.
        assertEquals(listOf("Bastille", "Castile"), adapter.recipesList.map { it.title }.sorted())
    }

    @Test
    fun shareAndOpenNeedPremium() {
        val email = userWithOneRecipe()
        val activity = AppHost.launch().get()
        val card = activity.findViewById<RecyclerView>(R.id.recipe_list_fragment_recycler_view)!!.getChildAt(0)
        card.findViewById<View>(R.id.recipe_view_share_button)!!.performClick()
        AppHost.idle()
        // A non-premium share starts no activity and shows the upgrade text instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(AppHost.visibleTexts(activity.window.decorView).contains("Upgrade to premium to share recipes"))

        AppHost.backend.setPremium(email, true)
        // The premium flag set on the backend reaches the app only through this sync.
        AppHost.runStartUpSync()
        card.findViewById<View>(R.id.recipe_view_share_button)!!.performClick()
        AppHost.idle()
        val slug = AppHost.backend.recipesOf(email).single()["slug"].asString
        // The started activity is a chooser; the actual share intent is carried in its
        // EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${AppHost.backend.url}en/recipes/$slug/", shared.getStringExtra(Intent.EXTRA_TEXT))
        card.findViewById<View>(R.id.recipe_view_open_button)!!.performClick()
        AppHost.idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "${AppHost.backend.url}en/recipes/$slug/", opened.action to opened.dataString)
    }

    @Test
    fun backendNotificationShowsOnceAndIsRemembered() {
        // A GUEST notification, so it shows without signing up.
        AppHost.backend.notifications.add(JsonParser.parseString(
            """{"id":"n1","cancelable":true,"message":"Hello","title":"News","type":"INFO","url":null,"visibility":"GUEST"}"""))
        try {
            val activity = AppHost.launch().get()
            // dialogView throws until the dialog is shown, so runCatching turns that into a false
            // result to keep waiting on.
            AppHost.idleUntil { runCatching { activity.shownFragment.dialogView("NOTIFICATION_DIALOG_TAG") }.isSuccess }
            val dialog = activity.shownFragment.dialogView("NOTIFICATION_DIALOG_TAG")
            assertEquals(listOf("News", "Hello", "OK"), AppHost.visibleTexts(dialog))
            dialog.findViewById<View>(R.id.button_positive)!!.performClick()
            AppHost.idle()
            // Dismissing stores the notification id, so it is not shown again.
            assertEquals(setOf("n1"), PreferenceManager.notifications)
            val again = AppHost.launch().get().shownFragment
            assertNull(again.parentFragmentManager.findFragmentByTag("NOTIFICATION_DIALOG_TAG"))
        } finally {
            // Runs even when an assertion fails, so later launches do not get this notification.
            AppHost.backend.notifications.remove(0)
        }
    }

    /**
     * Reflection on the private recipeRepository field; renaming or retyping that field makes this
     * throw.
     */
    private fun repositoryOf(viewModel: ViewModel) = viewModel.javaClass.getDeclaredField("recipeRepository")
        .apply { isAccessible = true }.get(viewModel) as RecipeRepository

    @Test
    fun closedListsStopObservingTheStoredData() {
        val controller = AppHost.launch()
        val activity = controller.get()
        val recipes = repositoryOf(ViewModelProvider(activity.shownFragment)[RecipeListViewModel::class.java]).allRecipes
        activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation)!!.selectedItemId = R.id.oils
        AppHost.idle()
        val oils = repositoryOf(ViewModelProvider(activity.shownFragment)[OilListViewModel::class.java]).allOils
        // Both sources are observed while the activity lives, even though the Recipes tab is no
        // longer shown.
        assertTrue(recipes.hasObservers() && oils.hasObservers())
        controller.pause().stop().destroy()
        // After destroy nothing observes either source any more.
        assertFalse(recipes.hasObservers())
        assertFalse(oils.hasObservers())
    }
}
