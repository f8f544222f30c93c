/*
 * Builds the navigation action that opens oil selection and carries the given oil id array under
 * one Bundle key. The private constructor leaves the companion factory as the only way to create
 * it.
 */
package com.calnetra.saponify.view.recipe

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calnetra.saponify.R

class RecipeFragmentDirections private constructor() {
    private data class ActionSelectOils(val argsOilsIds: Array<String>) : NavDirections {
        override fun getActionId(): Int = R.id.action_select_oils

    override fun getArguments(): Bundle {
                val result = Bundle()
                result.putStringArray("args_oils_ids", this.argsOilsIds)
                return result
            }
    }

    companion object {
        fun actionSelectOils(argsOilsIds: Array<String>): NavDirections = ActionSelectOils(argsOilsIds)
    }
}
