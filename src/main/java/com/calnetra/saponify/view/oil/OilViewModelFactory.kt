/*
 * Builds OilViewModel from the dependencies, navigation arguments and any restored oil passed in
 * here, and leaves its coroutine context at the default.
 */
package com.calnetra.saponify.view.oil

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper

class OilViewModelFactory(
    private val preferenceManager: PreferenceManager,
    private val networkHelper: NetworkHelper,
    private val recipeRepository: RecipeRepository,
    private val args: OilFragmentArgs,
    private val restoredOil: Oil?
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Returns an OilViewModel whatever modelClass asks for, through an unchecked cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OilViewModel(
            preferenceManager,
            networkHelper,
            recipeRepository,
            args,
            restoredOil,
        ) as T
    }
}
