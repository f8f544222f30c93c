/*
 * Builds a RecipeViewModel from the tracker, preferences, network helper, repository, navigation
 * arguments and three optional restored values. Each value is passed on unchanged and in the same
 * order.
 */
package com.calnetra.saponify.view.recipe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.recipe.details.oils.OilsUnitsType

class RecipeViewModelFactory(
    private val recipeTracker: RecipeTracker,
    private val preferenceManager: PreferenceManager,
    private val networkHelper: NetworkHelper,
    private val recipeRepository: RecipeRepository,
    private val args: RecipeFragmentArgs,
    private val restoredRecipe: Recipe?,
    private val restoredUnitsType: OilsUnitsType?,
    private val restoredSlug: String?
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is never checked, and the result is cast to T without a check. If
     * any other class is asked for, it still gets a RecipeViewModel under the wrong type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RecipeViewModel(
            recipeTracker,
            preferenceManager,
            networkHelper,
            recipeRepository,
            args,
            restoredRecipe,
            restoredUnitsType,
            restoredSlug
        ) as T
    }
}
