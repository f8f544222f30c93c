/*
 * Sends fixed-name analytics events through GaTracker for the oil list screen. Only the search and
 * oil-selection events carry a Bundle, holding the search text or the oil id.
 */
package com.calnetra.saponify.view.oil_list

import android.os.Bundle
import com.calnetra.saponify.analytics.GaTracker
import com.calnetra.saponify.data.models.Oil

object OilListTracker {

    fun trackScreenView() {
        GaTracker.trackEvent(EVENT_TYPE_OIL_LIST_SCREEN_VIEW_BROWSE)
    }

    fun trackScreenSelect() {
        GaTracker.trackEvent(EVENT_TYPE_OIL_LIST_SCREEN_VIEW_SELECT)
    }

    /**
     * Sends the raw query text as the only parameter, under the SELECT event type.
     */
    fun trackSearch(text: String) {
        val params = Bundle().apply {
            putString(EVENT_ARG_SEARCH_TEXT, text)
        }
        GaTracker.trackEvent(EVENT_TYPE_OIL_LIST_SCREEN_SELECT, params)
    }

    fun trackSelectConfirm() {
        GaTracker.trackEvent(EVENT_TYPE_OIL_LIST_SCREEN_SELECT_CONFIRM)
    }

    /**
     * Runs on every checkbox change, both checking and unchecking, because OilListView calls it
     * from its checked-change listener.
     */
    fun trackOilSelected(oil: Oil) {
        val params = Bundle().apply {
            putString(EVENT_ARG_OIL_MODEL_ID, oil.id)
        }
        GaTracker.trackEvent(EVENT_TYPE_OIL_LIST_SCREEN_OIL_SELECTED, params)
    }

    /**
     * Event names and parameter keys are the literal strings GaTracker receives.
     */
    private const val EVENT_TYPE_OIL_LIST_SCREEN_VIEW_BROWSE = "OIL_LIST_SCREEN_VIEW_BROWSE"
    private const val EVENT_TYPE_OIL_LIST_SCREEN_VIEW_SELECT = "OIL_LIST_SCREEN_VIEW_SELECT"

    private const val EVENT_TYPE_OIL_LIST_SCREEN_SELECT = "OIL_LIST_SCREEN_SELECT"
    private const val EVENT_TYPE_OIL_LIST_SCREEN_SELECT_CONFIRM = "OIL_LIST_SCREEN_SELECT_CONFIRM"
    private const val EVENT_TYPE_OIL_LIST_SCREEN_OIL_SELECTED = "OIL_LIST_SCREEN_OIL_SELECTED"

    private const val EVENT_ARG_OIL_MODEL_ID = "oil_id"
    private const val EVENT_ARG_SEARCH_TEXT = "search_text"
}
