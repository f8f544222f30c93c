/*
 * Shows a dialog where the user edits a recipe's total weight and per-oil percentages, then hands
 * the accepted values back to the target fragment. getInstance puts the recipe into the arguments,
 * onViewCreated reads it back, wires the buttons and fills RecipePercentsView. On apply, the
 * view's validation decides the outcome: a successful or unchanged result goes to the target's
 * onActivityResult with RESULT_OK, and a failure highlights the bad input and keeps the dialog
 * open.
 */
package com.calnetra.saponify.view.recipe.percents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.calnetra.saponify.R
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.data.models.recipe.getOilIdToPercentMap
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.view.toBundle
import com.calnetra.saponify.view.recipe.RecipeTracker

class RecipePercentsDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_recipe_percents, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recipe = getRecipeFromArguments()
        // Without a recipe in the arguments the dialog dismisses itself before wiring any button
        // or filling the view.
        if (recipe == null) {
            RecipeTracker.trackPercentsFragmentNullRecipe()
            dismiss()
            return
        }

        applyButton.setOnClickListener {
            // Units are read when the button is clicked, so validation uses the preference current
            // at that moment.
            validateAndSendResultIfPossible(recipe, PreferenceManager.units)
        }

        cancelButton.setOnClickListener {
            dismiss()
        }

        percentsView.populateView(recipe, PreferenceManager.units)
    }

    private fun validateAndSendResultIfPossible(recipe: Recipe, units: Units) {
        // NoChange still sends a full result by falling back to the recipe's own oil map, so the
        // caller always gets both extras on RESULT_OK.
        when (val validation = percentsView.validate(units)) {
            is RecipePercentsView.Validation.NoChange ->
                sendResultAndDismiss(validation.totalWeight, recipe.getOilIdToPercentMap())
            is RecipePercentsView.Validation.Success ->
                sendResultAndDismiss(validation.totalWeight, validation.oilIdToPercentMap)
            is RecipePercentsView.Validation.FailureWeight ->
                percentsView.highlightWeightError()
            is RecipePercentsView.Validation.FailurePercents ->
                percentsView.highlightPercentsError()
        }
    }

    private fun sendResultAndDismiss(totalWeight: Double,
                                     oilIdToPercentMap: Map<String, Double>) {
        val resultIntent = Intent().apply {
            // Callers must read results with these companion constants; the map goes through
            // toBundle so it can travel as a Bundle extra.
            putExtra(TOTAL_WEIGHT_IN_GRAMS_RESULT_EXTRAS, totalWeight)
            putExtra(OIL_TO_PERCENTS_MAP_RESULT_EXTRAS, oilIdToPercentMap.toBundle())
        }

        // The safe call skips delivery when no target fragment is set, but the dialog is dismissed
        // either way.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, resultIntent)
        dismiss()
    }

    /**
     * These getters look the view up on every access, and requireView throws IllegalStateException
     * if they are used before the view exists or after it is destroyed.
     */
    private val percentsView: RecipePercentsView get() = requireView().findViewById<RecipePercentsView>(R.id.fragment_recipe_percents_oils_view)!!

    private val applyButton: Button get() = requireView().findViewById<Button>(R.id.fragment_recipe_percents_apply_button)!!

    private val cancelButton: Button get() = requireView().findViewById<Button>(R.id.fragment_recipe_percents_cancel_button)!!

    /**
     * Yields null when the arguments are missing or hold no recipe under RECIPE_EXTRAS.
     */
    private fun getRecipeFromArguments() = arguments?.getParcelable<Recipe>(RECIPE_EXTRAS)

    companion object {
        private const val RECIPE_EXTRAS = "RECIPE_EXTRAS"
        const val TOTAL_WEIGHT_IN_GRAMS_RESULT_EXTRAS = "TOTAL_WEIGHT_RESULT_EXTRAS"
        const val OIL_TO_PERCENTS_MAP_RESULT_EXTRAS = "OIL_TO_PERCENTS_MAP_RESULT_EXTRAS"

        // Use this factory to create the dialog, because an instance built directly has no
        // arguments and dismisses itself at once.
        fun getInstance(recipe: Recipe) = RecipePercentsDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(RECIPE_EXTRAS, recipe)
            }
        }
    }
}
