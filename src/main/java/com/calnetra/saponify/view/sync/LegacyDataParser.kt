/*
 * Turns serialized oils and recipes into network model lists for the sync, using one Gson set up
 * with the server's adapters. Gson returns null for a null or empty string, and each method maps
 * that to an empty list. Malformed JSON still throws from fromJson.
 */
package com.calnetra.saponify.view.sync

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.calnetra.saponify.data.models.Liquid
import com.calnetra.saponify.data.models.NetworkOil
import com.calnetra.saponify.data.models.recipe.NetworkRecipe
import com.calnetra.saponify.data.models.recipe.LyeType
import com.calnetra.saponify.network.DateTimeAdapter
import com.calnetra.saponify.network.LiquidAdapter
import com.calnetra.saponify.network.LyeTypeAdapter
import java.util.Date

class LegacyDataParser {
    /**
     * The adapters are those of the server's JSON (NetworkHelper), so lye types, Liquid fields and
     * dates inside recipes deserialize through them rather than by reflection.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(LyeType::class.java, LyeTypeAdapter())
        .registerTypeAdapter(
            Liquid::class.java,
            LiquidAdapter()
        )
        .registerTypeAdapter(Date::class.java, DateTimeAdapter())
        .create()


    fun convertToOilsList(oilsSerialized: String?): List<NetworkOil> {
        // The anonymous TypeToken subclass keeps the element type List<NetworkOil> at runtime.
        // Without it, Gson would fill the list with generic maps instead of NetworkOil objects.
        val oilsType = object : TypeToken<List<NetworkOil>>() {

        }.type

        // A null or blank input makes fromJson return null, so callers get an empty list rather
        // than null.
        return gson.fromJson(oilsSerialized, oilsType) ?: emptyList()
    }

    fun convertToRecipesList(recipesSerialized: String?): List<NetworkRecipe> {
        val recipeType = object : TypeToken<List<NetworkRecipe>>() {

        }.type

        // The null handling here matches convertToOilsList, so a missing recipes extra becomes an
        // empty list.
        return gson.fromJson(recipesSerialized, recipeType) ?: emptyList()
    }
}
