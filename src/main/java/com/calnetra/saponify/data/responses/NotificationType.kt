/*
 * Severity of a notification. Each constant carries the drawable id of its icon, and Gson matches
 * JSON values by constant name, such as "WARNING".
 */
package com.calnetra.saponify.data.responses

import androidx.annotation.DrawableRes
import com.calnetra.saponify.R

enum class NotificationType(@DrawableRes val iconResId: Int) {
    INFO(R.drawable.ic_information),
    WARNING(R.drawable.ic_warning),
    ERROR(R.drawable.ic_error),
    SUCCESS(R.drawable.ic_checked)
}
