/*
 * Forwards the billing client's setup, disconnect, SKU details and purchase update callbacks to
 * one Subscriber. This lets a single object be registered for every callback kind, while the code
 * that actually handles them can be swapped through subscriber.
 */
package com.calnetra.saponify.view.settings.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

class BillingClientListener : BillingClientStateListener, PurchasesUpdatedListener,
    SkuDetailsResponseListener {

    /**
     * While this is null, every callback is dropped. Setting it replaces any previous receiver.
     */
    var subscriber: Subscriber? = null

    override fun onBillingSetupFinished(result: BillingResult) {
        subscriber?.onBillingSetupFinished(result)
    }

    override fun onBillingServiceDisconnected() {
        subscriber?.onBillingServiceDisconnected()
    }

    /**
     * The nullable list is passed on unchanged, so the subscriber must handle null.
     */
    override fun onSkuDetailsResponse(result: BillingResult, skuDetails: List<SkuDetails>?) {
        subscriber?.onSkuDetailsResponse(result, skuDetails)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        subscriber?.onPurchasesUpdated(result, purchases)
    }


    interface Subscriber {
        fun onBillingSetupFinished(setupResult: BillingResult)
        fun onBillingServiceDisconnected()
        fun onSkuDetailsResponse(result: BillingResult, skuDetails: List<SkuDetails>?)
        fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
    }

}
