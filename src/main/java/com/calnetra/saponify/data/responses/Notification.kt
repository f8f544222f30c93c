/*
 * Validated notification model, in which only title and url may be null.
 */
package com.calnetra.saponify.data.responses

data class Notification(
    val id: String,
    val cancelable: Boolean,
    val message: String,
    val title: String?,
    val type: NotificationType,
    val url: String?,
    val visibility: Visibility
)
