/*
 * Builds the navigation action from the recipe list to the recipe screen, carrying an optional
 * recipe id.
 */
package com.calnetra.saponify.view.recipe_list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calnetra.saponify.R

class RecipeListFragmentDirections private constructor() {
  private data class ActionCreateRecipe(
    val argRecipeId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_create_recipe

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This key must match the destination's argument name; a null id is stored as null.
      result.putString("arg_recipe_id", this.argRecipeId)
      return result
    }
  }

  companion object {
    fun actionCreateRecipe(argRecipeId: String? = null): NavDirections =
        ActionCreateRecipe(argRecipeId)
  }
}
