/*
 * Lists eight fatty acids, each paired with a title string and a helper-text description string
 * for display.
 */
package com.calnetra.saponify.data.models

import androidx.annotation.StringRes
import com.calnetra.saponify.R

enum class FattyAcid(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int
) {
    LAURIC(R.string.lauric, R.string.oil_property_lauric_helper_text),
    MYRISTIC(R.string.myristic, R.string.oil_property_myristic_helper_text),
    PALMITIC(R.string.palmitic, R.string.oil_property_palmitic_helper_text),
    STEARIC(R.string.stearic, R.string.oil_property_stearic_helper_text),
    RICINOLEIC(R.string.ricinoleic, R.string.oil_property_ricinoleic_helper_text),
    OLEIC(R.string.oleic, R.string.oil_property_oleic_helper_text),
    LINOLEIC(R.string.linoleic, R.string.oil_property_linoleic_helper_text),
    LINOLENIC(R.string.linolenic, R.string.oil_property_linolenic_helper_text)
}
