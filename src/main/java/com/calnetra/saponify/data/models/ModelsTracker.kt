/*
 * Reports a NetworkOil parse failure to GaTracker as PARSING_NETWORK_OIL_FAILED, attaching the
 * oil's toString under the key "oil".
 */
package com.calnetra.saponify.data.models

import android.os.Bundle
import com.calnetra.saponify.analytics.GaTracker

object ModelsTracker {
    fun parsingNetworkOilFailed(oil: NetworkOil) {
        GaTracker.trackError(
            "PARSING_NETWORK_OIL_FAILED",
            Bundle().apply {
                putString("oil", oil.toString())
            }
        )
    }
}
