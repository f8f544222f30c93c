/*
 * Builds SettingsViewModel for ViewModelProvider from the four dependencies it holds, leaving
 * coroutineContext at its Dispatchers.IO default. create ignores modelClass and casts unchecked to
 * T, so a request for any other class still gets a SettingsViewModel.
 */
package com.calnetra.saponify.view.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper

class SettingsViewModelFactory(
    private val tracker: SettingsTracker,
    private val preferenceManager: PreferenceManager,
    private val networkHelper: NetworkHelper,
    private val recipeRepository: RecipeRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SettingsViewModel(
            tracker = tracker,
            preferenceManager = preferenceManager,
            networkHelper = networkHelper,
            recipeRepository = recipeRepository
        ) as T

}
