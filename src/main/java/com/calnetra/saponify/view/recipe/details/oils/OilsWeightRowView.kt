/*
 * Shows one recipe oil as a row: a title with the unit sign, an editable weight field and an
 * optional cart icon. Each constructor inflates the row layout and attaches a text watcher.
 * populateView then binds the oil, the callback and the starting weight in display units. The
 * weight getter parses the field on every read and treats empty or unparseable text as 0.0, which
 * the row also treats as a missing value. Every edit calls the recipe callback, so listeners
 * should read the weight again rather than keep an old value.
 */
package com.calnetra.saponify.view.recipe.details.oils

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetra.saponify.analytics.FConfig
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.databinding.OilWeightRowViewBinding
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.utils.UnitsConverter
import com.calnetra.saponify.view.ExtendedTextWatcher
import com.calnetra.saponify.view.highlightMissingValueAndRequestFocus
import com.calnetra.saponify.view.recipe.details.OnRecipeUpdated
import com.calnetra.saponify.view.setDefaultColor
import com.calnetra.saponify.view.setMaxLength
import com.calnetra.saponify.view.toStringWithoutZeros

class OilsWeightRowView : LinearLayout {
    private val viewBinding: OilWeightRowViewBinding

    /**
     * Set only through populateView and stays null for a row that was never populated;
     * OilsWeightView skips such rows when it collects weights.
     */
    var oil: Oil? = null
        private set
    var onRecipeUpdated: OnRecipeUpdated? = null

    constructor(context: Context) : super(context) {
        // The layout is inflated without a parent, so the root's XML layout params are dropped;
        // they are set again below to fill the width and wrap the height.
        viewBinding = OilWeightRowViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        viewBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        weightEditText.setDefaultColor()
        weightEditText.setMaxLength(MAX_OIL_LENGTH)
        weightEditText.addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Clears any missing-value highlight once the field holds a non-zero weight. The
                // callback below fires on every change, including the setText call in
                // populateView.
                if (weight != DEFAULT_VALUE) {
                    weightEditText.setDefaultColor()
                }
                onRecipeUpdated?.recipeUpdated()
            }
        })
    }

    /**
     * Repeats the setup of the one-argument constructor, so a change to that setup has to be made
     * in all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = OilWeightRowViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        viewBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        weightEditText.setDefaultColor()
        weightEditText.setMaxLength(MAX_OIL_LENGTH)
        weightEditText.addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (weight != DEFAULT_VALUE) {
                    weightEditText.setDefaultColor()
                }
                onRecipeUpdated?.recipeUpdated()
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = OilWeightRowViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        viewBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        weightEditText.setDefaultColor()
        weightEditText.setMaxLength(MAX_OIL_LENGTH)
        weightEditText.addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (weight != DEFAULT_VALUE) {
                    weightEditText.setDefaultColor()
                }
                onRecipeUpdated?.recipeUpdated()
            }
        })
    }

    fun populateView(
        oil: Oil,
        oilWeight: Double,
        units: Units,
        onRecipeUpdated: OnRecipeUpdated,
        oilCartClickedListener: (oilId: String, oilTitle: String) -> Unit
    ) {
        // The callback is stored before setText below, so filling in a non-zero weight already
        // triggers one recipeUpdated call.
        this.oil = oil
        this.onRecipeUpdated = onRecipeUpdated
        titleView.text = String.format("%s (%s)", oil.title, UnitsConverter.getUnitsSign(units))
        // Stored grams are converted to the chosen units. A zero result leaves the field
        // untouched, so a new row stays empty and later reads as missing.
        val weight = UnitsConverter.getWeightInUnits(oilWeight, units)
        if (weight != DEFAULT_VALUE) {
            weightEditText.setText(weight.toStringWithoutZeros())
        }
        // A null linksCount counts as 0. The cart is shown only when the oil has links and the
        // remote flag enables referral links.
        if ((oil.linksCount ?: 0) > 0 && FConfig.isReferralLinksFeatureEnabled) {
            cartIcon.visibility = VISIBLE
            cartLabel.visibility = VISIBLE
            cartIcon.setOnClickListener {
                oilCartClickedListener.invoke(
                    oil.id,
                    oil.title
                )
            }
        } else {
            cartIcon.visibility = GONE
            cartLabel.visibility = GONE
        }
    }

    /**
     * Reads the field in display units: "12.5" gives 12.5, while "" or "." gives DEFAULT_VALUE, so
     * a typed zero and an empty field look the same.
     */
    val weight: Double
        get() = weightEditText.text.toString().toDoubleOrNull() ?: DEFAULT_VALUE

    fun highlightMissingValueAndRequestFocus() {
        if (weight == DEFAULT_VALUE) {
            weightEditText.highlightMissingValueAndRequestFocus()
        }
    }

    internal val titleView: TextView
        get() = viewBinding.oilWeightRowViewTitle

    internal val weightEditText: EditText
        get() = viewBinding.oilWeightRowViewValue


    internal val cartIcon: ImageView
        get() = viewBinding.oilWeightRowViewCart

    internal val cartLabel: TextView
        get() = viewBinding.oilWeightRowViewCartLabel

    companion object {
        /**
         * Maximum number of characters the weight field accepts.
         */
        const val MAX_OIL_LENGTH = 10
        /**
         * Also serves as the missing-weight marker that drives highlighting and the colour reset.
         */
        const val DEFAULT_VALUE = 0.0
    }
}
