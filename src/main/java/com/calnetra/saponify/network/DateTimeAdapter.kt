/*
 * Converts Dates to and from JSON strings in one fixed pattern for Gson, using the default locale
 * and building a new SimpleDateFormat on every call.
 */
package com.calnetra.saponify.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTimeAdapter : JsonDeserializer<Date?>, JsonSerializer<Date?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        val dateFormat = SimpleDateFormat(FORMAT, Locale.getDefault())
        return dateFormat.parse(json?.asJsonPrimitive?.asString)
    }

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A null Date is written as an empty string rather than JSON null.
        return if (src == null)
            JsonPrimitive("")
        else
            JsonPrimitive(SimpleDateFormat(FORMAT, Locale.getDefault()).format(src))
    }

    companion object {
        /**
         * SS means milliseconds written with at least two digits, so 5 ms becomes 05. There is no
         * zone field, so the default time zone applies.
         */
        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SS"
    }
}
