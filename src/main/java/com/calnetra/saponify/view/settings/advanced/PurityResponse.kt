/*
 * Parsed purity input: either both values, or Invalid.
 */
package com.calnetra.saponify.view.settings.advanced

sealed class PurityResponse {
    class Valid(val naohPurity: Double, val kohPurity: Double) : PurityResponse()
    object Invalid : PurityResponse()
}
