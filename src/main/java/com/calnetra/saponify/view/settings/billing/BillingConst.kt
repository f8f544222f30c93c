/*
 * String constants for the product type and two purchase backend names.
 */
package com.calnetra.saponify.view.settings.billing

object BillingConst {
    const val PRODUCT_TYPE = "PREMIUM"
    const val BACKEND_GOOGLE = "google"
    const val BACKEND_PROMO = "promocode"
}
