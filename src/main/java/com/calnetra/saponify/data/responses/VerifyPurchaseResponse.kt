/*
 * Purchase-verification reply; isPaid is true only when status is exactly "PAID", matched
 * case-sensitively.
 */
package com.calnetra.saponify.data.responses

import com.google.gson.annotations.SerializedName

data class VerifyPurchaseResponse (
    @SerializedName("status")
    val status: String
) {
    fun isPaid(): Boolean = "PAID" == this.status
}
