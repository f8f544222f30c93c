/*
 * Backs the recipe screen by loading the recipe to show, then turning user actions into
 * RecipeState values posted to screenState, and it tracks most of those actions. Loading starts in
 * init on the injected context. Until it sets loaded, onResume does nothing, and the view hands
 * its edited recipe and units back through onPause so the next onResume re-renders them. Save,
 * delete and share first pass network, login and premium checks. Save and delete then call the
 * repository in viewModelScope and post Loading followed by a success or failure state. The recipe
 * id in args decides whether saving creates or updates.
 */
package com.calnetra.saponify.view.recipe

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.data.models.recipe.updateOils
import com.calnetra.saponify.data.models.recipe.updateTotalWeightAndOilsPercents
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.common.ScreenState
import com.calnetra.saponify.view.composeShareUrl
import com.calnetra.saponify.view.getString
import com.calnetra.saponify.view.recipe.details.RecipeResponse
import com.calnetra.saponify.view.recipe.details.oils.OilsUnitsType
import com.calnetra.saponify.view.toStringToDoubleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The restored values, when present, take precedence over the loaded recipe, the default units
 * type and the recipe's own slug.
 */
class RecipeViewModel(
    private val tracker: RecipeTracker,
    private val preferenceManager: PreferenceManager,
    private val networkHelper: NetworkHelper,
    private val recipeRepository: RecipeRepository,
    private val args: RecipeFragmentArgs,
    restoredRecipe: Recipe?,
    restoredUnitsType: OilsUnitsType?,
    restoredSlug: String?,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {
    /**
     * States are set with postValue because many are set from coroutines on the IO context.
     * postValue delivers on the main thread, and if several values are posted before it runs,
     * observers see only the last.
     */
    private val _screenState = MutableLiveData<ScreenState<RecipeState>>()
    val screenState: LiveData<ScreenState<RecipeState>> get() = _screenState
    /**
     * Null until loading finishes. It also stays null when the repository finds no recipe for the
     * id, which makes onResume post FailedToLoadRecipe.
     */
    private var recipe: Recipe? = null
    var currentUnitsType: OilsUnitsType =
        restoredUnitsType ?: OilsUnitsType.UNITS
    /**
     * A null or blank id in args means a new recipe. This choice is fixed for the ViewModel's
     * lifetime and drives onRecipeShown and the save limit.
     */
    val recipeType: RecipeType = if (args.argRecipeId.isNullOrBlank()) {
        RecipeType.NewRecipe
    } else RecipeType.ExistingRecipe
    /**
     * Read once while loading and compared with 5 to cap new recipes for non-premium users. For
     * example, with 5 recipes stored, trying to create a sixth posts NotPremium.
     */
    private var totalRecipeCount: Int = 0
    /**
     * Empty when neither a restored slug nor the loaded recipe provides one, in which case sharing
     * posts FailedToShareRecipe.
     */
    var slug: String = ""

    /**
     * Written on the loading coroutine and read by onResume on the caller's thread, so it is
     * volatile to make that write visible.
     */
    @Volatile
    private var loaded = false

    init {
        // Loading runs on the injected context, IO by default; the screen is rendered once it
        // has finished, and onResume renders only after that.
        viewModelScope.launch(coroutineContext) {
            // A restored recipe wins over the database, and only when none is restored is the id
            // in args used.
            recipe =
                restoredRecipe ?: if (args.argRecipeId.isNullOrBlank()) {
                    DEFAULT_RECIPE
                } else {
                    recipeRepository.getRecipeById(args.argRecipeId!!)
                }
            slug = restoredSlug ?: recipe?.slug.orEmpty()
            totalRecipeCount = recipeRepository.getRecipesCount()
            loaded = true
            // Renders here because the view may have resumed before loading finished, and its
            // onResume call would then have returned early.
            onResume()
        }
    }

    /**
     * Keeps the view's edited recipe and units so the next onResume renders them instead of the
     * originally loaded values.
     */
    fun onPause(recipe: Recipe, unitsType: OilsUnitsType) {
        this.recipe = recipe
        this.currentUnitsType = unitsType
    }

    fun onResume() {
        if (!loaded) return
        recipe?.let {
            showRecipe(it)
        } ?: _screenState.postValue(ScreenState.Render(RecipeState.FailedToLoadRecipe))
    }

    /**
     * Only request code 100 with RESULT_OK is handled. A null intent yields a null map and weight,
     * which processPercentsResponse ignores. A missing weight extra becomes 0.0.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, currentRecipe: Recipe) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val bundle =
                data?.getBundleExtra("OIL_TO_PERCENTS_MAP_RESULT_EXTRAS")
            val oilIdToPercentsMap = bundle?.toStringToDoubleMap()
            val newTotalWeightInGrams = data?.getDoubleExtra("TOTAL_WEIGHT_RESULT_EXTRAS", 0.0)
            processPercentsResponse(oilIdToPercentsMap, newTotalWeightInGrams, currentRecipe)
        }
    }

    private fun processPercentsResponse(
        oilIdToPercentsMap: Map<String, Double>?,
        newTotalWeightInGrams: Double?,
        currentRecipe: Recipe
    ) {
        // Nothing is rendered when the map is null or empty or the weight is null or NaN, so the
        // screen keeps its current recipe.
        if (oilIdToPercentsMap.isNullOrEmpty()) {
            return
        }
        if (newTotalWeightInGrams == null || newTotalWeightInGrams.isNaN()) {
            return
        }
        val updatedTotalWeight =
            currentRecipe.updateTotalWeightAndOilsPercents(newTotalWeightInGrams, oilIdToPercentsMap)
        // The updated recipe is posted but not stored in recipe. It is kept only if the view
        // passes it back through onPause.
        showRecipe(updatedTotalWeight)
    }

    /**
     * Units are read from preferences on each call, so a changed preference shows on the next
     * render.
     */
    private fun showRecipe(recipeToShow: Recipe) {
        _screenState.postValue(
            ScreenState.Render(
                RecipeState.ShowRecipe(
                recipe = recipeToShow,
                units = preferenceManager.units,
                    unitsType = currentUnitsType
            ))
        )
    }

    /**
     * For a new recipe, login is checked first and then the 5-recipe limit for non-premium users.
     * Nothing is posted when both pass or for an existing recipe.
     */
    fun onRecipeShown() {
        when (recipeType) {
            RecipeType.ExistingRecipe -> {
                //do nothing
            }
            RecipeType.NewRecipe -> {
                if (!preferenceManager.isUserLoggedIn) {
                    _screenState.postValue(ScreenState.Render(RecipeState.NotAuthorised))
                } else if (totalRecipeCount >= 5 && !preferenceManager.premium) {
                    _screenState.postValue(ScreenState.Render(RecipeState.NotPremium))
                }
            }
        }
    }

    /**
     * The checks run in order: network, login, then the new-recipe limit. The first one that fails
     * posts its state and stops, and only after all pass is the view's validation result used.
     */
    fun onSaveClicked(recipeResponse: RecipeResponse) {
        tracker.trackOnSaveClicked()
        val networkState = networkHelper.networkState
        if (networkState is NetworkHelper.State.NotConnected) {
            _screenState.postValue(
                ScreenState.Render(RecipeState.NoInternetConnection(networkState.errorMessage))
            )
            return
        }
        if (!preferenceManager.isUserLoggedIn) {
            tracker.trackTryToSaveRecipeWhenNotLoggedIn()
            _screenState.postValue(ScreenState.Render(RecipeState.NotAuthorised))
            return
        }
        if (recipeType == RecipeType.NewRecipe && !preferenceManager.premium && totalRecipeCount >= 5) {
            tracker.trackTryToSaveExtraRecipeWithoutPremium()
            _screenState.postValue(ScreenState.Render(RecipeState.NotPremium))
            return
        }

        when (recipeResponse) {
            is RecipeResponse.Failure -> {
                // The message resource is resolved once so the same text is both tracked and
                // shown.
                val failureReason = getString(recipeResponse.recipeFailure.messageResId)
                tracker.trackTryToSaveNotValidRecipe(failureReason)
                _screenState.postValue(
                    ScreenState.Render(
                        RecipeState.RecipeCannotBeSaved(
                            failureReason
                        )
                    )
                )
            }
            is RecipeResponse.Success -> {
                viewModelScope.launch(coroutineContext) {
                    saveOrUpdateRecipe(recipeResponse.recipe)
                }
            }
        }
    }

    /**
     * The connection is checked before the id. deleteRecipe then rejects a new recipe or one the
     * repository no longer has.
     */
    fun onDeleteClicked() {
        tracker.trackOnDeleteClicked()
        val networkState = networkHelper.networkState
        when (networkState) {
            is NetworkHelper.State.Connected -> {
                deleteRecipe(args.argRecipeId)
            }
            is NetworkHelper.State.NotConnected -> {
                _screenState.postValue(
                    ScreenState.Render(
                        RecipeState.NoInternetConnection(
                            networkState.errorMessage
                        )
                    )
                )
            }
        }
    }

    /**
     * With no oils it posts TotalWeightNoOils, and when the oils total 0.0 grams it posts
     * TotalWeightNoWeights. Otherwise the dialog opens with the current total in grams.
     */
    fun onTotalWeightClicked(currentRecipe: Recipe) {
        if (currentRecipe.oilsWeightMap.isEmpty()) {
            _screenState.postValue(
                ScreenState.Render(
                    RecipeState.TotalWeightNoOils(
                        preferenceManager.units
                    )
                )
            )
        } else if (currentRecipe.totalOilsWeightInGrams() == 0.0) {
            _screenState.postValue(ScreenState.Render(RecipeState.TotalWeightNoWeights))
        } else {
            _screenState.postValue(
                ScreenState.Render(
                    RecipeState.TotalWeightShowDialog(
                        currentRecipe.totalOilsWeightInGrams(),
                        preferenceManager.units
                    )
                )
            )
        }
    }

    private fun deleteRecipe(recipeId: String?) {
        if (recipeId.isNullOrBlank()) {
            tracker.trackTryToDeleteNewRecipe()
            _screenState.postValue(ScreenState.Render(RecipeState.FailedToDeleteRecipe))
        } else {
            viewModelScope.launch(coroutineContext) {
                if (recipeRepository.getRecipeById(recipeId) == null) {
                    tracker.trackTryToDeleteRecipeThatIsNotInDatabase(recipeId)
                    _screenState.postValue(ScreenState.Render(RecipeState.FailedToDeleteRecipe))
                } else {
                    // Resolves to the suspend overload taking String, because recipeId is
                    // smart-cast to non-null here and that overload is more specific.
                    deleteRecipe(recipeId)
                }
            }
        }
    }

    /**
     * A blank id in args creates a new recipe. Otherwise the view's recipe is merged with the
     * stored one and compared before any write.
     */
    private suspend fun saveOrUpdateRecipe(recipe: Recipe) {
        val recipeIdFromArgs = args.argRecipeId
        if (recipeIdFromArgs.isNullOrBlank()) {
            createNewRecipe(recipe)
        } else {
            val recipeFromRoom = recipeRepository.getRecipeById(recipeIdFromArgs)
            // The view's recipe has no id, dates or slug; the stored recipe's are kept.
            val merged = recipeFromRoom?.let {
                recipe.copy(id = recipeIdFromArgs, createdTimestamp = it.createdTimestamp,
                    modifiedTimestamp = it.modifiedTimestamp, slug = it.slug)
            }
            when {
                // A null merge means no stored recipe exists for the id, so nothing is written.
                merged == null -> {
                    tracker.trackTryToUpdateRecipeThatIsNotInDatabase(recipeIdFromArgs)
                    _screenState.postValue(ScreenState.Render(RecipeState.FailedToSaveOrUpdateRecipe))
                }
                // An equal copy of the stored recipe means nothing changed, so success is
                // reported without writing to the repository.
                recipeFromRoom == merged -> {
                    _screenState.postValue(
                        ScreenState.Render(
                            RecipeState.SuccessfullyUpdatedRecipe
                        )
                    )
                }
                else -> {
                    updateExistingRecipe(merged)
                }
            }
        }
    }

    /**
     * The repository's boolean result chooses the final state. Only success is tracked.
     */
    private suspend fun createNewRecipe(recipe: Recipe) {
        _screenState.postValue(ScreenState.Loading)
        if (recipeRepository.saveRecipe(recipe)) {
            tracker.trackSaveNewRecipeSuccess()
            _screenState.postValue(
                ScreenState.Render(
                    RecipeState.SuccessfullySavedRecipe
                )
            )
        } else {
            _screenState.postValue(
                ScreenState.Render(RecipeState.FailedToSaveOrUpdateRecipe)
            )
        }
    }

    /**
     * Receives the merged recipe, which carries the stored id, timestamps and slug.
     */
    private suspend fun updateExistingRecipe(recipe: Recipe) {
        _screenState.postValue(ScreenState.Loading)
        if (recipeRepository.updateRecipe(recipe)) {
            tracker.trackUpdateExistingRecipeSuccess()
            _screenState.postValue(
                ScreenState.Render(
                    RecipeState.SuccessfullyUpdatedRecipe
                )
            )
        } else {
            _screenState.postValue(
                ScreenState.Render(RecipeState.FailedToSaveOrUpdateRecipe)
            )
        }
    }

    /**
     * Reached only after the String? overload has confirmed the recipe exists in the repository.
     */
    private suspend fun deleteRecipe(recipeId: String) {
        _screenState.postValue(ScreenState.Loading)
        if (recipeRepository.deleteRecipeById(recipeId)) {
            tracker.trackDeleteRecipeSuccess()
            _screenState.postValue(
                ScreenState.Render(
                    RecipeState.SuccessfullyDeletedRecipe
                )
            )
        } else {
            _screenState.postValue(
                ScreenState.Render(RecipeState.FailedToDeleteRecipe)
            )
        }
    }

    /**
     * Premium is checked before the slug, so a non-premium user sees NotPremiumShare even when no
     * slug exists.
     */
    fun onShareClicked() {
        tracker.trackShareClicked()
        if (!preferenceManager.premium) {
            tracker.trackShareNotPremium()
            _screenState.postValue(ScreenState.Render(RecipeState.NotPremiumShare))
            return
        }

        if (slug.isNotBlank()) {
            tracker.trackShareSuccess()
            _screenState.postValue(ScreenState.Render(RecipeState.Share(composeShareUrl(slug))))
        } else {
            tracker.trackShareFailed()
            _screenState.postValue(ScreenState.Render(RecipeState.FailedToShareRecipe))
        }
    }

    /**
     * Updates only the held recipe, with no render. Before loading finishes, recipe is null and
     * the selection is dropped.
     */
    fun selectedOilsUpdated(selectedOils: Set<Oil>) {
        recipe = recipe?.updateOils(selectedOils)
    }
}
