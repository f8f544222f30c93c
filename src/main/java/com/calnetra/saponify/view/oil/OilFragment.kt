/*
 * Shows a single oil for viewing, editing or creating, and lets the user save or delete it, with
 * OilViewModel's screenState LiveData driving every visible change. onCreate builds the view model
 * from the navigation args and any oil restored from saved state. Each state goes through
 * updateUi, which manages the loading dialog and passes render states to processOilState for
 * snackbars, navigating back or opening the links dialog. The options menu is built from the oil
 * type and the loading state, and its actions are forwarded to the view model. The form contents
 * are read back from the oil view on pause, on save and into the saved-instance bundle.
 */
package com.calnetra.saponify.view.oil

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.calnetra.saponify.R
import com.calnetra.saponify.analytics.FConfig
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.FragmentOilBinding
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.BaseDialogFragment
import com.calnetra.saponify.view.DialogHelper
import com.calnetra.saponify.view.common.BaseFragment
import com.calnetra.saponify.view.common.ScreenState
import com.calnetra.saponify.view.common.onDestroyNullable
import com.calnetra.saponify.view.login.LoginActivity
import com.calnetra.saponify.view.oil.product.OilLinksFragment

class OilFragment : BaseFragment(), BaseDialogFragment.OnDialogCreatedListener {

    private val args: OilFragmentArgs by navArgs()

    private lateinit var viewModel: OilViewModel
    /**
     * Only valid while a view exists, so callbacks that can run without a view, such as
     * onSaveInstanceState, check view before reading it.
     */
    private var viewBinding: FragmentOilBinding by onDestroyNullable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val preferences = PreferenceManager
        val networkHelper = NetworkHelper
        val repository = RecipeRepository(
            RecipeDatabase.getDatabase(requireContext()).oilsDao(),
            NetworkHelper
        )

        // Null on first creation; after recreation it holds the form contents written in
        // onSaveInstanceState, and it is handed to the factory with the nav args.
        val oil = savedInstanceState?.getParcelable<Oil?>(OIL_SAVE_INSTANCE_KEY)

        // Scoped to this fragment, so the factory runs only when no OilViewModel exists yet for
        // it; on a configuration change the existing instance is reused and the restored oil
        // passed here is not used.
        viewModel =
            ViewModelProvider(this, OilViewModelFactory(preferences, networkHelper, repository, args, oil))[OilViewModel::class.java]

