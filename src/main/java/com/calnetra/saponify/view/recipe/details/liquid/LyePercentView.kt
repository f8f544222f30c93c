/*
 * Edits the lye concentration, as a percentage, for a recipe whose liquid is given that way. The
 * text field is the only state: lyePercent parses it, liquidAsLyeConcentration wraps that number,
 * and highlightValueIfMissing uses it to decide whether to flag the field. Each text change
 * restores the field's default color once a value is present. It then notifies onRecipeUpdated if
 * one has been assigned.
 */
package com.calnetra.saponify.view.recipe.details.liquid

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting

import com.calnetra.saponify.data.models.LiquidAsLyeConcentration
import com.calnetra.saponify.databinding.LyePercentViewBinding
import com.calnetra.saponify.view.ExtendedTextWatcher
import com.calnetra.saponify.view.highlightMissingValueAndRequestFocus
import com.calnetra.saponify.view.recipe.details.OnRecipeUpdated
import com.calnetra.saponify.view.setDefaultColor
import com.calnetra.saponify.view.setMaxLength
import com.calnetra.saponify.view.toStringWithoutZeros

class LyePercentView : LinearLayout {
    private var viewBinding: LyePercentViewBinding

    constructor(context: Context) : super(context) {
        // Inflated without a parent, so layout params for both this view and the inflated root are
        // set in code after addView.
        viewBinding = LyePercentViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        percentEditText.setDefaultColor()
        // The field starts in the default color and is limited through setMaxLength to MAX_LENGTH
        // (5) characters.
        percentEditText.setMaxLength(MAX_LENGTH)
        percentEditText.addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // A value that parses to a nonzero number clears any missing-value highlight; text
                // that is empty, unparseable or zero leaves the highlight in place.
                if (lyePercent != NULL_VALUE) {
                    percentEditText.setDefaultColor()
                }
                // Null until a parent assigns it, so edits made during construction notify nobody.
                onRecipeUpdated?.recipeUpdated()
            }
        })
        // Set after the watcher is attached, so the watcher runs once with DEFAULT_VALUE (25.0)
        // while onRecipeUpdated is still null.
        percentEditText.setText(DEFAULT_VALUE.toStringWithoutZeros())
    }

    /**
     * Constructor used by XML inflation; its setup matches the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = LyePercentViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        percentEditText.setDefaultColor()
        percentEditText.setMaxLength(MAX_LENGTH)
        percentEditText.addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (lyePercent != NULL_VALUE) {
                    percentEditText.setDefaultColor()
                }
                onRecipeUpdated?.recipeUpdated()
            }
        })
        percentEditText.setText(DEFAULT_VALUE.toStringWithoutZeros())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Same setup as the other constructors, also taking a default style attribute.
        viewBinding = LyePercentViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        percentEditText.setDefaultColor()
        percentEditText.setMaxLength(MAX_LENGTH)
        percentEditText.addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (lyePercent != NULL_VALUE) {
                    percentEditText.setDefaultColor()
                }
                onRecipeUpdated?.recipeUpdated()
            }
        })
        percentEditText.setText(DEFAULT_VALUE.toStringWithoutZeros())
    }

    /**
     * Assigned by LiquidView.populateView; once set, it is called on every text change.
     */
    var onRecipeUpdated: OnRecipeUpdated? = null

    fun populateView(lyeConcentration: LiquidAsLyeConcentration) {
        // Replacing the text fires the watcher, which reports a recipe update if onRecipeUpdated
        // is already set.
        percentEditText.setText(lyeConcentration.lyePercent.toStringWithoutZeros())
    }

    /**
     * Built fresh from the current text on each read, so a missing value gives a concentration of
     * 0.0 rather than null.
     */
    val liquidAsLyeConcentration: LiquidAsLyeConcentration
        get() = LiquidAsLyeConcentration(lyePercent)

    fun highlightValueIfMissing() {
        // Zero also counts as missing, because it equals NULL_VALUE.
        if (lyePercent == NULL_VALUE) {
            percentEditText.highlightMissingValueAndRequestFocus()
        }
    }

    /**
     * Empty or unparseable text becomes NULL_VALUE, e.g. "" and "abc" give 0.0 while "30" gives
     * 30.0.
     */
    internal val lyePercent: Double
        get() = percentEditText.text.toString().toDoubleOrNull() ?: NULL_VALUE

    @VisibleForTesting
    internal val percentEditText: EditText
        get() = viewBinding.lyePercentViewPercent

    companion object {
        const val MAX_LENGTH = 5
        /**
         * NULL_VALUE marks a missing entry, so a typed 0 cannot be told apart from an empty field.
         */
        const val NULL_VALUE = 0.0
        const val DEFAULT_VALUE = 25.0
    }
}
