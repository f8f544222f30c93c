/*
 * Logout reply; detail stays null when the JSON omits it.
 */
package com.calnetra.saponify.data.responses

data class LogoutResponse(
    val detail: String? = null
)
