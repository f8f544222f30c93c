/*
 * Renders one recipe as a card showing its title, creation date, lye, liquid, a row per oil and
 * the total oil weight, with each weight formatted in the given units. populateView first applies
 * the NaOH and KOH purities from PreferenceManager to the recipe, then fills the fixed rows and
 * rebuilds the oil rows as new RecipeWeightView children. Each row is a RecipeWeightView, and only
 * the lye rows fill its optional details line, which carries the purity. The share and open
 * buttons are public so callers can reach them.
 */
package com.calnetra.saponify.view.recipe_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calnetra.saponify.R
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.data.models.recipe.LyeType
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.RecipeViewBinding
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.utils.UnitsConverter
import com.calnetra.saponify.view.getString
import com.calnetra.saponify.view.setMargins
import com.calnetra.saponify.view.toStringWithoutZeros

import org.joda.time.format.DateTimeFormat

class RecipeView : LinearLayout {

    private lateinit var viewBinding: RecipeViewBinding
    /**
     * Dates print as day, month and two-digit year separated by slashes.
     */
    private val format = DateTimeFormat.forPattern("dd/MM/yy")

    /**
     * Each constructor inflates the binding without a parent and adds its root as the only child.
     * It then gives both this view and the root full width and wrapped height, because a root
     * inflated without a parent gets no layout params from the XML.
     */
    constructor(context: Context) : super(context) {
        viewBinding = RecipeViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = RecipeViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewBinding = RecipeViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * These getters read through the binding on every call, so they work only after a constructor
     * has set viewBinding.
     */
    internal val nameView: TextView get() = viewBinding.recipeViewName
    internal val dateView: TextView get() = viewBinding.recipeViewDate
    internal val lyeView: RecipeWeightView get() = viewBinding.recipeViewQualityLye
    internal val secondLyeView: RecipeWeightView get() = viewBinding.recipeViewQualitySecondLye
    internal val liquidView: RecipeWeightView get() = viewBinding.recipeViewQualityLiquid
    internal val oilsLayout: LinearLayout get() = viewBinding.recipeViewItemsLayout
    val totalView: RecipeWeightView get() = viewBinding.recipeViewQualityTotal
    val shareButton: ImageView get() = viewBinding.recipeViewShareButton
    val openButton: ImageView get() = viewBinding.recipeViewOpenButton

    fun populateView(recipe: Recipe, units: Units) {
        // The purity adjustment is applied before any weight is read below, so the lye, liquid and
        // oil values all come after it.
        recipe.adjustRecipePurity(PreferenceManager.naohPurity, PreferenceManager.kohPurity)
        this.nameView.text = recipe.title
        this.dateView.text = format.print(recipe.createdTimestamp)
        populateLyeViews(recipe, units)
        this.liquidView.populateView(
            context.getString(R.string.liquid),
            UnitsConverter.getWeightInUnitsString(recipe.liquidWeight(), units)
        )
        // Old oil rows are cleared first because the same view can be populated again for another
        // recipe, and without this the rows would pile up.
        oilsLayout.removeAllViews()
        // toSortedMap orders the rows by the natural ordering of the Oil keys. Each oil gets a
        // fresh row with a bottom margin of 16 before it is added.
        recipe.oilsWeightMap.toSortedMap().forEach { entry ->
            RecipeWeightView(context).apply {
                populateView(
                    entry.key.title,
                    UnitsConverter.getWeightInUnitsString(entry.value, units)
                )
            }.also { it.setMargins(bottom = 16) }.also { oilsLayout.addView(it) }
        }
        this.totalView.populateView(
            context.getString(R.string.total_oils_weight),
            UnitsConverter.getWeightInUnitsString(recipe.totalOilsWeightInGrams(), units)
        )
    }

    /**
     * A hybrid recipe shows two rows, NaOH and KOH, each with its own weight and purity. Any other
     * type hides the second row and shows one row using the type's title and lyeWeight(). That
     * row's purity text is KOH's unless the type is NAOH.
     */
    private fun populateLyeViews(recipe: Recipe, units: Units) {
        val naohPurity = PreferenceManager.naohPurity
        val kohPurity = PreferenceManager.kohPurity
        // The purity number is placed into the percents format, and that result is then placed
        // into the purity format.
        val naohPurityString = getString(R.string.purity_percents)
            .format(getString(R.string.percents_amount).format(naohPurity.toStringWithoutZeros()))
        val kohPurityString = getString(R.string.purity_percents)
            .format(getString(R.string.percents_amount).format(kohPurity.toStringWithoutZeros()))

        if (recipe.lyeType == LyeType.HYBRID) {
            secondLyeView.visibility = VISIBLE
            lyeView.populateView(
                getString(LyeType.NAOH.titleResId),
                UnitsConverter.getWeightInUnitsString(recipe.hybridNaohLyeWeight, units),
                naohPurityString
            )
            secondLyeView.populateView(
                getString(LyeType.KOH.titleResId),
                UnitsConverter.getWeightInUnitsString(recipe.hybridKohLyeWeight, units),
                kohPurityString
            )
        } else {
            secondLyeView.visibility = GONE
            lyeView.populateView(
                getString(recipe.lyeType.titleResId),
                UnitsConverter.getWeightInUnitsString(recipe.lyeWeight(), units),
                if (recipe.lyeType != LyeType.NAOH) kohPurityString else naohPurityString
            )
        }
    }
}
