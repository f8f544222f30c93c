/*
 * Shows a radio group for choosing pounds, ounces or grams and reports each change through a
 * callback. Every constructor inflates the same binding and adds its root at full width and
 * wrapped height. populateView must then be called to check the current unit and attach the
 * listener. The listener reads back which button is checked rather than using the id it is given.
 */
package com.calnetra.saponify.view.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import com.calnetra.saponify.databinding.UnitsViewBinding
import com.calnetra.saponify.utils.Units

class UnitsView : LinearLayout {

    private var viewBinding: UnitsViewBinding

    constructor(context: Context) : super(context) {
        viewBinding = UnitsViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        // Set after addView because the binding is inflated with no parent, which leaves the root
        // without params from its layout.
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = UnitsViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        viewBinding = UnitsViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun populateView(selectedUnit: Units, onUnitsSelected: (Units) -> Unit) {
        when (selectedUnit) {
            Units.POUNDS -> poundsOption.isChecked = true
            Units.OUNCES -> ouncesOption.isChecked = true
            Units.GRAMS -> gramsOption.isChecked = true
        }
        // The button is checked before the listener is set, so showing the saved unit does not
        // call onUnitsSelected.
        radioGroup.setOnCheckedChangeListener { _, _ -> onUnitsSelected(selectedUnits) }
    }

    private val selectedUnits: Units
        get() = when {
            poundsOption.isChecked -> Units.POUNDS
            ouncesOption.isChecked -> Units.OUNCES
            else -> Units.GRAMS
        }

    internal val poundsOption: RadioButton
        get() = viewBinding.unitsViewPoundsOption

    internal val ouncesOption: RadioButton
        get() = viewBinding.unitsViewOuncesOption

    internal val gramsOption: RadioButton
        get() = viewBinding.unitsViewGramsOption

    internal val radioGroup: RadioGroup
        get() = viewBinding.unitsViewRadioGroup
}
