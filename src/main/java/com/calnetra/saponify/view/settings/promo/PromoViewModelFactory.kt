package com.calnetra.saponify.view.settings.promo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calnetra.saponify.view.settings.billing.PurchaseVerifier

/**
 * Every modelClass gets a PromoViewModel; asking for another type fails only where it is used.
 */
class PromoViewModelFactory(
    private val purchaseVerifier: PurchaseVerifier
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Erasure makes this cast unchecked at runtime, so a mismatched T only fails where the caller
     * assigns the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PromoViewModel(purchaseVerifier) as T
}
