/*
 * Drives the in-app purchase of a single product through the Play Billing client and reports each
 * outcome as a BillingEvent on a LiveData. Building it with a non-blank product id connects the
 * client, with this view model set as the listener's subscriber. Once setup finishes, existing
 * purchases are checked for an unacknowledged one. A purchase click queries the product's details,
 * and the details response posts a LaunchBillingFlow event for the screen to start. The purchase
 * update then hands the first unacknowledged purchase to the verifier in a coroutine, and each
 * step is also reported to the tracker.
 */
package com.calnetra.saponify.view.settings.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.utils.DebugPreferenceManager
import com.calnetra.saponify.view.SingleLiveEvent

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingViewModel(
    private val productId: String,
    internal val billingClient: BillingClient,
    private val listener: BillingClientListener,
    private val tracker: BillingTracker,
    private val purchaseVerifier: PurchaseVerifier,
    private val coroutineContext: CoroutineContext = Dispatchers.Main
) : ViewModel(), BillingClientListener.Subscriber {

    /**
     * Only this class posts to the event; observers read it through the read-only event property.
     */
    private val _event = SingleLiveEvent<BillingEvent>()
    val event: LiveData<BillingEvent>
        get() = _event

    init {
        // With a blank id the client is never connected and the subscriber is never set, so a
        // later purchase click finds the client not ready and posts NotInitBillingClient.
        if (productId.isBlank()) {
            tracker.trackPremiumProductIdIsBlank()
        } else {
            tracker.trackInitBillingStarted(productId)
            listener.subscriber = this
            billingClient.startConnection(listener)
        }
    }

    override fun onBillingSetupFinished(setupResult: BillingResult) {
        if (setupResult.responseCode == BillingClient.BillingResponseCode.OK) {
            tracker.trackSetupBillingSuccess(productId)
            // Only INAPP purchases are queried, and the query's own result code is not checked.
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchasesList ->
                // With the debug flag on, owned purchases are consumed so the product can be
                // bought again.
                if (DebugPreferenceManager.tryToConsume) {
                    purchasesList.forEach { consumeAsync(it.purchaseToken) }
                    return@queryPurchasesAsync
                }
                // Only the first unacknowledged purchase is verified: with three purchases where
                // the second and third are unacknowledged, only the second goes to the verifier.
                purchasesList.firstOrNull { purchase ->
                    !purchase.isAcknowledged
                }?.let { unacknowledgedPurchase ->
                    verifyPurchase(unacknowledgedPurchase)
                    tracker.trackSetupBillingUnacknowledgedPurchase(productId, unacknowledgedPurchase.purchaseToken, unacknowledgedPurchase.orderId)
                }
            }
        } else {
            tracker.trackSetupBillingFailed(productId)
        }
    }

    override fun onBillingServiceDisconnected() {
        tracker.trackOnBillingServiceDisconnected(productId)
    }

    fun onPurchasePremiumClicked() {
        // Guards against querying before setup has succeeded or after the connection is lost.
        if (!billingClient.isReady) {
            _event.postValue(BillingEvent.Error(PurchaseError.NotInitBillingClient(productId)))
            tracker.trackOnPurchasePremiumClickedWhenBillingClientNotReady(productId)
            return
        }
        tracker.trackOnPurchasePremiumClicked(productId)
        val params = SkuDetailsParams
            .newBuilder()
            .setSkusList(listOf(productId))
            .setType(BillingClient.SkuType.INAPP)
            .build()

        // The answer arrives in onSkuDetailsResponse through the listener rather than through a
        // lambda here.
        billingClient.querySkuDetailsAsync(params, listener)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null purchase list with an OK code is handled the same as a list with no
            // unacknowledged purchase, and an error is posted.
            val unacknowledgedPurchase = purchases?.firstOrNull { purchase ->
                !purchase.isAcknowledged
            }
            if (unacknowledgedPurchase == null) {
                tracker.trackOnPurchaseUpdateNoUnacknowledgedPurchases(productId)
                val e = PurchaseError.BillingError("No unacknowledged purchases for product id", productId)
                _event.postValue(BillingEvent.Error(e))
            } else {
                tracker.trackOnPurchasesUpdateSuccess(productId)
                verifyPurchase(unacknowledgedPurchase)
            }
        } else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            tracker.trackOnPurchasesUpdateUserCancelled()
            // User canceled flow, no-op
        } else {
            tracker.trackOnPurchasesUpdateFailedOrCancelled(result.responseCode, result.debugMessage, productId)
            // The message is the code followed by the debug message, so code 6 with debug message
            // "x" becomes "6 x".
            val e = PurchaseError.BillingError("${result.responseCode} ${result.debugMessage}", productId)
            _event.postValue(BillingEvent.Error(e))
        }
    }

    override fun onSkuDetailsResponse(result: BillingResult, skuDetails: List<SkuDetails>?) {
        if (result?.responseCode == BillingClient.BillingResponseCode.OK) {
            // The query asked for only productId, so only the first details entry is used.
            val sku = skuDetails?.firstOrNull()
            if (sku == null) {
                tracker.trackFailedToFindSku(productId)
                _event.postValue(BillingEvent.Error(PurchaseError.FailedToFindSku(productId)))
            } else {
                tracker.trackLaunchBillingFlow(productId)
                val params = BillingFlowParams
                    .newBuilder()
                    .setSkuDetails(sku)
                    .build()
                // The client is passed along with the params because
                // BillingClient.launchBillingFlow takes an Activity, which this view model does
                // not hold, so the observer starts the flow.
                _event.postValue(BillingEvent.LaunchBillingFlow(params, billingClient))
            }
        } else {
            tracker.trackFailedToQuerySkuDetails(productId)
            _event.postValue(BillingEvent.Error(PurchaseError.FailedToQuerySkuDetails(productId, result?.responseCode)))
        }
    }

    private fun verifyPurchase(purchase: Purchase) {
        // Loading is posted before the coroutine starts, so the screen can show progress while
        // verification suspends.
        _event.postValue(BillingEvent.Loading)
        // Runs on coroutineContext, which is Main unless another is passed in, and the work is
        // cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch(coroutineContext) {
            val verified = purchaseVerifier.verifyPurchaseAsync(purchase.purchaseToken, productId)
            if (verified) {
                _event.postValue(BillingEvent.SuccessfulPurchase)
            } else {
                val e = PurchaseError.VerificationError(purchase.purchaseToken, purchase.orderId, productId)
                _event.postValue(BillingEvent.Error(e))
            }
        }
    }

    internal fun consumeAsync(purchaseToken: String) {
        // A Consumed event is posted for every result code, not only for success, and it carries
        // the code and the debug message.
        billingClient.consumeAsync(
            ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        ) { result, _ ->
            _event.postValue(BillingEvent.Consumed("${result.responseCode} ${result.debugMessage}"))
        }
    }

    companion object {
        /**
         * True only for a logged-in user with a non-blank product id who is either not premium or
         * has the debug consume flag on.
         */
        fun shouldSetupBillingViewModel(): Boolean = PreferenceManager.isUserLoggedIn &&
            (!PreferenceManager.premium || DebugPreferenceManager.tryToConsume) &&
            PreferenceManager.premiumProductId.isNotBlank()
    }
}
