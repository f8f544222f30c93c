/*
 * Shows an alert dialog whose title, icon, message, up to three buttons and cancel behaviour come
 * from the fragment's arguments bundle, which the nested Builder fills and copies in.
 * onCreateDialog inflates one layout, and each setup step reveals a view only when its argument is
 * present. The cancel flags are applied in onCreateDialog and onCreateView, and they are written
 * back into the arguments whenever they change. Click, key, cancel and dismiss callbacks live in
 * plain fields that are not saved, so the host may set them again when onDialogCreated reaches it.
 */
package com.calnetra.saponify.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.calnetra.saponify.R

class BaseDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {

    private var buttonsContainer: ViewGroup? = null
    private var bottomPaddingView: Space? = null
    private var iconImageView: ImageView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    /**
     * Readable from outside so callers can adjust a button after onCreateDialog has run; null
     * before that.
     */
    var positiveButtonView: Button? = null
        private set
    var negativeButtonView: Button? = null
        private set
    var neutralButtonView: Button? = null
        private set

    /**
     * Held in memory only, unlike the arguments, so these are null again after the fragment is
     * recreated.
     */
    private var positiveClickListener: OnDialogClickListener? = null
    private var negativeClickListener: OnDialogClickListener? = null
    private var neutralClickListener: OnDialogClickListener? = null
    private var onKeyListener: OnDialogKeyListener? = null
    private var onDismissListener: OnDialogDismissListener? = null
    private var onCancelListener: OnDialogCancelListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A parent fragment implementing the interface wins over the activity; if neither does,
        // nothing is called.
        val dialogCreatedListener = parentFragment as? OnDialogCreatedListener
            ?: activity as? OnDialogCreatedListener
        dialogCreatedListener?.onDialogCreated(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = View.inflate(requireContext(), R.layout.dialog_fragment_base, null) as ViewGroup
        // With an empty bundle, every setup step leaves its view as inflated.
        val args = arguments ?: Bundle()

        setupDialogTitle(rootView, args)
        setupDialogIcon(rootView, args)
        setupDialogMessage(rootView, args)
        setupDialogButtons(rootView, args)

        // A missing key means cancelable, but a fragment with no arguments at all ends up not
        // cancelable. super is used so the value is not written back into the arguments.
        super.setCancelable(arguments?.getBoolean(ARG_CANCELABLE, true) ?: false)

        return AlertDialog.Builder(requireContext())
            .setView(rootView)
            .setOnKeyListener(this)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // The outside-touch flag is applied only when it was explicitly set; otherwise the dialog
        // keeps its own default.
        if (arguments?.containsKey(ARG_CANCELED_ON_TOUCH_OUTSIDE) == true) {
            setCanceledOnTouchOutside(arguments?.getBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE) ?: false)
        }
        return rootView
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Stored in the arguments so that onCreateDialog of a recreated fragment reads the same
        // value.
        arguments?.putBoolean(ARG_CANCELABLE, cancelable)
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        // Null before the dialog exists; the stored argument still takes effect when onCreateView
        // runs.
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        arguments?.putBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside)

        // Overriding the canceledOnTouchOutside MUST override the cancellable state.
        if (canceledOnTouchOutside) {
            // Goes through the overridden setCancelable, so ARG_CANCELABLE is also stored as true;
            // passing false leaves cancelability unchanged.
            isCancelable = true
        }
    }

    /**
     * Narrowed to AlertDialog because onCreateDialog builds one; null when no dialog exists.
     */
    override fun getDialog() = super.getDialog() as AlertDialog?

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Button clicks only dismiss, so this listener does not fire for them.
        onCancelListener?.onCancel(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(this)
    }

    /**
     * Returning false when no listener is set lets the dialog handle the key itself, so back still
     * cancels a cancelable dialog.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent) = onKeyListener?.onKey(this, keyCode, event) ?: false

    fun setOnCancelListener(onCancelListener: OnDialogCancelListener?) {
        this.onCancelListener = onCancelListener
    }

    fun setOnDismissListener(onDismissListener: OnDialogDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    fun setOnPositiveClickListener(listener: OnDialogClickListener?) {
        positiveClickListener = listener
    }

    fun setOnNegativeClickListener(listener: OnDialogClickListener?) {
        negativeClickListener = listener
    }

    fun setOnNeutralClickListener(listener: OnDialogClickListener?) {
        neutralClickListener = listener
    }

    fun setOnKeyListener(listener: OnDialogKeyListener?) {
        onKeyListener = listener
    }

    private fun setupDialogIcon(rootView: ViewGroup, args: Bundle) {
        // getInt yields 0 when the key is missing, and 0 means no icon.
        val iconResId = args.getInt(ARG_ICON_RES_ID)

        iconImageView = rootView.findViewById<View>(R.id.icon) as ImageView

        if (iconResId != 0) {
            iconImageView?.visibility = View.VISIBLE
            iconImageView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconResId))
        }
    }

    private fun setupDialogTitle(rootView: ViewGroup, args: Bundle) {
        // A missing key gives null, and the title view keeps its inflated visibility.
        val titleText = args.getString(ARG_TITLE)

        titleView = rootView.findViewById<View>(R.id.title) as TextView

        if (titleText != null) {
            titleView?.visibility = View.VISIBLE
            titleView?.text = titleText
        }
    }

    private fun setupDialogMessage(rootView: ViewGroup, args: Bundle) {
        // Read as a CharSequence so styled text from the Builder's resource overload keeps its
        // spans.
        val messageText = args.getCharSequence(ARG_MESSAGE)

        messageView = rootView.findViewById<View>(R.id.message) as TextView

        if (messageText != null) {
            messageView?.visibility = View.VISIBLE
            messageView?.text = messageText
        }
    }

    /**
     * Each button with text is shown. When clicked, it asks the dialog to dismiss and then calls
     * its listener, which is read at click time and so can be set after the dialog is built.
     */
    private fun setupDialogButtons(rootView: ViewGroup, args: Bundle) {
        bottomPaddingView = rootView.findViewById<View>(R.id.bottom_padding) as Space

        buttonsContainer = rootView.findViewById<View>(R.id.buttons_container) as ViewGroup

        positiveButtonView = buttonsContainer?.findViewById<View>(R.id.button_positive) as Button
        negativeButtonView = buttonsContainer?.findViewById<View>(R.id.button_negative) as Button
        neutralButtonView = buttonsContainer?.findViewById<View>(R.id.button_neutral) as Button

        val positiveButtonText = args.getString(ARG_POSITIVE_BUTTON)
        val negativeButtonText = args.getString(ARG_NEGATIVE_BUTTON)
        val neutralButtonText = args.getString(ARG_NEUTRAL_BUTTON)

        positiveButtonText?.let {
            positiveButtonView?.visibility = View.VISIBLE
            positiveButtonView?.text = it
            positiveButtonView?.setOnClickListener {
                dialog?.dismiss()
                // Inside this lambda, this is the fragment, so listeners receive the fragment
                // rather than the clicked button.
                positiveClickListener?.onClick(this)
            }
        }

        negativeButtonText?.let {
            negativeButtonView?.visibility = View.VISIBLE
            negativeButtonView?.text = it
            negativeButtonView?.setOnClickListener {
                dialog?.dismiss()
                negativeClickListener?.onClick(this)
            }
        }

        neutralButtonText?.let {
            neutralButtonView?.visibility = View.VISIBLE
            neutralButtonView?.text = it
            neutralButtonView?.setOnClickListener {
                dialog?.dismiss()
                neutralClickListener?.onClick(this)
            }
        }

        // Reads the views' actual visibility, including the inflated value for buttons without
        // text. Example: with only a positive label this is true, so the container shows and the
        // spacer hides; with no labels the spacer takes its place.
        val showColumnButtons = positiveButtonView?.visibility == View.VISIBLE || negativeButtonView?.visibility == View.VISIBLE || neutralButtonView?.visibility == View.VISIBLE

        buttonsContainer?.visibility = if (showColumnButtons) View.VISIBLE else View.GONE
        bottomPaddingView?.visibility = if (showColumnButtons) View.GONE else View.VISIBLE
    }

    /**
     * Called from onActivityCreated on the parent fragment or activity, handing it the instance to
     * attach listeners to.
     */
    fun interface OnDialogCreatedListener {
        fun onDialogCreated(baseFragment: BaseDialogFragment)
    }

    fun interface OnDialogClickListener {
        fun onClick(baseFragment: BaseDialogFragment)
    }

    fun interface OnDialogKeyListener {
        fun onKey(baseDialogFragment: BaseDialogFragment, keyCode: Int, event: KeyEvent): Boolean
    }

    fun interface OnDialogDismissListener {
        fun onDismiss(baseFragment: BaseDialogFragment)
    }

    fun interface OnDialogCancelListener {
        fun onCancel(baseFragment: BaseDialogFragment)
    }

    /**
     * Collects settings into a bundle with no validation; a later setter for the same key
     * overwrites the earlier value.
     */
    class Builder(protected val context: Context) {

        protected val args = Bundle()

        fun setTitle(title: String?) = apply {
            args.putString(ARG_TITLE, title)
        }

        /**
         * A resource id of 0 becomes null, which leaves the title hidden.
         */
        fun setTitle(@StringRes resTitle: Int) = setTitle(getString(context, resTitle))

        fun setIconResId(@DrawableRes iconResId: Int) = apply {
            args.putInt(ARG_ICON_RES_ID, iconResId)
        }

        fun setMessage(message: CharSequence?) = apply {
            args.putCharSequence(ARG_MESSAGE, message)
        }

        /**
         * getText keeps styling from the resource, unlike getString.
         */
        fun setMessage(@StringRes resMessage: Int) = setMessage(getText(context, resMessage))

        fun setPositiveButton(@StringRes resPositiveButton: Int) = setPositiveButton(getString(context, resPositiveButton))

        fun setPositiveButton(positiveButton: String?) = apply {
            args.putString(ARG_POSITIVE_BUTTON, positiveButton)
        }

        fun setNegativeButton(@StringRes resNegativeButton: Int) = setNegativeButton(getString(context, resNegativeButton))

        fun setNegativeButton(negativeButton: String?) = apply {
            args.putString(ARG_NEGATIVE_BUTTON, negativeButton)
        }

        fun setNeutralButton(@StringRes resNeutralButton: Int) = setNeutralButton(getString(context, resNeutralButton))

        fun setNeutralButton(neutralButton: String?) = apply {
            args.putString(ARG_NEUTRAL_BUTTON, neutralButton)
        }

        /**
         * Only stored here; onCreateDialog applies it, and a true outside-touch flag forces it to
         * true anyway.
         */
        fun setCancelable(cancelable: Boolean) = apply {
            args.putBoolean(ARG_CANCELABLE, cancelable)
        }

        /**
         * When set, onCreateView applies it; when never set, the dialog keeps its own default.
         */
        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) = apply {
            args.putBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside)
        }

        fun build(): BaseDialogFragment {
            val dialog = createDialogFragment()
            // This is a copy, so later builder calls or repeated builds do not change this
            // fragment's arguments.
            dialog.arguments = Bundle(args)
            return dialog
        }

        protected fun createDialogFragment() = BaseDialogFragment()

        companion object {

            // 0 maps to null instead of a lookup, which would throw for a missing resource.
            protected fun getString(context: Context, @StringRes res: Int) = if (res != 0) context.getString(res) else null

            protected fun getText(context: Context, @StringRes res: Int) = if (res != 0) context.getText(res) else null
        }
    }

    companion object {

        /**
         * Bundle keys written by the Builder and the cancel setters, then read back in
         * onCreateDialog and onCreateView.
         */
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_ICON_RES_ID = "ARG_ICON_RES_ID"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_POSITIVE_BUTTON = "ARG_POSITIVE_BUTTON"
        private const val ARG_NEGATIVE_BUTTON = "ARG_NEGATIVE_BUTTON"
        private const val ARG_NEUTRAL_BUTTON = "ARG_NEUTRAL_BUTTON"
        private const val ARG_CANCELABLE = "ARG_CANCELABLE"
        private const val ARG_CANCELED_ON_TOUCH_OUTSIDE = "ARG_CANCELED_ON_TOUCH_OUTSIDE"

    }
}
