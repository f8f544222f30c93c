/*
 * Lets the user enter a promo code, hands it to PromoViewModel for verification and reacts to the
 * events it emits. The view model is created through PromoViewModelFactory with a PurchaseVerifier
 * built from NetworkHelper, PreferenceManager and BillingTracker. Each event first clears the
 * loading dialog and keyboard. It then shows a new loading dialog or a failure snackbar, or on
 * success restarts LoadingIntentService and closes the screen.
 */
package com.calnetra.saponify.view.settings.promo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.calnetra.saponify.R
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.ActivityPromoBinding
import com.calnetra.saponify.network.LoadingIntentService
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.DialogHelper
import com.calnetra.saponify.view.hideKeyboard
import com.calnetra.saponify.view.settings.billing.BillingTracker
import com.calnetra.saponify.view.settings.billing.PurchaseVerifier

class PromoActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityPromoBinding

    private lateinit var viewModel: PromoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPromoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewModel = ViewModelProvider(
            this,
            PromoViewModelFactory(
                PurchaseVerifier(
                    NetworkHelper,
                    PreferenceManager,
                    BillingTracker
                )
            )
        ).get(PromoViewModel::class.java)

        // Observation is tied to this activity's lifecycle, so events are delivered only while it
        // is active.
        viewModel.event.observe(this, { processEvent(it) })

        viewBinding.activityPromoButton.setOnClickListener {
            val promo = viewBinding.activityPromoEdittext.text.toString()
            // Blank input, such as only spaces, is ignored without any event or message.
            if (promo.isNotBlank()) viewModel.onUpgradeClicked(promo)
        }
    }

    private fun processEvent(event: PromoEvent) {
        // Dismissing first means a Loading event replaces any open dialog, and Success or Error
        // leave none behind.
        DialogHelper.dismissLoadingDialog(supportFragmentManager)
        hideKeyboard(viewBinding.activityPromoInputLayout)
        when (event) {
            is PromoEvent.Loading -> DialogHelper.showLoadingDialog(
                getString(R.string.wait),
                this,
                supportFragmentManager
            )
            is PromoEvent.Success -> {
                LoadingIntentService.restartLoadingService(this, this)
                finish()
            }
            is PromoEvent.Error -> Snackbar.make(
                viewBinding.activityPromoInputLayout,
                R.string.didnt_work,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
