package com.calnetra.saponify.data.models

/**
 * Result of Liquid.validationResponse; Invalid carries the FailureReason naming the mode that
 * failed.
 */
sealed class LiquidValidationResponse {
    object Valid : LiquidValidationResponse()
    class Invalid(val reason: FailureReason) : LiquidValidationResponse()
}
