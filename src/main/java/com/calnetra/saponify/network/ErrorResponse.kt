/*
 * Holds an integer error code and an optional map from string keys to lists of message strings,
 * and moves it across Android Parcels. writeToParcel writes the code, a presence flag, the entry
 * count, then each key followed by its string list; Creator.createFromParcel reads that same
 * sequence back in the same order, so the two must change together.
 */
package com.calnetra.saponify.network

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

data class ErrorResponse(
    val errorCode: Int,
    val map: Map<String, List<String>>? = null,
) : Parcelable {
    companion object {
        const val NON_FIELD_ERROR = "non_field_errors"

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        if (map != null) {
            // Flag 1 means a count and entries follow; flag 0 means nothing follows and the map
            // reads back as null.
            parcel.writeInt(1)
            val size = map.size
            parcel.writeInt(size)
            for ((key, value) in map) {
                parcel.writeString(key)
                parcel.writeStringList(value)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(`in`: Parcel): ErrorResponse {
            val errorCode = `in`.readInt()
            var map: MutableMap<String?, List<String?>?>? = null
            if (`in`.readInt() != 0) {
                var count = `in`.readInt()
                // LinkedHashMap keeps the written entry order, and a count of 0 gives an empty map
                // rather than null.
                map = LinkedHashMap(count)
                while (count != 0) {
                    val key: String? = `in`.readString()
                    val value: List<String?>? = `in`.createStringArrayList()
                    map[key] = value
                    --count
                }
            }

            // The cast only relabels the types, so any key or list that was read as null stays
            // null.
            @Suppress("UNCHECKED_CAST")
            return ErrorResponse(errorCode, map as Map<String, List<String>>?)
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
