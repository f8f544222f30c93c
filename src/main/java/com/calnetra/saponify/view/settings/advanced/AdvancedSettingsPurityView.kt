/*
 * Edits a single purity percentage through a title, a text field for the value and an error label.
 * Each constructor inflates the layout, registers a text watcher and then fills the field with
 * DEFAULT_VALUE. populateView later replaces the title and value. highlightError shows the label
 * until the next edit, and getPurity parses the field as a Double.
 */
package com.calnetra.saponify.view.settings.advanced

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetra.saponify.databinding.AdvancedSettingsPurityViewBinding
import com.calnetra.saponify.view.ExtendedTextWatcher
import com.calnetra.saponify.view.toStringWithoutZeros

internal class AdvancedSettingsPurityView: LinearLayout {

    companion object {
        internal const val DEFAULT_VALUE = 100.0
        /**
         * Returned by getPurity when the text is not a number. It lies below the block's lower
         * bound of 1, so an empty or unreadable field is rejected on save.
         */
        internal const val NULL_VALUE = 0.0
    }

    private lateinit var viewBinding: AdvancedSettingsPurityViewBinding

    //region Constructors

    constructor(context: Context): super(context) {
        viewBinding = AdvancedSettingsPurityViewBinding.inflate(LayoutInflater.from(context))
        this.addView(viewBinding.root)
        viewBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Any text change clears a shown error, including the setText calls below and in
        // populateView, so an error lasts only until the value changes.
        getValueView().addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(p0: Editable?) {
                getErrorView().visibility = GONE
            }
        })

        // This runs after the watcher is registered, so the write also fires afterTextChanged and
        // the error label starts hidden.
        getValueView().setText(DEFAULT_VALUE.toStringWithoutZeros())
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        viewBinding = AdvancedSettingsPurityViewBinding.inflate(LayoutInflater.from(context))
        this.addView(viewBinding.root)
        viewBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        getValueView().addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(p0: Editable?) {
                getErrorView().visibility = GONE
            }
        })

        getValueView().setText(DEFAULT_VALUE.toStringWithoutZeros())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        viewBinding = AdvancedSettingsPurityViewBinding.inflate(LayoutInflater.from(context))
        this.addView(viewBinding.root)
        viewBinding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        getValueView().addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(p0: Editable?) {
                getErrorView().visibility = GONE
            }
        })

        getValueView().setText(DEFAULT_VALUE.toStringWithoutZeros())
    }

    //endregion

    /**
     * Method to populate view with custom title and percentage for initial value
     */
    fun populateView(title: String, purity: Double) {
        getTitle().text = title
        getValueView().setText(purity.toStringWithoutZeros())
    }

    fun getPurity(): Double {
        // Parses the current text; for example, "97.5" gives 97.5, while "" or "abc" falls back to
        // NULL_VALUE, which is 0.0.
        return getValueView().text.toString().toDoubleOrNull() ?: NULL_VALUE
    }

    fun highlightError() {
        // The label stays shown until the next text change fires the watcher set in the
        // constructor.
        getErrorView().visibility = VISIBLE
    }

    internal fun getTitle(): TextView {
        return viewBinding.advancedSettingsPurityViewTitle
    }

    internal fun getErrorView(): TextView {
        return viewBinding.advancedSettingsPurityViewError
    }

    internal fun getValueView(): EditText {
        return viewBinding.advancedSettingsPurityViewValue
    }
}
