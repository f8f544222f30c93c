/*
 * Lye choices, each with a string resource id for its title.
 */
package com.calnetra.saponify.data.models.recipe

import com.calnetra.saponify.R

enum class LyeType(val titleResId: Int) {
    NAOH(R.string.naoh),
    HYBRID(R.string.hybrid),
    KOH(R.string.koh)
}
