/*
 * Holds the required array of oil ids for the select screen and converts it to and from a Bundle
 * under the key args_oils_ids.
 */
package com.calnetra.saponify.view.oil_list

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectOilListFragmentArgs(
  val argsOilsIds: Array<String>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
        __result.putStringArray("args_oils_ids", this.argsOilsIds)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectOilListFragmentArgs {
      // The class loader is set before anything is read from the bundle.
      bundle.classLoader = SelectOilListFragmentArgs::class.java.classLoader
      val __argsOilsIds : Array<String>?
      if (bundle.containsKey("args_oils_ids")) {
                    __argsOilsIds = bundle.getStringArray("args_oils_ids")
                    // A missing key and a stored null are both rejected, so argsOilsIds is never
                    // null.
                    if (__argsOilsIds == null) {
                        throw IllegalArgumentException("Argument \"args_oils_ids\" is marked as non-null but was passed a null value.")
                    }
      } else {
        throw IllegalArgumentException("Required argument \"args_oils_ids\" is missing and does not have an android:defaultValue")
      }
      return SelectOilListFragmentArgs(__argsOilsIds)
    }
  }
}
