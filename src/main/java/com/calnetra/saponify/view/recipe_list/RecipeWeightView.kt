/*
 * Shows one labelled weight row made of a title, a value and an optional details line, all set
 * through populateView. Every constructor inflates the binding itself, so the view can be built in
 * code, as RecipeView does for its oil rows, or from layout XML.
 */
package com.calnetra.saponify.view.recipe_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.calnetra.saponify.databinding.RecipeWeightViewBinding

class RecipeWeightView : LinearLayout {

    private lateinit var viewBinding: RecipeWeightViewBinding

    /**
     * The binding is inflated without a parent, so width and height are set explicitly on both
     * this layout and the inflated root: full width, wrapped height.
     */
    constructor(context: Context) : super(context) {
        viewBinding = RecipeWeightViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = RecipeWeightViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = RecipeWeightViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    internal val titleView: TextView get() = viewBinding.recipeWeightViewTitle
    internal val valueView: TextView get() = viewBinding.recipeWeightViewValue
    internal val detailsView: TextView get() = viewBinding.recipeWeightViewDetails


    /**
     * Details are optional. Null, empty or whitespace-only text hides the details line, so a
     * reused row never shows details from an earlier call. Any other text makes the line visible
     * and sets it.
     */
    fun populateView(qualityTitle: String, qualityValue: String, qualityDetails: String? = null) {
        titleView.text = qualityTitle
        valueView.text = qualityValue

        if (qualityDetails.isNullOrBlank()) {
            detailsView.visibility = GONE
        } else {
            detailsView.visibility = VISIBLE
            detailsView.text = qualityDetails
        }
    }

}
