/*
 * Runs a one-time upload of legacy oil and recipe data. syncData first checks login through
 * PreferenceManager. If the user is logged in, it parses both serialized payloads in a coroutine
 * and sends the lists to RecipeRepository. Each outcome is published as a SyncState on screenState
 * and also reported to the SyncTracker. postValue is used throughout because the work runs off the
 * main thread by default, and failure states carry the original serialized strings.
 */
package com.calnetra.saponify.view.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.NetworkOil
import com.calnetra.saponify.data.models.recipe.NetworkRecipe
import com.calnetra.saponify.data.prefs.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * coroutineContext defaults to Dispatchers.IO; both parsing and the upload run on whatever context
 * is given here.
 */
class SyncViewModel(
    private val recipeRepository: RecipeRepository,
    private val tracker: SyncTracker,
    private val preferenceManager: PreferenceManager,
    private val parser: LegacyDataParser,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    private val _screenState: MutableLiveData<SyncState> = MutableLiveData()
    val screenState: LiveData<SyncState> get() = _screenState

    fun syncData(oilsSerialized: String?, recipesSerialized: String?) {
        tracker.trackSyncData(oilsSerialized, recipesSerialized)

        // A logged-out user gets only NeedToLogin: nothing is parsed, uploaded or marked as
        // started.
        if (!preferenceManager.isUserLoggedIn) {
            tracker.trackSyncNotLoggedIn()
            _screenState.postValue(SyncState.NeedToLogin)

        } else {
            parseAndUploadData(oilsSerialized, recipesSerialized)
        }
    }

    private fun parseAndUploadData(oilsSerialized: String?, recipesSerialized: String?) {
        viewModelScope.launch(coroutineContext) {
            // Payloads that cannot be parsed end as a failure, like a failed upload.
            val (oils, recipes) = try {
                // Both payloads are parsed before any state is posted, so a parse error yields
                // SyncFailure without a preceding SyncStarted, and one bad payload discards the
                // other.
                parser.convertToOilsList(oilsSerialized) to parser.convertToRecipesList(recipesSerialized)
            } catch (e: Exception) {
                _screenState.postValue(SyncState.SyncFailure(oilsSerialized, recipesSerialized))
                return@launch
            }

            uploadData(oils, recipes, oilsSerialized, recipesSerialized)
        }
    }

    /**
     * Posts SyncStarted, then suspends on the repository upload; its boolean result selects
     * SyncSuccess or SyncFailure, each paired with the matching tracker event.
     */
    internal suspend fun uploadData(oils: List<NetworkOil>, recipes: List<NetworkRecipe>, oilsSerialized: String?, recipesSerialized: String?) {

        _screenState.postValue(SyncState.SyncStarted)
        tracker.trackUploadDataStart()

        val success = recipeRepository.uploadLegacyData(oils, recipes)
        if (success) {
            _screenState.postValue(SyncState.SyncSuccess)
            tracker.trackUploadDataSuccess()

        } else {
            _screenState.postValue(SyncState.SyncFailure(oilsSerialized, recipesSerialized))
            // The failure event also receives the stored access token along with both raw
            // payloads.
            tracker.trackUploadDataFailure(preferenceManager.accessToken, oilsSerialized, recipesSerialized)
        }
    }
}
