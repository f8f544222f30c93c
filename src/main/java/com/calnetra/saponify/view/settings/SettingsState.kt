/*
 * Immutable snapshot of the settings screen: menu rows, units, and sign-in and premium flags.
 */
package com.calnetra.saponify.view.settings

import com.calnetra.saponify.utils.Units

data class SettingsState(
    val settingsList: List<SettingsMenuItem>,
    val units: Units,
    val isSignedIn: Boolean,
    val isPremium: Boolean
)
