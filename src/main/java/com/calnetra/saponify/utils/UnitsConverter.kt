/*
 * Converts weights held in grams into pounds, ounces or grams for display, and converts entered
 * weights back to grams. getWeightInUnits divides by a fixed factor and then rounds, while
 * convertToGrams multiplies and does not round.
 */
package com.calnetra.saponify.utils

import com.calnetra.saponify.R
import com.calnetra.saponify.SaponifyApplication
import com.calnetra.saponify.view.round
import com.calnetra.saponify.view.toStringWithoutZeros

object UnitsConverter {

    private const val POUND_TO_GRAMS_FACTOR = 453.59237
    private const val OUNCE_TO_GRAMS_FACTOR = 28.349523125

    /**
     * Resolves through the application context, so the sign follows the app's current locale.
     */
    fun getUnitsSign(units: Units): String {
        return when (units) {
            Units.POUNDS -> SaponifyApplication.context.getString(R.string.pounds_sign)
            Units.OUNCES -> SaponifyApplication.context.getString(R.string.ounces_sign)
            Units.GRAMS -> SaponifyApplication.context.getString(R.string.grams_sign)
        }
    }

    /**
     * For example, 1000 g converted to POUNDS is 1000 / 453.59237 ≈ 2.2046 before rounding with
     * factor 3.
     */
    fun getWeightInUnits(weightInGrams: Double, toUnits: Units): Double =
        (when (toUnits) {
                Units.POUNDS -> weightInGrams / POUND_TO_GRAMS_FACTOR
                Units.OUNCES -> weightInGrams / OUNCE_TO_GRAMS_FACTOR
                Units.GRAMS -> weightInGrams
            }).round(getRoundingFactor(toUnits))

    fun getWeightInUnitsString(weightInGrams: Double, units: Units): String =
        "${getWeightInUnits(weightInGrams, units).toStringWithoutZeros()} ${getUnitsSign(units)}"

    private fun getRoundingFactor(units: Units): Int = when(units) {
        Units.POUNDS -> 3
        Units.OUNCES,
        Units.GRAMS -> 2
    }

    fun convertToGrams(weight: Double, fromUnits: Units): Double {
        return weight * when (fromUnits) {
            Units.POUNDS -> POUND_TO_GRAMS_FACTOR
            Units.OUNCES -> OUNCE_TO_GRAMS_FACTOR
            // Returns early, so grams pass through unchanged without the multiplication.
            Units.GRAMS -> return weight
        }
    }
}
