package com.calnetra.saponify.data.models.recipe

/**
 * One oil's weight in one recipe, linked by both ids.
 */
data class DbRecipeOilWeight(
    val oilId: String,
    val recipeId: String,
    val weight: Double
)
