/*
 * Supplies SyncViewModel to ViewModelProvider with the four injected dependencies, leaving its
 * coroutine context at the Dispatchers.IO default.
 */
package com.calnetra.saponify.view.sync

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.prefs.PreferenceManager

class SyncViewModelFactory(
    private val recipeRepository: RecipeRepository,
    private val syncTracker: SyncTracker,
    private val preferenceManager: PreferenceManager,
    private val parser: LegacyDataParser
): ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never consulted; the result is always a SyncViewModel, cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T = SyncViewModel(recipeRepository, syncTracker, preferenceManager, parser) as T
}
