/*
 * Gson adapter that writes LyeType as one of three fixed strings and reads those strings back into
 * the enum.
 */
package com.calnetra.saponify.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.calnetra.saponify.data.models.recipe.LyeType
import java.lang.reflect.Type

class LyeTypeAdapter : JsonDeserializer<LyeType>, JsonSerializer<LyeType> {

    override fun serialize(
        src: LyeType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        // Null maps to JSON null; because when is used as an expression, adding a LyeType constant
        // without a branch here stops compilation.
        return when (src) {
            null -> JsonNull.INSTANCE
            LyeType.NAOH -> JsonPrimitive(NAOH)
            LyeType.KOH -> JsonPrimitive(KOH)
            LyeType.HYBRID -> JsonPrimitive(HYBRID)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): LyeType? {
        // Matching is exact and case-sensitive, so "naoh" or any unknown string gives null rather
        // than an exception.
        return when {
            json?.asString == NAOH -> LyeType.NAOH
            json?.asString == KOH -> LyeType.KOH
            json?.asString == HYBRID -> LyeType.HYBRID
            else -> null
        }
    }

    companion object {
        /**
         * These strings are the wire values for both directions.
         */
        const val NAOH = "NAOH"
        const val KOH = "KOH"
        const val HYBRID = "HYBRID"
    }
}
