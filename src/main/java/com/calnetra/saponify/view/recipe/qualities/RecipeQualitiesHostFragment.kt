/*
 * Shows a bottom sheet that pages between two views of one recipe: its qualities and its fatty
 * acids, each a RecipeQualitiesFragment. getInstance stores the recipe in the fragment arguments,
 * and onCreateView reads it back. onCreateView then gives the view pager a two-page adapter and
 * binds the page indicator to that same pager. If the recipe is missing, the sheet reports it
 * through RecipeTracker and dismisses itself before any view exists. Once the view exists,
 * onViewCreated adjusts the dialog's sheet height.
 */
package com.calnetra.saponify.view.recipe.qualities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.databinding.FragmentRecipeQualitiesHostBinding
import com.calnetra.saponify.view.adjustBottomSheetHeight
import com.calnetra.saponify.view.common.onDestroyNullable
import com.calnetra.saponify.view.recipe.RecipeTracker

class RecipeQualitiesHostFragment : BottomSheetDialogFragment() {

  companion object {
    /**
     * The recipe goes into the arguments bundle rather than a field, so the framework restores it
     * when it re-creates the fragment.
     */
    fun getInstance(recipe: Recipe): RecipeQualitiesHostFragment {
      val fragment = RecipeQualitiesHostFragment()
      val extrasBundle = Bundle()
      extrasBundle.putParcelable(RECIPE_EXTRAS, recipe)

      fragment.arguments = extrasBundle
      return fragment
    }

    private const val RECIPE_EXTRAS = "RECIPE_EXTRAS"
  }

  private var viewBinding: FragmentRecipeQualitiesHostBinding by onDestroyNullable()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    viewBinding = FragmentRecipeQualitiesHostBinding.inflate(
      layoutInflater,
      container,
      false
    )

    // Returning null means no view is created, so onViewCreated and its height adjustment never
    // run for a dismissed sheet.
    val recipe = getRecipeFromArguments() ?: run {
      RecipeTracker.trackQualitiesFragmentNullRecipeOrType()
      dismiss()
      return null
    }

    viewBinding.fragmentRecipeQualitiesHostViewpager.adapter = createAdapter(recipe)
    viewBinding.fragmentRecipeQualitiesHostIndicator.setViewPager2(viewBinding.fragmentRecipeQualitiesHostViewpager)

    return viewBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.adjustBottomSheetHeight()
  }

  private fun createAdapter(recipe: Recipe): FragmentStateAdapter {
    // Passing this ties the page fragments to this fragment's child fragment manager and
    // lifecycle.
    return object : FragmentStateAdapter(this) {
      override fun getItemCount() = 2
      /**
       * With an item count of 2, position 0 is the qualities page and position 1 falls to the else
       * branch, the fatty acids page.
       */
      override fun createFragment(position: Int) = when (position) {
        0 -> RecipeQualitiesFragment.getInstance(recipe, RecipeQualitiesFragment.Type.QUALITIES)
        else -> RecipeQualitiesFragment.getInstance(recipe, RecipeQualitiesFragment.Type.FATTY_ACIDS)
      }
    }
  }
  private fun getRecipeFromArguments() = arguments?.getParcelable<Recipe>(RECIPE_EXTRAS)
}
