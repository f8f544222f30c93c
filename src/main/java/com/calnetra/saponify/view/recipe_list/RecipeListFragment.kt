/*
 * Shows the saved recipes in a list, with a sort spinner and a search field in the toolbar, and
 * passes user actions to RecipeListViewModel. onCreateView builds the binding, the adapter and the
 * RecyclerView. onActivityCreated then creates the view model and observes its screen status and
 * its recipe list. Status values turn into snackbars, share or browser intents, or a single
 * notification dialog, while each new recipe list replaces the adapter contents and toggles the
 * empty view. Tapping a card, its total weight or the add button all navigate to the same recipe
 * screen, and the add button passes no recipe id.
 */
package com.calnetra.saponify.view.recipe_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.calnetra.saponify.R
import com.calnetra.saponify.SaponifyApplication
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.data.responses.Notification
import com.calnetra.saponify.databinding.FragmentRecipeListBinding
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.utils.navigate
import com.calnetra.saponify.view.BaseDialogFragment
import com.calnetra.saponify.view.MainActivity
import com.calnetra.saponify.view.openBrowser
import com.calnetra.saponify.view.openShareChooser
import com.calnetra.saponify.view.common.BaseFragment
import com.calnetra.saponify.view.common.VerticalSpaceItemDecoration
import com.calnetra.saponify.view.common.onDestroyNullable

class RecipeListFragment : BaseFragment() {

    private lateinit var viewModel: RecipeListViewModel
    /**
     * Assigned in onCreateView and read later by updateRecipes, so those reads rely on the view
     * still existing.
     */
    private var viewBinding: FragmentRecipeListBinding by onDestroyNullable(this)
    private var recyclerView: RecyclerView? = null
    /**
     * A new adapter is created with each view, and updateRecipes swaps its whole list.
     */
    private lateinit var recipeAdapter: RecipeListAdapter

    companion object {
        /**
         * Used both to show the notification dialog and to look it up first, so this fragment
         * never stacks a second copy.
         */
        private const val NOTIFICATION_DIALOG_TAG = "NOTIFICATION_DIALOG_TAG"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentRecipeListBinding.inflate(layoutInflater, container, false)

        recipeAdapter = RecipeListAdapter()
        // The card and the total weight open the same screen; share and open go to the view model,
        // which answers through screenStatus.
        recipeAdapter.onCardClick { recipe -> openRecipeFragment(recipe) }
        recipeAdapter.onTotalWeightClick { recipe -> openRecipeFragment(recipe) }
        recipeAdapter.onShareClick { viewModel.onShareClicked(it) }
        recipeAdapter.onOpenInBrowserClick { viewModel.onOpenClicked(it) }

        recyclerView = viewBinding.recipeListFragmentRecyclerView.apply {

            // Tells RecyclerView that its own size does not depend on the adapter contents.
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(context)
            adapter = recipeAdapter
            addItemDecoration(VerticalSpaceItemDecoration(16))
        }

        viewBinding.recipeListFragmentFab.setOnClickListener {
            // A null recipe navigates with no recipe id, meaning a new recipe.
            openRecipeFragment(null)
        }

        return viewBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.recipe_list_search, menu)

