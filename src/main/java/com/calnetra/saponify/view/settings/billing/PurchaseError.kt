/*
 * Models each way a purchase can fail, always carrying the product id plus data specific to the
 * case. `details` builds a diagnostic text and `messageResId` picks the user-facing string
 * resource. Both are exhaustive `when` expressions over the sealed subclasses, so a new subclass
 * needs a branch in each.
 */
package com.calnetra.saponify.view.settings.billing

import com.calnetra.saponify.R

sealed class PurchaseError(open val productId: String) {
  /**
   * Diagnostic text with the case's extra fields, e.g. LaunchError(3, "pro") gives "Launch error
   * 3. Sku id pro".
   */
  val details: String
    get() = when (this) {
      is NotInitBillingClient -> "Billing client is not initialised. Sku id $productId"
      is LaunchError -> "Launch error $launchResponseCode. Sku id $productId"
      is BillingError -> "Billing error $responseDetails. Sku id $productId"
      is FailedToQuerySkuDetails -> "Failed to query squ details ${responseCode ?: -100}. Sku id $productId"
      is FailedToFindSku -> "Failed to find sku. Sku id $productId"
      is VerificationError -> "Failed to verify purchase token. Sku id $productId. Purchase token $purchaseToken. Order id $orderId"
    }

  /**
   * Several cases share one message: setup and launch failures map to failed_to_initiate_payment,
   * while billing, query and lookup failures map to didnt_work.
   */
  val messageResId: Int
    get() = when (this) {
      is NotInitBillingClient -> R.string.failed_to_initiate_payment
      is LaunchError -> R.string.failed_to_initiate_payment
      is BillingError -> R.string.didnt_work
      is FailedToQuerySkuDetails -> R.string.didnt_work
      is FailedToFindSku -> R.string.didnt_work
      is VerificationError -> R.string.failed_to_verify_purchase
    }

  data class NotInitBillingClient(override val productId: String) : PurchaseError(productId)

  data class LaunchError(val launchResponseCode: Int, override val productId: String) : PurchaseError(productId)

  data class BillingError(val responseDetails: String, override val productId: String) : PurchaseError(productId)

  /**
   * responseCode may be null, in which case `details` prints -100 in its place.
   */
  data class FailedToQuerySkuDetails(override val productId: String, val responseCode: Int?) : PurchaseError(productId)

  data class FailedToFindSku(override val productId: String) : PurchaseError(productId)

  /**
   * Purchase token and order id are both written into `details` with the product id.
   */
  data class VerificationError(
    val purchaseToken: String,
    val orderId: String,
    override val productId: String
  ) : PurchaseError(productId)
}