        // The observer is owned by the fragment, not the view lifecycle, and LiveData delivers
        // only once the owner is started, by which point onCreateView has set the binding.
        viewModel.screenState.observe(this) {
            updateUi(it)
        }
        // The links count matters only for the link item of a NonEditableOil, which is shown when
        // at least one link exists.
        viewModel.linksCount.observe(this) { updateMenu() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentOilBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()

        // Passes the oil as currently edited in the form, so the view model receives the latest
        // input whenever the screen leaves the foreground.
        viewModel.onPause(
            oil = viewBinding.fragmentOilOilView.getOil()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (view != null) {
            val oil = viewBinding.fragmentOilOilView.getOil()
            outState.putParcelable(OIL_SAVE_INSTANCE_KEY, oil)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.oil_save, menu)

        // While loading, save and delete stay visible but disabled, so a second request cannot
        // start before the first one ends.
        val isLoading = viewModel.screenState.value is ScreenState.Loading

        menu.findItem(R.id.menu_action_oil_save).isEnabled = !isLoading
        menu.findItem(R.id.menu_action_oil_delete).isEnabled = !isLoading

        // Visibility by type: EditableOil shows save and delete, NewOil shows only save,
        // NonEditableOil shows neither and may show the link item.
        when (viewModel.oilType) {
            is OilType.EditableOil -> {
                menu.findItem(R.id.menu_action_oil_save).isVisible = true
                menu.findItem(R.id.menu_action_oil_delete).isVisible = true
                menu.findItem(R.id.menu_action_oil_link).isVisible = false
            }
            is OilType.NonEditableOil -> {
                menu.findItem(R.id.menu_action_oil_save).isVisible = false
                menu.findItem(R.id.menu_action_oil_delete).isVisible = false
                // A null count counts as 0, so the link item stays hidden until the count is above
                // 0 and the referral feature flag is on; this branch never sets it to false, so
                // otherwise it keeps the visibility from the menu resource.
                if ((viewModel.linksCount.value ?: 0) > 0 && FConfig.isReferralLinksFeatureEnabled) {
                    menu.findItem(R.id.menu_action_oil_link).isVisible = true
                }
            }
            is OilType.NewOil -> {
                menu.findItem(R.id.menu_action_oil_save).isVisible = true
                menu.findItem(R.id.menu_action_oil_delete).isVisible = false
                menu.findItem(R.id.menu_action_oil_link).isVisible = false
            }
        }

        // The listeners are attached again each time the menu is inflated, and returning true
        // marks the click as handled.
        menu.findItem(R.id.menu_action_oil_save).setOnMenuItemClickListener {
            OilTracker.trackOnSaveClicked()

            saveOil()

            true
        }

        menu.findItem(R.id.menu_action_oil_delete).setOnMenuItemClickListener {
            OilTracker.trackOnDeleteClicked()

            showConfirmDeleteRecipeDialog()

            true
        }

        menu.findItem(R.id.menu_action_oil_link).setOnMenuItemClickListener {
            viewModel.onCartClicked()

            true
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun saveOil() {
        hideKeyboard()

        // Reads the form as a response object; the outcome comes back later as a render state, not
        // as a return value.
        viewModel.onSaveClicked(
            viewBinding.fragmentOilOilView.getOilResponse()
        )
    }

    /**
     * Called from the positive button of the delete dialog; the result arrives as
     * SuccessfullyDeletedOil or FailedToDeletedOil.
     */
    internal fun deleteOil() {
        hideKeyboard()

        viewModel.onDeleteClicked()
    }

    private fun updateUi(oilState: ScreenState<OilState>) {
        // Every state first closes any loading dialog, so a Loading followed by a Render leaves no
        // dialog open, and two Loading states in a row show just one.
        DialogHelper.dismissLoadingDialog(parentFragmentManager)
        updateMenu()

        when (oilState) {
            is ScreenState.Loading -> DialogHelper.showLoadingDialog(
                message = getString(R.string.wait),
                activity = requireActivity(),
                fragmentManager = parentFragmentManager
            )
            is ScreenState.Render -> processOilState(oilState.renderState)
        }
    }

    private fun processOilState(renderState: OilState) {
        OilTracker.trackProcessOilState(renderState)

        hideKeyboard()

        // Both success states and the delete and load failures leave the screen, while save,
        // validation, network and authorisation failures keep the user here with the form intact
        // so they can retry.
        when (renderState) {
            is OilState.ShowOilState -> {
                val oilType = viewModel.oilType
                showTitle(oilType, renderState.oil)

                viewBinding.fragmentOilOilView.showOil(
                    viewModel.oilType,
                    renderState.oil
                )
                // Runs after the oil has been drawn, so the view model learns that this
                // ShowOilState has been consumed.
                viewModel.onOilShown()
            }
            is OilState.SuccessfullySavedOil -> {
                Snackbar.make(
                    requireView(),
                    getString(R.string.successfully_created_oil),
                    Snackbar.LENGTH_SHORT
                ).show()

                goToPreviousScreen()
            }
            is OilState.SuccessfullyUpdatedOil -> {
                Snackbar.make(
                    requireView(),
                    getString(R.string.successfully_updated_oil),
                    Snackbar.LENGTH_SHORT
                ).show()

                goToPreviousScreen()
            }
            is OilState.FailedToSaveOrUpdateOil -> {
                Snackbar.make(
                    requireView(),
                    getString(R.string.failed_to_save_oil),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            // Without a loaded oil there is nothing to show, so the user is sent back as well as
            // told.
            OilState.FailedToLoadOil -> {
                Snackbar.make(
                    requireView(),
                    getString(R.string.failed_to_load_oil),
                    Snackbar.LENGTH_SHORT
                ).show()

                goToPreviousScreen()
            }
            is OilState.OilCannotBeSaved -> {
                Snackbar.make(
                    requireView(),
                    getString(R.string.oil_cannot_be_saved),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            OilState.SuccessfullyDeletedOil -> {
                Snackbar.make(
                    requireView(),
                    getString(R.string.successfully_deleted_oil),
                    Snackbar.LENGTH_SHORT
                ).show()

                goToPreviousScreen()
            }
            OilState.FailedToDeletedOil -> {
                Snackbar.make(requireView(), getString(R.string.failed_delete_oil), Snackbar.LENGTH_SHORT)
                    .show()
            }
            is OilState.NoInternetConnection -> {
                Snackbar.make(
                    requireView(),
                    renderState.errorMessage,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            OilState.NotAuthorised -> {
                Snackbar.make(
                    requireView(),
                    R.string.not_authorised_to_save_oil,
                    Snackbar.LENGTH_SHORT
                )
                    .setAction(R.string.sign_in) {
                        // The Sign in action opens LoginActivity on top of this screen, which
                        // stays in the back stack.
                        startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }
                    .show()
            }
            is OilState.LinksScreenOpen -> {
                val fragment =
                    childFragmentManager.findFragmentByTag(OIL_LINKS_DIALOG_TAG)
                // The tag check stops a redelivered LinksScreenOpen state, or one that arrives
                // after recreation, from stacking a second links dialog over one the child
                // fragment manager already holds.
                if (fragment == null) {
                    OilLinksFragment.getInstance(renderState.oilId, renderState.oilTitle)
                        .show(childFragmentManager, OIL_LINKS_DIALOG_TAG)
                }
            }
        }
    }

    private fun showTitle(
        oilType: OilType,
        oil: Oil
    ) {
        // Existing oils use their own title; a new oil gets a fixed placeholder, because the oil
        // passed in has no title chosen by the user yet.
        when (oilType) {
            is OilType.EditableOil -> setTitle(oil.title)
            is OilType.NonEditableOil -> setTitle(oil.title)
            is OilType.NewOil -> setTitle(getString(R.string.new_oil))
        }
    }

    private fun showConfirmDeleteRecipeDialog() {
        val tag = OIL_DELETE_DIALOG_TAG
        val fragment = childFragmentManager.findFragmentByTag(tag)
        // Same tag check as the links dialog, so repeated taps on delete open only one
        // confirmation.
        if (fragment == null) {
            val dialogBuilder = BaseDialogFragment.Builder(requireContext())
                .setTitle(R.string.confirm_delete_oil_title)
                .setMessage(R.string.confirm_delete_oil_message)
                .setPositiveButton(R.string.yes)
                .setNegativeButton(R.string.no)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)

            val dialog = dialogBuilder.build()
            dialog.show(childFragmentManager, tag)
        }
    }

    /**
     * The delete dialog gets its listeners here, when it is first created and when it is
     * restored after recreation.
     */
    override fun onDialogCreated(baseFragment: BaseDialogFragment) {
        baseFragment.setOnNegativeClickListener { it.dismiss() }
        // The positive click only starts the deletion; what happens next depends on the state the
        // view model emits.
        baseFragment.setOnPositiveClickListener { deleteOil() }
    }

    companion object {
        /**
         * The bundle key for the edited oil and the tags for the two child dialogs, which the
         * lookups above rely on to find dialogs already showing.
         */
        private const val OIL_SAVE_INSTANCE_KEY = "OIL_SAVE_INSTANCE_KEY"
        private const val OIL_DELETE_DIALOG_TAG = "OIL_DELETE_DIALOG_TAG"
        private const val OIL_LINKS_DIALOG_TAG = "OIL_LINKS_DIALOG_TAG"
    }
}
