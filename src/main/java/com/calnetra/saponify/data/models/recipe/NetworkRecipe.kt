/*
 * Holds one recipe, with Gson field names, and writes it into an Android Parcel field by field.
 * The Parcel constructor reads the values back in exactly the order writeToParcel writes them, so
 * adding or reordering a field means changing both together. Oils are stored inline through
 * NetworkRecipeOilWeight's own parcel format rather than as tagged parcelables.
 */
package com.calnetra.saponify.data.models.recipe

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calnetra.saponify.data.models.Liquid
import java.util.Date

data class NetworkRecipe (
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("liquid") val liquid: Liquid,
    @SerializedName("lye_type") val lyeType: LyeType,
    @SerializedName("naoh_percentage") val naohPercentsForHybrid: Int?,
    @SerializedName("oils") val oils: List<NetworkRecipeOilWeight>,
    @SerializedName("super_fat_percents") val superFatPercent: Double,
    @SerializedName("notes") val notes: String,
    @SerializedName("created") val createdDate: Date,
    @SerializedName("modified") val modifiedDate: Date,
    @SerializedName("slug") val slug: String = ""
): Parcelable {
    /**
     * Each !! throws NullPointerException if a null string was read. Lye type is stored by enum
     * name, and valueOf throws IllegalArgumentException for a name with no matching constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(NetworkRecipe::class.java.classLoader)!!,
        LyeType.valueOf(parcel.readString()!!),
        // presence flag followed by the value
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else null ,
        parcel.let {
            val list = mutableListOf<NetworkRecipeOilWeight>()
            it.readInt().let { count ->
                for(i in 1..count) {
                    list.add(NetworkRecipeOilWeight.createFromParcel(parcel))
                }
            }
        list},
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeParcelable(liquid, flags)
        parcel.writeString(lyeType.name)
        // This mirrors the flag read in the constructor: 40 is written as 1 then 40, and null is
        // written as 0 alone, so the reader knows whether a second int follows.
        naohPercentsForHybrid.also {
                if(it != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } else  {
                    parcel.writeInt(0)
                }
        }
        parcel.writeInt(oils.size)
        // Each oil is written without a class header, which is why the constructor calls
        // NetworkRecipeOilWeight.createFromParcel directly instead of readParcelable.
        oils.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeDouble(superFatPercent)
        parcel.writeString(notes)
        // Both dates go through Java serialization and are cast back to Date when read.
        parcel.writeSerializable(createdDate)
        parcel.writeSerializable(modifiedDate)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkRecipe> {
        override fun createFromParcel(parcel: Parcel): NetworkRecipe {
            return NetworkRecipe(parcel)
        }

        override fun newArray(size: Int): Array<NetworkRecipe?> {
            return arrayOfNulls(size)
        }
    }
}
