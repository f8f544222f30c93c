/*
 * Validation result: Valid, or Invalid carrying the string resource of the error to show. Both
 * cases always carry a resource id.
 */
package com.calnetra.saponify.view.oil.validation

import androidx.annotation.StringRes

import com.calnetra.saponify.R

sealed class ValidationResponse(@StringRes val errorResourceId: Int) {

    object Valid : ValidationResponse(R.string.empty)

    class Invalid(@StringRes errorMessageResourceId: Int) :
        ValidationResponse(errorMessageResourceId)
}
