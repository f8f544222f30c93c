/*
 * Wraps the inflated premium layout in a LinearLayout and switches between a card shown to premium
 * users and an upgrade card shown to everyone else. The host wires the upgrade and info buttons
 * through the two listener setters and calls populateView with the user's premium flag. The
 * internal properties read straight from the binding, so they always return the views of the
 * single inflated layout.
 */
package com.calnetra.saponify.view.settings.billing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.calnetra.saponify.databinding.PremiumViewBinding

class PremiumView : LinearLayout {

    private val viewBinding: PremiumViewBinding

    internal val premiumLayout: CardView
        get() = viewBinding.premiumViewUpgradePremiumLayout

    internal val upgradeLayout: CardView
        get() = viewBinding.premiumViewUpgradeLayout

    internal val upgradeButton: Button
        get() = viewBinding.premiumViewUpgradeButton

    internal val infoButton: ImageView
        get() = viewBinding.premiumViewInfo

    constructor(context: Context) : super(context) {
        // The layout is inflated without a parent, so its root gets no layout params from the XML.
        // It must therefore be added by hand, and full-width, wrap-height params are set on both
        // this view and the root. The other two constructors repeat these steps unchanged.
        viewBinding = PremiumViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = PremiumViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(context, attrs, attributeSetId) {
        viewBinding = PremiumViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewBinding.root.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setOnPurchaseClickListener(upgradePressed: () -> Unit) {
        // setOnClickListener replaces any earlier listener, so only the callback from the latest
        // call runs.
        upgradeButton.setOnClickListener {
            upgradePressed()
        }
    }

    fun setOnInfoClickListener(infoPressed: () -> Unit) {
        infoButton.setOnClickListener {
            infoPressed()
        }
    }

    fun populateView(isPremium: Boolean) {
        // Exactly one of the two cards is visible at a time, and GONE also frees the hidden card's
        // space in the layout.
        premiumLayout.visibility = if (isPremium) View.VISIBLE else View.GONE
        upgradeLayout.visibility = if (isPremium) View.GONE else View.VISIBLE
    }
}