        val sortMenuItem = menu.findItem(R.id.menu_action_recipe_list_sort)
        // The menu resource must declare an AppCompatSpinner as this item's action view, or the
        // cast throws.
        val spinner = (sortMenuItem.actionView as AppCompatSpinner)
        val sortSpinnerAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.recipe_list_sorting_options,
            R.layout.sort_item
        )
        sortSpinnerAdapter.setDropDownViewResource(R.layout.sort_dropdown_item)
        spinner.adapter = sortSpinnerAdapter
        spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position maps straight to a sorting mode, so the string array's
                // order must match RecipeSortingMode.fromPosition.
                viewModel.onSortingChanged(RecipeSortingMode.fromPosition(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no need for action
            }
        }

        // Restores the view model's current mode when the menu is rebuilt; this can fire
        // onItemSelected, which reports the same mode back.
        spinner.setSelection(viewModel.selectedSortingMode.position)

        // Get the search menu
        val menuFilter = menu.findItem(R.id.menu_action_recipe_list_search)

        // Hide the sort item while the search view is expanded
        menuFilter.setOnActionExpandListener(object : MenuItem.OnActionExpandListener{
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // Returning true lets the search view expand while the sort spinner is hidden.
                sortMenuItem.isVisible = false
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // The sort spinner comes back once the search collapses.
                sortMenuItem.isVisible = true
                return true
            }
        })

        // Get SearchView and listen for query changes
        val searchView = menuFilter.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to the SearchView default, because filtering
                // already runs on every text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text is ignored, but clearing the field still sends an empty query so the
                // filter resets.
                newText?.let { query -> viewModel.onSearchQuery(query) }
                return true
            }
        })

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun openRecipeFragment(recipe: Recipe?) {
        navigate(RecipeListFragmentDirections.actionCreateRecipe(argRecipeId = recipe?.id))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The database is reached through the application context, not this fragment's context.
        val dataSource =
            RecipeDatabase
                .getDatabase(SaponifyApplication.context)
                .oilsDao()

        val repository = RecipeRepository(dataSource, NetworkHelper)
        val viewModelFactory = RecipeListViewModelFactory(
            RecipeListTracker,
            NetworkHelper,
            repository,
            PreferenceManager
        )

        // Scoped to this fragment, so the same view model survives configuration changes and the
        // factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(RecipeListViewModel::class.java)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // no updates reach a stale binding.
        viewModel.screenStatus.observe(viewLifecycleOwner) { state -> updateStatus(state) }
        viewModel.recipes.observe(viewLifecycleOwner) { recipes -> updateRecipes(recipes) }
    }

    private fun updateStatus(screenStatus: RecipeListStatus) {
        when(screenStatus) {
            is RecipeListStatus.ShowNotification -> {
                showNotificationDialog(screenStatus.notification)
            }
            is RecipeListStatus.NotPremiumShare -> {
                // The Upgrade action casts the host to MainActivity and switches it to the
                // settings tab.
                Snackbar
                    .make(
                        requireView(),
                        getString(R.string.need_to_upgrade_to_share_recipe),
                        Snackbar.LENGTH_LONG
                    )
                    .setAction(R.string.upgrade) {
                        (requireActivity() as MainActivity).setSelectedSettingsTab()
                    }
                    .show()
            }
            is RecipeListStatus.Share -> requireActivity().openShareChooser(screenStatus.url)
            is RecipeListStatus.FailedToShareRecipe -> {
                Snackbar
                    .make(
                        requireView(),
                        getString(R.string.failed_to_share_recipe),
                        Snackbar.LENGTH_LONG
                    )
                    .show()
            }
            is RecipeListStatus.NotPremiumOpen -> {
                // Unlike the share case, this notice has no upgrade action.
                Snackbar
                    .make(
                        requireView(),
                        getString(R.string.need_to_upgrade_to_open_recipe),
                        Snackbar.LENGTH_LONG
                    )
                    .show()
            }
            is RecipeListStatus.OpenInBrowser -> requireActivity().openBrowser(screenStatus.url)
            is RecipeListStatus.FailedToOpenRecipe -> {
                Snackbar
                    .make(
                        requireView(),
                        getString(R.string.failed_to_open_recipe),
                        Snackbar.LENGTH_LONG
                    )
                    .show()
            }
        }
    }

    private fun showNotificationDialog(notification: Notification) {

        // A dialog already in the fragment manager under this tag means a repeated status, for
        // example one redelivered after rotation, shows nothing new.
        if(parentFragmentManager.findFragmentByTag(NOTIFICATION_DIALOG_TAG) != null) {
            // the dialog is already shown
            return
        }

        // The URL goes on its own line only when it is non-blank; for example, message "Update"
        // with URL "u" gives "Update\nu".
        val message = if(!notification.url.isNullOrBlank()) {
            "${notification.message}\n${notification.url}"
        }
        else {
            notification.message
        }

        val dialogBuilder = BaseDialogFragment.Builder(requireContext())
        dialogBuilder.setIconResId(notification.type.iconResId)
        dialogBuilder.setTitle(notification.title)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton(R.string.ok)
        dialogBuilder.setCancelable(notification.cancelable)
        // Touching outside never closes the dialog, even when the notification is cancelable.
        dialogBuilder.setCanceledOnTouchOutside(false)
        val dialogFragment = dialogBuilder.build()
        dialogFragment.setOnPositiveClickListener(object: BaseDialogFragment.OnDialogClickListener {
            override fun onClick(baseFragment: BaseDialogFragment) {
                // A cancelable notification just closes; otherwise OK finishes the host activity,
                // so the user cannot go on past a blocking notice.
                if(notification.cancelable) {
                    dialogFragment.dismiss()
                }
                else {
                    dialogFragment.requireActivity().finish()
                }
            }
        })

        dialogFragment.setOnDismissListener(object: BaseDialogFragment.OnDialogDismissListener {
            override fun onDismiss(baseFragment: BaseDialogFragment) {
                // Every dismissal is reported with its notification so the view model can track
                // it.
                viewModel.onNotificationDialogDismissed(notification)
            }
        })

        dialogFragment.show(parentFragmentManager, NOTIFICATION_DIALOG_TAG)
    }

    private fun updateRecipes(recipes: List<Recipe>) {
        // There is no diffing, so notifyDataSetChanged rebinds every row in both branches; an
        // empty list also shows the empty view.
        if(recipes.isEmpty()) {
            viewBinding.recipeListFragmentEmptyView.visibility = View.VISIBLE
            recipeAdapter.recipesList = (emptyList())
            recipeAdapter.notifyDataSetChanged()
        } else {
            viewBinding.recipeListFragmentEmptyView.visibility = View.GONE
            recipeAdapter.recipesList = (recipes)
            recipeAdapter.notifyDataSetChanged()
        }
    }
}
