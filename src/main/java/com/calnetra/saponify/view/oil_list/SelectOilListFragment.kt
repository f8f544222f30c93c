/*
 * Lets the user pick oils, starting from the oil ids passed as navigation arguments. The save menu
 * action pushes the chosen set into an activity-scoped SharedRecipeViewModel before leaving. When
 * state is saved, the selection is stored as a list of ids under a fixed key.
 */
package com.calnetra.saponify.view.oil_list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.calnetra.saponify.R

class SelectOilListFragment : BaseOilsListFragment() {

    /**
     * Because the ViewModel is scoped to the activity, an earlier screen can observe this same
     * instance and receive the chosen oils.
     */
    private val sharedRecipeViewModel: SharedRecipeViewModel by activityViewModels()

    private val args: SelectOilListFragmentArgs by navArgs()

    init {
        OilListTracker.trackScreenSelect()
    }

    override fun getSelectedOilsFromArgs(): Set<String> = args.argsOilsIds.toSet()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.selected_oils_save, menu)

        menu.findItem(R.id.menu_action_selected_oils_save)
            .setOnMenuItemClickListener {
                OilListTracker.trackSelectConfirm()
                // A null selection is sent as an empty set, so observers still get an update.
                sharedRecipeViewModel.updateOils(getSelectedOils() ?: emptySet())
                goToPreviousScreen()
                true
            }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (view != null) { // Only save the current state if our view was already created
            getSelectedOils()
                ?.map { it.id }
                ?.let { ArrayList<String>(it) }
                ?.let { outState.putStringArrayList("SELECTED_OILS_INSTANCE_KEY", it) }
        }
    }

}
