/*
 * Reasons a recipe can be rejected, each paired with the string resource id of its message;
 * RecipeResponse.Failure carries one of them.
 */
package com.calnetra.saponify.view.recipe.details

import com.calnetra.saponify.R

enum class RecipeFailure(val messageResId: Int) {
    NO_TITLE(R.string.please_enter_recipe_title),
    LIQUID_AS_PERCENT_OF_OILS_NOT_VALID(R.string.not_valid_liquid_as_percent_of_oils),
    LIQUID_AS_LYE_CONCENTRATION_NOT_VALID(R.string.not_valid_liquid_as_lye_concentration),
    LIQUID_AS_LIQUID_LYE_RATIO_NOT_VALID(R.string.not_valid_liquid_as_liquid_lye_ratio),
    SUPER_FAT_IS_TOO_BIG(R.string.super_fat_is_too_big),
    NO_OILS(R.string.please_add_some_oils),
    EMPTY_OIL_WEIGHT(R.string.oils_should_have_weights)
}
