/*
 * Lets Doubles be stored in SharedPreferences, which has no double type, by saving the value's
 * exact 64-bit pattern as a Long, so it reads back without loss.
 */
@file:JvmName("PreferenceProviderKt")

package com.calnetra.saponify.data.prefs

import android.content.SharedPreferences

fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor {
    val longValue = value.toRawBits()
    return putLong(key, longValue)
}

fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double {
    // The default goes in as bits too, so a missing key returns it unchanged, e.g. 100.0.
    val longValue = defaultValue.toRawBits()
    return Double.fromBits(getLong(key, longValue))
}
