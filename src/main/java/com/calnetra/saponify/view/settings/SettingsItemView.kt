/*
 * Custom row view for the settings list. Every constructor inflates the row layout into this
 * LinearLayout. On API 23 and above it also makes the row focusable and clickable and sets the
 * theme's selectable background as its foreground. populateView then sets the title text and shows
 * or removes the arrow, reaching both through getters over the binding.
 */
package com.calnetra.saponify.view.settings

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetra.saponify.R
import com.calnetra.saponify.databinding.SettingsRowViewBinding

class SettingsItemView : LinearLayout {

    private lateinit var viewBinding: SettingsRowViewBinding

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(context, attrs, attributeSetId) {
        setUp()
    }

    private fun setUp() {
        // Inflated without a parent, so the root has no layout params until they are set
        // explicitly below.
        viewBinding = SettingsRowViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // API 23+ only
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isFocusable = true
            isClickable = true
            val outValue = TypedValue()
            context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
            // View.foreground is only available from API 23, which is why this block is gated;
            // older devices get no touch feedback from this code.
            foreground = ContextCompat.getDrawable(context, outValue.resourceId)
        }
    }

    fun populateView(text: String, hasArrow: Boolean) {
        titleView.text = text
        // GONE, unlike INVISIBLE, frees the arrow's space in the layout.
        arrowView.visibility = if (hasArrow) View.VISIBLE else View.GONE
    }

    internal val titleView: TextView
        get() = viewBinding.settingsRowViewTitle

    internal val arrowView: ImageView
        get() = viewBinding.settingsRowViewArrow
}
