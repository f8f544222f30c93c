/*
 * Sends one analytics event through GaTracker for each stage of the sync: start, not logged in,
 * upload start, success and failure. Only the start and failure events carry the serialized oils
 * and recipes as bundle parameters.
 */
package com.calnetra.saponify.view.sync

import android.os.Bundle
import com.calnetra.saponify.analytics.GaTracker

object SyncTracker {
    fun trackSyncData(oilsSerialized: String?, recipesSerialized: String?) {
        GaTracker.trackEvent(
            "SYNC_DATA_START",
            bundle = Bundle().apply {
                // Null strings are put into the bundle as they are.
                putString("oils", oilsSerialized)
                putString("recipes", recipesSerialized)
            }
        )
    }

    fun trackSyncNotLoggedIn() {
        GaTracker.trackEvent("SYNC_DATA_NOT_LOGGED_IN")
    }

    fun trackUploadDataStart() {
        GaTracker.trackEvent("SYNC_DATA_UPLOAD_START")
    }

    fun trackUploadDataSuccess() {
        GaTracker.trackEvent("SYNC_DATA_UPLOAD_SUCCESS")
    }

    fun trackUploadDataFailure(accessToken: String, oilsSerialized: String?, recipesSerialized: String?) {
        GaTracker.trackEvent(
            "SYNC_DATA_UPLOAD_FAILURE",
            bundle = Bundle().apply {
                // Unlike the start event, a null input is recorded here as the literal "Empty".
                putString("oils", oilsSerialized ?: "Empty")
                putString("recipes", recipesSerialized ?: "Empty")
            }
        )
    }
}
