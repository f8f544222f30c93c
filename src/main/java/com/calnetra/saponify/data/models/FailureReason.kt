/*
 * One validation failure per liquid mode; each Liquid implementation reports only its own.
 */
package com.calnetra.saponify.data.models

enum class FailureReason {
    LIQUID_AS_PERCENT_OF_OILS_NOT_VALID,
    LIQUID_AS_LYE_CONCENTRATION_NOT_VALID,
    LIQUID_AS_LIQUID_LYE_RATIO_NOT_VALID
}
