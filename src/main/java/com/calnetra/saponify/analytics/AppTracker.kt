/*
 * Records network-call analytics: each method packs its arguments into string bundle entries and
 * forwards them to GaTracker, with failures and exceptions sent as error events.
 */
package com.calnetra.saponify.analytics

import android.os.Bundle

object AppTracker {

    fun trackStartedNetworkCall() {
        GaTracker.trackEvent("NETWORK_CALL_START")
    }

    /**
     * The status code is stored as text under response_code, e.g. 200 becomes "200".
     */
    fun trackSuccessfulNetworkCall(request: String?, code: Int) {
        GaTracker.trackEvent("NETWORK_CALL_SUCCESS", Bundle().apply {
            putString("request", request)
            putString("response_code", code.toString())
        })
    }

    fun trackFailedNetworkCall(request: String, code: Int, errorBody: String?) {
        GaTracker.trackError("NETWORK_CALL_FAILURE", Bundle().apply {
            putString("request", request)
            putString("response_code", code.toString())
            putString("error_body", errorBody)
        })
    }

    /**
     * The stack trace arrives already turned into a string by the caller.
     */
    fun trackExceptionInNetworkCall(message: String?, stackTrace: String) {
        GaTracker.trackError("NETWORK_CALL_FAILURE_WITH_EXCEPTION", Bundle().apply {
            putString("message", message)
            putString("stacktrace", stackTrace)
        })
    }
}
