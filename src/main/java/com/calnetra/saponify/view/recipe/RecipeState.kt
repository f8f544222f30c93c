/*
 * Lists the outcomes the recipe screen can be given. These are the loaded recipe with its units,
 * the failures and successes of load, save, update, delete and share, the login and premium
 * checks, and the steps of the total-weight dialog.
 */
package com.calnetra.saponify.view.recipe

import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.view.recipe.details.oils.OilsUnitsType

sealed class RecipeState {
    data class ShowRecipe(val recipe: Recipe, val units: Units, val unitsType: OilsUnitsType) :
        RecipeState()

    object FailedToLoadRecipe : RecipeState()

    object FailedToSaveOrUpdateRecipe : RecipeState()
    /**
     * This is a plain class, not a data class, so two instances with the same message are not
     * equal; Share and the TotalWeight states behave the same way.
     */
    class RecipeCannotBeSaved(val message: String) : RecipeState()

    object FailedToDeleteRecipe : RecipeState()

    object SuccessfullySavedRecipe : RecipeState()
    object SuccessfullyUpdatedRecipe : RecipeState()

    object SuccessfullyDeletedRecipe : RecipeState()

    data class NoInternetConnection(val message: String) : RecipeState()

    object NotAuthorised : RecipeState()
    object NotPremium : RecipeState()

    object NotPremiumShare : RecipeState()

    class Share(val url: String) : RecipeState()

    object FailedToShareRecipe : RecipeState()

    class TotalWeightNoOils(val units: Units) : RecipeState()

    object TotalWeightNoWeights : RecipeState()

    /**
     * The current total is always held in grams, and the chosen units travel alongside it.
     */
    class TotalWeightShowDialog(
        val currentTotalWeightInGrams: Double,
        val units: Units
    ) : RecipeState()
}
