package com.calnetra.saponify.data.models.recipe

/**
 * Pairs a recipe with its oil weight rows for toRecipe.
 */
data class DbRecipeAndOilWeightList(
    val recipe: DbRecipe,
    val recipeOils: List<DbRecipeOilWeight>
)
