/*
 * Shows recipes in a RecyclerView: each holder gets a new RecipeView, which is filled at bind time
 * with its recipe and the current unit setting from PreferenceManager. Four click callbacks,
 * no-ops by default, are stored by the setter methods and attached on each bind, so they reach
 * only views bound after they are set.
 */
package com.calnetra.saponify.view.recipe_list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.data.prefs.PreferenceManager

class RecipeListAdapter : RecyclerView.Adapter<RecipeViewHolder>() {

  /**
   * Assigning a new list does not redraw anything by itself, because count and binding simply read
   * it each time they run.
   */
  var recipesList: List<Recipe> = emptyList()
  private var onItemClick: (recipe: Recipe) -> Unit = {}
  private var onWeightClick: (recipe: Recipe) -> Unit = {}
  private var onShareClick: (recipe: Recipe) -> Unit = {}
  private var onOpenClick: (recipe: Recipe) -> Unit = {}

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeViewHolder {
    val view = RecipeView(parent.context)
    return RecipeViewHolder(view)
  }

  override fun getItemCount(): Int = recipesList.size

  /**
   * Listeners are attached again on every bind, so a recycled view always reports the recipe at
   * its current position.
   */
  override fun onBindViewHolder(holder: RecipeViewHolder, position: Int) {
    val data = recipesList[position]
    (holder.itemView as? RecipeView)?.apply {
      populateView(data, PreferenceManager.units)
      setOnClickListener { onItemClick(data) }
      totalView.setOnClickListener { onWeightClick(data) }
      shareButton.setOnClickListener { onShareClick(data) }
      openButton.setOnClickListener { onOpenClick(data) }
    }
  }

  fun onCardClick(cardClick: (recipe: Recipe) -> Unit) {
    onItemClick = cardClick
  }

  fun onTotalWeightClick(weightClick: (recipe: Recipe) -> Unit) {
    onWeightClick = weightClick
  }

  fun onShareClick(shareClick: (recipe: Recipe) -> Unit) {
    onShareClick = shareClick
  }

  fun onOpenInBrowserClick(openClick: (recipe: Recipe) -> Unit) {
    onOpenClick = openClick
  }
}
