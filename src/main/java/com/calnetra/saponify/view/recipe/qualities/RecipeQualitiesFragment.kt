/*
 * A fragment that shows a recipe either as qualities or as fatty acids, chosen by a Type stored in
 * its arguments. getInstance builds it by putting the recipe (as a Parcelable) and the type (as a
 * Serializable) under private keys, and onCreateView reads them back. If either one is missing, it
 * reports this through RecipeTracker and returns no view. Otherwise it fills only the matching
 * child view and makes it visible; the other keeps the visibility set in the layout file.
 */
package com.calnetra.saponify.view.recipe.qualities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.databinding.FragmentRecipeQualitiesBinding
import com.calnetra.saponify.view.common.BaseFragment
import com.calnetra.saponify.view.common.onDestroyNullable
import com.calnetra.saponify.view.recipe.RecipeTracker

class RecipeQualitiesFragment : BaseFragment() {

    private var viewBinding: FragmentRecipeQualitiesBinding by onDestroyNullable(this)

    enum class Type {
        QUALITIES, FATTY_ACIDS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before the argument check, so the binding is set even when no view is returned.
        viewBinding = FragmentRecipeQualitiesBinding.inflate(inflater, container, false)
        val recipe = getRecipeFromArguments()
        val type = getTypeFromArguments()

        // For example, a fragment created with its plain constructor has no arguments, so both
        // values are null and it shows nothing.
        if (recipe == null || type == null) {
            RecipeTracker.trackQualitiesFragmentNullRecipeOrType()
            return null
        }

        when (type) {
            Type.QUALITIES -> showQualitiesView(recipe)
            Type.FATTY_ACIDS -> showFattyAcidsView(recipe)
        }

        return viewBinding.root
    }

    private fun showFattyAcidsView(recipe: Recipe) {
        viewBinding.fragmentRecipeQualitiesFattyAcidsView.apply {
            populateView(recipe)
            visibility = View.VISIBLE
        }
    }

    private fun showQualitiesView(recipe: Recipe) {
        viewBinding.fragmentRecipeQualitiesView.apply {
            populateView(recipe)
            visibility = View.VISIBLE
        }
    }

    private fun getRecipeFromArguments(): Recipe? = arguments?.getParcelable(RECIPE_EXTRAS)

    /**
     * The cast throws if something other than a Type is stored under this key.
     */
    private fun getTypeFromArguments(): Type? = arguments?.getSerializable(TYPE_EXTRAS) as Type?

    companion object {
        private const val RECIPE_EXTRAS = "RECIPE_EXTRAS"
        private const val TYPE_EXTRAS = "TYPE_EXTRAS"

        // The only way to supply both arguments under the keys that onCreateView reads.
        fun getInstance(recipe: Recipe, type: Type): RecipeQualitiesFragment {
            return RecipeQualitiesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(RECIPE_EXTRAS, recipe)
                    putSerializable(TYPE_EXTRAS, type)
                }
            }
        }
    }
}
