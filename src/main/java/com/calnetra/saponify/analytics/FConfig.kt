package com.calnetra.saponify.analytics

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * Values come from Firebase Remote Config; a key with no fetched or default value reads as false.
 */
object FConfig {
    fun isReferralLinksFeatureEnabled(): Boolean {
        return Firebase.remoteConfig.getBoolean("referral_links_enabled")
    }
    fun isNavigationFixEnabled(): Boolean {
        return Firebase.remoteConfig.getBoolean("navigation_fix_enabled")
    }
}
