/*
 * Shows a modal loading message whose text, cancelability and touch-outside behaviour come from
 * fragment arguments that Builder packs into a Bundle under the companion keys. onCreateView reads
 * the message and the cancelable flag, and onCreateDialog reads the touch-outside flag. The two
 * programmatic dismiss overrides raise a flag before dismissing, so that onDismiss can tell the
 * listener whether the user closed the dialog. The listener is taken from the parent fragment
 * first, then from the hosting context.
 */
package com.calnetra.saponify.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.calnetra.saponify.databinding.LoadingDialogBinding
import com.calnetra.saponify.view.common.onDestroyNullable

class LoadingDialogFragment : DialogFragment() {

    /**
     * Stays false when the dialog closes by back press or outside touch, so onDismiss then reports
     * dismissedByUser as true.
     */
    private var dismissedProgrammatically = false

    private var viewBinding: LoadingDialogBinding by onDestroyNullable(this)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewBinding = LoadingDialogBinding.inflate(inflater, container, false)

        val arguments = arguments
        // A missing Bundle and a missing key both give an empty message.
        val messageText = arguments?.getCharSequence(EXTRA_LOADING_MESSAGE, "") ?: ""
        viewBinding.loadingDialogMessage.text = messageText
        // With no arguments or no key this is false, while Builder defaults to true and always
        // writes the key.
        isCancelable = arguments?.getBoolean(EXTRA_CANCELABLE) ?: false

        return viewBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val arguments = arguments
        dialog.setCanceledOnTouchOutside(arguments?.getBoolean(EXTRA_CANCEL_ON_TOUCH_OUTSIDE) ?: false)
        return dialog
    }

    override fun dismiss() {
        // Set before the super call so the flag is already true when onDismiss runs.
        dismissedProgrammatically = true
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        dismissedProgrammatically = true
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no listener found, the dismissal is not reported.
        resolveHost()?.onDialogDismissed(this, !dismissedProgrammatically)
    }

    private fun resolveHost(): LoadingDialogFragment.LoadingDialogListener? {
        return when {
            // The parent fragment wins when both it and the context implement the listener.
            parentFragment is LoadingDialogFragment.LoadingDialogListener -> parentFragment as LoadingDialogFragment.LoadingDialogListener
            context is LoadingDialogFragment.LoadingDialogListener -> context as LoadingDialogFragment.LoadingDialogListener
            else -> null
        }
    }

    interface LoadingDialogListener {

        fun onDialogDismissed(dialogFragment: LoadingDialogFragment, dismissedByUser: Boolean)
    }

    class Builder(val message: CharSequence) {

        private var cancellable = true
        private var cancelOnTouchOutside = true

        fun setCancelOnTouchOutside(cancelOnTouchOutside: Boolean) = apply {
            this.cancelOnTouchOutside = cancelOnTouchOutside
        }

        fun setCancellable(cancellable: Boolean) = apply { this.cancellable = cancellable }

        fun build(): LoadingDialogFragment {
            val args = Bundle()
            args.putCharSequence(EXTRA_LOADING_MESSAGE, message)
            args.putBoolean(EXTRA_CANCELABLE, cancellable)
            args.putBoolean(EXTRA_CANCEL_ON_TOUCH_OUTSIDE, cancelOnTouchOutside)
            return LoadingDialogFragment().apply { arguments = args }
        }
    }

    companion object {

        const val EXTRA_CANCELABLE = "EXTRA_CANCELABLE"
        const val EXTRA_LOADING_MESSAGE = "EXTRA_LOADING_MESSAGE"
        const val EXTRA_CANCEL_ON_TOUCH_OUTSIDE = "EXTRA_CANCEL_ON_TOUCH_OUTSIDE"
    }
}
