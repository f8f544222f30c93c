/*
 * Maps oil records from a JSON payload, read by Gson through the SerializedName keys, into the
 * app's Oil model. Gson fills a fully nullable NetworkOil, then toModel checks the five required
 * fields and either builds an Oil or hands the whole raw record to ModelsTracker and returns null,
 * so callers must cope with null results.
 */
package com.calnetra.saponify.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable so a partial record still parses, but only id, title, sapNaoh, sapKoh
 * and isDefault are checked. The other fifteen numeric properties, plus percentage and
 * description, pass to Oil unchecked and may be null. Whitespace counts as missing, so an id of "
 * " yields null.
 */
data class NetworkOil(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("sap_naoh") val sapNaoh: Double?,
    @SerializedName("sap_koh") val sapKoh: Double?,
    @SerializedName("is_default") val isDefault: Boolean?,
    @SerializedName("ins") val ins: Int?,
    @SerializedName("bubbly") val bubbly: Int?,
    @SerializedName("cleansing") val cleansing: Int?,
    @SerializedName("condition") val condition: Int?,
    @SerializedName("creamy") val creamy: Int?,
    @SerializedName("hardness") val hardness: Int?,
    @SerializedName("iodine") val iodine: Int?,
    @SerializedName("lauric") val lauric: Int?,
    @SerializedName("linoleic") val linoleic: Int?,
    @SerializedName("linolenic") val linolenic: Int?,
    @SerializedName("myristic") val myristic: Int?,
    @SerializedName("oleic") val oleic: Int?,
    @SerializedName("palmitic") val palmitic: Int?,
    @SerializedName("ricinoleic") val ricinoleic: Int?,
    @SerializedName("stearic") val stearic: Int?,
    @SerializedName("recommended_percentage") val percentage: String? = "",
    @SerializedName("description") val description: String? = "",
) {
    // Returns null and reports the failure when a required field is missing
    fun toModel() = (
            if (id.isNullOrBlank() ||
                title.isNullOrBlank() ||
                sapNaoh == null ||
                sapKoh == null ||
                isDefault == null
            ) null
            else Oil(
                id,
                title,
                sapNaoh,
                sapKoh,
                isDefault,
                ins,
                bubbly,
                cleansing,
                condition,
                creamy,
                hardness,
                iodine,
                lauric,
                linoleic,
                linolenic,
                myristic,
                oleic,
                palmitic,
                ricinoleic,
                stearic,
                percentage,
                description,
            )
            ).also { model ->
        if (model == null) ModelsTracker.parsingNetworkOilFailed(this)
    }
}
