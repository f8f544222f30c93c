/*
 * Liquid mode where lyePercent is lye's share of the lye solution; a zero percent is invalid.
 */
package com.calnetra.saponify.data.models

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LiquidAsLyeConcentration(val lyePercent: Double) : Liquid {

    override fun validationResponse() = if (lyePercent == 0.0) {
        LiquidValidationResponse.Invalid(FailureReason.LIQUID_AS_LYE_CONCENTRATION_NOT_VALID)
    } else {
        LiquidValidationResponse.Valid
    }

    override fun getLiquidWeight(oilsWeight: Double, lyeWeight: Double): Double {
        if (lyePercent == 0.0) return 0.0
        // Percentages above 100 would give negative liquid, so they return 0.0.
        if (lyePercent > 100.0) return 0.0
        // For example, 30 g lye at 30% gives 30/30*70 = 70 g liquid.
        return (lyeWeight / lyePercent) * (100 - this.lyePercent)
    }
}
