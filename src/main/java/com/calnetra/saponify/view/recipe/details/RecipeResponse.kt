/*
 * Outcome of producing a recipe: Success holds the Recipe, Failure holds a RecipeFailure reason.
 */
package com.calnetra.saponify.view.recipe.details

import com.calnetra.saponify.data.models.recipe.Recipe

sealed class RecipeResponse {
    class Success(val recipe: Recipe) : RecipeResponse()
    class Failure(val recipeFailure: RecipeFailure) : RecipeResponse()
}
