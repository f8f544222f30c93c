/*
 * Wraps a RecipeView as a RecyclerView item holder with no extra state.
 */
package com.calnetra.saponify.view.recipe_list

import androidx.recyclerview.widget.RecyclerView

class RecipeViewHolder(item: RecipeView) : RecyclerView.ViewHolder(item)
