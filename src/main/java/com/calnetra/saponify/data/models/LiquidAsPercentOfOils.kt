/*
 * Liquid mode giving liquid weight as a percentage of oil weight; a zero percent is invalid.
 */
package com.calnetra.saponify.data.models

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LiquidAsPercentOfOils(val liquidPercent: Double) : Liquid {

    override fun validationResponse() = if (liquidPercent == 0.0) {
        LiquidValidationResponse.Invalid(FailureReason.LIQUID_AS_PERCENT_OF_OILS_NOT_VALID)
    } else {
        LiquidValidationResponse.Valid
    }

    /**
     * For example, 1000 g oils at 33% gives 1000/100*33 = 330 g; lyeWeight is ignored.
     */
    override fun getLiquidWeight(oilsWeight: Double, lyeWeight: Double) = oilsWeight / 100 * this.liquidPercent
}
