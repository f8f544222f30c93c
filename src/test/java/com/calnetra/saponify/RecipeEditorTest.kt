/*
 * Robolectric tests drive MainActivity through the recipe editor: creating, editing, validating,
 * saving and deleting recipes, plus the total-weight, percents, qualities and lye-weight screens.
 * They check both the texts on screen and what the backend stored. Each test starts from cleared
 * preferences. Most tests sign up and seed recipes through AppHost before launching. openBastille
 * seeds one 700 g olive + 300 g coconut recipe, opens it from the list, and returns only once the
 * editor shows it, so later steps work on a loaded recipe. Expected numbers are exact formatted
 * strings, so the worked figures in the comments must match the app's rounding.
 */
package com.calnetra.saponify

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.MainActivity
import com.calnetra.saponify.view.recipe.RecipeFragment
import com.calnetra.saponify.view.recipe_list.RecipeListFragment
import com.calnetra.saponify.view.settings.advanced.AdvancedSettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The recipe editor, driven through its screens against the local server. */
@RunWith(RobolectricTestRunner::class)
class RecipeEditorTest {

    /**
     * Clears login state and user settings before each test, so one test's sign-in or purity
     * setting cannot change another's results.
     */
    @Before
    fun freshPreferences() = AppHost.clearPreferences()

    /**
     * List.contains on this list matches whole strings only, so assertions must give a text
     * exactly as one view shows it.
     */
    private fun texts(activity: MainActivity) = AppHost.visibleTexts(activity.window.decorView)

    /** Opens the only recipe, 700 g olive + 300 g coconut, from the list. */
    private fun openBastille(): ActivityController<MainActivity> {
        AppHost.createRecipe("Bastille", mapOf("olive-oil" to 700.0, "coconut-oil" to 300.0))
        val controller = AppHost.launch()
        // Index 0 is the only row because exactly one recipe was created; the !! fails the test if
        // the list view is missing.
        controller.get().findViewById<RecyclerView>(R.id.recipe_list_fragment_recycler_view)!!.getChildAt(0).performClick()
        // The ?. covers the time when the list is still shown and the editor's title field does
        // not exist yet; the wait ends only when the title reads Bastille.
        AppHost.idleUntil { controller.get().findViewById<EditText>(R.id.recipe_details_view_title)?.text.toString() == "Bastille" }
        return controller
    }

