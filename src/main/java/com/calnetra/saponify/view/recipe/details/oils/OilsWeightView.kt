/*
 * Lays out one OilsWeightRowView per recipe oil in a vertical list. populateView rebuilds all rows
 * from an oil-to-weight map and hands the same units and callbacks to each row.
 * getOilsToGramsWeightMap reads the rows back and converts their typed weights to grams, so it
 * must get the same units that were used to populate the rows.
 */
package com.calnetra.saponify.view.recipe.details.oils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.utils.UnitsConverter
import com.calnetra.saponify.view.recipe.details.OnRecipeUpdated

class OilsWeightView : LinearLayout {

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun populateView(
        oilsWeightMap: Map<Oil, Double>,
        units: Units,
        onRecipeUpdated: OnRecipeUpdated,
        oilCartClickedListener: (oilId: String, oilTitle: String) -> Unit
    ) {
        // Clears old rows so that a repeated call replaces the list instead of adding to it. Row
        // order follows the map's iteration order.
        removeAllViews()
        for ((key, value) in oilsWeightMap) {
            val oilsWeightRowView = OilsWeightRowView(context)
            oilsWeightRowView.populateView(key, value, units, onRecipeUpdated, oilCartClickedListener)
            addView(oilsWeightRowView)
        }
    }

    fun getOilsToGramsWeightMap(units: Units): Map<Oil, Double> {
        // Rows without a bound oil are dropped, and an empty row contributes 0.0 converted to
        // grams.
        return allOilsViews.mapNotNull {
            val oil = it.oil ?: return@mapNotNull null
            oil to UnitsConverter.convertToGrams(it.weight, units)
        }.toMap()
    }

    fun highlightMissingValueAndRequestFocus() {
        // Each row checks its own weight, so only rows that read 0.0 get highlighted.
        allOilsViews.forEach { it.highlightMissingValueAndRequestFocus() }
    }

    /**
     * Rebuilt from the current children on every access, keeping only row views.
     */
    internal val allOilsViews: List<OilsWeightRowView>
        get() = (0..childCount).map { getChildAt(it) }.filterIsInstance<OilsWeightRowView>()
}
