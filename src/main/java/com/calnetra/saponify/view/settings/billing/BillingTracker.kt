/*
 * Turns billing and purchase-verification milestones into named analytics records sent through
 * GaTracker. Each function picks a fixed record name and, where it has parameters, packs them into
 * a new Bundle under fixed string keys. Outcomes that signal a problem mostly go through
 * trackError; normal progress goes through trackEvent. The four verification functions also choose
 * between a PAYMENT and a PROMO name based on the backend string. Nothing is stored between calls,
 * so the functions can be called in any order.
 */
package com.calnetra.saponify.view.settings.billing

import android.os.Bundle
import com.calnetra.saponify.analytics.GaTracker

/**
 * Holds no fields. Each call builds its own Bundle inside apply, so one call's keys never carry
 * into another's.
 */
object BillingTracker {

    /**
     * Sends the error name alone, with no Bundle, unlike most functions here, which attach at
     * least productId.
     */
    fun trackPremiumProductIdIsBlank() {
        GaTracker.trackError("BILLING_INIT_PREMIUM_PRODUCT_ID_IS_BLANK")
    }

    fun trackInitBillingStarted(productId: String) {
        GaTracker.trackEvent("BILLING_INIT_START", Bundle().apply {
            putString("productId", productId)
        })
    }

    fun trackSetupBillingSuccess(productId: String) {
        GaTracker.trackEvent("BILLING_SETUP_SUCCESS", Bundle().apply {
            putString("productId", productId)
        })
    }

    /**
     * Records purchaseToken and orderId alongside productId, each as a string under a key of the
     * same name.
     */
    fun trackSetupBillingUnacknowledgedPurchase(
        productId: String,
        purchaseToken: String,
        orderId: String
    ) {
        GaTracker.trackEvent("BILLING_SETUP_UNACKNOWLEDGED_PURCHASE", Bundle().apply {
            putString("productId", productId)
            putString("purchaseToken", purchaseToken)
            putString("orderId", orderId)
        })
    }

    /**
     * Goes through trackError rather than trackEvent, so it is reported as an error, not as a
     * success-path event.
     */
    fun trackSetupBillingFailed(productId: String) {
        GaTracker.trackError("BILLING_SETUP_FAILED", Bundle().apply {
            putString("productId", productId)
        })
    }

    fun trackOnBillingServiceDisconnected(productId: String) {
        GaTracker.trackError("BILLING_DISCONNECTED", Bundle().apply {
            putString("productId", productId)
        })
    }

    /**
     * Reported as an error and kept apart from trackOnPurchasePremiumClicked, so clicks made while
     * the client is not ready get their own name.
     */
    fun trackOnPurchasePremiumClickedWhenBillingClientNotReady(productId: String) {
        GaTracker.trackError("BILLING_PURCHASE_CLICKED_CLIENT_NOT_READY", Bundle().apply {
            putString("productId", productId)
        })
    }

    fun trackOnPurchasePremiumClicked(productId: String) {
        GaTracker.trackEvent("BILLING_PURCHASE_CLICKED", Bundle().apply {
            putString("productId", productId)
        })
    }

    fun trackFailedToFindSku(productId: String) {
        GaTracker.trackError("BILLING_FAILED_TO_FIND_SKU", Bundle().apply {
            putString("productId", productId)
        })
    }

    fun trackLaunchBillingFlow(productId: String) {
        GaTracker.trackEvent("BILLING_LAUNCH_BILLING_FLOW", Bundle().apply {
            putString("productId", productId)
        })
    }

    fun trackFailedToQuerySkuDetails(productId: String) {
        GaTracker.trackError("BILLING_FAILED_TO_QUERY_SKU_DETAILS", Bundle().apply {
            putString("productId", productId)
        })
    }

    fun trackOnPurchasesUpdateSuccess(productId: String) {
        GaTracker.trackEvent("BILLING_PURCHASE_UPDATE_SUCCESS", Bundle().apply {
            putString("productId", productId)
        })
    }

