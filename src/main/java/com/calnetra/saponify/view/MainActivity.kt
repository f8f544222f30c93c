/*
 * Hosts the app's main screen, with a toolbar, a bottom navigation of three navigation graphs, a
 * restarted loading service, optional billing setup and a rating prompt. The bottom navigation is
 * built in onCreate on a fresh start, or in onRestoreInstanceState when the activity is recreated.
 * Either way the resulting LiveData of the selected tab's NavController is stored in
 * currentNavController. That value drives the action bar and up navigation. Billing is set up at
 * once when a premium product id is already stored, or later each time the id's LiveData emits.
 */
package com.calnetra.saponify.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.android.billingclient.api.BillingClient
import com.codemybrainsout.ratingdialog.RatingDialog
import com.calnetra.saponify.R
import com.calnetra.saponify.analytics.GaTracker
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.ActivityMainBinding
import com.calnetra.saponify.network.LoadingIntentService
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.common.setupWithNavController
import com.calnetra.saponify.view.settings.billing.BillingClientListener
import com.calnetra.saponify.view.settings.billing.BillingTracker
import com.calnetra.saponify.view.settings.billing.BillingViewModel
import com.calnetra.saponify.view.settings.billing.BillingViewModelFactory
import com.calnetra.saponify.view.settings.billing.PurchaseVerifier

/**
 * The Class MainActivity.
 *
 * The Main screen of the app.
 */
class MainActivity : AppCompatActivity() {

    /** Reference to the current navigation controller. */
    private var currentNavController: LiveData<NavController>? = null

    /**
     * Assigned first in onCreate, before any other member touches it.
     */
    private lateinit var viewBinding: ActivityMainBinding

    /************************************************************************
     * Activity Stuff
     ************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // On recreation, setup is left to onRestoreInstanceState, which runs after the saved state
        // has been restored.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        } // Else, need to wait for onRestoreInstanceState

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Runs on every onCreate, including after configuration changes.
        LoadingIntentService.restartLoadingService(this, this)

        // A blank id defers setup to the observer below, which is tied to this activity's
        // lifecycle and is never removed.
        if (PreferenceManager.premiumProductId.isNotBlank()) {
            setupBillingViewModelIfNeeded()
        } else {
            PreferenceManager.premiumProductIdLiveData.observe(this, object : Observer<String> {
                override fun onChanged(productId: String?) {
                    // Called for every emitted id, even a null or blank one, so repeat calls rely
                    // on the guard inside setupBillingViewModelIfNeeded.
                    setupBillingViewModelIfNeeded()
                }
            })
        }

        // Called on every onCreate; the builder passes a session value of 7 and a threshold of 4
        // to the rating library.
        showRateDialog()
    }

    private fun showRateDialog() {
        val ratingDialog = RatingDialog.Builder(this)
            .icon(ContextCompat.getDrawable(this, R.drawable.ic_whisk))
            .session(7)
            .title(getString(R.string.how_was_your_experience))
            .formTitle(getString(R.string.feedback))
            .formHint(getString(R.string.suggest_imporvement))
            .formCancelText(getString(R.string.cancel))
            .formSubmitText(getString(R.string.submit))
            .positiveButtonText(getString(R.string.rate_app_dialog_neutral))
            .negativeButtonText(getString(R.string.rate_app_dialog_negative))
            .negativeButtonTextColor(R.color.colorAccent)
            .positiveButtonTextColor(R.color.colorGreyDark)
            .onRatingBarFormSumbit { feedback ->
                GaTracker.trackError("FEEDBACK_SUBMITTED", Bundle().apply { putString("feedback", feedback) })
            }.threshold(4f)
            .build()

        ratingDialog.show()
    }

    private fun setupBillingViewModelIfNeeded() {
        // Guards against building a second billing client when this method is called more than
        // once.
        if (BillingViewModel.shouldSetupBillingViewModel()) {
            var purchaseListener = BillingClientListener()
            // Built from the application context, so the client holds no reference to this
            // activity.
            var billingClient = BillingClient.newBuilder(applicationContext)
                .enablePendingPurchases()
                .setListener(purchaseListener)
                .build()
            // The returned instance is not kept; the call creates the activity-scoped
            // BillingViewModel with this factory, or returns the existing one.
            ViewModelProvider(
                this,
                BillingViewModelFactory(
                    PreferenceManager.premiumProductId,
                    billingClient,
                    purchaseListener,
                    BillingTracker,
                    PurchaseVerifier(NetworkHelper, PreferenceManager, BillingTracker)
                )
            ).get(BillingViewModel::class.java)
        }
    }

    /**
     * The counterpart of the savedInstanceState check in onCreate, so the bottom navigation is set
     * up exactly once per creation.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Re-setup the bottom navigation bar once the state is restored
        setupBottomNavigationBar()
    }

    /**
     * Returns false before setupBottomNavigationBar has run or while the LiveData has no value
     * yet.
     */
    override fun onSupportNavigateUp(): Boolean = currentNavController?.value?.navigateUp() ?: false

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button hides the keyboard, then falls through to the default handling.
        if (item.itemId == android.R.id.home) {
            viewBinding.navHostContainer.hideKeyboard()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets the up bottom navigation bar.
     */
    private fun setupBottomNavigationBar() {
        // One graph per bottom-navigation tab: recipes, oils and settings.
        val navGraphIds = listOf(R.navigation.recipes, R.navigation.oils, R.navigation.settings)
        val controller = viewBinding.activityMainNavigation.setupWithNavController(
                navGraphIds,
                supportFragmentManager,
                R.id.nav_host_container,
                intent
        )

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(this, Observer { navController ->
            setupActionBarWithNavController(navController)
        })
        // Kept so onSupportNavigateUp navigates within the currently selected tab.
        currentNavController = controller
    }

    fun setSelectedSettingsTab() {
        // Setting selectedItemId switches tabs just as a user tap would.
        viewBinding.activityMainNavigation.selectedItemId = R.id.settings
    }

    companion object {

        /**
         * FLAG_ACTIVITY_CLEAR_TASK takes effect only together with NEW_TASK; the pair clears the
         * existing task so MainActivity starts as its new root.
         */
        fun getRestartIntent(activity: Activity): Intent = Intent(activity, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
