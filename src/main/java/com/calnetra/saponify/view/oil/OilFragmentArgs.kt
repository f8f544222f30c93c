/*
 * Carries an optional Oil into the oil screen through a Bundle stored under the "arg_oil" key.
 * toBundle writes it as Parcelable when Oil implements that, and as Serializable otherwise.
 * fromBundle reads the same key back and yields null when the key is absent.
 */
package com.calnetra.saponify.view.oil

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calnetra.saponify.data.models.Oil
import java.io.Serializable

data class OilFragmentArgs(
    val argOil: Oil? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Oil::class.java)) {
            result.putParcelable("arg_oil", this.argOil as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Oil::class.java)) {
            result.putSerializable("arg_oil", this.argOil as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OilFragmentArgs {
            // The class loader is set before reading so that a stored Oil object can be rebuilt.
            bundle.classLoader = OilFragmentArgs::class.java.classLoader
            val __argOil : Oil? = if (bundle.containsKey("arg_oil")) {
                if (Parcelable::class.java.isAssignableFrom(Oil::class.java) ||
                    Serializable::class.java.isAssignableFrom(Oil::class.java)) {
                    bundle.get("arg_oil") as Oil?
                } else {
                    // Reached only when the key exists but Oil implements neither interface.
                    throw UnsupportedOperationException(Oil::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return OilFragmentArgs(__argOil)
        }
    }
}
