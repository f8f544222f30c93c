package com.calnetra.saponify.view.recipe.details.oils

/**
 * How the recipe's oils are shown: as weights in the chosen units, or as percentages of the total.
 */
enum class OilsUnitsType {
    /**
     * Which of OilsView's two sets of rows is visible.
     */
    UNITS,
    PERCENTS
}
