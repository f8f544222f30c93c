/*
 * Checks an optional whole-number oil property: blank text passes, and any other text must be at
 * most 10 characters and an integer from 0 to 200.
 */
package com.calnetra.saponify.view.oil.validation

import com.calnetra.saponify.R

class SimpleNumberPropertyValidation : BaseValidation(isRequired = false, 10) {
    override fun validate(text: String): ValidationResponse {
        return when {
            // The field is not required, so validateEmptiness returns Valid for blank text.
            text.isBlank() -> validateEmptiness(text)
            text.length > 10 -> ValidationResponse.Invalid(R.string.oil_property_simple_number_length_validation_error)
            // Decimals such as "12.5" fail here because only integers parse, while "-3" parses but
            // fails the lower bound.
            text.toIntOrNull() == null -> ValidationResponse.Invalid(R.string.oil_property_simple_number_validation_error)
            text.toInt() < 0 -> ValidationResponse.Invalid(R.string.oil_property_simple_number_validation_error)
            text.toInt() > 200 -> ValidationResponse.Invalid(R.string.oil_property_simple_number_validation_error)
            else -> ValidationResponse.Valid
        }
    }
}
