/*
 * Shows each oil of a recipe as an editable percent row under a total weight field and a running
 * percent total, and checks the edits. populateView fills the totals and rebuilds one row per oil;
 * each row's edit callback marks the view as edited, recomputes the rounded sum of row percents
 * and turns the total grey again. validate reads the weight back in grams and the percents from
 * the rows, and its result tells the caller whether to save, keep the old split, or call
 * highlightWeightError or highlightPercentsError.
 */
package com.calnetra.saponify.view.recipe.percents

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetra.saponify.R
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.databinding.RecipePercentsViewBinding
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.utils.UnitsConverter
import com.calnetra.saponify.view.round
import com.calnetra.saponify.view.toStringWithoutZeros

class RecipePercentsView : LinearLayout {

    private lateinit var viewBinding: RecipePercentsViewBinding
    /**
     * Set true by any row edit; while it is false, validate returns NoChange instead of checking
     * percents.
     */
    internal var wasPercentsEdited = false

    internal val greyColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGrey))
    internal val redColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorError))

    constructor(context: Context) : super(context) {
        // The binding is inflated without a parent and then added, so its root becomes the single
        // child of this LinearLayout.
        viewBinding = RecipePercentsViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        viewBinding = RecipePercentsViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        attributeSetId: Int
    ) : super(context, attrs, attributeSetId) {
        viewBinding = RecipePercentsViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun populateView(recipe: Recipe, units: Units) {
        // fill with initial calculated data
        updatePercentsView(getInitialTotalPercentsValue(recipe.totalOilsWeightInGrams()))
        updateWeightView(recipe.totalOilsWeightInGrams(), units)
        changePercentsColor(false)

        // Old rows are cleared so repeated calls don't stack rows; each oil then starts at its
        // share of the total weight.
        layout.removeAllViews()
        recipe.oilsWeightMap.forEach { (oil, weight) ->
            layout.addView(
                RecipePercentsRowView(context).also { view ->
                    view.populateView(oil, recipe.getOilPercentFromTotal(weight)) {
                        wasPercentsEdited = true
                        updatePercentsView(getTotalPercentsSum())
                        changePercentsColor(false)
                    }
                }
            )
        }
   }

    fun validate(units: Units): Validation {
        return when {
            // Order matters: a zero weight fails even when percents are unedited, and unedited
            // percents skip the sum check.
            getTotalWeightInGrams(units) == 0.0 -> Validation.FailureWeight
            !wasPercentsEdited -> Validation.NoChange(getTotalWeightInGrams(units))
            // Exact comparison after rounding the sum: rows of 33.33, 33.33 and 33.34 pass, while
            // three rows of 33.33 give 99.99 and fail.
            getTotalPercentsSum() != 100.0 -> Validation.FailurePercents
            else -> Validation.Success(getTotalWeightInGrams(units), getOilIdToPercentMap())
        }
    }

    private fun getTotalWeightInGrams(units: Units): Double = UnitsConverter.convertToGrams(totalView.totalWeight, units)

    fun highlightWeightError() {
        totalView.highlightError()
    }

    fun highlightPercentsError() {
        changePercentsColor(true)
    }

    private fun changePercentsColor(isError: Boolean) {
        // Called with false on populate and after each row edit, so an error highlight clears once
        // the user edits.
        val colorStateList = if (isError) redColor else greyColor

        percentsView.setTextColor(colorStateList)
        percentsHint.setTextColor(colorStateList)
    }

    private fun updateWeightView(totalOilsWeight: Double, units: Units) {
        totalView.populateView(totalOilsWeight, units)
    }

    private fun updatePercentsView(percentsTotal: Double) {
        percentsView.text = String.format(
            context.getString(R.string.percents_amount),
            percentsTotal.toStringWithoutZeros()
        )
    }

    private fun getTotalPercentsSum(): Double = getOilIdToPercentMap().values.sum().round(2)
    /**
     * Rows without an oil are dropped; if two rows share an oil id, toMap keeps the later row's
     * percent.
     */
    private fun getOilIdToPercentMap(): Map<String, Double> = getAllOilsViews().mapNotNull {
        it.oil?.let { oil -> Pair(oil.id, it.percents) }
    }.toMap()

    // Child views that are not oil rows (or missing children) are skipped
    internal fun getAllOilsViews(): List<RecipePercentsRowView> = (0..layout.childCount).map {
        layout.getChildAt(it)
    }.filterIsInstance<RecipePercentsRowView>()

    internal val percentsView: TextView
        get() = viewBinding.recipePercentsViewPercents

    internal val percentsHint: TextView
        get() = viewBinding.recipePercentsViewPercentsHint

    internal val layout: LinearLayout
        get() = viewBinding.recipePercentsViewLayout

    internal val totalView: RecipePercentsTotalView
        get() = viewBinding.recipePercentsViewTotal

    private fun getInitialTotalPercentsValue(totalOilsWeight: Double): Double {
        return if (totalOilsWeight != 0.0) 100.0 else 0.0
    }

    /**
     * Success carries grams and each oil id's percent; NoChange carries only grams, for when no
     * row was edited.
     */
    sealed class Validation {
        class Success(val totalWeight: Double, val oilIdToPercentMap: Map<String, Double>) : Validation()
        class NoChange(val totalWeight: Double) : Validation()
        object FailureWeight : Validation()
        object FailurePercents : Validation()
    }
}
