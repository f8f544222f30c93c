/*
 * Builds a vertical list with one RecipeQualitiesRowView for each RecipeQuality, in enum order,
 * inside the inner layout from the binding. populateView clears that layout first, so a second
 * call replaces the rows instead of adding to them. Each row shows the recipe's value for its
 * quality, passed through roundToInteger. Each row's listener is hideAllOtherDetails, which closes
 * every row before the tapped row reopens its own details. As a result, at most one row shows
 * details at a time.
 */
package com.calnetra.saponify.view.recipe.qualities

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.calnetra.saponify.R
import com.calnetra.saponify.data.models.RecipeQuality
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.databinding.RecipeQualitiesViewBinding
import com.calnetra.saponify.view.getString
import com.calnetra.saponify.view.roundToInteger

/**
 * A vertical list of the different possible [RecipeQuality]
 */
class RecipeQualitiesView : LinearLayout {
  /**
   * The dimension is a float in pixels and toInt truncates it, so 8.6 becomes 8. The initializer
   * runs before the constructor bodies, after the super constructor has made resources available.
   */
  private val margin = resources.getDimension(R.dimen.recipe_qualities_margin).toInt()
  private lateinit var viewBinding: RecipeQualitiesViewBinding

  constructor(context: Context) : super(context) {
    viewBinding = RecipeQualitiesViewBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    viewBinding = RecipeQualitiesViewBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    viewBinding = RecipeQualitiesViewBinding.inflate(LayoutInflater.from(context))
    addView(viewBinding.root)
  }

  /**
   * populates the view with the qualities of the [recipe]
   */
  fun populateView(recipe: Recipe) {
    // Without this, repeated calls would stack a duplicate set of rows.
    layout.removeAllViews()
    addRecipeQualitiesViews(recipe, getRowLayoutParams())
  }

  private fun addRecipeQualitiesViews(recipe: Recipe, layoutParams: LinearLayout.LayoutParams) {
    for (quality in RecipeQuality.values()) {
      val rowView = getRowView(recipe, quality) { hideAllOtherDetails() }
      layout.addView(rowView, layoutParams)
    }
  }

  /**
   * Despite the name, this hides every row, including the one that was tapped; that row shows its
   * own details after the listener returns.
   */
  private fun hideAllOtherDetails() {
    layout.children.forEach {
      // Children that are not rows are skipped.
      if (it is RecipeQualitiesRowView) {
        it.hideDetails()
      }
    }
  }

  private fun getRowView(
    recipe: Recipe,
    quality: RecipeQuality,
    listener: () -> Unit
  ): RecipeQualitiesRowView {
    return RecipeQualitiesRowView(context).apply {
      populateView(
        title = getString(quality.titleResId),
        value = recipe.getRecipeQualityValue(quality).roundToInteger(),
        startRange = quality.startRange,
        endRange = quality.endRange,
        details = getString(quality.descriptionResId),
        listener = listener
      )
    }
  }

  /**
   * Each row gets the same top and bottom margin, so two neighbouring rows are 2 × margin apart.
   * The left and right margins are zero.
   */
  private fun getRowLayoutParams() = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
    setMargins(0, this@RecipeQualitiesView.margin, 0, this@RecipeQualitiesView.margin)
  }

  // region views
  internal val layout: LinearLayout
    get() = viewBinding.recipeQualitiesViewLayout
  // endregion
}
