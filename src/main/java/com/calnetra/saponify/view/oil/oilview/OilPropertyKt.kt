/*
 * Turns one field of an Oil into the display string for a given OilProperty, the value side of
 * OilPropertyFactory's per-property settings. The JvmName annotation fixes the generated class
 * name to OilPropertyKt for Java callers.
 */
@file:JvmName("OilPropertyKt")

package com.calnetra.saponify.view.oil.oilview

import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.view.round

/**
 * This when is exhaustive like the factory's, so both need a branch for each new enum value. Null
 * fields map to an empty string, so a missing hardness shows as an empty field, not "null".
 */
fun Oil.getOilValueByProperty(oilProperty: OilProperty): String = when (oilProperty) {
    OilProperty.TITLE -> title
    // Only the two SAP values pass through round(3) before toString; the other numbers print as
    // stored.
    OilProperty.NAOH -> sapNaoh.round(3).toString()
    OilProperty.KOH -> sapKoh.round(3).toString()
    OilProperty.PERCENTAGE -> percentage ?: ""
    OilProperty.DESCRIPTION -> description ?: ""
    OilProperty.INS -> ins?.toString() ?: ""
    OilProperty.BUBBLY -> bubbly?.toString() ?: ""
    OilProperty.CLEANSING -> cleansing?.toString() ?: ""
    // CONDITIONING reads the field named condition.
    OilProperty.CONDITIONING -> condition?.toString() ?: ""
    OilProperty.CREAMY -> creamy?.toString() ?: ""
    OilProperty.HARDNESS -> hardness?.toString() ?: ""
    OilProperty.IODINE -> iodine?.toString() ?: ""
    OilProperty.LAURIC -> lauric?.toString() ?: ""
    OilProperty.LINOLEIC -> linoleic?.toString() ?: ""
    OilProperty.LINOLENIC -> linolenic?.toString() ?: ""
    OilProperty.MYRISTIC -> myristic?.toString() ?: ""
    OilProperty.OLEIC -> oleic?.toString() ?: ""
    OilProperty.PALMITIC -> palmitic?.toString() ?: ""
    OilProperty.RICINOLEIC -> ricinoleic?.toString() ?: ""
    OilProperty.STEARIC -> stearic?.toString() ?: ""
}
