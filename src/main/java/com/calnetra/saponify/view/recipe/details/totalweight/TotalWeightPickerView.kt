/*
 * A number picker for a recipe's total weight, built on an inflated layout with an editable value
 * field and plus and minus image buttons. Each constructor inflates the layout, attaches it and
 * wires both buttons. A click reads the field through currentValue, hands it with the current step
 * and a bound to decreaseValue or increaseValue, and writes the result back as text. populateView
 * should run before the buttons are used, since it picks the step for the unit and sets the
 * starting text.
 */
package com.calnetra.saponify.view.recipe.details.totalweight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.calnetra.saponify.databinding.NumberPickerViewBinding
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.view.decreaseValue
import com.calnetra.saponify.view.increaseValue
import com.calnetra.saponify.view.toStringWithoutZeros

class TotalWeightPickerView : LinearLayout {

    /**
     * Assigned in every constructor before any listener or accessor can read it.
     */
    private lateinit var viewBinding: NumberPickerViewBinding
    /**
     * Stays at the grams step until populateView picks one for the actual unit.
     */
    private var step = STEP_GRAMS

    constructor(context: Context) : super(context) {
        // The layout is inflated without a parent, so its root gets no layout params from the XML
        // and they are set explicitly below.
        viewBinding = NumberPickerViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The field is the only state: each click starts from the parsed text, so a value the user
        // typed is stepped from, not overwritten.
        minusButton.setOnClickListener {
            valueView.setText(
                decreaseValue(
                    currentValue,
                    step,
                    MIN
                ).toStringWithoutZeros()
            )
        }
        // MAX is passed alongside the step so the increase has an upper figure to work against.
        plusButton.setOnClickListener {
            valueView.setText(
                increaseValue(
                    currentValue,
                    step,
                    MAX
                ).toStringWithoutZeros()
            )
        }
    }

    /**
     * Repeats the one-argument setup; Android uses this signature when the view is declared in
     * XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = NumberPickerViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        minusButton.setOnClickListener {
            valueView.setText(
                decreaseValue(
                    currentValue,
                    step,
                    MIN
                ).toStringWithoutZeros()
            )
        }
        plusButton.setOnClickListener {
            valueView.setText(
                increaseValue(
                    currentValue,
                    step,
                    MAX
                ).toStringWithoutZeros()
            )
        }
    }

    /**
     * Same setup again for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = NumberPickerViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        minusButton.setOnClickListener {
            valueView.setText(
                decreaseValue(
                    currentValue,
                    step,
                    MIN
                ).toStringWithoutZeros()
            )
        }
        plusButton.setOnClickListener {
            valueView.setText(
                increaseValue(
                    currentValue,
                    step,
                    MAX
                ).toStringWithoutZeros()
            )
        }
    }

    /**
     * The value is shown as given and is not converted, so the caller must already express it in
     * units. The step is set before the text so the first click uses the new unit.
     */
    fun populateView(initialValueInUnits: Double, units: Units) {
        step = getStep(units)

        valueView.setText(initialValueInUnits.toStringWithoutZeros())
    }

    /**
     * A when used as an expression must be exhaustive, so a new Units constant needs a branch
     * here. Example: OUNCES gives a step of 5.0.
     */
    private fun getStep(units: Units): Double {
        return when (units) {
            Units.GRAMS -> STEP_GRAMS
            Units.POUNDS -> STEP_POUNDS
            Units.OUNCES -> STEP_OUNCES
        }
    }

    /**
     * Empty or non-numeric text such as "" or "12a" reads as 0.0, and "12.5" reads as 12.5.
     */
    val currentValue: Double
        get() = valueView.text.toString().toDoubleOrNull() ?: 0.0

    internal val plusButton: ImageView
        get() = viewBinding.numberPickerViewUp

    internal val minusButton: ImageView
        get() = viewBinding.numberPickerViewDown

    internal val valueView: EditText
        get() = viewBinding.numberPickerViewValue

    /**
     * MIN and MAX bound the button steps and are shared by all units; the three steps are per
     * unit.
     */
    companion object {
        private const val MIN = 0.0
        private const val MAX = 9999999.0

        private const val STEP_GRAMS = 50.0
        private const val STEP_POUNDS = 1.0
        private const val STEP_OUNCES = 5.0
    }

}
