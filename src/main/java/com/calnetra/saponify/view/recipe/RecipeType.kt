/*
 * Marks whether the edited recipe is new or already stored.
 */
package com.calnetra.saponify.view.recipe

sealed class RecipeType {
    object NewRecipe : RecipeType()
    object ExistingRecipe : RecipeType()
}
