/*
 * Reads two feature flags from Firebase Remote Config on every access, returning whatever values
 * are currently active.
 */
package com.calnetra.saponify.analytics

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

object FConfig {
    val isReferralLinksFeatureEnabled: Boolean
        get() = Firebase.remoteConfig.getBoolean("referral_links_enabled")
    val isNavigationFixEnabled: Boolean
        get() = Firebase.remoteConfig.getBoolean("navigation_fix_enabled")
}
