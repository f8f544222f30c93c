/*
 * Runs the settings screen. It fills a settings list, a units selector and a premium panel from
 * SettingsViewModel state, and turns that view model's one-off events into navigation, dialogs and
 * snackbars. SettingsViewModel is created in onActivityCreated, so nothing may read viewModel
 * before then, and onResume asks it for fresh state each time. A second view model for billing is
 * scoped to the activity. It is created only once a premium product id exists and
 * BillingViewModel.shouldSetupBillingViewModel() allows it, and its events go through
 * processBillingEvent.
 */
package com.calnetra.saponify.view.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.google.android.material.snackbar.Snackbar
import com.calnetra.saponify.R
import com.calnetra.saponify.SaponifyApplication
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.FragmentSettingsBinding
import com.calnetra.saponify.network.LoadingIntentService
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.BaseDialogFragment
import com.calnetra.saponify.view.DialogHelper
import com.calnetra.saponify.view.MainActivity
import com.calnetra.saponify.view.common.BaseFragment
import com.calnetra.saponify.view.common.onDestroyNullable
import com.calnetra.saponify.view.login.LoginActivity
import com.calnetra.saponify.view.openBrowser
import com.calnetra.saponify.view.openMailApp
import com.calnetra.saponify.view.openPlayStore
import com.calnetra.saponify.view.settings.about.AboutActivity
import com.calnetra.saponify.view.settings.advanced.AdvancedSettingsActivity
import com.calnetra.saponify.view.settings.billing.BillingClientListener
import com.calnetra.saponify.view.settings.billing.BillingEvent
import com.calnetra.saponify.view.settings.billing.BillingTracker
import com.calnetra.saponify.view.settings.billing.BillingViewModel
import com.calnetra.saponify.view.settings.billing.BillingViewModelFactory
import com.calnetra.saponify.view.settings.billing.PurchaseVerifier
import com.calnetra.saponify.view.settings.credits.CreditsActivity
import com.calnetra.saponify.view.settings.promo.PromoActivity
import kotlinx.coroutines.Dispatchers

class SettingsFragment : BaseFragment(), BaseDialogFragment.OnDialogCreatedListener {

    /**
     * Assigned in onActivityCreated. The click lambdas set up in onViewCreated read it only when
     * they run, not while they are being registered.
     */
    private lateinit var viewModel: SettingsViewModel
    /**
     * Stays null until setupBillingViewModelIfNeeded builds it, and stays null for good if no
     * product id arrives or the gate refuses. The purchase click then falls back to an error
     * snackbar.
     */
    private var billingViewModel: BillingViewModel? = null

    /**
     * Goes through the onDestroyNullable delegate instead of lateinit. onCreateView assigns it
     * before any other method here reads it.
     */
    private var viewBinding: FragmentSettingsBinding by onDestroyNullable()

    private lateinit var settingsAdapter: SettingsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false lets the fragment manager attach the root to the container itself, so the
        // root is not added twice.
        viewBinding = FragmentSettingsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.fragmentSettingSignedInPremium.setOnPurchaseClickListener {
            // onPurchasePremiumClicked returns a non-null Unit, so the run block executes only
            // when billingViewModel is null.
            billingViewModel?.onPurchasePremiumClicked() ?: run {
                showErrorSnackbar(
                    R.string.didnt_work,
                    subject = "Billing error",
                    details = "BillingViewModel was null"
                )
            }
        }

        viewBinding.fragmentSettingSignedInPremium.setOnInfoClickListener {
            viewModel.onPremiumInfoClicked()
        }

