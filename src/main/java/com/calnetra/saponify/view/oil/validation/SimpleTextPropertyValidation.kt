/*
 * Checks an optional free-text oil property: blank text passes and anything over 256 characters is
 * rejected.
 */
package com.calnetra.saponify.view.oil.validation

import com.calnetra.saponify.R

class SimpleTextPropertyValidation : BaseValidation(isRequired = false, 256) {
    override fun validate(text: String): ValidationResponse {
        return when {
            // The field is not required, so blank text comes back Valid from validateEmptiness.
            text.isBlank() -> validateEmptiness(text)
            text.length > 256 -> ValidationResponse.Invalid(R.string.oil_property_simple_text_length_validation_error)
            else -> ValidationResponse.Valid
        }
    }
}
