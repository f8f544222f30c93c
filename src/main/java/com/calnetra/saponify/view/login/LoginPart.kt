/*
 * Login form fields, each with its label string; both passwords share one.
 */
package com.calnetra.saponify.view.login

import com.calnetra.saponify.R

enum class LoginPart(val stringRes: Int) {
    EMAIL(R.string.email),
    PASSWORD1(R.string.password),
    PASSWORD2(R.string.password),
}
