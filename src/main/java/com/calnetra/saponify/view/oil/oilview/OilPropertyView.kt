/*
 * Builds one labelled input row for an oil property: a Material text field plus a details text
 * that can be shown or hidden. Each constructor inflates the layout. setup() must then run before
 * validate(), because validate() reads the lateinit params. Those params set the input type, hint,
 * helper colour, end-icon visibility and details text. validate() checks the current text with the
 * params' validation and shows the result as helper text under the field.
 */
package com.calnetra.saponify.view.oil.oilview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.calnetra.saponify.R
import com.calnetra.saponify.databinding.OilPropertyFieldBinding
import com.calnetra.saponify.view.getString
import com.calnetra.saponify.view.oil.validation.ValidationResponse

class OilPropertyView : LinearLayout {

    /**
     * Assigned in initView from every constructor, so the accessor properties below work right
     * after construction.
     */
    private lateinit var viewBinding: OilPropertyFieldBinding
    /**
     * Set only by setup(); calling validate() before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var oilPropertyParams: OilPropertyParams

    constructor(context: Context) : super(context) { initView() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(context, attrs, attributeSetId) { initView() }

    fun setup(oilPropertyParams: OilPropertyParams) {
        this.oilPropertyParams = oilPropertyParams
        applyParams(oilPropertyParams)
    }

    private fun applyParams(oilPropertyParams: OilPropertyParams) {
        with(oilPropertyParams) {
            editText.inputType = inputType
            inputLayout.hint = getString(hintResId)
            inputLayout.setHelperTextColor(helperTextColor)
            // The end icon is the only way to reveal the details text, since initView hooks its
            // click to onDetailsIconClicked.
            inputLayout.isEndIconVisible = shouldShowMoreDetailsIcon
            detailsTextView.text = getString(detailsResId)
        }
    }

    /**
     * Only the inner edit text changes state; OilView sets this through isEnabled, and
     * enabledStatus() reads it back from the edit text.
     */
    override fun setEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * The string template turns the Editable into a plain String snapshot of the current text.
     */
    fun getValue() = "${editText.text}"

    /**
     * Helper text is updated on every call, so validating a field also shows or clears its
     * message.
     */
    fun validate(): ValidationResponse = oilPropertyParams.validation.validate(getValue()).also { updateHelperText(it) }

    /**
     * A Valid response clears the message and restores the grey colour; any other response
     * supplies errorResourceId, which is shown in the error colour.
     */
    private fun updateHelperText(validationResponse: ValidationResponse) {
        if (validationResponse is ValidationResponse.Valid) {
            inputLayout.helperText = ""
            inputLayout.setHelperTextColor(helperTextColor)
        } else {
            inputLayout.helperText = context.getString(validationResponse.errorResourceId)
            inputLayout.setHelperTextColor(errorTextColor)
        }
    }

    private fun initView() {
        // Inflated without a parent, so the root is given explicit match-parent/wrap-content
        // params below.
        viewBinding = OilPropertyFieldBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inputLayout.setEndIconOnClickListener { onDetailsIconClicked() }
    }

    private fun onDetailsIconClicked() {
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE; VISIBLE becomes
        // GONE, so the row collapses.
        detailsTextView.visibility = if (detailsTextView.visibility == VISIBLE) GONE else VISIBLE
    }

    /**
     * A new ColorStateList is built from the colour resource on each read.
     */
    internal val helperTextColor: ColorStateList
        get() = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGrey))

    internal val errorTextColor: ColorStateList
        get() = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorError))

    internal val inputLayout: TextInputLayout
        get() = viewBinding.oilPropertyFieldInputLayout

    internal val editText: TextInputEditText
        get() = viewBinding.oilPropertyFieldEdittext

    internal fun enabledStatus() = editText.isEnabled

    internal val detailsTextView: TextView
        get() = viewBinding.oilPropertyFieldDescription

}
