/*
 * Builds the recipe list view model by passing the four constructor dependencies straight to
 * RecipeListViewModel, whatever model class the provider requests.
 */
package com.calnetra.saponify.view.recipe_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper

class RecipeListViewModelFactory(
    private val tracker: RecipeListTracker,
    private val networkHelper: NetworkHelper,
    private val recipeRepository: RecipeRepository,
    private val preferenceManager: PreferenceManager
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked because modelClass is ignored and a RecipeListViewModel is always
     * returned.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        RecipeListViewModel(tracker, networkHelper, recipeRepository, preferenceManager) as T
}
