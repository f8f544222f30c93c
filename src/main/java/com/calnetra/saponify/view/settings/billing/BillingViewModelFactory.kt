/*
 * Builds a BillingViewModel from fixed constructor values, passing purchaseId as the product id
 * and leaving the coroutine context at its Main default.
 */
package com.calnetra.saponify.view.settings.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.BillingClient

class BillingViewModelFactory(
    private val purchaseId: String,
    private val billingClient: BillingClient,
    private val listener: BillingClientListener,
    private val tracker: BillingTracker,
    private val purchaseVerifier: PurchaseVerifier
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is ignored, so the cast holds only when a BillingViewModel is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BillingViewModel(purchaseId, billingClient, listener, tracker, purchaseVerifier) as T
}
