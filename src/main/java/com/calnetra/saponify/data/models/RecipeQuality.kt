/*
 * Lists the recipe qualities shown to users, each pairing a numeric range with string resources
 * for its title and helper text.
 */
package com.calnetra.saponify.data.models

import com.calnetra.saponify.R

/**
 * In every entry startRange is below endRange. For example, INS spans 136 to 165.
 */
enum class RecipeQuality(val startRange: Int, val endRange: Int, val titleResId: Int, val descriptionResId: Int) {
    INS(136, 165, R.string.ins_title, R.string.oil_property_ins_helper_text),
    IODINE(41, 70, R.string.iodine_title, R.string.oil_property_iodine_helper_text),
    HARDNESS(29, 54, R.string.hardness_title, R.string.oil_property_hardness_helper_text),
    CLEANSING(12, 22, R.string.cleansing_title, R.string.oil_property_cleansing_helper_text),
    CONDITIONING(44, 69, R.string.condition_title, R.string.oil_property_conditioning_helper_text),
    BUBBLY(14, 46, R.string.bubbly_title, R.string.oil_property_bubbly_helper_text),
    CREAMY(16, 48, R.string.creamy_title, R.string.oil_property_creamy_helper_text),
}
