/*
 * Carries the optional recipe id that the recipe screen receives, writing it into a Bundle under
 * one key and reading it back from that same key.
 */
package com.calnetra.saponify.view.recipe

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecipeFragmentArgs(
    val argRecipeId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("arg_recipe_id", this.argRecipeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeFragmentArgs {
            bundle.classLoader = RecipeFragmentArgs::class.java.classLoader
            return RecipeFragmentArgs(
                if (bundle.containsKey("arg_recipe_id")) {
                    bundle.getString("arg_recipe_id")
                } else {
                    null
                }
            )
        }
    }
}
