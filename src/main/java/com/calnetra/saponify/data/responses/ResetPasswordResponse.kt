/*
 * Reset-password reply carrying an optional detail message from the server.
 */
package com.calnetra.saponify.data.responses

data class ResetPasswordResponse (
    val detail: String? = null
)
