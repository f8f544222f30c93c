/*
 * Requires an oil name that is not blank and is at most 64 characters.
 */
package com.calnetra.saponify.view.oil.validation

import com.calnetra.saponify.R

class NameValidation : BaseValidation(isRequired = true, 64) {
    override fun validate(text: String): ValidationResponse {
        return when {
            // Whitespace-only names count as blank, and a 65-character name fails the length
            // check.
            text.isBlank() -> validateEmptiness(text)
            text.length > 64 -> ValidationResponse.Invalid(R.string.oil_property_name_length_validation_error)
            else -> ValidationResponse.Valid
        }
    }
}
