/*
 * Reports recipe-screen analytics through GaTracker. Each method sends one fixed name, either with
 * trackEvent or with trackError. A few methods also attach a single string parameter in a Bundle.
 * The object keeps no state, so its methods can be called in any order and from any caller that
 * has the object.
 */
package com.calnetra.saponify.view.recipe

import android.os.Bundle
import com.calnetra.saponify.analytics.GaTracker

object RecipeTracker {
    /**
     * The value covers both save and update, so both clicks are reported under this one name.
     */
    private const val RECIPE_SAVE_CLICKED = "RECIPE_SAVE_OR_UPDATE_CLICKED"
    private const val RECIPE_DELETE_CLICKED = "RECIPE_DELETE_CLICKED"

    private const val RECIPE_SAVE_RECIPE_NOT_LOGGED = "RECIPE_SAVE_RECIPE_NOT_LOGGED"
    private const val RECIPE_SAVE_RECIPE_NOT_PREMIUM = "RECIPE_SAVE_RECIPE_NOT_PREMIUM"
    private const val RECIPE_SAVE_NOT_VALID_RECIPE = "RECIPE_SAVE_NOT_VALID_RECIPE"
    private const val RECIPE_DELETE_NEW_RECIPE = "RECIPE_DELETE_NEW_RECIPE"
    private const val RECIPE_DELETE_NOT_IN_DATABASE = "RECIPE_DELETE_NOT_IN_DATABASE"
    private const val RECIPE_UPDATE_NOT_IN_DATABASE = "RECIPE_UPDATE_NOT_IN_DATABASE"
    private const val RECIPE_SAVE_NEW_RECIPE_SUCCESS = "RECIPE_SAVE_NEW_RECIPE_SUCCESS"
    private const val RECIPE_UPDATE_EXISTING_RECIPE_SUCCESS =
        "RECIPE_UPDATE_EXISTING_RECIPE_SUCCESS"
    private const val RECIPE_DELETE_RECIPE_SUCCESS = "RECIPE_DELETE_RECIPE_SUCCESS"

    private const val RECIPE_QUALITIES_FRAGMENT_NULL_RECIPE_OR_TYPE =
        "RECIPE_QUALITIES_FRAGMENT_NULL_RECIPE_OR_TYPE"

    private const val RECIPE_PERCENT_FRAGMENT_NULL_RECIPE =
        "RECIPE_PERCENT_FRAGMENT_NULL_RECIPE"

    private const val RECIPE_SHARE_CLICKED = "RECIPE_SHARE_CLICKED"
    private const val RECIPE_SHARE_NOT_PREMIUM = "RECIPE_SHARE_NOT_PREMIUM"
    private const val RECIPE_SHARE_SUCCESS = "RECIPE_SHARE_SUCCESS"
    private const val RECIPE_SHARE_FAILED = "RECIPE_SHARE_FAILED"
    private const val RECIPE_SCREEN_LINKS_SCREEN_OPEN = "RECIPE_SCREEN_LINKS_SCREEN_OPEN"

    /**
     * Reports the click itself. The later outcome is reported separately by the success or error
     * methods, so one save can produce two records.
     */
    fun trackOnSaveClicked() {
        GaTracker.trackEvent(RECIPE_SAVE_CLICKED)
    }

    fun trackOnDeleteClicked() {
        GaTracker.trackEvent(RECIPE_DELETE_CLICKED)
    }

    fun trackTryToSaveRecipeWhenNotLoggedIn() {
        GaTracker.trackError(RECIPE_SAVE_RECIPE_NOT_LOGGED)
    }

    fun trackTryToSaveExtraRecipeWithoutPremium() {
        GaTracker.trackError(RECIPE_SAVE_RECIPE_NOT_PREMIUM)
    }

    /**
     * The validation message goes into the "message" parameter, so each distinct message text
     * arrives as its own parameter value.
     */
    fun trackTryToSaveNotValidRecipe(message: String) {
        val params = Bundle().apply {
            putString("message", message)
        }
        GaTracker.trackError(RECIPE_SAVE_NOT_VALID_RECIPE, params)
    }

    fun trackTryToDeleteNewRecipe() {
        GaTracker.trackError(RECIPE_DELETE_NEW_RECIPE)
    }

    /**
     * The id goes into the "recipeId" parameter. It is a separate error name from the update case
     * below, which uses the same key.
     */
    fun trackTryToDeleteRecipeThatIsNotInDatabase(recipeId: String) {
        val params = Bundle().apply {
            putString("recipeId", recipeId)
        }
        GaTracker.trackError(RECIPE_DELETE_NOT_IN_DATABASE, params)
    }

    /**
     * This sends the same "recipeId" parameter as the delete case, but under the update error
     * name.
     */
    fun trackTryToUpdateRecipeThatIsNotInDatabase(recipeId: String) {
        val params = Bundle().apply {
            putString("recipeId", recipeId)
        }
        GaTracker.trackError(RECIPE_UPDATE_NOT_IN_DATABASE, params)
    }

    fun trackSaveNewRecipeSuccess() {
        GaTracker.trackEvent(RECIPE_SAVE_NEW_RECIPE_SUCCESS)
    }

    fun trackUpdateExistingRecipeSuccess() {
        GaTracker.trackEvent(RECIPE_UPDATE_EXISTING_RECIPE_SUCCESS)
    }

    fun trackDeleteRecipeSuccess() {
        GaTracker.trackEvent(RECIPE_DELETE_RECIPE_SUCCESS)
    }

    /**
     * This takes no argument, so a null recipe and a null type are both reported under the same
     * single name.
     */
    fun trackQualitiesFragmentNullRecipeOrType() {
        GaTracker.trackError(RECIPE_QUALITIES_FRAGMENT_NULL_RECIPE_OR_TYPE)
    }

    fun trackPercentsFragmentNullRecipe() {
        GaTracker.trackError(RECIPE_PERCENT_FRAGMENT_NULL_RECIPE)
    }

    fun trackShareClicked() {
        GaTracker.trackError(RECIPE_SHARE_CLICKED)
    }

    fun trackShareNotPremium() {
        GaTracker.trackError(RECIPE_SHARE_NOT_PREMIUM)
    }

    fun trackShareSuccess() {
        GaTracker.trackError(RECIPE_SHARE_SUCCESS)
    }

    fun trackShareFailed() {
        GaTracker.trackError(RECIPE_SHARE_FAILED)
    }

    /**
     * This is sent through trackEvent, unlike the share methods above, which all go through
     * trackError.
     */
    fun trackOnLinksScreenOpen() {
        GaTracker.trackEvent(RECIPE_SCREEN_LINKS_SCREEN_OPEN)
    }
}
