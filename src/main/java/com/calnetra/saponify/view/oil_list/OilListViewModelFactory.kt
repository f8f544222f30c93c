/*
 * Builds OilListViewModel for ViewModelProvider from the repository and the two id collections.
 */
package com.calnetra.saponify.view.oil_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetra.saponify.data.db.RecipeRepository

class OilListViewModelFactory(
    private val recipeRepository: RecipeRepository,
    private val selectedOilIds: Set<String>?,
    private val restoredOilIds: ArrayList<String>?
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OilListViewModel(recipeRepository, selectedOilIds, restoredOilIds) as T
    }
}
