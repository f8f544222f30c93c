/*
 * Runs the recipe editing screen. It builds a RecipeViewModel from navigation arguments and any
 * saved state, observes its screen state, and turns each RecipeState into a view update, snackbar,
 * dialog or navigation step. The user's edits live in RecipeDetailsView, so the current recipe and
 * units type are read back from that view whenever the view model needs them: on pause, on
 * activity results, on save and when state is saved. Oils picked on another screen arrive through
 * the activity-scoped SharedRecipeViewModel. Dialogs are looked up by tag before they are shown,
 * so repeated taps do not stack copies. Dialog listeners are attached again through the two
 * onDialogCreated callbacks, so deleting runs from the menu, through the confirmation dialog's
 * positive button, to the view model, whose success state closes the screen.
 */
package com.calnetra.saponify.view.recipe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.calnetra.saponify.R
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.FragmentRecipeBinding
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.utils.UnitsConverter
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.utils.navigate
import com.calnetra.saponify.view.BaseDialogFragment
import com.calnetra.saponify.view.DialogHelper
import com.calnetra.saponify.view.MainActivity
import com.calnetra.saponify.view.openShareChooser
import com.calnetra.saponify.view.common.BaseFragment
import com.calnetra.saponify.view.common.ScreenState
import com.calnetra.saponify.view.common.onDestroyNullable
import com.calnetra.saponify.view.login.LoginActivity
import com.calnetra.saponify.view.oil.product.OilLinksFragment
import com.calnetra.saponify.view.oil_list.SharedRecipeViewModel
import com.calnetra.saponify.view.recipe.details.RecipeDetailsView
import com.calnetra.saponify.view.recipe.details.RecipeDetailsViewActionListener
import com.calnetra.saponify.view.recipe.details.oils.OilsUnitsType
import com.calnetra.saponify.view.recipe.details.totalweight.TotalWeightDialogFragment
import com.calnetra.saponify.view.recipe.percents.RecipePercentsDialogFragment
import com.calnetra.saponify.view.recipe.qualities.RecipeQualitiesHostFragment
import com.calnetra.saponify.view.settings.advanced.AdvancedSettingsActivity

/**
 * Implements both dialog-created callbacks so that the total weight dialog and the delete
 * confirmation dialog get their click listeners here, both when first shown and when restored by
 * the fragment manager.
 */
