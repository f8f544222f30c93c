package com.calnetra.saponify.view.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The property is bound to the given owner's lifecycle (this one by default), not to thisRef.
 */
fun <T> LifecycleOwner.onDestroyNullable(owner: LifecycleOwner = this): ReadWriteProperty<LifecycleOwner, T> {
    class NullableLifecycleProperty(private val owner: LifecycleOwner) :
        ReadWriteProperty<LifecycleOwner, T>, DefaultLifecycleObserver {

        private var value: T? = null

        init {
            // Backing property is a regular value holder,
            // but we hook onDestroy to make sure it is
            // properly disposed.
            owner.lifecycle.addObserver(this)
        }

        /**
         * Clears the value so it is not held past the owner's destruction, and detaches so the
         * observer is not kept either.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            value = null
            this.owner.lifecycle.removeObserver(this)
            super.onDestroy(owner)
        }

        override fun setValue(thisRef: LifecycleOwner, property: KProperty<*>, value: T) {
            this.value = value
        }

        /**
         * Reading before the first set, or after onDestroy, throws a NullPointerException.
         */
        override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>) = value!!
    }

    return NullableLifecycleProperty(owner)
}
