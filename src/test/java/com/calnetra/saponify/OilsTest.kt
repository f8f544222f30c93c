/*
 * Drives the Oils tab under Robolectric against the local backend: the search, the read-only
 * screen of a default oil, creating, editing and deleting an oil of the signed-in user, and the
 * shop-link sheet. Each test clears preferences, launches MainActivity with the start-up sync and
 * selects the Oils tab. It checks the UI's texts and, for changes, the oils the server holds for
 * the user. The own oils a test needs are created on the server through NetworkHelper before the
 * launch. The shop-link tests run inside withOliveOilLinks, which adds one referral link and turns
 * on the remote flag, then undoes both.
 */
package com.calnetra.saponify

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result
import com.calnetra.saponify.view.MainActivity
import com.calnetra.saponify.view.oil_list.OilListFragment
import com.calnetra.saponify.view.oil_list.OilListView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The Oils tab and the shop links, against the local server. */
@RunWith(RobolectricTestRunner::class)
class OilsTest {

    /**
     * Before each test, the activities from earlier tests are torn down and the preferences wiped.
     */
    @Before
    fun freshPreferences() = AppHost.clearPreferences()

    private fun texts(activity: MainActivity) = AppHost.visibleTexts(activity.window.decorView)

    /**
     * Every oil property field in tree order; the tests rely on title, NaOH and KOH coming first.
     */
    private fun fields(activity: MainActivity) =
        AppHost.findAll(activity.window.decorView, R.id.oil_property_field_edittext).map { it as EditText }

    /**
     * The launch already runs the start-up sync, so the oils are loaded when the tab is selected.
     */
    private fun launchOnOilsTab(): ActivityController<MainActivity> = AppHost.launch().also {
        it.get().findViewById<BottomNavigationView>(R.id.activity_main_navigation)!!.selectedItemId = R.id.oils
        AppHost.idle()
    }

