/*
 * Checks a Play purchase or a promo code with the backend through NetworkHelper, reports each
 * stage to BillingTracker and sets the premium preference on success. Both public entry points
 * pass through `verify` with their own provider string.
 */
package com.calnetra.saponify.view.settings.billing

import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result

class PurchaseVerifier(
  private val networkHelper: NetworkHelper,
  private val preferenceManager: PreferenceManager,
  private val tracker: BillingTracker
) {

  suspend fun verifyPurchaseAsync(purchaseToken: String, productId: String): Boolean {
    return verify(purchaseToken, PROVIDER_GOOGLE, productId)
  }

  suspend fun verifyPromoAsync(promoCode: String): Boolean {
    // The promo code goes in the product id position and is tracked and sent there.
    return verify("", PROVIDER_PROMO, promoCode)
  }

  /**
   * Tracks the start first, then exactly one of success, not-paid or failure. Only a paid Success
   * sets premium; premium is never cleared here, so an earlier true stays.
   */
  suspend fun verify(purchaseToken: String, backend: String, productId: String): Boolean {
    tracker.trackVerifyStart(purchaseToken, backend, productId)
    val result = networkHelper.verifyPurchaseAsync(purchaseToken, backend, productId)
    if (result is Result.Success) {
      return if (result.data.isPaid()) {
        tracker.trackVerifySuccess(purchaseToken, backend, productId)
        preferenceManager.premium = true
        true
      } else {
        tracker.trackVerifyNotPaid(purchaseToken, backend, productId)
        false
      }
    } else {
      // Any non-Success result ends here, tracked apart from a paid-check that came back unpaid.
      tracker.trackVerifyFailure(purchaseToken, backend, productId)
      return false
    }
  }

  private companion object {
    const val PROVIDER_GOOGLE = "google"
    const val PROVIDER_PROMO = "promocode"
  }
}
