/*
 * Sealed liquid contract: each mode computes liquid weight from oil and lye weights and validates
 * itself, while createLiquid maps a LiquidType to its mode.
 */
package com.calnetra.saponify.data.models

import android.os.Parcelable

sealed interface Liquid : Parcelable {
    /**
     * Weights default to 0.0, and each mode reads only the weight it needs.
     */
    fun getLiquidWeight(oilsWeight: Double = 0.0, lyeWeight: Double = 0.0): Double

    fun validationResponse(): LiquidValidationResponse
}

/**
 * liquidSecondValue is used only by AsLiquidLyeRatio, as the lye part of the ratio.
 */
fun createLiquid(liquidType: LiquidType, liquidFirstValue: Double, liquidSecondValue: Double): Liquid =
    when (liquidType) {
        LiquidType.AsPercentOfOils -> {
            LiquidAsPercentOfOils(liquidFirstValue)
        }
        LiquidType.AsLyeConcentration -> {
            LiquidAsLyeConcentration(liquidFirstValue)
        }
        LiquidType.AsLiquidLyeRatio -> {
            LiquidAsWaterLyeRatio(liquidFirstValue, liquidSecondValue)
        }

    }
