/*
 * Two-option radio group that switches the oils between weights in the recipe's units and
 * percentages. populateView labels the units option with the units' title and checks the current
 * type while no listener is attached. It then attaches a listener that maps the checked id back to
 * an OilsUnitsType. selectedType reads and writes the checked option directly.
 */
package com.calnetra.saponify.view.recipe.details.oils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.calnetra.saponify.databinding.OilsUnitsTypeViewBinding
import com.calnetra.saponify.utils.Units

/**
 * Switch between oil weights in units and oil percentages.
 */
class OilsUnitsTypeView : LinearLayout {

    private var viewBinding: OilsUnitsTypeViewBinding

    constructor(context: Context) : super(context) {
        // Inflated without a parent and added by hand, so the root gets full width and content
        // height; repeated in each constructor.
        viewBinding = OilsUnitsTypeViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = OilsUnitsTypeViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        viewBinding = OilsUnitsTypeViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Setting the type checks its option; the listener set in populateView then reports the change.
     */
    var selectedType: OilsUnitsType
        get() = if (percentsOption.isChecked) OilsUnitsType.PERCENTS else OilsUnitsType.UNITS
        set(value) {
            (if (value == OilsUnitsType.PERCENTS) percentsOption else unitsOption).isChecked = true
        }

    /**
     * The old listener is detached first, so checking the current type does not report a change.
     */
    fun populateView(units: Units, selectedType: OilsUnitsType, onTypeChanged: (OilsUnitsType) -> Unit) {
        radioGroup.setOnCheckedChangeListener(null)
        // The units option is relabelled on each population, so a change of units shows up here.
        unitsOption.text = context.getString(units.titleStringResId)
        this.selectedType = selectedType
        // Any checked id other than the percents option's counts as UNITS.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onTypeChanged(if (checkedId == percentsOption.id) OilsUnitsType.PERCENTS else OilsUnitsType.UNITS)
        }
    }

    internal val unitsOption: RadioButton
        get() = viewBinding.oilsUnitsTypeViewUnitsOption

    internal val percentsOption: RadioButton
        get() = viewBinding.oilsUnitsTypeViewPercentsOption

    /**
     * The layout's root is itself the RadioGroup.
     */
    internal val radioGroup: RadioGroup
        get() = viewBinding.root
}
