/*
 * Sealed set of data-free singleton events for the settings screen, one per action or outcome, so
 * a when over them can be exhaustive.
 */
package com.calnetra.saponify.view.settings

sealed class SettingsEvent {

    object Loading : SettingsEvent()

    object OpenSignInScreen : SettingsEvent()

    object SignOut : SettingsEvent()

    object Promo : SettingsEvent()

    object ShowConfirmDeleteAccountDialog : SettingsEvent()

    object DeleteAccountFailure : SettingsEvent()

    object RateApp : SettingsEvent()

    object AboutApp : SettingsEvent()

    object ContactUs : SettingsEvent()

    object FacebookGroup : SettingsEvent()

    object Credits : SettingsEvent()

    object Advanced : SettingsEvent()

    object ShowPremiumInfo : SettingsEvent()
}
