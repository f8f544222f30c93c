/*
 * Builds an OilLinksViewModel for ViewModelProvider, passing in the oil id, oil name and
 * repository its constructor needs.
 */
package com.calnetra.saponify.view.oil.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calnetra.saponify.data.db.RecipeRepository

@Suppress("UNCHECKED_CAST")
class OilLinksViewModelFactory(
    private val oilId: String,
    private val oilName: String,
    private val recipeRepository: RecipeRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read, so callers must ask for OilLinksViewModel; the unchecked cast
     * returns that type whatever T is.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OilLinksViewModel(
            oilId,
            oilName,
            recipeRepository
        ) as T
    }
}
