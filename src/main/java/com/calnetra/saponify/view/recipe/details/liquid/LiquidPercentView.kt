/*
 * Shows one numeric input for liquid as a percentage of oils and converts it to and from
 * LiquidAsPercentOfOils. Each constructor inflates the binding, caps the field at five characters,
 * attaches a text watcher and then writes the default 38.0 as text. liquidPercent parses the field
 * on every read, and blank or unparseable text reads as 0.0. That zero decides both whether the
 * watcher restores the default colour and whether highlightValueIfMissing flags the field. Every
 * text change, typed or from populateView, notifies onRecipeUpdated when one is set.
 */
package com.calnetra.saponify.view.recipe.details.liquid

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.calnetra.saponify.data.models.LiquidAsPercentOfOils
import com.calnetra.saponify.databinding.LiquidPercentViewBinding
import com.calnetra.saponify.view.ExtendedTextWatcher
import com.calnetra.saponify.view.highlightMissingValueAndRequestFocus
import com.calnetra.saponify.view.setDefaultColor
import com.calnetra.saponify.view.setMaxLength
import com.calnetra.saponify.view.toStringWithoutZeros
import com.calnetra.saponify.view.recipe.details.OnRecipeUpdated

class LiquidPercentView : LinearLayout {

    companion object {
        /**
         * Five characters including any decimal point, e.g. "38.25" just fits.
         */
        const val MAX_LENGTH = 5

        const val DEFAULT_VALUE = 38.0
        /**
         * Sentinel for a blank, unparseable or zero field: "", "0" and "0.0" all read as this
         * value.
         */
        const val NULL_VALUE = 0.0
    }

    /**
     * Null during construction, so writing the default text notifies no one.
     */
    var onRecipeUpdated: OnRecipeUpdated? = null

    private var viewBinding: LiquidPercentViewBinding

    constructor(context: Context) : super(context) {
        // No parent is passed, so the root's layout params are set by hand below.
        viewBinding = LiquidPercentViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        viewBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        percentEditText.setDefaultColor()
        percentEditText.setMaxLength(MAX_LENGTH)

        // Clears the missing-value colour only when the text parses to non-zero; a field the user
        // empties keeps whatever colour it had.
        percentEditText.addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (liquidPercent != NULL_VALUE) {
                    percentEditText.setDefaultColor()
                }

                onRecipeUpdated?.recipeUpdated()
            }
        })
        // Written after the watcher is attached, so the default passes through it.
        percentEditText.setText(DEFAULT_VALUE.toStringWithoutZeros())
    }

    /**
     * XML inflation path; it has the same setup as the first constructor, and all three must be
     * kept in step.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = LiquidPercentViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        viewBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        percentEditText.setDefaultColor()
        percentEditText.setMaxLength(MAX_LENGTH)

        percentEditText.addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (liquidPercent != NULL_VALUE) {
                    percentEditText.setDefaultColor()
                }

                onRecipeUpdated?.recipeUpdated()
            }
        })
        percentEditText.setText(DEFAULT_VALUE.toStringWithoutZeros())
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int)
            : super(context, attrs, attributeSetId) {
        viewBinding = LiquidPercentViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        viewBinding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        percentEditText.setDefaultColor()
        percentEditText.setMaxLength(MAX_LENGTH)

        percentEditText.addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (liquidPercent != NULL_VALUE) {
                    percentEditText.setDefaultColor()
                }

                onRecipeUpdated?.recipeUpdated()
            }
        })
        percentEditText.setText(DEFAULT_VALUE.toStringWithoutZeros())
    }

    /**
     * Triggers the watcher, so an onRecipeUpdated listener that is already set hears about the
     * loaded value once.
     */
    fun populateView(liquidAsPercentOfOils: LiquidAsPercentOfOils) {
        percentEditText.setText(liquidAsPercentOfOils.liquidPercent.toStringWithoutZeros())
    }

    /**
     * A blank field yields 0.0 here instead of an error.
     */
    fun getLiquidAsPercentOfOils(): LiquidAsPercentOfOils {
        return LiquidAsPercentOfOils(liquidPercent)
    }

    /**
     * Highlights and focuses the field only when it reads 0.0; the watcher clears that colour once
     * a non-zero value is typed.
     */
    fun highlightValueIfMissing() {
        if (liquidPercent == NULL_VALUE) {
            percentEditText.highlightMissingValueAndRequestFocus()
        }
    }

    internal val liquidPercent: Double
        get() {
            // Re-parsed on each read; "38" gives 38.0.
            return percentEditText.text.toString().toDoubleOrNull() ?: NULL_VALUE
        }

    internal val percentEditText: EditText
        get() {
            return viewBinding.liquidPercentViewPercent
        }
}
