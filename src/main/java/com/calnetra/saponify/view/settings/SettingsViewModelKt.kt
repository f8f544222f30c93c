/*
 * Resolves string resources through SaponifyApplication's shared context, so callers need no
 * Context.
 */
@file:JvmName("SettingsViewModelKt")

package com.calnetra.saponify.view.settings

import androidx.annotation.StringRes

import com.calnetra.saponify.SaponifyApplication

fun getString(@StringRes stringResId: Int): String {
    return SaponifyApplication.context.getString(stringResId)
}
