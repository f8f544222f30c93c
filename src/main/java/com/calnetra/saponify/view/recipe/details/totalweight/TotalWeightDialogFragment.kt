/*
 * Shows a dialog for picking a total weight, with an optional title, icon and up to two buttons,
 * all driven by an arguments Bundle that the nested Builder fills. onCreateDialog reads that
 * Bundle, looks up the views in the inflated layout, fills them, and wraps the layout in an
 * AlertDialog that uses the fragment as its key listener. Callers attach listeners through the
 * setters after build(), and the positive listener receives the picker's current value. A parent
 * fragment or host activity that implements OnDialogCreatedListener is told once the activity is
 * created. Cancel flags are written back into the arguments, so they survive recreation of the
 * fragment.
 */
package com.calnetra.saponify.view.recipe.details.totalweight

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
import com.calnetra.saponify.data.prefs.PreferenceManager

/**
 * Also acts as the dialog's key listener, so key events reach onKey and are then passed on to
 * onKeyListener.
 */
class TotalWeightDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {

    private var titleView: TextView? = null
    private var buttonsContainer: ViewGroup? = null
    private var iconImageView: ImageView? = null
    private var numberPicker: TotalWeightPickerView? = null
    var positiveButtonView: Button? = null
        private set
    var negativeButtonView: Button? = null
        private set
    private var bottomPaddingView: Space? = null

    private var onDismissListener: OnDialogDismissListener? = null
    private var onCancelListener: OnDialogCancelListener? = null

    private var positiveClickListener: OnDialogClickListener? = null
    private var negativeClickListener: OnDialogClickListener? = null

    private var onKeyListener: OnDialogKeyListener? = null

    /**
     * Yields 0.0 while numberPicker is still null, which is the case before setupNumberPicker has
     * run in onCreateDialog.
     */
    private val enteredValue: Double
        get() = numberPicker?.currentValue ?: 0.0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The parent fragment is checked before the activity, so if both implement the interface
        // only the parent fragment is notified; if neither does, nothing is sent.
        val onDialogCreatedListener: OnDialogCreatedListener? =
            if (parentFragment is OnDialogCreatedListener) {
                parentFragment as OnDialogCreatedListener
            } else if (activity is OnDialogCreatedListener) {
                activity as OnDialogCreatedListener
            } else {
                null
            }

