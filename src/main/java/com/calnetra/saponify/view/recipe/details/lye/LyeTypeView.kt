/*
 * Radio group choosing the lye type, with an embedded LyeHybridView shown only while the hybrid
 * option is checked. populateView checks the option for the given type and passes the NaOH share
 * and the same update callback to the hybrid view. After that, any option change toggles the
 * hybrid view and reports a recipe update. The getters read the current state straight from the
 * widgets.
 */
package com.calnetra.saponify.view.recipe.details.lye

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.calnetra.saponify.data.models.recipe.LyeType
import com.calnetra.saponify.databinding.LyeTypeViewBinding
import com.calnetra.saponify.view.recipe.details.OnRecipeUpdated

/**
 * Lye type choice: NaOH, KOH or a hybrid of both with its NaOH share.
 */
class LyeTypeView : LinearLayout {

    private var viewBinding: LyeTypeViewBinding

    constructor(context: Context) : super(context) {
        // Inflated without a parent and added by hand, so the root gets full width and content
        // height; repeated in each constructor.
        viewBinding = LyeTypeViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = LyeTypeViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        viewBinding = LyeTypeViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        viewBinding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * The type is checked before the listener is attached, so populating does not report a change.
     */
    fun populateView(lyeType: LyeType, naohPercentsForHybrid: Int, onRecipeUpdated: OnRecipeUpdated) {
        radioGroup.setOnCheckedChangeListener(null)
        when (lyeType) {
            LyeType.NAOH -> naohOption.isChecked = true
            LyeType.KOH -> kohOption.isChecked = true
            LyeType.HYBRID -> hybridOption.isChecked = true
        }
        // Visibility is set here as well, since the check made above fires no listener.
        hybridView.isVisible = lyeType == LyeType.HYBRID
        // Populated even while hidden, so its share is ready if hybrid is picked later.
        hybridView.populateView(naohPercentsForHybrid, onRecipeUpdated)
        radioGroup.setOnCheckedChangeListener { _, _ ->
            hybridView.isVisible = getSelectedLyeType() == LyeType.HYBRID
            onRecipeUpdated.recipeUpdated()
        }
    }

    /**
     * NaOH is also returned when no option is checked.
     */
    fun getSelectedLyeType(): LyeType = when {
        kohOption.isChecked -> LyeType.KOH
        hybridOption.isChecked -> LyeType.HYBRID
        else -> LyeType.NAOH
    }

    fun getNaohPercentsForHybrid(): Int = hybridView.naohPercents

    internal val radioGroup: RadioGroup
        get() = viewBinding.lyeTypeViewRadioGroup

    internal val naohOption: RadioButton
        get() = viewBinding.lyeTypeViewNaohOption

    internal val kohOption: RadioButton
        get() = viewBinding.lyeTypeViewKohOption

    internal val hybridOption: RadioButton
        get() = viewBinding.lyeTypeViewHybridOption

    internal val hybridView: LyeHybridView
        get() = viewBinding.lyeTypeHybridView
}
