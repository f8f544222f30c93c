/*
 * Gson-mapped bulk result that holds domain Oil objects rather than NetworkOil, alongside
 * NetworkRecipe entries under "oils" and "recipes".
 */
package com.calnetra.saponify.data.legacy

import com.google.gson.annotations.SerializedName
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.data.models.recipe.NetworkRecipe

data class LegacyBulkInsertResponse(
    @field:SerializedName("oils") val oils: List<Oil>,
    @field:SerializedName("recipes") val recipes: List<NetworkRecipe>
)
