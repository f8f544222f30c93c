/*
 * Vertical list that rebuilds one title-and-percent row per oil of a recipe on each populateView
 * call. The percent is the recipe's share for that oil's weight, rounded to two decimals and put
 * into the percents_amount format.
 */
package com.calnetra.saponify.view.recipe.details.oils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calnetra.saponify.R
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.databinding.RecipeDetailsPercentRowViewBinding
import com.calnetra.saponify.view.round
import com.calnetra.saponify.view.toStringWithoutZeros

/**
 * Read-only rows with each oil's share of the total; a tap opens the percents editor.
 */
class OilsPercentsView : LinearLayout {

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
    }

    fun populateView(recipe: Recipe, onPercentsClicked: () -> Unit) {
        // Earlier rows are cleared first, so repeated population does not pile up duplicates.
        removeAllViews()
        for ((oil, weight) in recipe.oilsWeightMap) {
            val row = RecipeDetailsPercentRowViewBinding.inflate(LayoutInflater.from(context), this, true)
            row.recipeDetailsPercentRowViewTitle.text = oil.title
            row.recipeDetailsPercentRowViewValue.text = context.getString(R.string.percents_amount)
                .format(recipe.getOilPercentFromTotal(weight).round(2).toStringWithoutZeros())
            // Each row and the whole view call the same callback, so a tap anywhere on the list
            // opens the editor.
            row.root.setOnClickListener { onPercentsClicked() }
        }
        setOnClickListener { onPercentsClicked() }
    }
}
