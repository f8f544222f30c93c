/*
 * Groups two purity editors, one for NaOH and one for KOH, and checks their values as a pair.
 * populateView sets each editor's title and starting value. getPurityResponse reads both values
 * back and accepts them only when each lies from MIN_VALUE to MAX_VALUE inclusive. Otherwise it
 * flags the first failing editor and returns Invalid. The activity calls populateView once on
 * creation and getPurityResponse on each save.
 */
package com.calnetra.saponify.view.settings.advanced

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calnetra.saponify.R
import com.calnetra.saponify.databinding.AdvancedSettingsPurityBlockViewBinding
import com.calnetra.saponify.view.getString

/**
 * Advanced Settings Purity Block
 *
 * Includes two AdvancedSettingsPurityView, each including a view to edit the purity percentage for NaOH and KOH
 */
internal class AdvancedSettingsPurityBlockView: LinearLayout {

    companion object {
        internal const val DEFAULT_VALUE = 100.0
        /**
         * MIN_VALUE and MAX_VALUE bound both fields inclusively, so 1 and 100 pass while 0.5 and
         * 100.5 fail.
         */
        internal const val MIN_VALUE = 1.0
        internal const val MAX_VALUE = 100.0
    }

    private lateinit var viewBinding: AdvancedSettingsPurityBlockViewBinding

    //region Constructors

    constructor(context: Context): super(context) {
        // The binding is inflated without a parent and then added as a child. The child root then
        // gets full width and content height, and this view gets the same for when it is created
        // in code.
        viewBinding = AdvancedSettingsPurityBlockViewBinding.inflate(LayoutInflater.from(context))
        this.addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        viewBinding = AdvancedSettingsPurityBlockViewBinding.inflate(LayoutInflater.from(context))
        this.addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        viewBinding = AdvancedSettingsPurityBlockViewBinding.inflate(LayoutInflater.from(context))
        this.addView(viewBinding.root)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    //endregion


    /**
     * Method to populate view with provided values.
     */
    fun populateView(naohPurity: Double, kohPurity: Double) {
        getNaohView().populateView(getString(R.string.naoh_purity), naohPurity)
        getKohView().populateView(getString(R.string.koh_purity), kohPurity)
    }

    fun getPurityResponse(): PurityResponse {
        val naohValue = getNaohView().getPurity()
        val kohValue = getKohView().getPurity()

        // NaOH is checked first and its branch returns at once, so when both values are wrong only
        // the NaOH editor shows an error. For example, NaOH 0 with KOH 150 flags NaOH, while NaOH
        // 95 with KOH 150 flags KOH.
        return when {
            (naohValue > MAX_VALUE ||
             naohValue < MIN_VALUE) -> {
                getNaohView().highlightError()

                return PurityResponse.Invalid
            }
            (kohValue > MAX_VALUE ||
             kohValue < MIN_VALUE) -> {
                getKohView().highlightError()

                return PurityResponse.Invalid
            }
            else -> {
                // Reached only when both values lie within 1 to 100; for example, 98.5 and 90 give
                // Valid(98.5, 90.0).
                PurityResponse.Valid(naohValue, kohValue)
            }
        }
    }

    internal fun getNaohView(): AdvancedSettingsPurityView {
        return viewBinding.advancedSettingsPurityBlockNaoh
    }

    internal fun getKohView(): AdvancedSettingsPurityView {
        return viewBinding.advancedSettingsPurityBlockKoh
    }

}
