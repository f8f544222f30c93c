/*
 * Turns settings-screen actions into named analytics events, each method sending one event name to
 * GaTracker.trackEvent. All names are fixed strings except the one built in
 * trackOnSettingsItemClicked.
 */
package com.calnetra.saponify.view.settings

import com.calnetra.saponify.analytics.GaTracker

object SettingsTracker {

    fun trackEmailUsFailedPaymentSnackbarShown() {
        GaTracker.trackEvent("EMAIL_US_FAILED_PAYMENT_SNACKBAR_SHOWN")
    }

    fun trackEmailUsFailedPaymentClicked() {
        GaTracker.trackEvent("EMAIL_US_FAILED_PAYMENT_CLICKED")
    }

    fun onAdvancedSettingsSaveNotValid() {
        GaTracker.trackEvent("ADVANCED_SETTINGS_SAVE_NOT_VALID")
    }

    fun onAdvancedSettingsSaveValid() {
        GaTracker.trackEvent("ADVANCED_SETTINGS_SAVE_VALID")
    }

    fun trackOnSettingsItemClicked(menuItem: SettingsMenuItem) {
        // The suffix is whatever menuItem's toString returns, so changing that output changes the
        // reported event name.
        GaTracker.trackEvent("SETTINGS_MENU_CLICKED_$menuItem")
    }

    fun trackOnPremiumInfoClicked() {
        GaTracker.trackEvent("SETTINGS_PREMIUM_INFO_CLICKED")
    }

    fun trackSettingsUnknownItemClicked() {
        GaTracker.trackEvent("SETTINGS_MENU_UNKNOWN_ITEM_CLICKED")
    }

    fun trackOnSignOutStarted() {
        GaTracker.trackEvent("SETTINGS_SIGNOUT_STARTED")
    }

    fun trackOnSignOutSuccess() {
        GaTracker.trackEvent("SETTINGS_SIGNOUT_SUCCESS")
    }

    /**
     * The method name says Error but the event name says FAILED, so search by the event string.
     */
    fun trackOnSignOutError() {
        GaTracker.trackEvent("SETTINGS_SIGNOUT_FAILED")
    }

    fun trackOnDeleteAccountStarted() {
        GaTracker.trackEvent("SETTINGS_DELETE_ACCOUNT_STARTED")
    }

    fun trackOnDeleteAccountSuccess() {
        GaTracker.trackEvent("SETTINGS_DELETE_ACCOUNT_SUCCESS")
    }

    fun trackOnDeleteAccountFailed() {
        GaTracker.trackEvent("SETTINGS_DELETE_ACCOUNT_FAILED")
    }

}
