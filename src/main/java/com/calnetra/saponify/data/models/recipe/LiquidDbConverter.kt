/*
 * Turns the polymorphic Liquid value into JSON text and back through one shared Gson instance. The
 * runtime type adapter factory writes a type label into each object, so reading the text restores
 * the same concrete subclass.
 */
package com.calnetra.saponify.data.models.recipe

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calnetra.saponify.data.models.Liquid
import com.calnetra.saponify.data.models.LiquidAsLyeConcentration
import com.calnetra.saponify.data.models.LiquidAsPercentOfOils
import com.calnetra.saponify.data.models.LiquidAsWaterLyeRatio
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

class LiquidDbConverter {

    fun stringToLiquid(data: String): Liquid {
        return gson.fromJson(data, Liquid::class.java)
    }

    fun liquidToString(liquid: Liquid): String {
        return gson.toJson(liquid, Liquid::class.java)
    }

    companion object {
        /**
         * Only these three subtypes are registered; serializing any other Liquid subclass makes
         * the factory throw.
         */
        private val typeAdapterFactory = RuntimeTypeAdapterFactory
            .of(Liquid::class.java)
            .registerSubtype(LiquidAsPercentOfOils::class.java)
            .registerSubtype(LiquidAsLyeConcentration::class.java)
            .registerSubtype(LiquidAsWaterLyeRatio::class.java)

        private val gson: Gson = GsonBuilder()
            .registerTypeAdapterFactory(typeAdapterFactory)
            .create()
    }
}
