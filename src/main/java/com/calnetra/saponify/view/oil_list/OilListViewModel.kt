/*
 * Supplies the oil list and the starting selection to the screen as LiveData. The full list comes
 * from the repository's allOils, observed for the whole life of the ViewModel. Search results
 * overwrite it from a coroutine run on coroutineContext. Both paths use postValue, so they can
 * publish from background threads. onPause stores the adapter's selection so that onResume can
 * republish it instead of loading ids again.
 */
package com.calnetra.saponify.view.oil_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.Oil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class OilListViewModel(
    private val recipeRepository: RecipeRepository,
    private val argumentsSelectedOilIds: Set<String>?,
    private val restoredFromInstanceStateOilIds: ArrayList<String>?,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    private val _oils = MutableLiveData<List<Oil>>()
    val oils: LiveData<List<Oil>>
        get() = _oils

    private val _selectedOils = MutableLiveData<List<Oil>>()
    val selectedOils: LiveData<List<Oil>>
        get() = _selectedOils

    private val oilsObserver = Observer<List<Oil>> {
        showOils(it)
    }

    init {
        // observeForever has no lifecycle, so this observer stays until onCleared removes it.
        recipeRepository.allOils.observeForever(oilsObserver)
    }

    fun onSearchQuery(query: String) {
        viewModelScope.launch(coroutineContext) {
            showOils(recipeRepository.getFilteredOils(query))
        }
    }

    private var savedOnPauseSelectedOils: Set<Oil>? = null

    /**
     * Picks the selection in this order: the set saved in onPause, then ids restored from instance
     * state, then ids from the arguments. mapNotNull drops ids the repository cannot find, and if
     * there are no ids at all, null is posted.
     */
    fun onResume() {
        val savedSelectedOils = savedOnPauseSelectedOils
        if (savedSelectedOils != null) {
            _selectedOils.postValue(savedSelectedOils.toList())
        } else {
            viewModelScope.launch(coroutineContext) {
                val selectedOilIds = restoredFromInstanceStateOilIds ?: argumentsSelectedOilIds
                val selectedOils = selectedOilIds?.mapNotNull {
                    recipeRepository.getOilById(it)
                }
                _selectedOils.postValue(selectedOils)
            }
        }
    }

    fun onPause(selectedOils: Set<Oil>?) {
        savedOnPauseSelectedOils = selectedOils
    }

    private fun showOils(oils: List<Oil>) {
        _oils.postValue(oils)
    }

    override fun onCleared() {
        recipeRepository.allOils.removeObserver(oilsObserver)
    }
}
