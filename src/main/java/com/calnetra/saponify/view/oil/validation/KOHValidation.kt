/*
 * Checks a KOH value entered for an oil. It must not be blank, must be at most 10 characters, and
 * must parse as a number from 0.1 to 0.2.
 */
package com.calnetra.saponify.view.oil.validation

import com.calnetra.saponify.R

class KOHValidation : BaseValidation(isRequired = true, 10) {
    override fun validate(text: String): ValidationResponse {
        return when {
            // Blank input goes to the base check, which fails because this field is required.
            text.isBlank() -> validateEmptiness(text)
            text.length > 10 -> ValidationResponse.Invalid(R.string.oil_property_koh_length_validation_error)
            text.toDoubleOrNull() == null -> ValidationResponse.Invalid(R.string.oil_property_koh_number_validation_error)
            // The bounds are inclusive: 0.1 and 0.2 pass, while 0.25 gets the same number error as
            // text that does not parse.
            text.toDouble() < 0.1 -> ValidationResponse.Invalid(R.string.oil_property_koh_number_validation_error)
            text.toDouble() > 0.2 -> ValidationResponse.Invalid(R.string.oil_property_koh_number_validation_error)
            else -> ValidationResponse.Valid
        }
    }
}
