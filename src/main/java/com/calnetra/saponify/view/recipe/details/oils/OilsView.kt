/*
 * Container for the recipe's oils with three children: a no-oils message, a weight list and a
 * percent list. populateView fills both lists from the same recipe, then shows one of them through
 * changeSelectedUnitsType. Switching mode later therefore needs only a visibility change. Weights
 * are read back from the weight list in grams, and the highlight methods mark missing input in the
 * error color.
 */
package com.calnetra.saponify.view.recipe.details.oils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calnetra.saponify.R
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.databinding.OilsViewBinding
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.view.recipe.details.OnRecipeUpdated

/**
 * The recipe's oils, as weight rows or as percent rows, or a message when there are none. The
 * weight rows hold the weights in both modes.
 */
class OilsView : LinearLayout {

    private var viewBinding: OilsViewBinding

    constructor(context: Context) : super(context) {
        // Inflated without a parent and added by hand, so the root gets full width and content
        // height; repeated in each constructor.
        viewBinding = OilsViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = OilsViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        viewBinding = OilsViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun populateView(
        recipe: Recipe,
        units: Units,
        selectedUnitsType: OilsUnitsType,
        onRecipeUpdated: OnRecipeUpdated,
        oilCartClickedListener: (oilId: String, oilTitle: String) -> Unit,
        onPercentsClicked: () -> Unit
    ) {
        // With no oils both lists are still populated, empty, and the message is shown.
        noOilsMessage.isVisible = recipe.oilsWeightMap.isEmpty()
        // Resets any earlier error highlight to the normal grey on each population.
        noOilsMessage.setTextColor(ContextCompat.getColor(context, R.color.colorGreyDark))
        weightView.populateView(recipe.oilsWeightMap, units, onRecipeUpdated, oilCartClickedListener)
        percentsView.populateView(recipe, onPercentsClicked)
        // Called last, so the mode alone decides which list is visible, whatever state the
        // children had before.
        changeSelectedUnitsType(selectedUnitsType)
    }

    fun changeSelectedUnitsType(type: OilsUnitsType) {
        // Exactly one of the two lists is visible at a time.
        weightView.isVisible = type == OilsUnitsType.UNITS
        percentsView.isVisible = type == OilsUnitsType.PERCENTS
    }

    /**
     * The units argument tells the weight rows how to convert their entered values to grams.
     */
    fun getOilToGramsWeightMap(units: Units): Map<Oil, Double> = weightView.getOilsToGramsWeightMap(units)

    fun highlightNoOilsMessage() {
        // Stays in the error color until the next populateView resets it to grey.
        noOilsMessage.setTextColor(ContextCompat.getColor(context, R.color.colorError))
    }

    /**
     * Delegates to the weight rows, which are hidden while percent mode is selected.
     */
    fun highlightMissingValueAndRequestFocus() = weightView.highlightMissingValueAndRequestFocus()

    internal val noOilsMessage: TextView
        get() = viewBinding.oilsViewNoOilsMessage

    internal val weightView: OilsWeightView
        get() = viewBinding.oilsViewUnits

    internal val percentsView: OilsPercentsView
        get() = viewBinding.oilsViewPercents
}
