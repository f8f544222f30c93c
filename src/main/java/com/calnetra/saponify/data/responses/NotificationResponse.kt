/*
 * Raw notification JSON with every field nullable. toModel turns it into a Notification, or
 * returns null when a required field is missing or blank.
 */
package com.calnetra.saponify.data.responses

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("cancelable")
    val cancelable: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: NotificationType?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("visibility")
    val visibility: Visibility?
) {
    fun toModel(): Notification? {
        // Title must be non-blank even though Notification allows null, while url passes through
        // unchecked. For example, a reply without cancelable yields null.
        if (id.isNullOrBlank() || cancelable == null || message.isNullOrBlank() ||
            title.isNullOrBlank() || type == null || visibility == null) return null

        return Notification(
            id = id,
            cancelable = cancelable,
            message = message,
            type = type,
            title = title,
            url = url,
            visibility = visibility
        )
    }
}