    @Test
    fun newRecipeShowsLyeWithPurityAndIsSavedToTheServer() {
        val email = AppHost.signUp()
        // Sets lye purity to 90 % before launch, and runBlocking finishes the call first, so the
        // editor opens with that purity (the 157.7 g below depends on it).
        runBlocking { NetworkHelper.saveUserSettingsAsync("90", "100") }
        val activity = AppHost.launch().get()
        activity.click(R.id.recipe_list_fragment_fab)
        // The label appears once the editor fragment has replaced the list; fields looked up
        // before then would be null.
        AppHost.idleUntil { texts(activity).contains("Total oils weight") }
        activity.findViewById<EditText>(R.id.recipe_details_view_title)!!.setText("Castile")
        AppHost.pickOils(activity, "Olive oil", "Coconut oil")
        AppHost.weightField(activity, "Olive oil").setText("700")
        AppHost.weightField(activity, "Coconut oil").setText("300")
        // 141.93 g of pure NaOH at 90 % purity: 141.93 / 0.9 = 157.7 g; liquid 38 % of 1000 g
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("157.7 g", "Purity 90%", "380 g", "1000 g")))

        // A valid save leaves the editor for the list, which the next line checks.
        activity.clickMenu(R.id.menu_action_recipe_save)
        assertTrue(activity.shownFragment is RecipeListFragment)
        // single() fails if the save stored nothing or more than one recipe.
        val saved = AppHost.backend.recipesOf(email).single()
        assertEquals("Castile", saved["title"].asString)
        // The server's oil array is turned into an id-to-weight map, so the order of oils on the
        // server does not matter.
        assertEquals(mapOf("olive-oil" to 700.0, "coconut-oil" to 300.0),
            saved["oils"].asJsonArray.associate { it.asJsonObject["id"].asString to it.asJsonObject["weight"].asDouble })
    }

    @Test
    fun hybridLyeSplitsByTheNaohShare() {
        AppHost.signUp()
        val activity = openBastille().get()
        activity.click(R.id.lye_type_view_hybrid_option)
        // 50 % NaOH: 141.93 / 2 = 70.97 g; KOH (0.19 * 700 + 0.257 * 300) * 0.95 / 2 = 99.8 g
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("70.97 g", "99.8 g")))
    }

    @Test
    fun newRecipeAsksGuestsToSignIn() {
        val activity = AppHost.launch().get()
        activity.click(R.id.recipe_list_fragment_fab)
        AppHost.idleUntil { texts(activity).contains("Sign in to save recipes") }
        assertTrue(texts(activity).contains("Sign in to save recipes"))
        // A guest's save does nothing: the editor stays shown and the sign-in hint is still there.
        activity.clickMenu(R.id.menu_action_recipe_save)
        assertTrue(activity.shownFragment is RecipeFragment)
        assertTrue(texts(activity).contains("Sign in to save recipes"))
    }

    @Test
    fun sixthRecipeNeedsPremium() {
        AppHost.signUp()
        // Five saved recipes is the free limit, so the upgrade notice appears as soon as a sixth
        // is started, before any save.
        repeat(5) { AppHost.createRecipe("Soap $it", mapOf("olive-oil" to 500.0)) }
        val activity = AppHost.launch().get()
        activity.click(R.id.recipe_list_fragment_fab)
        val upgrade = "Free accounts can save up to 5 recipes. Upgrade to premium to save more."
        AppHost.idleUntil { texts(activity).contains(upgrade) }
        assertTrue(texts(activity).toString(), texts(activity).contains(upgrade))
    }

    @Test
    fun invalidRecipeIsNotSaved() {
        val email = AppHost.signUp()
        val activity = AppHost.launch().get()
        activity.click(R.id.recipe_list_fragment_fab)
        AppHost.idleUntil { texts(activity).contains("Total oils weight") }
        // With neither title nor oils, the title error is the one shown; only after a title is set
        // does the oils error appear, which shows the order of the checks.
        activity.clickMenu(R.id.menu_action_recipe_save)
        assertTrue(texts(activity).contains("Please enter a recipe title"))
        activity.findViewById<EditText>(R.id.recipe_details_view_title)!!.setText("Castile")
        activity.clickMenu(R.id.menu_action_recipe_save)
        assertTrue(texts(activity).contains("Please add some oils"))
        // Neither failed save reached the server.
        assertTrue(AppHost.backend.recipesOf(email).isEmpty())
    }

    @Test
    fun editedRecipeKeepsItsWeightsSlugAndCreationDate() {
        val email = AppHost.signUp()
        val activity = openBastille().get()
        // Snapshot of the stored recipe, used to compare created and slug after the edit.
        val before = AppHost.backend.recipesOf(email).single()
        AppHost.weightField(activity, "Olive oil").setText("350")
        // Adding an oil must not reset the weights already typed, as the next two assertions check
        // (350 and 300).
        AppHost.pickOils(activity, "Castor oil")
        assertEquals("350", AppHost.weightField(activity, "Olive oil").text.toString())
        assertEquals("300", AppHost.weightField(activity, "Coconut oil").text.toString())
        AppHost.weightField(activity, "Castor oil").setText("50")

        activity.clickMenu(R.id.menu_action_recipe_save)
        assertTrue(activity.shownFragment is RecipeListFragment)
        // single() also shows that the edit updated the recipe instead of adding a second one.
        val after = AppHost.backend.recipesOf(email).single()
        assertEquals(3, after["oils"].asJsonArray.size())
        assertEquals(before["created"], after["created"])
        assertEquals(before["slug"], after["slug"])
    }

    @Test
    fun totalWeightDialogRescalesEachOilAlsoAfterRecreation() {
        AppHost.signUp()
        val controller = openBastille()
        controller.get().click(R.id.recipe_details_view_total_oils_weight)
        // Recreation destroys the activity with the dialog open; the dialog must come back by its
        // tag in the new instance.
        controller.recreate()
        AppHost.idle()
        // The pre-recreation activity is destroyed, so views are read from the controller's new
        // instance.
        val activity = controller.get()
        val dialog = activity.shownFragment.dialogView("RECIPE_TOTAL_WEIGHT_DIALOG_TAG")
        dialog.findViewById<EditText>(R.id.number_picker_view_value)!!.setText("1950")
        dialog.findViewById<View>(R.id.number_picker_view_up)!!.performClick()
        dialog.findViewById<View>(R.id.button_positive)!!.performClick()
        AppHost.idle()
        // 1950 + one 50 g step = 2000 g, each oil keeping its share
        assertEquals("1400", AppHost.weightField(activity, "Olive oil").text.toString())
        assertEquals("600", AppHost.weightField(activity, "Coconut oil").text.toString())
    }

    @Test
    fun percentsMustTotalOneHundred() {
        AppHost.signUp()
        val activity = openBastille().get()
        // Switches the oils list to percent mode, where tapping the percents view opens the edit
        // dialog.
        activity.click(R.id.oils_units_type_view_percents_option)
        activity.click(R.id.oils_view_percents)
        val dialog = activity.shownFragment.dialogView("RECIPE_PERCENTS_DIALOG_TAG")
        // Destructuring assumes exactly two rows, in the order the oils were added: olive, then
        // coconut.
        val (olive, coconut) = AppHost.findAll(dialog, R.id.recipe_percents_row_value).map { it as EditText }
        olive.setText("50")
        coconut.setText("40")
        // Applying 50 + 40 = 90 is refused: the dialog stays open and shows the 90% total.
        dialog.findViewById<View>(R.id.fragment_recipe_percents_apply_button)!!.performClick()
        AppHost.idle()
        assertTrue(AppHost.visibleTexts(dialog).contains("90%"))
        coconut.setText("50")
        dialog.findViewById<View>(R.id.fragment_recipe_percents_apply_button)!!.performClick()
        AppHost.idle()
        // With 50 + 50 the percents are applied and the total weight stays at 1000 g.
        assertTrue(texts(activity).containsAll(listOf("50%", "1000 g")))
        activity.click(R.id.oils_units_type_view_units_option)
        // Back in units, coconut is 50 % of 1000 g = 500.
        assertEquals("500", AppHost.weightField(activity, "Coconut oil").text.toString())
    }

    @Test
    fun qualitiesSheetShowsValuesAndHelp() {
        AppHost.signUp()
        val activity = openBastille().get()
        activity.click(R.id.recipe_detail_qualities_button)
        val sheet = activity.shownFragment.dialogView("RECIPE_QUALITIES_DIALOG_TAG")
        assertTrue(AppHost.visibleTexts(sheet).toString(), AppHost.visibleTexts(sheet).containsAll(listOf("INS", "Range 136 to 165")))
        // Page 1 of the sheet's pager holds the fatty-acid rows.
        sheet.findViewById<ViewPager2>(R.id.fragment_recipe_qualities_host_viewpager)!!.currentItem = 1
        AppHost.idle()
        // Finds the row by its title text, then works inside that row's parent so the info button
        // and the help text belong to linolenic.
        val linolenic = AppHost.findAll(sheet, R.id.recipe_fatty_acids_row_view_title).first { (it as TextView).text == "Linolenic" }
        (linolenic.parent as View).findViewById<View>(R.id.recipe_fatty_acids_row_view_info)!!.performClick()
        assertTrue(AppHost.visibleTexts(linolenic.parent as View).contains("Linolenic acid: conditioning, but it shortens shelf life."))
    }

    @Test
    fun deleteAfterConfirmationAlsoAfterRecreation() {
        val email = AppHost.signUp()
        val controller = openBastille()
        val activity = controller.deleteConfirmedAfterRecreation(R.id.menu_action_recipe_delete, "RECIPE_DELETE_DIALOG_TAG")
        // After the confirmed delete the list is shown, the server has no recipe and the
        // empty-list text appears.
        assertTrue(activity.shownFragment is RecipeListFragment)
        assertTrue(AppHost.backend.recipesOf(email).isEmpty())
        assertTrue(texts(activity).contains("No recipes yet"))
    }

    @Test
    fun tappingTheLyeWeightOffersAdvancedSettings() {
        AppHost.signUp()
        val activity = openBastille().get()
        activity.click(R.id.recipe_details_view_lye_weight)
        // single() fails unless exactly one snackbar action is on screen.
        AppHost.findAll(activity.window.decorView, com.google.android.material.R.id.snackbar_action).single().performClick()
        // Only the started intent's target class is checked; Robolectric records the start but
        // does not run that activity.
        assertEquals(AdvancedSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
