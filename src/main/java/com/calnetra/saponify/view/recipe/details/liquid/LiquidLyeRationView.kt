/*
 * Shows two numeric inputs for a liquid-to-lye ratio and converts their text to and from a
 * LiquidAsWaterLyeRatio. Each constructor runs the same setup: inflate the binding, add it as the
 * only child, cap both fields at five characters, attach one shared text watcher, then write the
 * default values 2.0 and 1.0 as text. The getters liquidRatio and lyeRatio parse the field text on
 * every read, and blank or unparseable text reads as 0.0. That zero decides both the colour reset
 * in the watcher and the highlighting in highlightValueIfMissing. Every text change, typed or set
 * by populateView, calls onRecipeUpdated when a listener is set.
 */
package com.calnetra.saponify.view.recipe.details.liquid

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.calnetra.saponify.data.models.LiquidAsWaterLyeRatio
import com.calnetra.saponify.databinding.LiquidLyeRatioViewBinding
import com.calnetra.saponify.view.ExtendedTextWatcher
import com.calnetra.saponify.view.highlightMissingValueAndRequestFocus
import com.calnetra.saponify.view.setDefaultColor
import com.calnetra.saponify.view.setMaxLength
import com.calnetra.saponify.view.toStringWithoutZeros
import com.calnetra.saponify.view.recipe.details.OnRecipeUpdated

class LiquidLyeRationView : LinearLayout {

    companion object {
        /**
         * Counts every character, decimal point included, so "12.34" is the longest value with two
         * decimals that fits.
         */
        const val MAX_LENGTH = 5

        const val LIQUID_DEFAULT_VALUE = 2.0
        const val LYE_DEFAULT_VALUE = 1.0
        /**
         * Stands for a blank or unparseable field and also for a typed zero: "" and "0" both read
         * as 0.0, and both are treated as missing.
         */
        const val EMPTY_VALUE = 0.0
    }

    /**
     * Assigned first in every constructor; the EditText accessors below read from it, so no field
     * may be touched before inflation.
     */
    private var viewBinding: LiquidLyeRatioViewBinding

    /**
     * Still null while a constructor writes the default text, so writing the defaults notifies no
     * one.
     */
    var onRecipeUpdated: OnRecipeUpdated? = null

    constructor(context: Context) : super(context) {
        // Inflated with no parent, so the root gets no layout params from its XML; they are set
        // explicitly below.
        viewBinding = LiquidLyeRatioViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        viewBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        liquidEditText.setDefaultColor()
        liquidEditText.setMaxLength(MAX_LENGTH)
        lyeEditText.setDefaultColor()
        lyeEditText.setMaxLength(MAX_LENGTH)

        // One watcher serves both fields: an edit to either re-checks both and clears the
        // missing-value colour of whichever now holds a non-zero number, but it never applies the
        // highlight itself.
        val textWatcher = object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (liquidRatio != EMPTY_VALUE) {
                    liquidEditText.setDefaultColor()
                }

                if (lyeRatio != EMPTY_VALUE) {
                    lyeEditText.setDefaultColor()
                }
                onRecipeUpdated?.recipeUpdated()
            }
        }
        
        // Listeners go on before the defaults are written, so the default text passes through the
        // watcher and both fields start in the default colour.
        liquidEditText.addTextChangedListener(textWatcher)
        lyeEditText.addTextChangedListener(textWatcher)
        liquidEditText.setText(LIQUID_DEFAULT_VALUE.toStringWithoutZeros())
        lyeEditText.setText(LYE_DEFAULT_VALUE.toStringWithoutZeros())
    }

    /**
     * Used for XML inflation; it repeats the first constructor's setup, so any change to that
     * setup must be made in all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = LiquidLyeRatioViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        viewBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        liquidEditText.setDefaultColor()
        liquidEditText.setMaxLength(MAX_LENGTH)
        lyeEditText.setDefaultColor()
        lyeEditText.setMaxLength(MAX_LENGTH)

        val textWatcher = object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (liquidRatio != EMPTY_VALUE) {
                    liquidEditText.setDefaultColor()
                }

                if (lyeRatio != EMPTY_VALUE) {
                    lyeEditText.setDefaultColor()
                }
                onRecipeUpdated?.recipeUpdated()
            }
        }
        
        liquidEditText.addTextChangedListener(textWatcher)
        lyeEditText.addTextChangedListener(textWatcher)
        liquidEditText.setText(LIQUID_DEFAULT_VALUE.toStringWithoutZeros())
        lyeEditText.setText(LYE_DEFAULT_VALUE.toStringWithoutZeros())
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int)
            : super(context, attrs, attributeSetId) {
        viewBinding = LiquidLyeRatioViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        viewBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        liquidEditText.setDefaultColor()
        liquidEditText.setMaxLength(MAX_LENGTH)
        lyeEditText.setDefaultColor()
        lyeEditText.setMaxLength(MAX_LENGTH)

        val textWatcher = object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (liquidRatio != EMPTY_VALUE) {
                    liquidEditText.setDefaultColor()
                }

                if (lyeRatio != EMPTY_VALUE) {
                    lyeEditText.setDefaultColor()
                }
                onRecipeUpdated?.recipeUpdated()
            }
        }

        liquidEditText.addTextChangedListener(textWatcher)
        lyeEditText.addTextChangedListener(textWatcher)
        liquidEditText.setText(LIQUID_DEFAULT_VALUE.toStringWithoutZeros())
        lyeEditText.setText(LYE_DEFAULT_VALUE.toStringWithoutZeros())
    }

    /**
     * Each setText fires the shared watcher, so a listener that is already set gets recipeUpdated
     * twice, once per field.
     */
    fun populateView(liquidAsWaterLyeRatio: LiquidAsWaterLyeRatio) {
        liquidEditText.setText(liquidAsWaterLyeRatio.waterRation.toStringWithoutZeros())
        lyeEditText.setText(liquidAsWaterLyeRatio.lyeRatio.toStringWithoutZeros())
    }

    /**
     * Fields that are blank or unparseable come back as 0.0 rather than failing; call
     * highlightValueIfMissing to flag them.
     */
    fun getLiquidAsWaterLyeRatio(): LiquidAsWaterLyeRatio {
        return LiquidAsWaterLyeRatio(
            liquidRatio,
            lyeRatio
        )
    }

    /**
     * Checks the fields independently; if both read 0.0, both are highlighted, liquid first and
     * lye second.
     */
    fun highlightValueIfMissing() {
        if (liquidRatio == EMPTY_VALUE) {
            liquidEditText.highlightMissingValueAndRequestFocus()
        }

        if (lyeRatio == EMPTY_VALUE) {
            lyeEditText.highlightMissingValueAndRequestFocus()
        }
    }

    /**
     * Parsed anew on each read, e.g. "2.5" gives 2.5, while "" gives EMPTY_VALUE.
     */
    internal val liquidRatio: Double
        get() {
            return liquidEditText.text.toString().toDoubleOrNull() ?: EMPTY_VALUE
        }

    internal val lyeRatio: Double
        get() {
            return lyeEditText.text.toString().toDoubleOrNull() ?: EMPTY_VALUE
        }

    internal val liquidEditText: EditText
        get() {
            return viewBinding.liquidLyeRatioViewLiquid
        }

    internal val lyeEditText: EditText
        get() {
            return viewBinding.liquidLyeRatioViewLye
        }
}
