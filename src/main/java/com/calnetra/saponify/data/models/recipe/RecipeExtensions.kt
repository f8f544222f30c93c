/*
 * Builds adjusted copies of a Recipe that change only its oil weights, from a new oil selection, a
 * new total weight, or a new total plus per-oil percents keyed by oil id. Percents are shares of
 * the total oil weight as given by getOilPercentFromTotal.
 */
package com.calnetra.saponify.data.models.recipe

import com.calnetra.saponify.data.models.Oil

fun Recipe.updateOils(selectedOils: Set<Oil>): Recipe {
    // Matched by id: a selected oil may differ in fields such as linksCount, so the recipe's own
    // copy, which carries them, is kept.
    val recipeOilsById = oilsWeightMap.keys.associateBy { it.id }
    // The result holds exactly the selected oils in their order; oils already in the recipe keep
    // their grams, and new ones start at 0.
    return copy(
        oilsWeightMap = selectedOils.map { recipeOilsById[it.id] ?: it }.associateWith { oil ->
            oilsWeightMap[oil] ?: 0.0
        }
    )
}

/**
 * Keeps each oil's percent, so 250 g of 1000 g becomes 125 g for a new total of 500; a recipe with
 * a zero total gets all weights 0.
 */
fun Recipe.updateTotalWeight(newTotalOilsWeightInGrams: Double): Recipe {
    return copy(
        oilsWeightMap = oilsWeightMap.map { (oil: Oil, weightInGrams: Double) ->
            oil to newTotalOilsWeightInGrams / 100 * getOilPercentFromTotal(weightInGrams)
        }.toMap()
    )
}

/**
 * Oils whose id is absent from the map get 0 g, and ids with no matching oil are ignored.
 */
fun Recipe.updateTotalWeightAndOilsPercents(
    newTotalOilsWeightInGrams: Double,
    oilIdToPercentsMap: Map<String, Double>
): Recipe {
    return copy(
        oilsWeightMap = oilsWeightMap.map { (oil: Oil, _) ->
            oil to newTotalOilsWeightInGrams / 100 * (oilIdToPercentsMap[oil.id] ?: 0.0)
        }.toMap()
    )
}

fun Recipe.getOilIdToPercentMap(): Map<String, Double> {
    return this.oilsWeightMap.map { (oil: Oil, weight: Double) ->
        oil.id to this.getOilPercentFromTotal(weight)
    }.toMap()
}
