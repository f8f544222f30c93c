/*
 * Builds SignUpFragmentViewModel from the five dependencies given to its constructor and leaves
 * the coroutine context at its Dispatchers.IO default.
 */
package com.calnetra.saponify.view.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper

class SignUpFragmentViewModelFactory(
    private val signInHelper: GoogleSignInHelper,
    private val loginTracker: LoginTracker,
    private val emailStorage: LoginEmailStorage,
    private val preferenceManager: PreferenceManager,
    private val networkHelper: NetworkHelper
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Returns a SignUpFragmentViewModel whatever modelClass is asked for, so the cast only holds
     * when that class is requested, as SignUpFragment does.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SignUpFragmentViewModel(
            signInHelper,
            loginTracker,
            emailStorage,
            preferenceManager,
            networkHelper
        ) as T
    }
}
