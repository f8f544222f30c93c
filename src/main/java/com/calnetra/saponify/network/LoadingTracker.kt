/*
 * Reports each loading step to analytics through GaTracker: token refresh, user and default data
 * sync, user info, premium product id and referral links. Each method sends one fixed event name,
 * some through trackEvent and some through trackError. A few attach a Bundle carrying a failure
 * code or an attempt count.
 */
package com.calnetra.saponify.network

import android.os.Bundle
import com.calnetra.saponify.analytics.GaTracker

class LoadingTracker {

    fun startedToRefreshToken() {
        GaTracker.trackEvent("LOADING_REFRESH_TOKEN_START")
    }

    fun refreshedToken() {
        GaTracker.trackEvent("LOADING_REFRESH_TOKEN_SUCCESS")
    }

    /**
     * The failure code goes into the Bundle under the key "code", so failures can be grouped by
     * their code.
     */
    fun failedToRefreshToken(code: String) {
        GaTracker.trackError("LOADING_REFRESH_TOKEN_FAILURE", Bundle().apply { putString("code", code) })
    }

    /**
     * Sent as an error with no Bundle, separate from failedToRefreshToken, so a missing token can
     * be told apart from a failed request.
     */
    fun refreshTokenIsBlank() {
        GaTracker.trackError("LOADING_REFRESH_TOKEN_IS_BLANK")
    }

    fun startedToSyncData() {
        GaTracker.trackEvent("LOADING_SYNC_DATA_START")
    }

    fun startedToSyncUserData() {
        GaTracker.trackEvent("LOADING_SYNC_USER_DATA_START")
    }

    fun startedToSyncDefaultData() {
        GaTracker.trackEvent("LOADING_SYNC_DEFAULT_DATA_START")
    }

    /**
     * The attempt count goes under "attempts_number"; the default-data and success methods below
     * use the same key.
     */
    fun failedToSyncUserData(numberOfAttempts: Int) {
        GaTracker.trackError("LOADING_SYNC_USER_DATA_FAILURE", Bundle().apply { putInt("attempts_number", numberOfAttempts) })
    }

    fun failedToSyncDefaultData(numberOfAttempts: Int) {
        GaTracker.trackError("LOADING_SYNC_DEFAULT_DATA_FAILURE", Bundle().apply { putInt("attempts_number", numberOfAttempts) })
    }

    /**
     * Success also carries the attempt count, so a count of 3 shows that two earlier tries failed
     * before this one worked.
     */
    fun syncedUserData(numberOfAttempts: Int) {
        GaTracker.trackEvent("LOADING_SYNC_USER_DATA_SUCCESS", Bundle().apply { putInt("attempts_number", numberOfAttempts) })
    }

    fun syncedDefaultData(numberOfAttempts: Int) {
        GaTracker.trackEvent("LOADING_SYNC_DEFAULT_DATA_SUCCESS", Bundle().apply { putInt("attempts_number", numberOfAttempts) })
    }

    fun startedToGetUserInfo() {
        GaTracker.trackEvent("LOADING_USER_INFO_START")
    }

    fun successfullyGotUserData() {
        GaTracker.trackEvent("LOADING_USER_INFO_SUCCESS")
    }

    fun failedToGetUserData() {
        GaTracker.trackEvent("LOADING_USER_INFO_FAILURE")
    }

    fun startedToGetPremiumProductId() {
        GaTracker.trackEvent("LOADING_PREMIUM_PRODUCT_ID_START")
    }

    fun successfullyGotPremiumProductId() {
        GaTracker.trackEvent("LOADING_PREMIUM_PRODUCT_ID_SUCCESS")
    }

    fun failedToGetPremiumProductId() {
        GaTracker.trackError("LOADING_PREMIUM_PRODUCT_ID_FAILURE")
    }

    /**
     * Start, success and failure for referral links all go through trackError.
     */
    fun startedToGetReferralLinks() {
        GaTracker.trackError("LOADING_REFERRAL_LINKS_START")
    }

    fun successfullyGotReferralLinks() {
        GaTracker.trackError("LOADING_REFERRAL_LINKS_SUCCESS")
    }

    fun failedToGetReferralLinks() {
        GaTracker.trackError("LOADING_REFERRAL_LINKS_FAILURE")
    }
}
