/*
 * Holds one shop listing for an oil, tied to it by oilId.
 */
package com.calnetra.saponify.data.models

data class OilLinksModel (
        val imageUrl: String,
        val name: String,
        val url: String,
        val shop: String,
        val stars: Double,
        val oilId: String,
)
