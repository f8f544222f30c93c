/*
 * Defines each settings menu row as an enum constant carrying its title string resource, whether
 * it shows an arrow, and an optional format argument for the title. getItemsForMainSettingsScreen
 * picks and orders the rows for the main screen from the sign-in and premium flags.
 */
package com.calnetra.saponify.view.settings

import androidx.annotation.StringRes
import com.calnetra.saponify.R

enum class SettingsMenuItem(
    @StringRes val titleResId: Int,
    val hasArrow: Boolean,
    val extraTitle: String? = null
) {
    SIGN_IN(R.string.sign_in, true),
    PROMO(R.string.enter_promo_code, true),
    ADVANCED_SETTINGS(R.string.advanced_settings, true),
    ABOUT_APP(R.string.about_app, true),
    CONTACT_US(R.string.contact_us, true),
    RATE_APP(R.string.rate_app, true),
    CREDITS(R.string.credits, true),
    FACEBOOK_GROUP(R.string.facebook_group, true),
    SIGN_OUT(R.string.sign_out, false),
    DELETE_ACCOUNT(R.string.delete_account, false),
    PRIVACY_POLICY(R.string.privacy_policy, true),
    TERMS_AND_CONDITIONS(R.string.terms_and_conditions, true),
    DISCLAIMER(R.string.disclaimer, true),
    APP_VERSION(R.string.app_version, false, "1.0.26"),
    BACKEND_DEVELOPER(R.string.backend_developer, true),
    ANDROID_DEVELOPER(R.string.android_developer, true),
    ICONS(R.string.icons_credits, true)
}

fun getItemsForMainSettingsScreen(userLoggedIn: Boolean, premium: Boolean): List<SettingsMenuItem> {
    val list = arrayListOf<SettingsMenuItem>()
    // Signed out gives SIGN_IN plus the six fixed rows (7) whatever the premium flag. Signed in
    // without premium gives PROMO, the six, SIGN_OUT and DELETE_ACCOUNT (9). Signed in with
    // premium drops PROMO (8).
    if (!userLoggedIn) list.add(SettingsMenuItem.SIGN_IN)
    if (!premium && userLoggedIn) list.add(SettingsMenuItem.PROMO)
    list.addAll(
        listOf(
            SettingsMenuItem.ADVANCED_SETTINGS, SettingsMenuItem.ABOUT_APP, SettingsMenuItem.CONTACT_US,
            SettingsMenuItem.RATE_APP, SettingsMenuItem.CREDITS, SettingsMenuItem.FACEBOOK_GROUP
        )
    )
    if (userLoggedIn) {
        list.add(SettingsMenuItem.SIGN_OUT)
        list.add(SettingsMenuItem.DELETE_ACCOUNT)
    }
    return list
}
