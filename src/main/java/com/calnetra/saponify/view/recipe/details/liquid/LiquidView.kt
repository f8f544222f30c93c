/*
 * Lets the user choose one of three ways to give the recipe's liquid amount, and shows the input
 * view that matches the choice. Each radio option's listener calls changeVisibility, so checking
 * an option makes its input view the only visible one. getLiquid then reads the Liquid back from
 * whichever view is visible. populateView selects the option and fills its view from a stored
 * Liquid, then wires the OnRecipeUpdated callback into the radio group and all three input views.
 * highlightMissingValueAndRequestFocus passes the request to the view that matches the current
 * Liquid type.
 */
package com.calnetra.saponify.view.recipe.details.liquid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible

import com.calnetra.saponify.data.models.Liquid
import com.calnetra.saponify.data.models.LiquidAsLyeConcentration
import com.calnetra.saponify.data.models.LiquidAsPercentOfOils
import com.calnetra.saponify.data.models.LiquidAsWaterLyeRatio
import com.calnetra.saponify.databinding.LiquidViewBinding
import com.calnetra.saponify.view.recipe.details.OnRecipeUpdated

/**
 * Keeps no selection state of its own: the choice lives in the radio buttons and in which input
 * view is visible.
 */
class LiquidView : LinearLayout {
    private var viewBinding: LiquidViewBinding

    constructor(context: Context) : super(context) {
        // The layout is inflated without a parent, so the XML layout params of its root are
        // dropped; they are set in code after addView to fill the width and wrap the height.
        viewBinding = LiquidViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        // Only the checked side acts, because changeVisibility hides the other two views when an
        // option becomes checked, so the uncheck event from the previous option needs no handling.
        liquidPercentOption.setOnCheckedChangeListener { _, isChecked ->
            changeVisibility(liquidPercentView, isChecked)
        }
        lyePercentOption.setOnCheckedChangeListener { _, isChecked ->
            changeVisibility(lyePercentView, isChecked)
        }
        liquidLyeRatioOption.setOnCheckedChangeListener { _, isChecked ->
            changeVisibility(liquidLyeRatioView, isChecked)
        }
    }

    /**
     * Constructor used when the view is inflated from XML; its setup matches the single-argument
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = LiquidViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        liquidPercentOption.setOnCheckedChangeListener { _, isChecked ->
            changeVisibility(liquidPercentView, isChecked)
        }
        lyePercentOption.setOnCheckedChangeListener { _, isChecked ->
            changeVisibility(lyePercentView, isChecked)
        }
        liquidLyeRatioOption.setOnCheckedChangeListener { _, isChecked ->
            changeVisibility(liquidLyeRatioView, isChecked)
        }
    }

    /**
     * Same setup as the other constructors, also taking a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = LiquidViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        liquidPercentOption.setOnCheckedChangeListener { _, isChecked ->
            changeVisibility(liquidPercentView, isChecked)
        }
        lyePercentOption.setOnCheckedChangeListener { _, isChecked ->
            changeVisibility(lyePercentView, isChecked)
        }
        liquidLyeRatioOption.setOnCheckedChangeListener { _, isChecked ->
            changeVisibility(liquidLyeRatioView, isChecked)
        }
    }

    fun populateView(liquid: Liquid, onRecipeUpdated: OnRecipeUpdated) {
        when (liquid) {
            is LiquidAsPercentOfOils -> {
                // Checking the option fires its listener, which makes liquidPercentView the only
                // visible input before it is filled.
                liquidPercentOption.isChecked = true
                liquidPercentView.populateView(liquid)
            }

            is LiquidAsLyeConcentration -> {
                lyePercentOption.isChecked = true
                lyePercentView.populateView(liquid)
            }

            is LiquidAsWaterLyeRatio -> {
                liquidLyeRatioOption.isChecked = true
                liquidLyeRatioView.populateView(liquid)
            }
        }
        // Callbacks are attached only after the option and value are set, so on the first call
        // these programmatic changes report no recipe update; any later change of the checked
        // option reports one.
        radioGroup.setOnCheckedChangeListener { _, _ ->
            onRecipeUpdated.recipeUpdated()
        }
        // Each input view reports edits to its own value through this shared callback.
        liquidPercentView.onRecipeUpdated = onRecipeUpdated
        lyePercentView.onRecipeUpdated = onRecipeUpdated
        liquidLyeRatioView.onRecipeUpdated = onRecipeUpdated
    }

    /**
     * Visibility, not the radio state, decides the result. The branches are tested in this order,
     * and the result is null when none of the three views is visible.
     */
    fun getLiquid(): Liquid? = when {
        liquidPercentView.isVisible -> {
            liquidPercentView.getLiquidAsPercentOfOils()
        }

        lyePercentView.isVisible -> {
            lyePercentView.liquidAsLyeConcentration
        }

        liquidLyeRatioView.isVisible -> {
            liquidLyeRatioView.getLiquidAsWaterLyeRatio()
        }

        else -> null
    }

    /**
     * Reads the current Liquid only to find which input view is active, then lets that view
     * highlight its value if it is missing; with no visible view it does nothing.
     */
    fun highlightMissingValueAndRequestFocus() = when (getLiquid()) {
        is LiquidAsPercentOfOils -> {
            liquidPercentView.highlightValueIfMissing()
        }

        is LiquidAsLyeConcentration -> {
            lyePercentView.highlightValueIfMissing()
        }

        is LiquidAsWaterLyeRatio -> {
            liquidLyeRatioView.highlightValueIfMissing()
        }

        else -> {}
    }

    // Shows only the input view belonging to the checked option.
    private fun changeVisibility(view: View, checked: Boolean) {
        // Uncheck events are ignored. For a checked option exactly the passed view is shown, e.g.
        // checking lyePercentOption shows lyePercentView and hides the other two.
        if (checked) {
            liquidPercentView.isVisible = view == liquidPercentView
            lyePercentView.isVisible = view == lyePercentView
            liquidLyeRatioView.isVisible = view == liquidLyeRatioView
        }
    }

    /**
     * These accessors read from the binding on each call and are exposed internally for tests.
     */
    @VisibleForTesting
    internal val liquidPercentOption: RadioButton
        get() = viewBinding.liquidTypeViewLiquidPercentOption

    @VisibleForTesting
    internal val lyePercentOption: RadioButton
        get() = viewBinding.liquidTypeViewLyePercentOption

    @VisibleForTesting
    internal val liquidLyeRatioOption: RadioButton
        get() = viewBinding.liquidTypeViewLiquidLyeRatioOption

    @VisibleForTesting
    internal val liquidPercentView: LiquidPercentView
        get() = viewBinding.liquidViewLiquidPercent

    @VisibleForTesting
    internal val lyePercentView: LyePercentView
        get() = viewBinding.liquidViewLyePercent

    @VisibleForTesting
    internal val liquidLyeRatioView: LiquidLyeRationView
        get() = viewBinding.liquidViewLiquidLyeRatio

    @VisibleForTesting
    internal val radioGroup: RadioGroup
        get() = viewBinding.liquidViewRadioGroup
}
