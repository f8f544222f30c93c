/*
 * User profile reply: the JSON status field maps to PremiumStatus, alongside NaOH and KOH
 * purities, and all three are nullable.
 */
package com.calnetra.saponify.data.responses

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("status")
    val premiumStatus: PremiumStatus?,
    @SerializedName("naoh_purity")
    val naohPurity: Double?,
    @SerializedName("koh_purity")
    val kohPurity: Double?
)
