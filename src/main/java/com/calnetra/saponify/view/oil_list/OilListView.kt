/*
 * Draws one oil row, made of a title and a checkbox inflated from OilListViewBinding. The adapter
 * creates it in code, calls populateView on each bind and assigns onItemCheck. A checkbox change
 * logs an analytics event first and then calls onItemCheck with the oil and its new state.
 */
package com.calnetra.saponify.view.oil_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.databinding.OilListViewBinding

class OilListView : LinearLayout {

    private lateinit var viewBinding: OilListViewBinding
    /**
     * Does nothing until the adapter assigns a callback.
     */
    var onItemCheck: (Oil, Boolean) -> Unit = { _, _ -> }

    /**
     * All three constructors run the same setup. Each inflates the binding without a parent and
     * adds its root as the only child. Both this view and the root are then made full width and as
     * tall as their content.
     */
    constructor(context: Context) : super(context) {
        viewBinding = OilListViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = OilListViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
        context,
        attrs,
        attributeSetId
    ) {
        viewBinding = OilListViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
    }

    /**
     * With selection off, the checkbox is GONE and takes no space. The listener is replaced on
     * every call, so it reports the oil passed in last.
     */
    fun populateView(oil: Oil, checked: Boolean, shouldSelectOils: Boolean) {
        title.text = oil.title
        checkBox.isChecked = checked
        checkBox.visibility = if (shouldSelectOils) VISIBLE else GONE
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            OilListTracker.trackOilSelected(oil)
            onItemCheck(oil, isChecked)
        }
    }

    internal val title: TextView
        get() = viewBinding.oilListViewTitle
    val checkBox: CheckBox
        get() = viewBinding.oilListViewCheckbox
}
