/*
 * Pairs an oil id with its weight for Gson and writes it to a Parcel as a string followed by a
 * double. The Parcel constructor must read in that same order. NetworkRecipe writes and reads
 * these entries inline through writeToParcel and createFromParcel.
 */
package com.calnetra.saponify.data.models.recipe

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NetworkRecipeOilWeight(
    @SerializedName("id") val id: String,
    @SerializedName("weight") val weight: Double
): Parcelable {
    /**
     * readString()!! throws NullPointerException if a null id was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkRecipeOilWeight> {
        override fun createFromParcel(parcel: Parcel): NetworkRecipeOilWeight {
            return NetworkRecipeOilWeight(parcel)
        }

        override fun newArray(size: Int): Array<NetworkRecipeOilWeight?> {
            return arrayOfNulls(size)
        }
    }
}
