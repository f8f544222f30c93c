/*
 * Builds the navigation action with id action_oil, which carries an optional oil id.
 */
package com.calnetra.saponify.view.oil_list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calnetra.saponify.R

class SelectOilListFragmentDirections private constructor() {
  private data class ActionOil(
    val argOilId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_oil

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null argOilId is still written, so the key is present in the bundle with a null value.
      result.putString("arg_oil_id", this.argOilId)
      return result
    }
  }

  companion object {
    fun actionOil(argOilId: String? = null): NavDirections = ActionOil(argOilId)
  }
}
