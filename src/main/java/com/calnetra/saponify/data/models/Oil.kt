/*
 * Holds one oil's soap-making data in three forms: an object Gson decodes from JSON, the row shape
 * of oils_table, and a Parcelable written by hand. getSap picks the saponification value for one
 * lye. getSoapQualityValue and getFattyAcidValue map an enum choice to the matching nullable field
 * and count a missing value as zero. compareTo sorts oils by upper-cased title, then by id.
 * writeToParcel and Creator.createFromParcel share one fixed field order, so a field added or
 * moved must change both.
 */
package com.calnetra.saponify.data.models

import android.os.Parcel
import android.os.Parcelable
import com.calnetra.saponify.data.models.recipe.LyeType
import com.google.gson.annotations.SerializedName

/**
 * An oil as the app keeps it: the row of oils_table (see OilsDao_Impl for the column order) and
 * the Parcelable navigation argument. The JSON names are the server's, as in NetworkOil, because
 * the legacy bulk-insert response is decoded straight into this class. linksCount is local only.
 */
data class Oil(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("sap_naoh") val sapNaoh: Double,
    @SerializedName("sap_koh") val sapKoh: Double,
    @SerializedName("is_default") val isDefault: Boolean,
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
    @SerializedName("recommended_percentage") val percentage: String?,
    @SerializedName("description") val description: String?,
    val linksCount: Int? = null,
) : Parcelable, Comparable<Oil> {

    /**
     * Arguments are positional, so their order must follow NetworkOil's constructor; linksCount is
     * not passed on.
     */
    fun toNetworkOil() = NetworkOil(
        id, title, sapNaoh, sapKoh, isDefault, ins, bubbly, cleansing, condition, creamy, hardness,
        iodine, lauric, linoleic, linolenic, myristic, oleic, palmitic, ricinoleic, stearic,
        percentage, description
    )

    // Recipe splits a hybrid lye itself and asks only for NaOH or KOH.
    fun getSap(type: LyeType): Double = if (type == LyeType.KOH) sapKoh else sapNaoh

    /**
     * With no else branch, the when must cover every RecipeQuality case. A null field becomes 0,
     * so an oil with no hardness figure yields 0.0 for HARDNESS.
     */
    fun getSoapQualityValue(quality: RecipeQuality): Double = (when (quality) {
        RecipeQuality.INS -> ins
        RecipeQuality.IODINE -> iodine
        RecipeQuality.HARDNESS -> hardness
        RecipeQuality.CLEANSING -> cleansing
        RecipeQuality.CONDITIONING -> condition
        RecipeQuality.BUBBLY -> bubbly
        RecipeQuality.CREAMY -> creamy
    } ?: 0).toDouble()

    /**
     * Fatty acids work the same way: lauric 48 gives 48.0, and a null stearic gives 0.0.
     */
    fun getFattyAcidValue(fattyAcid: FattyAcid): Double = (when (fattyAcid) {
        FattyAcid.LAURIC -> lauric
        FattyAcid.MYRISTIC -> myristic
        FattyAcid.PALMITIC -> palmitic
        FattyAcid.STEARIC -> stearic
        FattyAcid.RICINOLEIC -> ricinoleic
        FattyAcid.OLEIC -> oleic
        FattyAcid.LINOLEIC -> linoleic
        FattyAcid.LINOLENIC -> linolenic
    } ?: 0).toDouble()

    /**
     * Titles "olive" and "Olive" tie after upper-casing, so the id decides their order; two oils
     * compare as 0 only when both title and id match.
     */
    override fun compareTo(other: Oil): Int =
        compareValuesBy(this, other, { it.title.uppercase() }, { it.id })

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeDouble(sapNaoh)
        parcel.writeDouble(sapKoh)
        parcel.writeInt(if (isDefault) 1 else 0)
        // writeValue tags each value with its type, null included, which writeInt cannot do. These
        // 15 go out in constructor order, and createFromParcel reads them back by position.
        listOf(
            ins, bubbly, cleansing, condition, creamy, hardness, iodine, lauric, linoleic,
            linolenic, myristic, oleic, palmitic, ricinoleic, stearic
        ).forEach { parcel.writeValue(it) }
        parcel.writeString(percentage)
        parcel.writeString(description)
        parcel.writeValue(linksCount)
    }

    class Creator : Parcelable.Creator<Oil> {
        override fun createFromParcel(parcel: Parcel): Oil {
            // writeToParcel always writes a non-null string here; a parcel holding null in this
            // slot throws.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val sapNaoh = parcel.readDouble()
            val sapKoh = parcel.readDouble()
            val isDefault = parcel.readInt() == 1
            // Exactly 15 values are read, matching the list written out, so values[0] is ins and
            // values[14] is stearic; a different count would shift percentage, description and
            // linksCount onto the wrong data.
            val values = List(15) { parcel.readValue(Int::class.java.classLoader) as Int? }
            return Oil(
                id, title, sapNaoh, sapKoh, isDefault,
                values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                values[7], values[8], values[9], values[10], values[11], values[12], values[13],
                values[14], parcel.readString(), parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        override fun newArray(size: Int): Array<Oil?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Oil> = Creator()
    }
}
