/*
 * JvmName fixes the Java class name of these top-level declarations as RecipeViewModelKt.
 */
@file:JvmName("RecipeViewModelKt")

package com.calnetra.saponify.view.recipe

import com.calnetra.saponify.data.models.LiquidAsPercentOfOils
import com.calnetra.saponify.data.models.recipe.LyeType
import com.calnetra.saponify.data.models.recipe.Recipe

const val MAX_NUMBER_FREE_RECIPE = 5

/**
 * Blank starting recipe: empty id, title and oils, NaOH lye, 50 hybrid percent, 5% superfat and
 * liquid at 38% of oils.
 */
val DEFAULT_RECIPE = Recipe(
    id = "",
    title = "",
    createdTimestamp = 0,
    modifiedTimestamp = 0,
    oilsWeightMap = mapOf(),
    lyeType = LyeType.NAOH,
    naohPercentsForHybrid = 50,
    superFatPercent = 5.0,
    liquid = LiquidAsPercentOfOils(liquidPercent = 38.0),
    notes = ""
)
