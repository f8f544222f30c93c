/*
 * Models a soap recipe as oil weights plus lye, superfat and liquid settings, and derives lye,
 * liquid, quality and fatty-acid figures from them. Every derived value starts from oilsWeightMap:
 * lye sums each oil's SAP times grams, scales for purity and removes the superfat, while quality
 * and fatty-acid values weight each oil by its share of the total. The class parcels itself by
 * hand in a fixed field order.
 */
package com.calnetra.saponify.data.models.recipe

import android.os.Parcel
import android.os.Parcelable
import com.calnetra.saponify.data.models.FattyAcid
import com.calnetra.saponify.data.models.Liquid
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.data.models.RecipeQuality
import kotlin.math.max

data class Recipe(
    val id: String,
    val title: String,
    val createdTimestamp: Long,
    val modifiedTimestamp: Long,
    val oilsWeightMap: Map<Oil, Double>,
    val lyeType: LyeType,
    val naohPercentsForHybrid: Int,
    val superFatPercent: Double,
    val liquid: Liquid,
    val notes: String,
    var slug: String = "",
) : Parcelable {

    /**
     * Purity lives outside the constructor, so it is not part of equals, copy() or the parcel: a
     * copied or unparcelled recipe is back at 100 until adjustRecipePurity is called.
     */
    internal var naohPurity: Double = 100.0

    internal var kohPurity: Double = 100.0

    fun adjustRecipePurity(naohPurity: Double, kohPurity: Double) {
        this.naohPurity = naohPurity
        this.kohPurity = kohPurity
    }

    fun totalOilsWeightInGrams(): Double = oilsWeightMap.values.sum()

    /**
     * For HYBRID the two partial weights are added, so a 70 percent NaOH split gives 70 percent of
     * the full NaOH weight plus 30 percent of the full KOH weight.
     */
    fun lyeWeight(): Double {
        return when (lyeType) {
            LyeType.NAOH -> getLyeWeightForLyeType(LyeType.NAOH)
            LyeType.KOH -> getLyeWeightForLyeType(LyeType.KOH)
            LyeType.HYBRID -> {
                val naohWeight: Double = hybridNaohLyeWeight
                val kohWeight: Double = hybridKohLyeWeight
                naohWeight + kohWeight
            }
        }
    }

    /**
     * Sums SAP times grams over all oils, divides by purity and takes off the superfat. For
     * example, 500 g at SAP 0.1 gives 50 g, or 55.56 g at 90 percent purity, and 5 percent
     * superfat turns 50 g into 47.5 g; an empty oil map yields 0.
     */
    private fun getLyeWeightForLyeType(type: LyeType): Double {
        val purity: Double = if (type == LyeType.NAOH) naohPurity else kohPurity
        val lyeWeight: Double = oilsWeightMap.map { (oil: Oil, weightInGrams: Double) ->
            oil.getSap(type) * weightInGrams
        }.sum() * 100.0 / purity
        // Subtract the superfat share, never going below zero
        return max(lyeWeight - (lyeWeight / 100.0 * superFatPercent), 0.0)
    }

    /**
     * Zero unless the lye type is HYBRID; the share is taken from a full NaOH weight that already
     * has purity and superfat applied.
     */
    val hybridNaohLyeWeight: Double
        get() = if (lyeType == LyeType.HYBRID) {
            getLyeWeightForLyeType(LyeType.NAOH) / 100.0 * naohPercentsForHybrid
        } else {
            0.0
        }

    /**
     * Covers the remaining 100 minus naohPercentsForHybrid percent, also zero outside HYBRID.
     */
    val hybridKohLyeWeight: Double
        get() = if (lyeType == LyeType.HYBRID) {
            getLyeWeightForLyeType(LyeType.KOH) / 100.0 * (100 - naohPercentsForHybrid)
        } else {
            0.0
        }

    fun liquidWeight(): Double {
        return liquid.getLiquidWeight(
            oilsWeight = totalOilsWeightInGrams(),
            lyeWeight = lyeWeight()
        )
    }

    /**
     * Weights each oil's value by its share of the total, so an oil with value 60 making up 25
     * percent adds 60 / 100 * 25 = 15; a zero total makes every share 0.
     */
    fun getRecipeQualityValue(quality: RecipeQuality): Double {
        return oilsWeightMap.map { (oil: Oil, weightInGrams: Double) ->
            oil.getSoapQualityValue(quality) / 100 * getOilPercentFromTotal(weightInGrams)
        }.sum()
    }

    fun getRecipeFattyAcidValue(fattyAcid: FattyAcid): Double {
        return oilsWeightMap.map { (oil: Oil, weightInGrams: Double) ->
            oil.getFattyAcidValue(fattyAcid) / 100 * getOilPercentFromTotal(weightInGrams)
        }.sum()
    }

    /**
     * 250 g of 1000 g gives 250 / 10 = 25; a zero or NaN total returns 0 instead of dividing.
     */
    fun getOilPercentFromTotal(oilWeight: Double): Double {
        val totalWeight: Double = totalOilsWeightInGrams()
        return if (totalWeight == 0.0 || totalWeight.isNaN()) {
            0.0
        } else {
            oilWeight / (totalWeight / 100.0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel field for field; after the entry count, each oil
     * is written inline through its own writeToParcel, followed by its weight.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeLong(createdTimestamp)
        parcel.writeLong(modifiedTimestamp)
        parcel.writeInt(
            oilsWeightMap.size
        )
        for (entry: Map.Entry<Oil, Double> in oilsWeightMap.entries) {
            entry.key.writeToParcel(parcel, 0)
            parcel.writeDouble(entry.value)
        }
        parcel.writeString(lyeType.name)
        parcel.writeInt(naohPercentsForHybrid)
        parcel.writeDouble(superFatPercent)
        parcel.writeParcelable(liquid, flags)
        parcel.writeString(notes)
        parcel.writeString(slug)
    }

    class Creator : Parcelable.Creator<Recipe> {
        override fun createFromParcel(parcel: Parcel): Recipe {
            val id: String = parcel.readString()!!
            val title: String = parcel.readString()!!
            val createdTimestamp: Long = parcel.readLong()
            val modifiedTimestamp: Long = parcel.readLong()
            // The count tells how many oil and weight pairs follow, and LinkedHashMap keeps them
            // in written order.
            val oilsMapSize: Int = parcel.readInt()
            val oilsMap: LinkedHashMap<Oil, Double> =
                LinkedHashMap<Oil, Double>(oilsMapSize)
            for (i: Int in 0 until oilsMapSize) {
                val key: Oil =
                    Oil.CREATOR.createFromParcel(parcel)
                oilsMap.put(key, parcel.readDouble())
            }
            // The lye type travels as its enum name, and valueOf throws IllegalArgumentException
            // for a name that matches no constant.
            val lyeType: LyeType = LyeType.valueOf(parcel.readString()!!)
            val naohPercentsForHybrid: Int = parcel.readInt()
            val superFatPercent: Double = parcel.readDouble()
            val liquid: Liquid =
                parcel.readParcelable<Liquid>(
                    Recipe::class.java.getClassLoader()
                )!!
            val notes: String = parcel.readString()!!
            val slug: String = parcel.readString()!!
            return Recipe(
                id = id,
                title = title,
                createdTimestamp = createdTimestamp,
                modifiedTimestamp = modifiedTimestamp,
                oilsWeightMap = oilsMap,
                lyeType = lyeType,
                naohPercentsForHybrid = naohPercentsForHybrid,
                superFatPercent = superFatPercent,
                liquid = liquid,
                notes = notes,
                slug = slug
            )
        }

        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls<Recipe>(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android parcel framework looks up
         * by name.
         */
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<Recipe> = Creator()
    }
}
