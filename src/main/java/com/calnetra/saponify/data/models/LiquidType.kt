/*
 * Chooses which Liquid implementation createLiquid builds; there are three singleton choices.
 */
package com.calnetra.saponify.data.models

sealed class LiquidType {
    object AsPercentOfOils : LiquidType()
    object AsLyeConcentration : LiquidType()
    object AsLiquidLyeRatio : LiquidType()
}
