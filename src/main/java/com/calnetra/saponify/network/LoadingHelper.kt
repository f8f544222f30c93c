/*
 * Runs the app's network refresh steps and reports the start and outcome of each step to the
 * tracker. Token refresh, user info and premium product lookups run only while the preferences say
 * a user is logged in, and their results are written back into those preferences. A data sync
 * fetches referral links, then remote config, then either the user's or the default recipe data,
 * and it retries that last fetch a fixed number of times.
 */
package com.calnetra.saponify.network

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calnetra.saponify.analytics.FConfig
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.prefs.PreferenceManager

class LoadingHelper(
    private val networkHelper: NetworkHelper,
    private val recipeRepository: RecipeRepository,
    private val preferenceManager: PreferenceManager,
    private val tracker: LoadingTracker,
) {
    companion object {
        /**
         * Number of fetch attempts per sync in syncUserData and syncDefaultData, and the count
         * passed to the tracker when all of them fail.
         */
        private const val MAX_RETRY_ATTEMPT = 3
    }

    suspend fun refreshToken() {
        if (!preferenceManager.isUserLoggedIn) return

        tracker.startedToRefreshToken()

        // A blank stored token skips the network call entirely, and nothing is cleared in that
        // case.
        if (preferenceManager.accessToken.isNotBlank()) {
            val accessToken = preferenceManager.accessToken

            when (val response = networkHelper.updateTokenAsync(accessToken)) {
                is Result.Success -> {
                    tracker.refreshedToken()
                    val data = response.data
                    preferenceManager.accessToken = data.accessToken
                    // User info and then the premium product are fetched only after the new token
                    // has been stored.
                    getUserInfo()
                    getPremiumProductId()
                }
                is Result.Error -> {
                    val errorResponse = response.errorResponse
                    // A null error response yields the text "null" as the reported code.
                    tracker.failedToRefreshToken(errorResponse?.errorCode.toString())
                    // Any refresh error clears the stored user data.
                    preferenceManager.clearUserData()
                }
                else -> {}
            }

        } else {
            tracker.refreshTokenIsBlank()
        }
    }

    internal suspend fun getPremiumProductId() {
        if (!preferenceManager.isUserLoggedIn) return

        tracker.startedToGetPremiumProductId()
        when(val response = networkHelper.getPremiumProductAsync("google", "PREMIUM")) {
            is Result.Success -> {
                val data = response.data
                // Only the first entry whose type is PREMIUM is used. An empty list or no match
                // reports failure and keeps the previously stored id.
                val productId = data.firstOrNull { it.productType == "PREMIUM" }
                if (productId != null) {
                    preferenceManager.premiumProductId = productId.productId
                    tracker.successfullyGotPremiumProductId()
                } else {
                    tracker.failedToGetPremiumProductId()
                }
            }
            is Result.Error -> {
                tracker.failedToGetPremiumProductId()
            }
            else -> {}
        }
    }

    internal suspend fun getReferralLinks() {
        if (!FConfig.isReferralLinksFeatureEnabled) return
        tracker.startedToGetReferralLinks()
        val isReferralLinksDataSynced = recipeRepository.fetchAndUpdateReferralLinks()
        if (isReferralLinksDataSynced) {
            tracker.successfullyGotReferralLinks()
        } else {
            tracker.failedToGetReferralLinks()
        }
    }

    internal suspend fun getUserInfo() {
        if (!preferenceManager.isUserLoggedIn) return

        tracker.startedToGetUserInfo()
        when(val response = networkHelper.getUserInfoAsync()) {
            is Result.Success -> {
                tracker.successfullyGotUserData()
                val data = response.data
                // Missing fields fall back to defaults: no premium status means not premium, and a
                // missing purity becomes 100.0.
                preferenceManager.premium = data.premiumStatus?.isPremium ?: false
                preferenceManager.naohPurity = data.naohPurity ?: 100.0
                preferenceManager.kohPurity = data.kohPurity ?: 100.0
            }
            is Result.Error -> {
                tracker.failedToGetUserData()
            }
            else -> {}
        }
    }

    suspend fun syncData() {
        tracker.startedToSyncData()

        // Local data is replaced only by a fetch that succeeded, so if every retry below fails the
        // stored recipes and oils stay as they were until the next sync.
        getReferralLinks()
        Firebase.remoteConfig.fetchAndActivate()

        // Login state is read once, so it decides which data set is synced for this whole call.
        val isUserLoggedIn = preferenceManager.isUserLoggedIn
        if (isUserLoggedIn) {
            syncUserData()
        } else {
            syncDefaultData()
        }
    }

    private suspend fun syncUserData() {
        tracker.startedToSyncUserData()

        // Attempts run back to back with no delay. Success on the second try reports 2, and three
        // failures report MAX_RETRY_ATTEMPT, which is 3.
        for (i in 1..MAX_RETRY_ATTEMPT) {
            val isUserDataSynced = recipeRepository.fetchAndUpdateAllUserData()
            if (isUserDataSynced) {
                tracker.syncedUserData(i)
                return
            }
        }

        tracker.failedToSyncUserData(MAX_RETRY_ATTEMPT)
    }

    private suspend fun syncDefaultData() {
        tracker.startedToSyncDefaultData()

        // The same retry rule as syncUserData applies here to the default data.
        for (i in 1..MAX_RETRY_ATTEMPT) {
            val isDefaultDataSynced = recipeRepository.fetchAndUpdateAllDefaultData()
            if (isDefaultDataSynced) {
                tracker.syncedDefaultData(i)
                return
            }
        }

        tracker.failedToSyncDefaultData(MAX_RETRY_ATTEMPT)
    }
}
