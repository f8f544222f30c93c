/*
 * Compound view with a seek bar and two labels that split a hybrid lye between NaOH and KOH.
 * populateView sets the position and then wires the change listener. The seek bar's progress is
 * the stored value, read back through naohPercents. Every change, from code or from the user,
 * redraws both labels, but only user moves report a recipe update.
 */
package com.calnetra.saponify.view.recipe.details.lye

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.calnetra.saponify.R
import com.calnetra.saponify.databinding.LyeHybridViewBinding
import com.calnetra.saponify.view.recipe.details.OnRecipeUpdated

/**
 * The NaOH share of a hybrid lye, 0 to 100 percent; KOH takes the rest.
 */
class LyeHybridView : LinearLayout {

    private var viewBinding: LyeHybridViewBinding

    constructor(context: Context) : super(context) {
        // Inflated without a parent and added by hand, so the root needs explicit params: full
        // width, and height from its content. The other constructors repeat this.
        viewBinding = LyeHybridViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = LyeHybridViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        viewBinding = LyeHybridViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun populateView(naohPercents: Int, onRecipeUpdated: OnRecipeUpdated) {
        // The old listener is removed first, so setting progress below does not fire the previous
        // callback.
        seekBar.setOnSeekBarChangeListener(null)
        // max is set before progress so the value is bounded by 100. Input outside 0..100 is
        // coerced: 130 becomes 100 and -5 becomes 0.
        seekBar.max = 100
        seekBar.progress = naohPercents.coerceIn(0, 100)
        // Called directly because no listener is attached at this point.
        updateLabels()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateLabels()
                // Changes made from code only relabel; a user move also tells the recipe to
                // update.
                if (fromUser) onRecipeUpdated.recipeUpdated()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    val naohPercents: Int
        get() = seekBar.progress

    private fun updateLabels() {
        val percents = context.getString(R.string.percents_amount)
        // percents_amount is a format string filled with the number as text. KOH gets the
        // remainder: progress 70 gives NaOH 70 and KOH 30.
        naohLabel.text = "${context.getString(R.string.naoh)} ${percents.format(naohPercents.toString())}"
        kohLabel.text = "${context.getString(R.string.koh)} ${percents.format((100 - naohPercents).toString())}"
    }

    internal val seekBar: SeekBar
        get() = viewBinding.lyeHybridViewSeekbar

    internal val naohLabel: TextView
        get() = viewBinding.lyeHybridViewNaoh

    internal val kohLabel: TextView
        get() = viewBinding.lyeHybridViewKoh
}
