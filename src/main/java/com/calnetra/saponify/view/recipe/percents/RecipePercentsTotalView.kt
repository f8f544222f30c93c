/*
 * A compound view for showing and editing a recipe's total oil weight in the chosen units, with
 * plus and minus buttons and a red error state. populateView must be called to pick the step size
 * for the units, set the title and fill the weight field. The plus and minus buttons and
 * totalWeight all read the current number straight from the field's text. Any hand edit or button
 * press returns the colors to grey, and highlightError turns them red.
 */
package com.calnetra.saponify.view.recipe.percents

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnetra.saponify.R
import com.calnetra.saponify.databinding.RecipePercentsTotalViewBinding
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.utils.UnitsConverter
import com.calnetra.saponify.view.ExtendedTextWatcher
import com.calnetra.saponify.view.getString
import com.calnetra.saponify.view.increaseValue
import com.calnetra.saponify.view.decreaseValue
import com.calnetra.saponify.view.round
import com.calnetra.saponify.view.toStringWithoutZeros

class RecipePercentsTotalView : LinearLayout {

    internal val greyColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGrey))
    internal val redColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorError))
    /**
     * Stays at the grams step until populateView picks the step for the actual units.
     */
    private var step = STEP_GRAMS

    // Editing the weight by hand clears any error highlight
    private val textWatcher = object : ExtendedTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            changeColor(false)
        }
    }

    private val viewBinding: RecipePercentsTotalViewBinding

    constructor(context: Context) : super(context) {
        // Inflated without a parent and then added as the only child of this layout.
        viewBinding = RecipePercentsTotalViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)

        plusButton.setOnClickListener {
            changeColor(false)
            // Clears the highlight, adds one step to the current value with MAX passed as the
            // limit, and rounds to two decimals; for example, 120 grams becomes 170. The setText
            // call also fires the watcher.
            weightEditText.setText(increaseValue(totalWeight, step, MAX).round(2).toStringWithoutZeros())
        }

        minusButton.setOnClickListener {
            changeColor(false)
            // The same as the plus button, but it subtracts one step with MIN passed as the limit;
            // for example, 2.5 pounds becomes 1.5.
            weightEditText.setText(decreaseValue(totalWeight, step, MIN).round(2).toStringWithoutZeros())
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = RecipePercentsTotalViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)

        plusButton.setOnClickListener {
            changeColor(false)
            weightEditText.setText(increaseValue(totalWeight, step, MAX).round(2).toStringWithoutZeros())
        }

        minusButton.setOnClickListener {
            changeColor(false)
            weightEditText.setText(decreaseValue(totalWeight, step, MIN).round(2).toStringWithoutZeros())
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewBinding = RecipePercentsTotalViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)

        plusButton.setOnClickListener {
            changeColor(false)
            weightEditText.setText(increaseValue(totalWeight, step, MAX).round(2).toStringWithoutZeros())
        }

        minusButton.setOnClickListener {
            changeColor(false)
            weightEditText.setText(decreaseValue(totalWeight, step, MIN).round(2).toStringWithoutZeros())
        }
    }

    fun populateView(weight: Double, units: Units) {
        step = getStep(units)
        setupTitle(units)
        setupWeightEditText(weight, units)
    }

    fun highlightError() {
        changeColor(true)
    }

    /**
     * Text that does not parse, including an empty field, counts as 0.0, so a button press on an
     * empty field starts from zero.
     */
    val totalWeight: Double
        get() = weightEditText.text.toString().toDoubleOrNull() ?: 0.0

    private fun setupTitle(units: Units) {
        title.text = String.format(
            getString(R.string.title_with_units),
            getString(R.string.total_oils_weight),
            getString(units.signStringResId)
        )
    }

    private fun setupWeightEditText(weight: Double, units: Units) {
        // Detached while the weight is filled in by code, so that filling the field does not run
        // changeColor(false); it is attached again below.
        weightEditText.removeTextChangedListener(textWatcher)

        val weightInUnits = UnitsConverter.getWeightInUnits(weight, units)
        // A zero weight leaves the field's current text unchanged instead of writing "0".
        if (weightInUnits != 0.0) {
            weightEditText.setText(weightInUnits.toStringWithoutZeros())
        }

        weightEditText.addTextChangedListener(textWatcher)
    }

    /**
     * The field text and the hint always share one color, so both show the error state together.
     */
    internal fun changeColor(isError: Boolean) {
        val color = if (isError) {
            redColor
        } else {
            greyColor
        }
        weightEditText.setTextColor(color)
        hint.setTextColor(color)
    }

    /**
     * The when covers every Units value, so adding a unit means adding its step here: 50 for
     * grams, 1 for pounds and 5 for ounces.
     */
    private fun getStep(units: Units) =
        when (units) {
            Units.GRAMS -> STEP_GRAMS
            Units.POUNDS -> STEP_POUNDS
            Units.OUNCES -> STEP_OUNCES
        }

    internal val title: TextView
        get() = viewBinding.recipePercentsTotalViewTitle

    internal val weightEditText: EditText
        get() = viewBinding.recipePercentsTotalViewWeight

    internal val hint: TextView
        get() = viewBinding.recipePercentsTotalViewHint

    internal val minusButton: View
        get() = viewBinding.recipePercentsTotalViewMinus

    internal val plusButton: View
        get() = viewBinding.recipePercentsTotalViewPlus

    companion object {
        /**
         * The bounds for the plus and minus buttons, in the units shown in the field.
         */
        private const val MIN = 0.0
        private const val MAX = 9_999_999.0
        private const val STEP_GRAMS = 50.0
        private const val STEP_POUNDS = 1.0
        private const val STEP_OUNCES = 5.0
    }
}
