/*
 * Builds a form that shows a chosen subset of the login fields, fills them, reads them back and
 * shows per-field errors. Each LoginPart maps to one EditText and one TextInputLayout in the
 * inflated binding. A field's visibility is the only record of whether it is in use, and
 * populating, reading and error display all skip fields that are not visible. Call setupView
 * first, because it also attaches the watcher that clears errors on edit.
 */
package com.calnetra.saponify.view.login

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.calnetra.saponify.R
import com.calnetra.saponify.databinding.LoginViewBinding
import com.calnetra.saponify.view.ExtendedTextWatcher

class LoginView : FrameLayout {

    constructor(context: Context) : super(context) {
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
        context,
        attrs,
        attributeSetId
    ) {
        addView(viewBinding.root)
    }

    /**
     * Helper text colours: grey for the plain label and red for an error message.
     */
    private val greyColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGrey))
    private val redColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorError))

    /**
     * Declared after the constructors but initialised before their bodies run, so addView receives
     * a ready binding; it is inflated without a parent and then attached as a child.
     */
    private var viewBinding = LoginViewBinding.inflate(LayoutInflater.from(context))

    fun setupView(parts: List<LoginPart>) = parts.forEach {
        getLoginPartInputLayout(it).visibility = FrameLayout.VISIBLE
        resetLoginPart(it)
        setResetChangeListener(it)
    }

    /**
     * setText fires the reset watcher, so populating after showErrors wipes the errors that are
     * shown.
     */
    fun populateView(values: Map<LoginPart, String>) = values.forEach {
        if (it.value.isNotBlank() && isLoginPartVisible(it.key)) {
            getLoginPartEditText(it.key).setText(it.value)
        }
    }

    /**
     * Example: with only EMAIL and PASSWORD1 visible, the result has those two keys with their
     * current text, in enum order.
     */
    fun getLoginViewResponse() = LoginPart.values().filter { isLoginPartVisible(it) }.associateWith {
        getLoginPartEditText(it).text.toString()
    }

    /**
     * Blank messages are skipped, which leaves that field's current helper text in place.
     */
    fun showErrors(errors: Map<LoginPart, String>) = errors.forEach {
        if (it.value.isNotBlank() && isLoginPartVisible(it.key)) {
            getLoginPartInputLayout(it.key).setHelperTextColor(redColor)
            getLoginPartInputLayout(it.key).helperText = it.value
        }
    }

    private fun setResetChangeListener(loginPart: LoginPart) = getLoginPartEditText(loginPart)
        .addTextChangedListener(object : ExtendedTextWatcher() {
            override fun afterTextChanged(s: Editable?) = resetLoginPart(loginPart)
        })

    internal fun isLoginPartVisible(loginPart: LoginPart) =
        getLoginPartInputLayout(loginPart).visibility == FrameLayout.VISIBLE

    internal fun resetLoginPart(loginPart: LoginPart) {
        getLoginPartInputLayout(loginPart).setHelperTextColor(greyColor)
        getLoginPartInputLayout(loginPart).helperText = context.getString(loginPart.stringRes)
    }

    internal fun getLoginPartEditText(loginPart: LoginPart): EditText = when (loginPart) {
        LoginPart.EMAIL -> viewBinding.loginViewEmailEdittext
        LoginPart.PASSWORD1 -> viewBinding.loginViewPassword1Edittext
        LoginPart.PASSWORD2 -> viewBinding.loginViewPassword2Edittext
    }

    internal fun getLoginPartInputLayout(loginPart: LoginPart): TextInputLayout = when (loginPart) {
        LoginPart.EMAIL -> viewBinding.loginViewEmailInputLayout
        LoginPart.PASSWORD1 -> viewBinding.loginViewPassword1InputLayout
        LoginPart.PASSWORD2 -> viewBinding.loginViewPassword2InputLayout
    }
}
