/*
 * A full-width row that shows a title, a value and optional detail text with an info icon, built
 * from RecipeDetailsWeightViewBinding. The three constructors build the same layout, so the row
 * works whether it is created in code or from XML. Callers fill it through populateView, which
 * sets both texts and shows or hides the details text and icon as a pair. The internal getters
 * read the binding that the constructor assigns.
 */
package com.calnetra.saponify.view.recipe.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetra.saponify.databinding.RecipeDetailsWeightViewBinding

class RecipeDetailsWeightView : LinearLayout {

    private lateinit var viewBinding: RecipeDetailsWeightViewBinding

    constructor(context: Context) : super(context) {
        // The view is inflated without a parent, so the root's XML layout params are dropped. They
        // are set again below, after the root is added.
        viewBinding = RecipeDetailsWeightViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.let { root ->
            root.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Same steps as the one-argument constructor; attrs go only to the LinearLayout superclass.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = RecipeDetailsWeightViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.let { root ->
            root.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = RecipeDetailsWeightViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.let { root ->
            root.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Title and value are replaced on every call. Details that are null, empty or only spaces hide
     * both detailsTextView and info. Any other text shows both and is written to detailsTextView.
     */
    fun populateView(title: String, value: String, details: String? = null) {
        titleTextView.text = title
        weightTextView.text = value
        if (details.isNullOrBlank()) {
            detailsTextView.visibility = GONE
            info.visibility = GONE
        } else {
            detailsTextView.visibility = VISIBLE
            info.visibility = VISIBLE
            detailsTextView.text = details
        }
    }

    /**
     * Each getter reads the binding on every access instead of keeping its own reference.
     */
    internal val titleTextView: TextView
        get() = viewBinding.recipeDetailsWeightViewTitle

    internal val weightTextView: TextView
        get() = viewBinding.recipeDetailsWeightViewWeight

    internal val detailsTextView: TextView
        get() = viewBinding.recipeDetailsWeightViewDetails

    internal val info: ImageView
        get() = viewBinding.recipeDetailsWeightViewDetailsInfo
}
