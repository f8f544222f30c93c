/*
 * Parses one shop link for an oil from JSON and converts it to OilLinksModel, renaming image to
 * imageUrl.
 */
package com.calnetra.saponify.data.responses

import com.google.gson.annotations.SerializedName
import com.calnetra.saponify.data.models.OilLinksModel

data class OilLinksResponse(
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("shop")
    val shop: String?,
    @SerializedName("stars")
    val stars: Double?,
    @SerializedName("oil_id")
    val oilId: String?
) {
    fun toModel(): OilLinksModel? {
        // Every field is required, so one blank string or a missing stars value rejects the whole
        // link with null. A stars value of 0.0 still passes.
        if (image.isNullOrBlank() || name.isNullOrBlank() || url.isNullOrBlank() ||
            shop.isNullOrBlank()|| stars == null || oilId.isNullOrBlank()) return null

        return OilLinksModel(
            imageUrl = image,
            name = name,
            url = url,
            shop = shop,
            stars = stars,
            oilId = oilId
        )
    }
}