class RecipeFragment : BaseFragment(), TotalWeightDialogFragment.OnDialogCreatedListener,
        BaseDialogFragment.OnDialogCreatedListener {

    /**
     * Navigation arguments are passed straight to the view model factory rather than read in this
     * fragment.
     */
    private val args by navArgs<RecipeFragmentArgs>()
    /**
     * Scoped to the activity, so it outlives this fragment and carries the oil selection back from
     * the oil-picking screen.
     */
    private val sharedRecipeViewModel by activityViewModels<SharedRecipeViewModel>()
    private var viewBinding by onDestroyNullable<FragmentRecipeBinding>(this)

    /**
     * Assigned in onCreate; every other method here relies on it, so none may run before onCreate.
     */
    private lateinit var viewModel: RecipeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val networkHelper = NetworkHelper
        val recipeRepository = RecipeRepository(
                RecipeDatabase.getDatabase(requireContext()).oilsDao(),
                networkHelper
        )
        // All three restored values are null on a fresh start; the factory receives them together
        // with args.
        val currentRecipe = savedInstanceState?.getParcelable<Recipe>(RECIPE_SAVE_INSTANCE_KEY)
        // A bundle without this entry yields null, which the nullable cast passes through
        // unchanged.
        val unitsType = savedInstanceState?.getSerializable(PERCENTS_DATA_SAVE_INSTANCE_KEY) as OilsUnitsType?
        val slug = savedInstanceState?.getString(SLUG_SAVE_INSTANCE_KEY)
        val factory = RecipeViewModelFactory(
                recipeTracker = RecipeTracker,
                preferenceManager = PreferenceManager,
                networkHelper = networkHelper,
                recipeRepository = recipeRepository,
                args = args,
                restoredRecipe = currentRecipe,
                restoredUnitsType = unitsType,
                restoredSlug = slug
        )
        // On a configuration change ViewModelProvider returns the existing view model and the
        // factory is not used, so the restored values only matter after the view model itself is
        // gone.
        viewModel = ViewModelProvider(this, factory).get(RecipeViewModel::class.java)

        // Observed with the fragment's own lifecycle, not the view's, so rendering waits until the
        // fragment is started; by then onCreateView has set the binding that updateUi reaches
        // through recipeDetailsView.
        viewModel.screenState.observe(this) { updateUi(it) }

        sharedRecipeViewModel.selectedOilsLiveData.observe(this) {
            // A null selection is ignored, so only a real list of oils reaches the view model.
            if (it != null) viewModel.selectedOilsUpdated(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewBinding = FragmentRecipeBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        // The view model is told after the keyboard is hidden, so any dialog or render it triggers
        // does not appear with the keyboard still open.
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The recipe and units type are read from the view here, while the binding still exists,
        // and handed to the view model.
        viewModel.onPause(currentRecipe, currentUnitsType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        hideKeyboard()
        // Every request code is forwarded, including RECIPE_PERCENTS_FRAGMENT_REQUEST_CODE from
        // the percents dialog, together with the recipe as it now stands in the view.
        viewModel.onActivityResult(requestCode, resultCode, data, currentRecipe)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when there is no view, because currentRecipe and currentUnitsType both
        // read from the view binding.
        view?.let {
            outState.putParcelable(RECIPE_SAVE_INSTANCE_KEY, currentRecipe)
            outState.putSerializable(PERCENTS_DATA_SAVE_INSTANCE_KEY, currentUnitsType)
            // The slug is a String and onCreate reads it back with getString.
            outState.putSerializable(SLUG_SAVE_INSTANCE_KEY, viewModel.slug)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when this fragment is destroyed, so the activity-scoped shared state is reset
        // before another recipe screen can observe it.
        sharedRecipeViewModel.reset()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.recipe_save, menu)
        // The menu is rebuilt through updateMenu on every render, so its enabled state follows
        // whether the latest screen state is Loading.
        val isInProgress = viewModel.screenState.value is ScreenState.Loading
        menu.findItem(R.id.menu_action_recipe_save).isEnabled = !isInProgress
        menu.findItem(R.id.menu_action_recipe_delete).isEnabled = !isInProgress
        menu.findItem(R.id.menu_action_recipe_share).isEnabled = !isInProgress

        // A new recipe can only be saved; delete and share appear only for an existing recipe.
        when (viewModel.recipeType) {
            is RecipeType.NewRecipe -> {
                menu.findItem(R.id.menu_action_recipe_save).isVisible = true
                menu.findItem(R.id.menu_action_recipe_delete).isVisible = false
                menu.findItem(R.id.menu_action_recipe_share).isVisible = false
            }
            is RecipeType.ExistingRecipe -> {
                menu.findItem(R.id.menu_action_recipe_save).isVisible = true
                menu.findItem(R.id.menu_action_recipe_delete).isVisible = true
                menu.findItem(R.id.menu_action_recipe_share).isVisible = true
            }
        }

        menu.findItem(R.id.menu_action_recipe_save).setOnMenuItemClickListener {
            saveRecipe()
            true
        }
        // Delete goes through a confirmation dialog; the actual delete happens in the dialog's
        // positive click listener.
        menu.findItem(R.id.menu_action_recipe_delete).setOnMenuItemClickListener {
            showConfirmDeleteRecipeDialog()
            true
        }
        menu.findItem(R.id.menu_action_recipe_share).setOnMenuItemClickListener {
            shareRecipe()
            true
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Internal rather than private because the delete dialog's listener in onDialogCreated calls
     * it.
     */
    internal fun deleteRecipe() {
        hideKeyboard()
        viewModel.onDeleteClicked()
    }

    private fun shareRecipe() {
        hideKeyboard()
        viewModel.onShareClicked()
    }

    private fun saveRecipe() {
        hideKeyboard()
        val currentUnits = PreferenceManager.units
        // The recipe sent for saving comes from getRecipeResponse in the user's chosen units, not
        // from the currentRecipe getter.
        val recipe = recipeDetailsView.getRecipeResponse(currentUnits)
        viewModel.onSaveClicked(recipe)
    }

    private fun updateUi(screenState: ScreenState<RecipeState>) {
        // The loading dialog is always dismissed first, so a Render state closes it and a Loading
        // state shows only one fresh copy.
        updateMenu()
        DialogHelper.dismissLoadingDialog(parentFragmentManager)
        when (screenState) {
            is ScreenState.Loading -> DialogHelper.showLoadingDialog(getString(R.string.wait),
                    requireActivity(), parentFragmentManager)
            is ScreenState.Render -> processRecipeState(screenState.renderState)
        }
    }

    private fun processRecipeState(renderState: RecipeState) {
        when (renderState) {
            is RecipeState.ShowRecipe -> {
                showRecipe(renderState.recipe, renderState.unitsType, renderState.units)
                // The view model is told once the recipe has been drawn into the view.
                viewModel.onRecipeShown()
            }
            is RecipeState.SuccessfullySavedRecipe -> {
                Snackbar.make(requireView(), getString(R.string.success_created_recipe),
                        Snackbar.LENGTH_LONG).show()
                // Creating and updating both close the screen on success; a failed save leaves the
                // user on the screen to retry.
                goToPreviousScreen()
            }
            is RecipeState.SuccessfullyUpdatedRecipe -> {
                Snackbar.make(requireView(), getString(R.string.successfully_saved_recipe),
                        Snackbar.LENGTH_LONG).show()
                goToPreviousScreen()
            }
            is RecipeState.FailedToSaveOrUpdateRecipe -> {
                Snackbar.make(requireView(), getString(R.string.failed_save_recipe),
                        Snackbar.LENGTH_LONG).show()
            }
            is RecipeState.FailedToLoadRecipe -> {
                Snackbar.make(requireView(), getString(R.string.failed_load_recipe),
                        Snackbar.LENGTH_LONG).show()
                // A recipe that cannot be loaded has nothing to edit, so the screen closes after
                // the message.
                goToPreviousScreen()
            }
            is RecipeState.SuccessfullyDeletedRecipe -> {
                Snackbar.make(requireView(), getString(R.string.successfully_deleted_recipe),
                        Snackbar.LENGTH_LONG).show()
                goToPreviousScreen()
            }
            is RecipeState.FailedToDeleteRecipe -> {
                Snackbar.make(requireView(), getString(R.string.failed_delete_recipe),
                        Snackbar.LENGTH_LONG).show()
            }
            is RecipeState.RecipeCannotBeSaved -> {
                // Messages for these two states come from the view model, not from string
                // resources.
                Snackbar.make(requireView(), renderState.message, Snackbar.LENGTH_LONG).show()
            }
            is RecipeState.NoInternetConnection -> {
                Snackbar.make(requireView(), renderState.message, Snackbar.LENGTH_LONG).show()
            }
            is RecipeState.NotAuthorised -> {
                val snackBar = Snackbar.make(requireView(), R.string.not_authorised_to_save_recipe,
                        Snackbar.LENGTH_LONG)
                snackBar.setAction(R.string.sign_in) {
                    // The action opens the login screen on top of this one.
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }
                snackBar.show()
            }
            is RecipeState.NotPremium -> {
                // maximum number of recipes on the free plan
                val message = getString(R.string.need_to_upgrade_to_save_recipe, 5)
                val snackBar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
                snackBar.setAction(R.string.upgrade) {
                    (requireActivity() as MainActivity).setSelectedSettingsTab()
                }
                snackBar.show()
            }
            is RecipeState.TotalWeightNoOils -> {
                // The view highlights its no-oils message in the current units, and a snackbar
                // asks for oils as well.
                recipeDetailsView.highlightNoOilsMessage(renderState.units)
                Snackbar.make(requireView(), R.string.please_add_some_oils, Snackbar.LENGTH_LONG).show()
            }
            is RecipeState.TotalWeightNoWeights -> {
                Snackbar.make(requireView(), getString(R.string.add_weights_or_percents),
                        Snackbar.LENGTH_LONG).show()
            }
            is RecipeState.TotalWeightShowDialog -> {
                // The total weight arrives in grams and is converted to display units inside the
                // picker method.
                showTotalOilsWeightPickerDialog(renderState.currentTotalWeightInGrams, renderState.units)
            }
            RecipeState.NotPremiumShare -> {
                val snackBar = Snackbar.make(requireView(), getString(R.string.need_to_upgrade_to_share_recipe),
                        Snackbar.LENGTH_LONG)
                snackBar.setAction(R.string.upgrade) {
                    (requireActivity() as MainActivity).setSelectedSettingsTab()
                }
                snackBar.show()
            }
            is RecipeState.Share -> {
                // The share URL comes from the view model; this fragment only opens the system
                // chooser.
                requireActivity().openShareChooser(renderState.url)
            }
            RecipeState.FailedToShareRecipe -> {
                Snackbar.make(requireView(), getString(R.string.failed_to_share_recipe), Snackbar.LENGTH_LONG).show()
            }
        }
        // Runs after every state, so no render leaves the keyboard open.
        hideKeyboard()
    }

    private fun showRecipe(recipe: Recipe, selectedUnitsType: OilsUnitsType, units: Units) {
        recipeDetailsView.populateView(recipe, units, selectedUnitsType)
        // A new listener replaces the old one on each ShowRecipe render, so every callback
        // captures the recipe from that render.
        recipeDetailsView.actionListener = (object : RecipeDetailsViewActionListener {

            override fun onCostClicked() {}

            override fun onAddOilClicked() {
                hideKeyboard()
                // Builds the ids of the oils already in the rendered recipe, from the keys of its
                // oil-weight map, so the selection screen starts with them; the result comes back
                // through the shared view model.
                val currentOilIds = recipe.oilsWeightMap.map { it.key }.map { it.id }.toTypedArray()
                this@RecipeFragment.navigate(RecipeFragmentDirections.actionSelectOils(currentOilIds))
            }

            override fun onOilCartClicked(oilId:String, oilTitle:String) {
                hideKeyboard()
                // The tag check stops a double tap from stacking two link dialogs, and the open is
                // tracked only when a dialog is really shown.
                if (childFragmentManager.findFragmentByTag(OIL_LINKS_DIALOG_TAG) == null) {
                    RecipeTracker.trackOnLinksScreenOpen()
                    OilLinksFragment.getInstance(oilId, oilTitle).show(childFragmentManager,
                            OIL_LINKS_DIALOG_TAG)
                }
            }

            override fun onQualitiesClicked() {
                hideKeyboard()
                if (childFragmentManager.findFragmentByTag(RECIPE_QUALITIES_DIALOG_TAG) == null) {
                    // The qualities dialog gets the recipe as it now stands in the view, not the
                    // one from the last render.
                    RecipeQualitiesHostFragment.getInstance(currentRecipe).show(childFragmentManager,
                            RECIPE_QUALITIES_DIALOG_TAG)
                }
            }

            override fun onTotalWeightClicked() {
                hideKeyboard()
                // The view model decides between the no-oils state, the no-weights state and
                // showing the weight picker.
                viewModel.onTotalWeightClicked(currentRecipe)
            }

            override fun onPercentsClicked() {
                hideKeyboard()
                // The units type switches to percents before the dialog opens, even if a percents
                // dialog is already showing.
                viewModel.currentUnitsType = OilsUnitsType.PERCENTS
                // This dialog is shown in the parent fragment manager, unlike the others, so its
                // tag is checked there too; the target fragment and request code route its result
                // to onActivityResult.
                if (parentFragmentManager.findFragmentByTag(RECIPE_PERCENTS_DIALOG_TAG) == null) {
                    RecipePercentsDialogFragment.getInstance(currentRecipe).apply {
                        setTargetFragment(this@RecipeFragment, RECIPE_PERCENTS_FRAGMENT_REQUEST_CODE)
                        show(this@RecipeFragment.parentFragmentManager, RECIPE_PERCENTS_DIALOG_TAG)
                    }
                }
            }

            // Lye purity cannot be edited here; the snackbar action opens advanced settings
            // instead.
            override fun onLyePurityClicked() {
                val snackBar = Snackbar.make(requireView(), R.string.adjust_lye_purity_in_advanced_settings,
                        Snackbar.LENGTH_LONG)
                snackBar.setAction(R.string.adjust_purity) {
                    startActivity(Intent(requireActivity(), AdvancedSettingsActivity::class.java))
                }
                snackBar.show()
            }
        })
    }

    /**
     * Rebuilt from the view on every read, in the current preference units, so it needs the view
     * binding to exist.
     */
    private val currentRecipe: Recipe
        get() = recipeDetailsView.getRecipe(PreferenceManager.units)

    private val currentUnitsType: OilsUnitsType
        get() = recipeDetailsView.currentOilsUnitsType

    /**
     * Reads through the binding, so it may only be used while the fragment has a view.
     */
    internal val recipeDetailsView: RecipeDetailsView
        get() = viewBinding.fragmentRecipeDetailsView

    companion object {

        /**
         * These keys pair each onSaveInstanceState write with the matching read in onCreate.
         */
        private const val RECIPE_SAVE_INSTANCE_KEY = "RECIPE_SAVE_INSTANCE_KEY"
        private const val PERCENTS_DATA_SAVE_INSTANCE_KEY = "PERCENTS_DATA_SAVE_INSTANCE_KEY"
        private const val SLUG_SAVE_INSTANCE_KEY = "SLUG_SAVE_INSTANCE_KEY"

        /**
         * Each tag is used both to show a dialog and to check that it is not already showing.
         */
        private const val RECIPE_TOTAL_WEIGHT_DIALOG_TAG = "RECIPE_TOTAL_WEIGHT_DIALOG_TAG"
        private const val RECIPE_PERCENTS_DIALOG_TAG = "RECIPE_PERCENTS_DIALOG_TAG"
        private const val RECIPE_QUALITIES_DIALOG_TAG = "RECIPE_QUALITIES_DIALOG_TAG"
        private const val RECIPE_DELETE_DIALOG_TAG = "RECIPE_DELETE_DIALOG_TAG"
        private const val OIL_LINKS_DIALOG_TAG = "OIL_LINKS_DIALOG_TAG"

        /**
         * Request code under which this fragment becomes the percents dialog's target;
         * onActivityResult passes it on to the view model.
         */
        const val RECIPE_PERCENTS_FRAGMENT_REQUEST_CODE = 100
    }

    private fun showTotalOilsWeightPickerDialog(currentTotalWeightInGrams: Double, units: Units) {
        // Returns early if a weight dialog already exists, so repeated total weight states do not
        // open a second picker.
        if (childFragmentManager.findFragmentByTag(RECIPE_TOTAL_WEIGHT_DIALOG_TAG) != null) return

        val unitsShortName = getString(units.signStringResId)
        val title = getString(R.string.title_with_units).format(getString(R.string.enter_total_weight),
                unitsShortName)
        // The recipe keeps weights in grams; the picker starts with that weight in the user's
        // units and its result is converted back to grams in onDialogCreated.
        val currentWeightInUnits = UnitsConverter.getWeightInUnits(currentTotalWeightInGrams, units)
        val builder = TotalWeightDialogFragment.Builder(requireContext()).apply {
            setTitle(title)
            setPositiveButton(R.string.ok)
            setNegativeButton(R.string.cancel)
            // Not cancelable, even by touching outside, so the dialog only closes through its OK
            // or Cancel button.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setInitialValue(currentWeightInUnits)
        }
        val dialog = builder.build()
        dialog.show(childFragmentManager, RECIPE_TOTAL_WEIGHT_DIALOG_TAG)
    }

    /**
     * Called for a new dialog and for one restored after recreation, whose listeners are lost.
     */
    override fun onDialogCreated(baseFragment: TotalWeightDialogFragment) {
        // Only a positive listener is set. The units are read again at click time, and the entered
        // value is converted to grams before it reaches the view, which keeps recipe weights in
        // grams.
        baseFragment.setOnPositiveClickListener(object : TotalWeightDialogFragment.OnDialogClickListener {
            override fun onClick(baseFragment: TotalWeightDialogFragment, enteredValue: Double) {
                val units = PreferenceManager.units
                recipeDetailsView.updateTotalOilsWeight(UnitsConverter.convertToGrams(enteredValue, units),
                        units)
                hideKeyboard()
            }
        })
    }

    private fun showConfirmDeleteRecipeDialog() {
        // A confirmation dialog that is already showing is left as it is rather than shown a
        // second time.
        if (childFragmentManager.findFragmentByTag(RECIPE_DELETE_DIALOG_TAG) != null) return
        val builder = BaseDialogFragment.Builder(requireContext())
        builder.setTitle(R.string.confirm_delete_recipe_title)
        builder.setMessage(R.string.confirm_delete_recipe_message)
        builder.setPositiveButton(R.string.yes)
        builder.setNegativeButton(R.string.no)
        // Unlike the weight picker, this dialog may be dismissed by back or by touching outside,
        // which deletes nothing.
        builder.setCancelable(true)
        builder.setCanceledOnTouchOutside(true)

        val dialog = builder.build()
        dialog.show(childFragmentManager, RECIPE_DELETE_DIALOG_TAG)
    }

    /**
     * The delete dialog is the only BaseDialogFragment in the child fragment manager; its
     * listeners are set here, for a new dialog and for one restored after recreation.
     */
    override fun onDialogCreated(baseFragment: BaseDialogFragment) {
        baseFragment.setOnNegativeClickListener(object : BaseDialogFragment.OnDialogClickListener {
            override fun onClick(baseFragment: BaseDialogFragment) {
                // The negative button only closes the dialog.
                baseFragment.dismiss()
            }
        })
        baseFragment.setOnPositiveClickListener(object : BaseDialogFragment.OnDialogClickListener {
            override fun onClick(baseFragment: BaseDialogFragment) {
                // The positive button starts the delete, whose result comes back as
                // SuccessfullyDeletedRecipe or FailedToDeleteRecipe.
                deleteRecipe()
            }
        })
    }
}