        onDialogCreatedListener?.onDialogCreated(this)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = with(requireContext()) {
        val rootView: ViewGroup =
            View.inflate(requireContext(), R.layout.dialog_fragment_picker, null) as ViewGroup
        val args: Bundle = arguments ?: Bundle()

        setupDialogTitle(rootView, args)
        setupNumberPicker(rootView, args)
        setupDialogIcon(rootView, args)
        setupDialogButtons(rootView, args)

        // When the key is absent, the default is true, so a Builder that never called
        // setCancelable gives a cancelable dialog; with no arguments at all the result is false.
        // The super call skips this class's override, which would otherwise write the value back
        // into the arguments.
        super.setCancelable(arguments?.getBoolean(ARG_CANCELABLE, true) ?: false)

        // The view built by the setup calls above becomes the whole dialog content.
        AlertDialog.Builder(requireContext()).setView(rootView).setOnKeyListener(this@TotalWeightDialogFragment).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Touch-outside cancelling is applied only when the caller set it explicitly; otherwise
        // the dialog keeps its default behaviour.
        if (arguments != null && arguments?.containsKey(ARG_CANCELED_ON_TOUCH_OUTSIDE) == true) {
            setCanceledOnTouchOutside(arguments?.getBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE) ?: false)
        }
        return rootView
    }

    /**
     * Mirrors the flag into the arguments, so that a recreated fragment reads the same value again
     * in onCreateDialog.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        arguments?.putBoolean(ARG_CANCELABLE, cancelable)
    }

    /**
     * Enabling outside-touch cancelling also makes the fragment cancelable, because an outside tap
     * could not cancel a dialog that is not cancelable. Disabling it leaves cancelable unchanged.
     */
    fun setCanceledOnTouchOutside(canceled: Boolean) {
        dialog?.setCanceledOnTouchOutside(canceled)
        arguments?.putBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, canceled)

        if (canceled) {
            setCancelable(true)
        }
    }

    /**
     * Narrows the return type. The cast holds because onCreateDialog only ever returns an
     * AlertDialog.
     */
    override fun getDialog(): AlertDialog? {
        return super.getDialog() as AlertDialog?
    }

    /**
     * The framework's handling runs first, and only then is the registered listener told.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (onCancelListener != null) {
            onCancelListener?.onCancel(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onDismissListener != null) {
            onDismissListener?.onDismiss(this)
        }
    }

    /**
     * Returns false when no listener is set, so the dialog handles the key as it normally would.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return onKeyListener?.onKey(this, keyCode, event) ?: false
    }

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

    fun setOnKeyListener(listener: OnDialogKeyListener?) {
        onKeyListener = listener
    }

    private fun setupDialogIcon(rootView: ViewGroup, args: Bundle) {
        // getInt returns 0 for a missing key, and 0 means no icon, so the ImageView keeps the
        // visibility it has in the layout.
        @DrawableRes val iconResId = args.getInt(ARG_ICON_RES_ID)
        iconImageView = rootView.findViewById<View>(R.id.icon) as ImageView
        if (iconResId != 0) {
            iconImageView?.visibility = View.VISIBLE
            iconImageView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconResId))
        }
    }

    private fun setupDialogTitle(rootView: ViewGroup, args: Bundle) {
        // A null title, whether missing or set to null through the Builder, leaves the title view
        // as the layout defines it.
        val title = args.getString(ARG_TITLE)
        titleView = rootView.findViewById<View>(R.id.title) as TextView
        if (title != null) {
            titleView?.visibility = View.VISIBLE
            titleView?.text = title
        }
    }

    private fun setupNumberPicker(rootView: ViewGroup, args: Bundle) {
        // Defaults to 0.0 when the Builder never called setInitialValue.
        val initialValue = args.getDouble(ARG_INITIAL_VALUE)
        numberPicker = rootView.findViewById<View>(R.id.number_picker) as TotalWeightPickerView

        // The picker formats its value using the unit setting currently stored in
        // PreferenceManager.
        numberPicker?.populateView(initialValue, PreferenceManager.units)
    }

    private fun setupDialogButtons(rootView: ViewGroup, args: Bundle) {
        bottomPaddingView = rootView.findViewById<View>(R.id.bottom_padding) as Space
        buttonsContainer = rootView.findViewById<View>(R.id.buttons_container) as ViewGroup
        // Both buttons are looked up inside the container, so the container must hold them in the
        // layout.
        positiveButtonView = buttonsContainer?.findViewById<View>(R.id.button_positive) as Button
        negativeButtonView = buttonsContainer?.findViewById<View>(R.id.button_negative) as Button

        val positiveButton = args.getString(ARG_POSITIVE_BUTTON)
        val negativeButton = args.getString(ARG_NEGATIVE_BUTTON)

        if (positiveButton != null) {
            positiveButtonView?.visibility = View.VISIBLE
            positiveButtonView?.text = positiveButton
            positiveButtonView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Dismisses first and then notifies. enteredValue is still read from the
                    // picker view, which stays referenced by this fragment.
                    if (dialog != null) dialog?.dismiss()
                    if (positiveClickListener != null) positiveClickListener?.onClick(
                        this@TotalWeightDialogFragment,
                        enteredValue
                    )
                }
            })
        }
        if (negativeButton != null) {
            negativeButtonView?.visibility = View.VISIBLE
            negativeButtonView?.text = negativeButton
            negativeButtonView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (dialog != null) dialog?.dismiss()
                    // No value is passed here, so the listener gets the interface's default of
                    // 0.0.
                    if (negativeClickListener != null) negativeClickListener?.onClick(this@TotalWeightDialogFragment)
                }
            })
        }

        // If only a positive label was set, the container is shown and the spacer hidden. With no
        // labels, the container is hidden and the spacer keeps padding at the bottom.
        val showButtons =
            positiveButtonView?.visibility == View.VISIBLE || negativeButtonView?.visibility == View.VISIBLE

        buttonsContainer?.visibility = if (showButtons) View.VISIBLE else View.GONE
        bottomPaddingView?.visibility = if (showButtons) View.GONE else View.VISIBLE
    }

    interface OnDialogDismissListener {
        fun onDismiss(baseFragment: TotalWeightDialogFragment)
    }

    interface OnDialogCancelListener {
        fun onCancel(baseFragment: TotalWeightDialogFragment)
    }

    interface OnDialogCreatedListener {
        fun onDialogCreated(baseFragment: TotalWeightDialogFragment)
    }

    interface OnDialogClickListener {
        fun onClick(baseFragment: TotalWeightDialogFragment, enteredValue: Double = 0.0)
    }

    interface OnDialogKeyListener {
        fun onKey(baseDialogFragment: TotalWeightDialogFragment, keyCode: Int, event: KeyEvent): Boolean
    }

    /**
     * Collects settings into a Bundle; nothing is applied until the fragment builds its dialog.
     */
    class Builder(protected val context: Context) {
        companion object {
            /**
             * Resource id 0 maps to null, so setTitle(0) stores a null title and the title view
             * stays hidden.
             */
            protected fun getString(context: Context, @StringRes res: Int): String? =
                if (res != 0) context.getString(res) else null

            protected fun getText(context: Context, @StringRes res: Int): CharSequence? =
                if (res != 0) context.getText(res) else null
        }

        protected val args: Bundle = Bundle()

        fun setTitle(title: String?) {
            args.putString(ARG_TITLE, title)
        }

        fun setTitle(resTitle: Int) {
            setTitle(getString(context, resTitle))
        }

        fun setInitialValue(initialValue: Double) {
            args.putDouble(ARG_INITIAL_VALUE, initialValue)
        }

        fun setIconResId(@DrawableRes iconResId: Int) {
            args.putInt(ARG_ICON_RES_ID, iconResId)
        }

        fun setPositiveButton(positiveButton: String?) {
            args.putString(ARG_POSITIVE_BUTTON, positiveButton)
        }

        fun setPositiveButton(resPositiveButton: Int) {
            setPositiveButton(getString(context, resPositiveButton))
        }

        fun setNegativeButton(negativeButton: String?) {
            args.putString(ARG_NEGATIVE_BUTTON, negativeButton)
        }

        fun setNegativeButton(resNegativeButton: Int) {
            setNegativeButton(getString(context, resNegativeButton))
        }

        fun setCancelable(cancelable: Boolean) {
            args.putBoolean(ARG_CANCELABLE, cancelable)
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
            args.putBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside)
        }

        fun build(): TotalWeightDialogFragment {
            return createDialogFragment().apply {
                // Hands over a copy, so later setter calls on this Builder do not change a
                // fragment that was already built.
                arguments = Bundle(args)
            }
        }

        protected fun createDialogFragment() = TotalWeightDialogFragment()
    }

    companion object {
        /**
         * These keys are shared by the Builder, which writes them, and the fragment, which reads
         * them and writes back the cancel flags.
         */
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_ICON_RES_ID = "ARG_ICON_RES_ID"
        private const val ARG_INITIAL_VALUE = "ARG_INITIAL_VALUE"
        private const val ARG_POSITIVE_BUTTON = "ARG_POSITIVE_BUTTON"
        private const val ARG_NEGATIVE_BUTTON = "ARG_NEGATIVE_BUTTON"
        private const val ARG_CANCELABLE = "ARG_CANCELABLE"
        private const val ARG_CANCELED_ON_TOUCH_OUTSIDE = "ARG_CANCELED_ON_TOUCH_OUTSIDE"
    }
}
