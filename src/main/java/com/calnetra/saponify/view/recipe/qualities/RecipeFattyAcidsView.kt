/*
 * A list with one RecipeFattyAcidsRowView per FattyAcid constant, in enum order. Each row shows
 * the acid's title, its description and the recipe's value for that acid, converted with
 * roundToInteger. populateView clears the inner layout first, so calling it again replaces the
 * rows instead of adding more. Every row gets the same callback, which collapses the details of
 * all rows. Because a row runs it before opening its own details, at most one row is open at a
 * time. Each constructor calls initView, which sets the lateinit binding that layout reads, so
 * populateView must come after construction.
 */
package com.calnetra.saponify.view.recipe.qualities

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.children

import com.calnetra.saponify.R
import com.calnetra.saponify.data.models.FattyAcid
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.databinding.RecipeFattyAcidsViewBinding
import com.calnetra.saponify.view.getString
import com.calnetra.saponify.view.roundToInteger

class RecipeFattyAcidsView : LinearLayout {

    /**
     * Converted from a dimension resource and truncated to whole pixels; used as the top and
     * bottom margin of every row.
     */
    private val margin: Int = resources.getDimension(R.dimen.recipe_qualities_margin).toInt()

    internal val layout: LinearLayout get() = viewBinding.recipeFattyAcidsViewLayout

    private lateinit var viewBinding: RecipeFattyAcidsViewBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        initView()
    }

    fun populateView(recipe: Recipe) {
        layout.removeAllViews()

        // One params object is built per population and passed with each addView call.
        val rowLayoutParams = getRowLayoutParams()
        addRecipeFattyAcidsViews(recipe, rowLayoutParams)
    }

    private fun addRecipeFattyAcidsViews(recipe: Recipe, layoutParams: LayoutParams) {
        FattyAcid.values().forEach { fattyAcid ->
            layout.addView(
                getRowView(
                    recipe, fattyAcid
                ) {
                    // Closes every row, including the one being clicked; that row then reopens its
                    // own details.
                    hideAllOtherDetails()
                },
                layoutParams
            )
        }
    }

    private fun getRowView(
        recipe: Recipe,
        fattyAcid: FattyAcid,
        listener: () -> Unit
    ): RecipeFattyAcidsRowView {
        return RecipeFattyAcidsRowView(context).apply {
            populateView(
                title = context.getString(fattyAcid.titleResId),
                value = recipe.getRecipeFattyAcidValue(fattyAcid).roundToInteger(),
                details = this@RecipeFattyAcidsView.getString(fattyAcid.descriptionResId),
                listener = listener
            )
        }
    }

    private fun hideAllOtherDetails() {
        // Any child that is not a row is skipped by the type check.
        layout.children.forEach { view ->
            if (view is RecipeFattyAcidsRowView) {
                view.hideDetails()
            }
        }
    }

    private fun getRowLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // Margins do not merge in a LinearLayout: a margin of 8 gives 16 between two
            // neighbouring rows.
            setMargins(0, margin, 0, margin)
        }

    private fun initView() {
        viewBinding = RecipeFattyAcidsViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
