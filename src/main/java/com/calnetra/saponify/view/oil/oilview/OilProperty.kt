/*
 * Lists the oil fields that can be edited; OilPropertyFactory and getOilValueByProperty each need
 * one branch per value.
 */
package com.calnetra.saponify.view.oil.oilview

enum class OilProperty {
    TITLE,
    NAOH,
    KOH,
    PERCENTAGE,
    DESCRIPTION,
    INS,
    BUBBLY,
    CLEANSING,
    CONDITIONING,
    CREAMY,
    HARDNESS,
    IODINE,
    LAURIC,
    LINOLEIC,
    LINOLENIC,
    MYRISTIC,
    OLEIC,
    PALMITIC,
    RICINOLEIC,
    STEARIC
}
