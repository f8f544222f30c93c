// Stand-in for the rate-the-app dialog library (1.0.x builder API): the served 1.0.8 needs the
// old support library and 2.0.0 has another API. It counts sessions in preferences and shows a
// dialog with stars on the given session. A rating at or above the threshold opens the app's Play
// Store page; a lower one opens the feedback form, whose text goes to the form listener. The
// negative button ("never") and a rating stop further prompts.
package com.codemybrainsout.ratingdialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

/**
 * show keeps a count in the RatingDialog preferences, starting at 1: while the count is below the
 * builder's session it only adds one, and once it reaches session it resets to 1 and shows the
 * dialog, so with session 3 the third call shows it. A star tap by the user dismisses the dialog
 * and sets the never flag before comparing the rating with threshold, which is 4 unless set. The
 * store page falls back to the web link when no app takes the market URI, and blank feedback is
 * not passed on.
 */
class RatingDialog private constructor(private val builder: Builder) {
    private val context = builder.context
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun show() {
        if (preferences.getBoolean(KEY_NEVER, false)) return
        val sessionCount = preferences.getInt(KEY_SESSION_COUNT, 1)
        if (sessionCount < builder.session) {
            preferences.edit().putInt(KEY_SESSION_COUNT, sessionCount + 1).apply()
            return
        }
        preferences.edit().putInt(KEY_SESSION_COUNT, 1).apply()

        val ratingBar = RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
        }
        val dialog = AlertDialog.Builder(context)
            .setIcon(builder.icon)
            .setTitle(builder.title)
            // The bar wraps its five stars; stretched to the dialog's width it would draw more.
            .setView(FrameLayout(context).apply { addView(ratingBar, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)) })
            .setPositiveButton(builder.positiveText, null)
            .setNegativeButton(builder.negativeText) { _, _ -> stopPrompting() }
            .create()
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (!fromUser) return@setOnRatingBarChangeListener
            dialog.dismiss()
            stopPrompting()
            if (rating >= builder.threshold) openPlayStore() else showFeedbackForm()
        }
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, builder.positiveColor))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(context, builder.negativeColor))
    }

    private fun stopPrompting() = preferences.edit().putBoolean(KEY_NEVER, true).apply()

    private fun openPlayStore() {
        val uri = Uri.parse("market://details?id=${context.packageName}")
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
        }
    }

    private fun showFeedbackForm() {
        val feedback = EditText(context).apply { hint = builder.formHint }
        AlertDialog.Builder(context)
            .setTitle(builder.formTitle)
            .setView(feedback)
            .setNegativeButton(builder.formCancelText, null)
            .setPositiveButton(builder.formSubmitText) { _, _ ->
                val text = feedback.text.toString().trim()
                if (text.isNotEmpty()) builder.formListener?.invoke(text)
            }
            .show()
    }

    class Builder(internal val context: Context) {
        internal var icon: Drawable? = null
        internal var session = 1
        internal var title: String? = null
        internal var formTitle: String? = null
        internal var formHint: String? = null
        internal var formCancelText: String? = null
        internal var formSubmitText: String? = null
        internal var positiveText: String? = null
        internal var negativeText: String? = null
        internal var positiveColor = android.R.color.black
        internal var negativeColor = android.R.color.black
        internal var threshold = 4f
        internal var formListener: ((String) -> Unit)? = null

        fun icon(icon: Drawable?) = apply { this.icon = icon }
        fun session(session: Int) = apply { this.session = session }
        fun title(title: String) = apply { this.title = title }
        fun formTitle(formTitle: String) = apply { this.formTitle = formTitle }
        fun formHint(formHint: String) = apply { this.formHint = formHint }
        fun formCancelText(formCancelText: String) = apply { this.formCancelText = formCancelText }
        fun formSubmitText(formSubmitText: String) = apply { this.formSubmitText = formSubmitText }
        fun positiveButtonText(positiveText: String) = apply { this.positiveText = positiveText }
        fun negativeButtonText(negativeText: String) = apply { this.negativeText = negativeText }
        fun positiveButtonTextColor(colorResId: Int) = apply { positiveColor = colorResId }
        fun negativeButtonTextColor(colorResId: Int) = apply { negativeColor = colorResId }
        fun threshold(threshold: Float) = apply { this.threshold = threshold }
        fun onRatingBarFormSumbit(listener: (String) -> Unit) = apply { formListener = listener }
        fun build() = RatingDialog(this)
    }

    companion object {
        private const val PREFERENCES = "RatingDialog"
        private const val KEY_SESSION_COUNT = "session_count"
        private const val KEY_NEVER = "show_never"
    }
}
