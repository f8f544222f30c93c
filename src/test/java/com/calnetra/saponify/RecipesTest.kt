package com.calnetra.saponify

import androidx.recyclerview.widget.RecyclerView
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.view.recipe.DEFAULT_RECIPE
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RecipesTest {

    @Before
    fun freshPreferences() = AppHost.clearPreferences()

    /** A signed-in user with 700 g olive + 300 g coconut, NaOH, 5 % superfat, 38 % liquid. */
    private fun userWithOneRecipe() = runBlocking {
        AppHost.backend
        val email = "${UUID.randomUUID()}@example.com"
        NetworkHelper.signUpAsync(email, "password123", "password123")
        PreferenceManager.accessToken = (NetworkHelper.loginAsync(email, "password123") as Result.Success).data.accessToken
        val oils = (NetworkHelper.fetchDefaultOilsAsync() as Result.Success).data.mapNotNull { it.toModel() }.associateBy { it.id }
        NetworkHelper.createRecipeAsync(
            DEFAULT_RECIPE.copy(title = "Bastille", oilsWeightMap = mapOf(oils.getValue("olive-oil") to 700.0, oils.getValue("coconut-oil") to 300.0))
        )
    }

    private fun recipeCardTexts(): List<String> {
        val activity = AppHost.launch().get()
        val list = activity.findViewById<RecyclerView>(R.id.recipe_list_fragment_recycler_view)!!
        return AppHost.visibleTexts(list)
    }

    @Test
    fun recipeCardShowsLyeLiquidAndTotalWeights() {
        userWithOneRecipe()
        val texts = recipeCardTexts()
        // lye = (0.135 * 700 + 0.183 * 300) * (1 - 0.05) = 141.93 g; liquid = 38 % of 1000 g
        assertTrue(texts.toString(), texts.contains("Bastille"))
        assertTrue(texts.toString(), texts.any { it.contains("141.93 g") })
        assertTrue(texts.toString(), texts.any { it.contains("380 g") })
        assertTrue(texts.toString(), texts.any { it.contains("1000 g") })
    }

    @Test
    fun unitsSwitchToPoundsOnTheCard() {
        userWithOneRecipe()
        PreferenceManager.units = Units.POUNDS
        val texts = recipeCardTexts()
        // 141.93 g / 453.59237 = 0.313 lb
        assertTrue(texts.toString(), texts.any { it.contains("0.313 lb") })
    }
}
