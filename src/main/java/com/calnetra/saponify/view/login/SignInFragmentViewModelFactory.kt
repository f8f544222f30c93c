/*
 * Builds SignInFragmentViewModel for ViewModelProvider from the five dependencies it holds,
 * leaving the coroutine context at its default.
 */
package com.calnetra.saponify.view.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper

class SignInFragmentViewModelFactory(
        private val signInHelper: GoogleSignInHelper,
        private val loginTracker: LoginTracker,
        private val emailStorage: LoginEmailStorage,
        private val preferenceManager: PreferenceManager,
        private val networkHelper: NetworkHelper
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never consulted, so the cast to T is unchecked and callers must request
     * SignInFragmentViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SignInFragmentViewModel(
                signInHelper,
                loginTracker,
                emailStorage,
                preferenceManager,
                networkHelper
        ) as T
    }
}
