/*
 * Closed set of outcomes the recipe list view model posts for its screen: a notification to
 * display, share or browser URLs, and the non-premium or failure result of each action.
 */
package com.calnetra.saponify.view.recipe_list

import com.calnetra.saponify.data.responses.Notification

sealed class RecipeListStatus {
    data class ShowNotification(val notification: Notification) : RecipeListStatus()
    object NotPremiumShare : RecipeListStatus()
    class Share(val url: String) : RecipeListStatus()
    object FailedToShareRecipe : RecipeListStatus()
    class OpenInBrowser(val url: String) : RecipeListStatus()
    object NotPremiumOpen : RecipeListStatus()
    object FailedToOpenRecipe : RecipeListStatus()
}
