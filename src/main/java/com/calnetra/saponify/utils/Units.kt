/*
 * Weight units a user can pick, each tied to a title string and a sign string, with GRAMS as the
 * default.
 */
package com.calnetra.saponify.utils

import androidx.annotation.StringRes
import com.calnetra.saponify.R

enum class Units(
    @StringRes
    val titleStringResId: Int,
    @StringRes
    val signStringResId: Int
) {
    POUNDS(R.string.pounds, R.string.pounds_sign),
    OUNCES(R.string.ounces, R.string.ounces_sign),
    GRAMS(R.string.grams, R.string.grams_sign);

    companion object {
        val defaultUnits: Units
            get() = GRAMS
    }
}
