/*
 * Extension helpers shared by the views for the keyboard, outside apps, edit-field styling,
 * margins, bundles and bottom sheets. Most intents go through startActivitySafely, which swallows
 * ActivityNotFoundException so a missing handler leaves the tap without effect. The top-level
 * functions with JvmName give Java callers a plain static form of some extensions.
 */
package com.calnetra.saponify.view

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.calnetra.saponify.R
import com.calnetra.saponify.SaponifyApplication
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.utils.DebugPreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The window token comes from this view, so any view in the window can close the keyboard. Flags
 * 0, rather than HIDE_IMPLICIT_ONLY, also hides a keyboard the user opened explicitly.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

fun View.showKeyboard() {
    // Focus comes first so the input method has a focused target; SHOW_IMPLICIT is only a request.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

private fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Nothing on the device handles it; the tap does nothing.
    }
}

fun Context.openBrowser(url: String) = startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

@JvmName("openBrowserFrom")
fun openBrowser(activity: Activity, url: String) = activity.openBrowser(url)

/**
 * FLAG_ACTIVITY_NEW_TASK starts the mail app as its own task instead of on top of this activity's
 * stack.
 */
fun openMailAppToRead(activity: Activity) = activity.startActivitySafely(
    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
)

/**
 * ACTION_SENDTO with a mailto URI built from the support_email string targets mail apps; subject
 * and body travel as extras.
 */
fun Activity.openMailApp(subject: String = "", body: String = "") = startActivitySafely(
    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body)
)

/**
 * Tries the store app's market URI first. If no app handles it, the web page for the same package
 * opens, through the launcher that ignores a missing handler.
 */
fun Activity.openPlayStore() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        openBrowser("https://play.google.com/store/apps/details?id=$packageName")
    }
}

/**
 * Wraps the plain-text send in an untitled chooser, so the user picks the target app each time.
 */
fun Activity.openShareChooser(url: String) = startActivitySafely(
    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null)
)

// The recipe's public page on the backend's site.
fun composeShareUrl(slug: String): String =
    "${DebugPreferenceManager.baseUrl}${NetworkHelper.languageCode}/recipes/$slug/"

fun EditText.setDefaultColor() = setTextColor(ContextCompat.getColor(context, R.color.colorGreyDark))

/**
 * Both the text and the hint turn the error color, so an empty field is marked too;
 * setDefaultColor resets only the text color.
 */
fun EditText.highlightMissingValueAndRequestFocus() {
    setTextColor(ContextCompat.getColor(context, R.color.colorError))
    setHintTextColor(ContextCompat.getColor(context, R.color.colorError))
    requestFocus()
}

fun EditText.setMaxLength(maxLength: Int) {
    // Replaces every existing input filter with this single length filter.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/**
 * Arguments are in dp and are converted with the screen density; a null argument keeps that side's
 * current margin in pixels. For example, top = 8 at density 2.75 gives (8 * 2.75).toInt() = 22 px.
 * Views whose params are not MarginLayoutParams are left unchanged.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        val density = resources.displayMetrics.density
        fun px(dp: Int?, current: Int) = dp?.let { value -> (value * density).toInt() } ?: current
        it.setMargins(px(left, it.leftMargin), px(top, it.topMargin), px(right, it.rightMargin), px(bottom, it.bottomMargin))
        // Reassigning layoutParams requests a new layout, so the changed margins take effect.
        layoutParams = it
    }
}

fun Map<String, Double>.toBundle(): Bundle = Bundle().apply { forEach { (key, value) -> putDouble(key, value) } }

/**
 * Reads every key back as a double; a key stored with another type yields 0.0.
 */
fun Bundle.toStringToDoubleMap(): Map<String, Double> = keySet().associateWith { getDouble(it) }

/**
 * Runs when the dialog shows, since the sheet view exists only then. STATE_EXPANDED with
 * skipCollapsed opens the sheet at full height, and a downward drag hides it instead of stopping
 * half way.
 */
fun Dialog.adjustBottomSheetHeight() {
    setOnShowListener {
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }
}

fun View.getString(@StringRes resId: Int): String = context.getString(resId)

/**
 * Needs no view; resolves the string through the context held by SaponifyApplication.
 */
fun getString(@StringRes resId: Int): String = SaponifyApplication.context.getString(resId)

/**
 * Empty bodies for all three TextWatcher callbacks, so a subclass overrides only the one it needs.
 */
abstract class ExtendedTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
