package com.calnetra.saponify.view.login.forgot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calnetra.saponify.network.NetworkHelper

/**
 * Every modelClass gets a ForgotPasswordViewModel; asking for another type fails only where it
 * is used.
 */
class ForgotPasswordViewModelFactory(
    private val networkHelper: NetworkHelper
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Builds a new instance on each call. ViewModelProvider keeps one per store and key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ForgotPasswordViewModel(networkHelper) as T
}
