/*
 * Verifies a promo code through PurchaseVerifier and reports progress as PromoEvent values:
 * Loading immediately, then Success or Error from a coroutine run on the injected context, which
 * is IO by default.
 */
package com.calnetra.saponify.view.settings.promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetra.saponify.view.SingleLiveEvent
import com.calnetra.saponify.view.settings.billing.PurchaseVerifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PromoViewModel(
    private val purchaseVerifier: PurchaseVerifier,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    private val _event = SingleLiveEvent<PromoEvent>()

    val event: LiveData<PromoEvent>
        get() = _event

    fun onUpgradeClicked(promoCode: String) {
        processPromo(promoCode)
    }

    private fun processPromo(promoCode: String) {
        _event.postValue(PromoEvent.Loading)
        // Running on coroutineContext keeps verification off the main thread; postValue is used
        // because setValue may only be called on the main thread.
        viewModelScope.launch(coroutineContext) {
            val promoActivated =
                purchaseVerifier.verifyPromoAsync(promoCode)
            if (promoActivated) {
                _event.postValue(PromoEvent.Success)
            } else if (!promoActivated) {
                _event.postValue(PromoEvent.Error)
            }
        }
    }
}
