/*
 * Bundles the hint, keyboard type, helper text, validation and icon flag that OilPropertyFactory
 * returns for each property.
 */
package com.calnetra.saponify.view.oil.oilview

import com.calnetra.saponify.view.oil.validation.Validation

data class OilPropertyParams(
    val hintResId: Int,
    val inputType: Int,
    val detailsResId: Int,
    val validation: Validation,
    val shouldShowMoreDetailsIcon: Boolean = true
)