    private fun openOil(activity: MainActivity, title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.oil_list_fragment_recycler_view)!!
        (0 until list.childCount).map { list.getChildAt(it) as OilListView }.first { it.title.text == title }.performClick()
        AppHost.idle()
    }

    /** An own oil of the signed-in user on the server: olive oil's numbers under another title. */
    private fun createOwnOil(title: String) = runBlocking {
        // toModel can return null; !! then fails the test here.
        val olive = (NetworkHelper.fetchDefaultOilsAsync() as Result.Success).data.first { it.id == "olive-oil" }.toModel()!!
        // The empty id and isDefault set to false make the server create a new oil of the user's
        // own with olive oil's values.
        NetworkHelper.createOilsAsync(olive.copy(id = "", title = title, isDefault = false).toNetworkOil())
    }

    /** Shop links for olive oil on the server, and the remote flag on, for the length of [block]. */
    private fun withOliveOilLinks(block: () -> Unit) {
        // oil_id ties the link to olive oil, so only that oil gets a cart and a sheet entry.
        AppHost.backend.referralLinks.add(JsonParser.parseString(
            """{"image":"http://127.0.0.1/olive.png","name":"Olive oil 1 l","url":"http://127.0.0.1/shop/olive","shop":"Soap shop","stars":4.5,"oil_id":"olive-oil"}"""))
        Firebase.remoteConfig.setDefaultsAsync(mapOf("referral_links_enabled" to true))
        try {
            block()
        } finally {
            // Reset even when the block fails, so later tests see links turned off.
            Firebase.remoteConfig.setDefaultsAsync(mapOf("referral_links_enabled" to false))
            AppHost.backend.referralLinks.remove(0)
        }
    }

    @Test
    fun searchFiltersTheOilList() {
        val activity = launchOnOilsTab().get()
        val search = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.menu_action_oil_list_search)
        search.expandActionView()
        AppHost.idle()
        (search.actionView as SearchView).setQuery("oli", false)
        AppHost.idle()
        assertEquals(listOf("Olive oil"), AppHost.visibleTexts(activity.findViewById(R.id.oil_list_fragment_recycler_view)!!))
    }

    @Test
    fun defaultOilIsReadOnlyWithHelpPerField() {
        val activity = launchOnOilsTab().get()
        openOil(activity, "Olive oil")
        assertEquals("Olive oil", activity.supportActionBar!!.title)
        // The fields show the default's title and its NaOH and KOH values.
        assertEquals(listOf("Olive oil", "0.135", "0.19"), fields(activity).take(3).map { it.text.toString() })
        assertFalse(fields(activity).any { it.isEnabled })
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        // A default oil offers neither save nor delete.
        assertFalse(menu.findItem(R.id.menu_action_oil_save).isVisible || menu.findItem(R.id.menu_action_oil_delete).isVisible)

        // Three parents up from the EditText is the view that holds Material's end icon, which
        // shows the field's help text.
        val naoh = fields(activity)[1].parent.parent.parent as View
        naoh.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        assertTrue(AppHost.visibleTexts(naoh).contains("NaOH saponification value: grams of NaOH needed per gram of oil (0.1 to 0.2)."))
    }

    @Test
    fun newOilIsValidatedThenSavedToTheServer() {
        val email = AppHost.signUp()
        val activity = launchOnOilsTab().get()
        activity.click(R.id.oil_list_fragment_fab)
        // Saving empty fields shows the error, and nothing reaches the server.
        activity.clickMenu(R.id.menu_action_oil_save)
        assertTrue(texts(activity).contains("The oil cannot be saved. Check the highlighted fields."))
        assertTrue(AppHost.backend.oilsOf(email).isEmpty())

        // Destructuring takes the first three fields: title, NaOH, KOH.
        val (title, naoh, koh) = fields(activity)
        title.setText("Hemp oil")
        naoh.setText("0.135")
        koh.setText("0.19")
        activity.clickMenu(R.id.menu_action_oil_save)
        // A valid save goes back to the list, where the new oil shows.
        assertTrue(activity.shownFragment is OilListFragment)
        assertEquals("Hemp oil", AppHost.backend.oilsOf(email).single()["title"].asString)
        assertTrue(texts(activity).contains("Hemp oil"))
    }

    @Test
    fun newOilAsksGuestsToSignIn() {
        val activity = launchOnOilsTab().get()
        activity.click(R.id.oil_list_fragment_fab)
        // Without a sign-in, the add button only prompts the user to sign in.
        assertTrue(texts(activity).contains("Sign in to save oils"))
    }

    @Test
    fun ownOilIsEditedAndSaved() {
        val email = AppHost.signUp()
        createOwnOil("Hemp oil")
        val activity = launchOnOilsTab().get()
        openOil(activity, "Hemp oil")
        fields(activity)[0].setText("Hemp seed oil")
        activity.clickMenu(R.id.menu_action_oil_save)
        assertTrue(activity.shownFragment is OilListFragment)
        assertEquals("Hemp seed oil", AppHost.backend.oilsOf(email).single()["title"].asString)
        assertTrue(texts(activity).contains("Hemp seed oil"))
    }

    @Test
    fun ownOilIsDeletedAfterConfirmationAlsoAfterRecreation() {
        val email = AppHost.signUp()
        createOwnOil("Hemp oil")
        val controller = launchOnOilsTab()
        openOil(controller.get(), "Hemp oil")
        // Taps delete, recreates while the confirmation shows, and confirms in the restored
        // dialog.
        val activity = controller.deleteConfirmedAfterRecreation(R.id.menu_action_oil_delete, "OIL_DELETE_DIALOG_TAG")
        assertTrue(activity.shownFragment is OilListFragment)
        assertTrue(AppHost.backend.oilsOf(email).isEmpty())
        assertFalse(texts(activity).contains("Hemp oil"))
    }

    @Test
    fun shopLinksOpenFromTheOilScreen() = withOliveOilLinks {
        val activity = launchOnOilsTab().get()
        openOil(activity, "Olive oil")
        activity.clickMenu(R.id.menu_action_oil_link)
        val sheet = activity.shownFragment.dialogView("OIL_LINKS_DIALOG_TAG")
        // The links arrive after the sheet opens, so the test waits for them.
        AppHost.idleUntil { AppHost.visibleTexts(sheet).contains("Olive oil 1 l (Soap shop)") }
        assertTrue(AppHost.visibleTexts(sheet).containsAll(listOf("Olive oil", "Olive oil 1 l (Soap shop)")))
    }

    @Test
    fun shopLinksOpenFromARecipeRowWhoseWeightIsKept() = withOliveOilLinks {
        AppHost.signUp()
        AppHost.createRecipe("Bastille", mapOf("olive-oil" to 700.0, "coconut-oil" to 300.0))
        val activity = AppHost.launch().get()
        activity.findViewById<RecyclerView>(R.id.recipe_list_fragment_recycler_view)!!.getChildAt(0).performClick()
        // Waits until the editor shows the recipe's title.
        AppHost.idleUntil { activity.findViewById<EditText>(R.id.recipe_details_view_title)?.text.toString() == "Bastille" }
        // Picking more oils keeps the typed weights, also of oils that have links.
        AppHost.pickOils(activity, "Castor oil")
        assertEquals("700", AppHost.weightField(activity, "Olive oil").text.toString())
        val rows = AppHost.findAll(activity.window.decorView, R.id.oil_weight_row_view_title).map { it.parent as View }
        // Only olive oil has links, so exactly one of the three rows shows its cart.
        assertEquals(1, rows.count { it.findViewById<View>(R.id.oil_weight_row_view_cart)!!.isShown })
        val olive = AppHost.weightRow(activity, "Olive oil")

        // The cart opens the same sheet as the oil screen does.
        olive.findViewById<View>(R.id.oil_weight_row_view_cart)!!.performClick()
        AppHost.idle()
        val sheet = activity.shownFragment.dialogView("OIL_LINKS_DIALOG_TAG")
        AppHost.idleUntil { AppHost.visibleTexts(sheet).contains("Olive oil 1 l (Soap shop)") }
        assertTrue(AppHost.visibleTexts(sheet).contains("Olive oil 1 l (Soap shop)"))
    }
}
