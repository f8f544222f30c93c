/*
 * Account tier taken from the user status field; isPremium is true only for PREMIUM.
 */
package com.calnetra.saponify.data.responses

enum class PremiumStatus {
    NORMAL,
    PREMIUM;

    val isPremium: Boolean
        get() = this == PREMIUM
}
