/*
 * A read-only row that shows the total oils weight as a title plus a value with its unit sign.
 * Each constructor inflates the layout and attaches it at full width. populateView fills both
 * texts from a unit and a total weight, converting the weight into that unit first.
 */
package com.calnetra.saponify.view.recipe.details.totalweight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetra.saponify.R
import com.calnetra.saponify.databinding.TotalWeightViewBinding
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.utils.UnitsConverter
import com.calnetra.saponify.view.getString
import com.calnetra.saponify.view.toStringWithoutZeros

class TotalWeightView : LinearLayout {

    private lateinit var viewBinding: TotalWeightViewBinding

    constructor(context: Context) : super(context) {
        // Inflated without a parent, so the root's width and height are set here instead of coming
        // from the XML.
        viewBinding = TotalWeightViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = TotalWeightViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = TotalWeightViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * The weight is converted with UnitsConverter, and the number and unit sign fill the two
     * placeholders of the value_with_units string in that order. Swapping the arguments would swap
     * them in the text.
     */
    fun populateView(units: Units, totalWeight: Double) {
        titleView.text = getString(R.string.total_oils_weight)

        val unitsString = getString(units.signStringResId)
        val weightInUnits = UnitsConverter.getWeightInUnits(totalWeight, units)

        valueView.text = getString(R.string.value_with_units).format(
            weightInUnits.toStringWithoutZeros(),
            unitsString
        )
    }

    /**
     * Exposed internally so callers in this package can reach the title and value texts directly.
     */
    internal val titleView: TextView
        get() = viewBinding.totalWeightViewTitle

    internal val valueView: TextView
        get() = viewBinding.totalWeightViewTitleValue
}
