/*
 * Sorting choices keyed by a numeric position, which fromPosition maps back to a mode.
 */
package com.calnetra.saponify.view.recipe_list

enum class RecipeSortingMode(val position: Int) {
    MODIFICATION_DATE(0),
    CREATION_DATE(1),
    ALPHABET(2),
    DESC_ALPHABET(3);

    companion object {
        /**
         * Any other position, such as -1 or 4, falls back to MODIFICATION_DATE.
         */
        fun fromPosition(position: Int) = when (position) {
            0 -> MODIFICATION_DATE
            1 -> CREATION_DATE
            2 -> ALPHABET
            3 -> DESC_ALPHABET
            else -> MODIFICATION_DATE
        }
    }

}
