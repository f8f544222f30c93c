/*
 * Liquid mode built from a water-to-lye ratio; validation requires both parts to be nonzero.
 */
package com.calnetra.saponify.data.models

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LiquidAsWaterLyeRatio(val waterRation: Double, val lyeRatio: Double) : Liquid {

    override fun validationResponse() = if (waterRation != 0.0 && lyeRatio != 0.0) {
        LiquidValidationResponse.Valid
    } else {
        LiquidValidationResponse.Invalid(FailureReason.LIQUID_AS_LIQUID_LYE_RATIO_NOT_VALID)
    }

    override fun getLiquidWeight(oilsWeight: Double, lyeWeight: Double): Double {
        // Guards the division below; a zero lye part yields no liquid.
        if (lyeRatio == 0.0) return 0.0
        // For example, a 2:1 ratio with 150 g lye gives 150/1*2 = 300 g liquid.
        return (lyeWeight / lyeRatio) * waterRation
    }

}
