/*
 * Gson-serialized payload that pairs network oils with network recipes under the "oils" and
 * "recipes" JSON keys.
 */
package com.calnetra.saponify.data.legacy

import com.google.gson.annotations.SerializedName
import com.calnetra.saponify.data.models.NetworkOil
import com.calnetra.saponify.data.models.recipe.NetworkRecipe

data class BulkCreateModel(
    @field:SerializedName("oils") val oils: List<NetworkOil>,
    @field:SerializedName("recipes") val recipes: List<NetworkRecipe>
)
