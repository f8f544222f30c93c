/*
 * Callback that SuperFatView calls each time its super fat text changes.
 */
package com.calnetra.saponify.view.recipe.details

interface OnRecipeUpdated {
    fun recipeUpdated()
}
