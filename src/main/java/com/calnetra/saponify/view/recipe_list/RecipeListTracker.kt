/*
 * Turns recipe list screen events into analytics calls by passing fixed event names to GaTracker.
 * A Bundle of parameters is attached only for the notification count, the notification id and the
 * search text. The view model calls it at each decision point of share, open, sort, search and
 * notification handling.
 */
package com.calnetra.saponify.view.recipe_list

import android.os.Bundle

import com.calnetra.saponify.analytics.GaTracker

object RecipeListTracker {

    /**
     * The caller passes the number of converted notifications, before read ones are filtered out.
     */
    fun trackReceivedNotification(size: Int) {
        val params = Bundle().apply {
            putInt("size", size)
        }
        GaTracker.trackEvent("RECIPE_LIST_RECEIVED_NOTIFICATION", params)
    }

    fun trackShowNotification(id: String) {
        val params = Bundle().apply {
            putString("id", id)
        }
        GaTracker.trackEvent("RECIPE_LIST_SHOW_NOTIFICATION", params)
    }

    fun trackSearch(text: String) {
        val params = Bundle().apply {
            putString("search_text", text)
        }
        GaTracker.trackEvent("RECIPE_LIST_SCREEN_SELECT", params)
    }

    /**
     * The event name is built from the enum constant's name, so renaming a RecipeSortingMode
     * constant changes the reported event; for example, ALPHABET gives
     * RECIPE_LIST_SCREEN_ALPHABET.
     */
    fun trackSortingChanged(sortingMode: RecipeSortingMode) {
        GaTracker.trackEvent("RECIPE_LIST_SCREEN_${sortingMode.name}")
    }

    fun trackShareClicked() {
        GaTracker.trackEvent("RECIPE_LIST_SCREEN_SHARE_CLICKED")
    }

    fun trackShareNotPremium() {
        GaTracker.trackEvent("RECIPE_LIST_SCREEN_SHARE_NOT_PREMIUM")
    }

    fun trackShareSuccess() {
        GaTracker.trackEvent("RECIPE_LIST_SCREEN_SHARE_SUCCESS")
    }

    fun trackShareFailed() {
        GaTracker.trackEvent("RECIPE_LIST_SCREEN_SHARE_FAILED")
    }

    fun trackOpenClicked() {
        GaTracker.trackEvent("RECIPE_LIST_SCREEN_OPEN_BROWSER_CLICKED")
    }

    fun trackOpenNotPremium() {
        GaTracker.trackEvent("RECIPE_LIST_SCREEN_OPEN_BROWSER_NOT_PREMIUM")
    }

    fun trackOpenSuccess() {
        GaTracker.trackEvent("RECIPE_LIST_SCREEN_OPEN_BROWSER_SUCCESS")
    }

    fun trackOpenFailed() {
        GaTracker.trackEvent("RECIPE_LIST_SCREEN_OPEN_BROWSER_FAILED")
    }
}
