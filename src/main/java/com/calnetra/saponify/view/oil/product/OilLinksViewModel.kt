/*
 * Holds one oil's shop links for OilLinksFragment. Loading starts once, when the view model is
 * created, and the result is published through links.
 */
package com.calnetra.saponify.view.oil.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.OilLinksModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The shop links of one oil, best rated first, loaded off the main thread.
 */
class OilLinksViewModel(
    val oilId: String,
    val oilName: String,
    private val recipeRepository: RecipeRepository,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    private val _links = MutableLiveData<List<OilLinksModel>>()
    val links: LiveData<List<OilLinksModel>>
        get() = _links

    init {
        // Runs on the given context, IO by default, so postValue hands the list to the main
        // thread. The job is cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch(coroutineContext) {
            _links.postValue(recipeRepository.getLinksByOilId(oilId))
        }
    }
}
