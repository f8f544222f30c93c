/*
 * Holds one product's backend, id and type, read by Gson from the server's JSON fields of the same
 * names.
 */
package com.calnetra.saponify.data.responses

import com.google.gson.annotations.SerializedName

data class PremiumProductIdResponse (
    @SerializedName("backend")
    val backend: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("product_type")
    val productType: String
)
