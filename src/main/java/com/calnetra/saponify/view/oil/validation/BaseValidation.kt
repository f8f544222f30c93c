/*
 * Base for the oil field validators, holding a required flag and a length limit that subclasses
 * check.
 */
package com.calnetra.saponify.view.oil.validation

import com.calnetra.saponify.R

abstract class BaseValidation(
    private val isRequired: Boolean = false,
    val maxLength: Int
) : Validation {

    /**
     * Blank text fails only when the field is required; otherwise it counts as valid.
     */
    fun validateEmptiness(text: String): ValidationResponse {
        return when {
            this.isRequired && text.isBlank() -> ValidationResponse.Invalid(R.string.oil_property_any_empty_validation_error)

            else -> ValidationResponse.Valid
        }
    }
}
