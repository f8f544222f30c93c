/*
 * Events for the billing screen: purchase success, billing flow launch, error, loading and
 * consumed.
 */
package com.calnetra.saponify.view.settings.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

sealed class BillingEvent {
    object SuccessfulPurchase : BillingEvent()
    /**
     * Carries the client together with the params so the receiver can start the flow.
     */
    data class LaunchBillingFlow(
        val params: BillingFlowParams,
        val billingClient: BillingClient
    ) : BillingEvent()

    data class Error(val error: PurchaseError) : BillingEvent()
    object Loading : BillingEvent()
    data class Consumed(val details: String) : BillingEvent()
}
