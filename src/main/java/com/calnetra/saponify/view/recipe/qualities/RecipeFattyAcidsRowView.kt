/*
 * A single fatty-acid row: it shows a title, an integer value and a details text that can be
 * opened and closed, inflated through a view binding into this LinearLayout. The info icon toggles
 * the details. Before opening them it calls the callback stored by populateView, so a parent can
 * collapse other rows first. The details start hidden, and hideDetails lets a parent close them
 * from outside.
 */
package com.calnetra.saponify.view.recipe.qualities

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calnetra.saponify.databinding.RecipeFattyAcidsRowViewBinding

class RecipeFattyAcidsRowView : LinearLayout {

    /**
     * Null until populateView runs; clicks before then just toggle the details without notifying
     * anyone.
     */
    private var listener: (() -> Unit)? = null

    internal val titleView: TextView get() = viewBinding.recipeFattyAcidsRowViewTitle
    internal val valueView: TextView get() = viewBinding.recipeFattyAcidsRowViewValue
    internal val infoView: ImageView get() = viewBinding.recipeFattyAcidsRowViewInfo
    internal val detailsView: TextView get() = viewBinding.recipeFattyAcidsRowViewDetails

    private lateinit var viewBinding: RecipeFattyAcidsRowViewBinding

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

    fun populateView(title: String, value: Int, details: String, listener: () -> Unit) {
        this.listener = listener

        titleView.text = title
        valueView.text = value.toString()
        detailsView.text = details
    }

    fun hideDetails() {
        detailsView.visibility = GONE
    }

    private fun initView() {
        // Inflated without a parent and then added with addView, so the root's layout params are
        // set by hand just below.
        viewBinding = RecipeFattyAcidsRowViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        detailsView.visibility = GONE
        // Toggles the details; the listener is notified before they are shown
        infoView.setOnClickListener {
            // Reads the current visibility rather than a flag, so a hideDetails call from outside
            // keeps the toggle in step.
            if (detailsView.visibility == VISIBLE) {
                detailsView.visibility = GONE
            } else {
                listener?.invoke()
                // Set after the callback on purpose: the parent's callback hides every row,
                // including this one, and this line then reopens it.
                detailsView.visibility = VISIBLE
            }
        }
    }
}
