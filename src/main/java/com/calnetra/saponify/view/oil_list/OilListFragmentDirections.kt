/*
 * Builds the navigation action to the oil screen and packs an optional Oil into the arguments
 * under "arg_oil".
 */
package com.calnetra.saponify.view.oil_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnetra.saponify.R
import com.calnetra.saponify.data.models.Oil
import java.io.Serializable

class OilListFragmentDirections private constructor() {
    private data class ActionOil(val argOil: Oil? = null) : NavDirections {

        override fun getActionId() = R.id.action_oil

        override fun getArguments() = Bundle().apply {
            // The Oil class is checked at run time. Parcelable is tried before Serializable, and
            // if Oil is neither, the bundle goes out empty. A null oil is stored as null.
            if (Parcelable::class.java.isAssignableFrom(Oil::class.java)) {
                putParcelable("arg_oil", this@ActionOil.argOil as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Oil::class.java)) {
                putSerializable("arg_oil", this@ActionOil.argOil as Serializable?)
            }
        }
    }

    companion object {
        fun actionOil(argOil: Oil? = null): NavDirections = ActionOil(argOil)
    }
}
