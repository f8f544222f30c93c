/*
 * Gson adapter that converts each of three Liquid subtypes into a flat JSON object and back. The
 * object holds a string type code and two values written as strings. serialize picks code "1", "2"
 * or "3" from the runtime subtype and fills the unused second value with "0.0". deserialize reads
 * both values, maps the code to a LiquidType, and leaves construction to createLiquid.
 */
package com.calnetra.saponify.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.calnetra.saponify.data.models.Liquid
import com.calnetra.saponify.data.models.LiquidAsLyeConcentration
import com.calnetra.saponify.data.models.LiquidAsPercentOfOils
import com.calnetra.saponify.data.models.LiquidAsWaterLyeRatio
import com.calnetra.saponify.data.models.LiquidType
import com.calnetra.saponify.data.models.createLiquid

import java.lang.reflect.Type

internal class LiquidAdapter : JsonDeserializer<Liquid>, JsonSerializer<Liquid> {

    override fun serialize(src: Liquid?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val obj = JsonObject()

        // For any other Liquid subtype, or a null src, no branch matches and an empty object is
        // returned.
        if(src is LiquidAsPercentOfOils){
            obj.addProperty(LIQUID_TYPE, "1")
            obj.addProperty(LIQUID_FIRST_VALUE, "${src.liquidPercent}")
            obj.addProperty(LIQUID_SECOND_VALUE, "0.0")
        } else if (src is LiquidAsLyeConcentration){
            obj.addProperty(LIQUID_TYPE, "2")
            obj.addProperty(LIQUID_FIRST_VALUE, "${src.lyePercent}")
            obj.addProperty(LIQUID_SECOND_VALUE, "0.0")
        } else if (src is LiquidAsWaterLyeRatio){
            obj.addProperty(LIQUID_TYPE, "3")
            obj.addProperty(LIQUID_FIRST_VALUE, "${src.waterRation}")
            // For example, waterRation 2.0 and lyeRatio 1.0 give the values "2.0" and "1.0".
            obj.addProperty(LIQUID_SECOND_VALUE, "${src.lyeRatio}")
        }

        return obj
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Liquid? {
        if(json == null) return null

        // Both values are read before the type code is checked; asDouble parses the numeric
        // strings that serialize writes, for example "0.0" becomes 0.0.
        val liquidFirstValue = json.asJsonObject.get(LIQUID_FIRST_VALUE).asDouble
        val liquidSecondValue = json.asJsonObject.get(LIQUID_SECOND_VALUE).asDouble
        // Type codes match the ones written by serialize; unknown codes yield null
        val liquidType = when(json.asJsonObject.get(LIQUID_TYPE).asString){
            "1" -> LiquidType.AsPercentOfOils
            "2" -> LiquidType.AsLyeConcentration
            "3" -> LiquidType.AsLiquidLyeRatio
            else -> null
        }

        // For example, code "3" with values 2.0 and 1.0 calls createLiquid(AsLiquidLyeRatio, 2.0,
        // 1.0).
        return liquidType?.let { createLiquid(it, liquidFirstValue, liquidSecondValue) }
    }

    companion object {
        const val LIQUID_TYPE = "liquid_type"
        const val LIQUID_FIRST_VALUE = "liquid_first_value"
        const val LIQUID_SECOND_VALUE = "liquid_second_value"
    }
}
