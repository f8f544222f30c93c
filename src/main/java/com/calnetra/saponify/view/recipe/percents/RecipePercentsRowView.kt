/*
 * One editable row of the percents editor, showing an oil's title, a percentage field and plus and
 * minus buttons that step the value by STEP. populateView binds the oil and a change callback, and
 * from then on every text change calls the callback, including changes made by the buttons.
 * percents reads the current text back as a number.
 */
package com.calnetra.saponify.view.recipe.percents

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.databinding.RecipePercentsRowViewBinding
import com.calnetra.saponify.view.ExtendedTextWatcher
import com.calnetra.saponify.view.decreaseValue
import com.calnetra.saponify.view.increaseValue
import com.calnetra.saponify.view.round
import com.calnetra.saponify.view.toStringWithoutZeros

class RecipePercentsRowView : LinearLayout {

    private val viewBinding: RecipePercentsRowViewBinding

    /**
     * Runs after each text change once the watcher is attached; it is set only through
     * populateView.
     */
    internal var listener: (() -> Unit)? = null

    /**
     * Stays null until populateView is called; the private setter means only this class assigns
     * it.
     */
    var oil: Oil? = null
        private set

    /**
     * All three constructors repeat this setup, so any change here must be made in each of them;
     * the binding is inflated without a parent and then added with explicit full-width,
     * wrap-height params.
     */
    constructor(context: Context) : super(context) {
        viewBinding = RecipePercentsRowViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        plusButton.setOnClickListener {
            // The stepped value is rounded with round(2) and written back with setText, which
            // fires the text watcher, so listener runs just as it does for typed input.
            percentsView.setText(increaseValue(percents, STEP, MAX).round(2).toStringWithoutZeros())
        }

        minusButton.setOnClickListener {
            // Same as plus but stepping down with MIN as the bound.
            percentsView.setText(decreaseValue(percents, STEP, MIN).round(2).toStringWithoutZeros())
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = RecipePercentsRowViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        plusButton.setOnClickListener {
            percentsView.setText(increaseValue(percents, STEP, MAX).round(2).toStringWithoutZeros())
        }

        minusButton.setOnClickListener {
            percentsView.setText(decreaseValue(percents, STEP, MIN).round(2).toStringWithoutZeros())
        }
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
        context,
        attrs,
        attributeSetId
    ) {
        viewBinding = RecipePercentsRowViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        plusButton.setOnClickListener {
            percentsView.setText(increaseValue(percents, STEP, MAX).round(2).toStringWithoutZeros())
        }

        minusButton.setOnClickListener {
            percentsView.setText(decreaseValue(percents, STEP, MIN).round(2).toStringWithoutZeros())
        }
    }

    fun populateView(oil: Oil,
                     percents: Double,
                     listener: () -> Unit) {
        this.oil = oil
        // The listener is stored before the watcher is reattached, so a later edit never runs a
        // stale callback.
        this.listener = listener

        titleView.text = oil.title
        setupPercentsEditText(percents)
    }

    /**
     * Empty or unparseable text reads as 0.0, for example "" or "." gives 0.0 and "12.5" gives
     * 12.5.
     */
    val percents get() = percentsView.text.toString().toDoubleOrNull() ?: 0.0

    private val textWatcher = object : ExtendedTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            listener?.invoke()
        }
    }

    private fun setupPercentsEditText(percents: Double) {
        // Removing the watcher first keeps the initial setText from calling listener, and it stops
        // a second populateView on the same row from adding the watcher twice.
        percentsView.removeTextChangedListener(textWatcher)
        // With 0.0 the field keeps whatever text it already holds, so a fresh row stays empty and
        // percents still reads 0.0.
        if (percents != 0.0) {
            percentsView.setText(percents.round(2).toStringWithoutZeros())
        }
        percentsView.addTextChangedListener(textWatcher)
    }

    internal val titleView get() = viewBinding.recipePercentsRowTitle

    internal val percentsView get() = viewBinding.recipePercentsRowValue

    internal val plusButton get() = viewBinding.recipePercentsRowPlusButton

    internal val minusButton get() = viewBinding.recipePercentsRowMinusButton

    companion object {
        /**
         * These bounds apply only to the button steps; this class does not clamp typed text.
         */
        private const val MIN = 0.0
        private const val MAX = 100.0
        private const val STEP = 5.0
    }
}