        // The adapter only forwards the tapped item. SettingsViewModel decides which SettingsEvent
        // comes back.
        settingsAdapter = SettingsAdapter().apply {
            onItemClick = { viewModel.onSettingsItemClicked(it) }
        }
        with(viewBinding.fragmentSettingsSignedInRecyclerview) {
            // The list's own size does not change with adapter contents, which lets RecyclerView
            // skip a relayout on data changes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = settingsAdapter

            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // If the drawable cannot be loaded, the decoration keeps its default divider.
                    ContextCompat.getDrawable(context, R.drawable.divider)?.let {
                        setDrawable(it)
                    }
                }
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val networkHelper = NetworkHelper
        // Scoped to this fragment, so the provider returns the same instance after a configuration
        // change, and the factory, with its repository on Dispatchers.IO, is used only the first
        // time.
        viewModel = ViewModelProvider(
            this, SettingsViewModelFactory(
                SettingsTracker,
                PreferenceManager,
                networkHelper,
                RecipeRepository(
                    RecipeDatabase
                        .getDatabase(SaponifyApplication.context)
                        .oilsDao(), networkHelper, Dispatchers.IO
                )
            )
        ).get(SettingsViewModel::class.java)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view never ends up with duplicates. The !! expects state and event never to
        // carry null.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            processState(it!!)
        })
        viewModel.event.observe(viewLifecycleOwner, Observer {
            processEvent(it!!)
        })

        // With a product id already stored, billing is set up at once. Otherwise setup waits for
        // the LiveData. Every emission calls setupBillingViewModelIfNeeded again and ignores the
        // emitted value, so repeated calls are held back only by shouldSetupBillingViewModel.
        if (PreferenceManager.premiumProductId.isNotBlank()) {
            setupBillingViewModelIfNeeded()
        } else {
            PreferenceManager.premiumProductIdLiveData.observe(viewLifecycleOwner, Observer {
                setupBillingViewModelIfNeeded()
            })
        }
    }

    private fun setupBillingViewModelIfNeeded() {
        // Gates the whole setup. When it returns false, billingViewModel keeps whatever value it
        // had.
        if (BillingViewModel.shouldSetupBillingViewModel()) {
            val billingListener = BillingClientListener()
            // The application context keeps the BillingClient from holding this activity. Purchase
            // results reach billingListener, which the factory hands to the view model as well.
            val billingClient = BillingClient
                .newBuilder(requireContext().applicationContext)
                .enablePendingPurchases()
                .setListener(billingListener)
                .build()
            // The product id is read from PreferenceManager at this moment, not taken from the
            // observed LiveData value.
            val billingViewModelFactory = BillingViewModelFactory(
                PreferenceManager.premiumProductId,
                billingClient,
                billingListener,
                BillingTracker,
                PurchaseVerifier(
                    NetworkHelper,
                    PreferenceManager,
                    BillingTracker
                )
            )
            // Activity scope lets this instance outlive the fragment's view, while its event
            // observer is still tied to viewLifecycleOwner. If event is null, no billing events
            // are handled here.
            billingViewModel =
                ViewModelProvider(requireActivity(), billingViewModelFactory)
                    .get(BillingViewModel::class.java).also {
                        it.event?.observe(
                            viewLifecycleOwner,
                            Observer { processBillingEvent(it!!) })
                    }
        }
    }


    override fun onResume() {
        super.onResume()
        // Refresh the state every time the fragment resumes.
        viewModel.updateState()
    }

    private fun processState(state: SettingsState) {
        // populate only replaces the data. notifyDataSetChanged then redraws every row.
        settingsAdapter.populate(state.settingsList)
        settingsAdapter.notifyDataSetChanged()
        // The units view gets a callback that reports the chosen units back to the view model.
        viewBinding.fragmentSettingsUnitsView.populateView(state.units) {
            viewModel.onUnitsSelected(it)
        }
        // The signed-out layout and the premium panel are toggled separately. The premium panel is
        // only touched when signed in.
        viewBinding.fragmentSettingsSignedOutLayout.visibility =
            if (!state.isSignedIn) View.VISIBLE else View.GONE

        if (state.isSignedIn) {
            viewBinding.fragmentSettingSignedInPremium.visibility =
                if (state.isSignedIn) View.VISIBLE else View.GONE
            viewBinding.fragmentSettingSignedInPremium.populateView(state.isPremium)
        }
    }

    private fun processEvent(event: SettingsEvent) {
        // Any open loading dialog is dismissed first. A Loading event then shows a fresh one, and
        // every other event leaves none on screen.
        DialogHelper.dismissLoadingDialog(parentFragmentManager)
        when (event) {
            is SettingsEvent.Loading -> {
                DialogHelper.showLoadingDialog(
                    getString(R.string.wait),
                    requireActivity(),
                    parentFragmentManager
                )
            }
            is SettingsEvent.OpenSignInScreen -> {
                val intent = Intent(activity, LoginActivity::class.java)
                startActivity(intent)
            }
            is SettingsEvent.SignOut -> {
                // Sign-out restarts MainActivity through its restart intent rather than simply
                // finishing this screen.
                startActivity(
                    MainActivity.getRestartIntent(
                        requireActivity()
                    )
                )
            }
            is SettingsEvent.Promo -> {
                val intent = Intent(requireActivity(), PromoActivity::class.java)
                startActivity(intent)
            }
            is SettingsEvent.RateApp -> {
                requireActivity().openPlayStore()
            }
            is SettingsEvent.AboutApp -> {
                val intent = Intent(requireActivity(), AboutActivity::class.java)
                startActivity(intent)
            }
            is SettingsEvent.ContactUs -> {
                requireActivity().openMailApp()
            }
            is SettingsEvent.ShowConfirmDeleteAccountDialog -> {
                showConfirmDeleteAccountDialog()
            }
            is SettingsEvent.DeleteAccountFailure -> {
                showErrorSnackbar(
                    R.string.failed_delete_account,
                    "Delete account error",
                    "Failed to delete account"
                )
            }
            is SettingsEvent.Credits -> {
                val intent = Intent(requireActivity(), CreditsActivity::class.java)
                startActivity(intent)
            }
            SettingsEvent.Advanced -> {
                val intent = Intent(requireActivity(), AdvancedSettingsActivity::class.java)
                startActivity(intent)
            }
            SettingsEvent.ShowPremiumInfo -> {
                showPremiumInfoDialog()
            }
            is SettingsEvent.FacebookGroup -> {
                requireActivity().openBrowser("https://www.facebook.com/groups/000000000000000/")
            }
        }
    }

    private fun processBillingEvent(event: BillingEvent) {
        // Same as in processEvent: whatever billing event arrives clears a pending loading dialog
        // first.
        DialogHelper.dismissLoadingDialog(parentFragmentManager)
        when (event) {
            is BillingEvent.Loading -> {
                DialogHelper.showLoadingDialog(
                    getString(R.string.wait),
                    requireActivity(),
                    parentFragmentManager
                )
            }
            is BillingEvent.SuccessfulPurchase -> {
                // After a purchase, the loading service is restarted and state is requested again
                // so the premium panel can pick up the new status.
                LoadingIntentService.restartLoadingService(requireContext(), this)
                viewModel.updateState()
            }
            is BillingEvent.LaunchBillingFlow -> {
                // launchBillingFlow needs the hosting Activity. Its result comes back through the
                // listener given to the BillingClient builder.
                event.billingClient.launchBillingFlow(
                    requireActivity(),
                    event.params
                )
            }
            is BillingEvent.Error -> {
                // The message and details come from the billing error itself, so the email draft
                // carries them.
                showErrorSnackbar(
                    event.error.messageResId,
                    "Billing error",
                    event.error.details
                )
            }
            is BillingEvent.Consumed -> {
                Toast.makeText(
                    requireContext(),
                    "Consumed purchase code ${event.details}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun showConfirmDeleteAccountDialog() {
        // A dialog already under this tag means the confirmation is showing, for example after a
        // repeated event, so a second copy is not added.
        if (childFragmentManager.findFragmentByTag(CONFIRM_DELETE_ACCOUNT_DIALOG) != null) {
            return
        }

        BaseDialogFragment
            .Builder(requireContext())
            .setTitle(R.string.confirm_delete_account)
            .setMessage(R.string.delete_account_details)
            .setPositiveButton(R.string.no)
            .setNegativeButton(R.string.yes)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .build()
            .show(childFragmentManager, CONFIRM_DELETE_ACCOUNT_DIALOG)
    }

    /**
     * The delete-account dialog gets its listeners here, when it is first created and when it is
     * restored after recreation.
     */
    override fun onDialogCreated(baseFragment: BaseDialogFragment) {
        // Only the delete-account dialog is wired. The premium info dialog, tagged differently,
        // gets no listeners here.
        if (baseFragment.tag != CONFIRM_DELETE_ACCOUNT_DIALOG) return
        baseFragment.setOnPositiveClickListener(object : BaseDialogFragment.OnDialogClickListener {
            override fun onClick(baseFragment: BaseDialogFragment) {
                baseFragment.dismiss()
            }
        })
        baseFragment.setOnNegativeClickListener(object : BaseDialogFragment.OnDialogClickListener {
            override fun onClick(baseFragment: BaseDialogFragment) {
                // Confirming only forwards to the view model. The outcome arrives later as a
                // SettingsEvent, such as DeleteAccountFailure.
                viewModel.onDeleteAccountConfirmed()
            }
        })
    }

    private fun showErrorSnackbar(
        @StringRes messageResId: Int,
        subject: String,
        details: String
    ) {
        // This tracking call runs for every snackbar this method shows, whatever the subject.
        SettingsTracker.trackEmailUsFailedPaymentSnackbarShown()
        // LENGTH_INDEFINITE keeps the snackbar up until its action is tapped or it is dismissed.
        Snackbar
            .make(requireView(), messageResId, Snackbar.LENGTH_INDEFINITE)
            .setAction(
                R.string.email_us,
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        SettingsTracker.trackEmailUsFailedPaymentClicked()
                        // The subject and details given to this method are put into the email
                        // draft so the message carries the context of the error.
                        requireActivity().openMailApp(subject, "More details: $details")
                    }
                }
            )
            .show()
    }


    /**
     * Unlike the delete dialog, this one shows without checking for an existing copy under its
     * tag.
     */
    private fun showPremiumInfoDialog() {
        BaseDialogFragment.Builder(requireContext())
            .setIconResId(R.drawable.ic_whisk)
            .setTitle(getString(R.string.with_premium_account))
            .setMessage(getString(R.string.list_premium_benefits))
            .setPositiveButton(R.string.ok)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .build()
            .show(childFragmentManager, PREMIUM_INFO_DIALOG)
    }


    /**
     * Both constants are fragment tags in childFragmentManager. onDialogCreated compares against
     * them to tell the dialogs apart.
     */
    companion object {
        private const val CONFIRM_DELETE_ACCOUNT_DIALOG = "CONFIRM_DELETE_ACCOUNT_DIALOG"
        private const val PREMIUM_INFO_DIALOG = "PREMIUM_INFO_DIALOG"
    }

}
