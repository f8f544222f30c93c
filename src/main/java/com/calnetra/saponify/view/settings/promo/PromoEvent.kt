/*
 * The three states of a promo check that PromoActivity reacts to.
 */
package com.calnetra.saponify.view.settings.promo

sealed class PromoEvent {
    object Loading : PromoEvent()
    object Error : PromoEvent()
    object Success : PromoEvent()
}
