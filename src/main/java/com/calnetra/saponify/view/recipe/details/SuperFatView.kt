/*
 * An editable super fat percentage field that reports every text change through OnRecipeUpdated.
 * Each constructor inflates the layout, limits input to MAX_LENGTH characters, and adds a watcher.
 * The watcher restores the default color once the value is back within MAX_VALUE, then notifies
 * the listener. populateView sets the listener before it writes the text, so that write also sends
 * a notification. superFat parses the current text on each read, and highlightExceedingValue marks
 * the field when that value is above MAX_VALUE.
 */
package com.calnetra.saponify.view.recipe.details

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.calnetra.saponify.databinding.SuperFatViewBinding
import com.calnetra.saponify.view.ExtendedTextWatcher
import com.calnetra.saponify.view.highlightMissingValueAndRequestFocus
import com.calnetra.saponify.view.setDefaultColor
import com.calnetra.saponify.view.setMaxLength
import com.calnetra.saponify.view.toStringWithoutZeros

class SuperFatView : LinearLayout {
    private lateinit var viewBinding: SuperFatViewBinding

    /**
     * Stays null until populateView or a caller sets it. While it is null, text changes still
     * reset the color but notify nobody.
     */
    var onRecipeUpdated: OnRecipeUpdated? = null

    constructor(context: Context) : super(context) {
        viewBinding = SuperFatViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.let { root ->
            root.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        superFatEditText.let { view ->
            view.setMaxLength(MAX_LENGTH)
            view.setDefaultColor()

            // The watcher only clears a highlight and never adds one. A value above MAX_VALUE
            // keeps its current color until highlightExceedingValue is called.
            view.addTextChangedListener(object : ExtendedTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // An empty field reads as DEFAULT_VALUE here, so clearing the text also resets
                    // the color.
                    if (superFat <= MAX_VALUE) {
                        superFatEditText.setDefaultColor()
                    }
                    onRecipeUpdated?.recipeUpdated()
                }
            })
        }
    }

    /**
     * Same setup as the one-argument constructor; attrs go only to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = SuperFatViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.let { root ->
            root.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        superFatEditText.let { view ->
            view.setMaxLength(MAX_LENGTH)
            view.setDefaultColor()

            view.addTextChangedListener(object : ExtendedTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    if (superFat <= MAX_VALUE) {
                        superFatEditText.setDefaultColor()
                    }
                    onRecipeUpdated?.recipeUpdated()
                }
            })
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = SuperFatViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.let { root ->
            root.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        superFatEditText.let { view ->
            view.setMaxLength(MAX_LENGTH)
            view.setDefaultColor()

            view.addTextChangedListener(object : ExtendedTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    if (superFat <= MAX_VALUE) {
                        superFatEditText.setDefaultColor()
                    }
                    onRecipeUpdated?.recipeUpdated()
                }
            })
        }
    }

    /**
     * The listener is assigned before setText, so writing 5.0 through toStringWithoutZeros fires
     * the watcher, which calls recipeUpdated.
     */
    fun populateView(superFat: Double, onRecipeUpdated: OnRecipeUpdated) {
        this.onRecipeUpdated = onRecipeUpdated
        superFatEditText.setText(superFat.toStringWithoutZeros())
    }

    /**
     * The text is parsed again on every read, with no caching. For example, "12.5" gives 12.5,
     * while empty or unparseable text gives DEFAULT_VALUE.
     */
    val superFat: Double
        get() = superFatEditText.text.toString().toDoubleOrNull()
            ?: DEFAULT_VALUE

    /**
     * Example: 100 is left alone, while 100.5 is highlighted and takes focus. The watcher clears
     * the highlight once the text is edited back to 100 or less.
     */
    fun highlightExceedingValue() {
        if (superFat > MAX_VALUE) {
            superFatEditText.highlightMissingValueAndRequestFocus()
        }
    }

    internal val superFatEditText: EditText
        get() = viewBinding.superFatViewValue

    /**
     * MAX_LENGTH caps the characters entered, so "100.0" or "12.75" fits. MAX_VALUE is inclusive
     * in both checks.
     */
    companion object {
        const val DEFAULT_VALUE = 0.0
        const val MAX_LENGTH = 5
        const val MAX_VALUE = 100.0
    }
}
