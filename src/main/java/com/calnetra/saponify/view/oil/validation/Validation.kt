/*
 * Shared contract for field validators, each mapping raw text to a ValidationResponse.
 */
package com.calnetra.saponify.view.oil.validation

interface Validation {

    fun validate(text: String): ValidationResponse
}