    /**
     * Sent through trackError, even though its name sits among the purchase-update events.
     */
    fun trackOnPurchaseUpdateNoUnacknowledgedPurchases(productId: String) {
        GaTracker.trackError("BILLING_PURCHASE_UPDATE_NO_UNACKNOWLEDGED_PURCHASES", Bundle().apply {
            putString("productId", productId)
        })
    }

    /**
     * Sent through trackEvent, not trackError. responseCode is the only value stored with putInt;
     * the other two are strings.
     */
    fun trackOnPurchasesUpdateFailedOrCancelled(
        responseCode: Int,
        debugMessage: String,
        productId: String
    ) {
        GaTracker.trackEvent("BILLING_PURCHASE_UPDATE_FAILED_OR_CANCELLED", Bundle().apply {
            putString("productId", productId)
            putInt("responseCode", responseCode)
            putString("debugMessage", debugMessage)
        })
    }

    /**
     * Carries no parameters, so a user cancel is recorded by its name alone.
     */
    fun trackOnPurchasesUpdateUserCancelled() {
        GaTracker.trackEvent("BILLING_PURCHASE_UPDATE_USER_CANCELLED")
    }

    /**
     * Only an exact, case-sensitive match on "google" picks the PAYMENT name. Any other value,
     * such as "Google" or an empty string, falls through to the PROMO name. The Bundle contents
     * are the same in both branches; only the record name differs.
     */
    fun trackVerifyStart(purchaseToken: String, backend: String, productId: String) {
        if (backend == "google") {
            GaTracker.trackEvent("BILLING_VERIFY_PAYMENT_STARTED", Bundle().apply {
                putString("purchaseToken", purchaseToken)
                putString("backend", backend)
                putString("productId", productId)
            })
        } else {
            GaTracker.trackEvent("BILLING_VERIFY_PROMO_STARTED", Bundle().apply {
                putString("purchaseToken", purchaseToken)
                putString("backend", backend)
                putString("productId", productId)
            })

        }
    }

    /**
     * Splits on backend exactly as trackVerifyStart does, so a start and its success always share
     * the PAYMENT or PROMO prefix.
     */
    fun trackVerifySuccess(purchaseToken: String, backend: String, productId: String) {
        if (backend == "google") {
            GaTracker.trackEvent("BILLING_VERIFY_PAYMENT_SUCCESS", Bundle().apply {
                putString("purchaseToken", purchaseToken)
                putString("backend", backend)
                putString("productId", productId)
            })
        } else {
            GaTracker.trackEvent("BILLING_VERIFY_PROMO_SUCCESS", Bundle().apply {
                putString("purchaseToken", purchaseToken)
                putString("backend", backend)
                putString("productId", productId)
            })
        }
    }

    /**
     * Same backend split, but sent through trackError, so a not-paid result counts as an error
     * under either prefix.
     */
    fun trackVerifyNotPaid(purchaseToken: String, backend: String, productId: String) {
        if (backend == "google") {
            GaTracker.trackError("BILLING_VERIFY_PAYMENT_NOT_PAID", Bundle().apply {
                putString("purchaseToken", purchaseToken)
                putString("backend", backend)
                putString("productId", productId)
            })
        } else {
            GaTracker.trackError("BILLING_VERIFY_PROMO_NOT_PAID", Bundle().apply {
                putString("purchaseToken", purchaseToken)
                putString("backend", backend)
                putString("productId", productId)
            })
        }
    }

    /**
     * Same split and error channel as trackVerifyNotPaid. It differs only in the NOT_PAID versus
     * FAILURE suffix.
     */
    fun trackVerifyFailure(purchaseToken: String, backend: String, productId: String) {
        if (backend == "google") {
            GaTracker.trackError("BILLING_VERIFY_PAYMENT_FAILURE", Bundle().apply {
                putString("purchaseToken", purchaseToken)
                putString("backend", backend)
                putString("productId", productId)
            })
        } else {
            GaTracker.trackError("BILLING_VERIFY_PROMO_FAILURE", Bundle().apply {
                putString("purchaseToken", purchaseToken)
                putString("backend", backend)
                putString("productId", productId)
            })
        }
    }
}
