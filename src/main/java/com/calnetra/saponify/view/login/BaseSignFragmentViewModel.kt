/*
 * Drives Google sign-in for a login screen. Subclasses decide how to launch the Google UI and how
 * to show loading, errors and success, while this class handles tracking, the network check and
 * the server exchange. A click checks connectivity and then either starts sign-in with options
 * from the helper or reports the network error. The activity result is turned into a server auth
 * code, which is sent to the server in a coroutine; a successful response stores the access token
 * in preferences before onSignInSuccess is called.
 */
package com.calnetra.saponify.view.login

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseSignFragmentViewModel(
    private val signInHelper: GoogleSignInHelper,
    private val tracker: LoginTracker,
    private val preferenceManager: PreferenceManager,
    private val networkHelper: NetworkHelper,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    abstract fun startGoogleSignIn(gso: GoogleSignInOptions)
    abstract fun onError(errorMessage: String? = null)
    abstract fun onLoading()
    abstract fun onSignInSuccess()

    fun onGoogleSignInClicked() {
        tracker.trackGoogleSignClicked()
        when (val networkState = networkHelper.networkState) {
            is NetworkHelper.State.Connected -> {
                tracker.trackGoogleSignStart()
                val gso = signInHelper.getGoogleSignInOptions()
                startGoogleSignIn(gso)
            }
            is NetworkHelper.State.NotConnected -> {
                tracker.trackGoogleSignNoNetwork()
                onError(networkState.errorMessage)
            }
        }
    }

    fun onGoogleSignInActivityResult(data: Intent?) {
        tracker.trackGoogleSignInOnActivityResult()
        // getServerAuthCode can throw when the Google sign-in failed. Any Throwable here,
        // including one from onGoogleSignIn's synchronous part, is tracked and reported through
        // onError with no message.
        try {
            tracker.trackGoogleSignInGotAuthcode()
            val serverAuthCode = signInHelper.getServerAuthCode(data)
            onGoogleSignIn(serverAuthCode)
        } catch (e: Throwable) {
            tracker.trackGoogleSignInException(e)
            onError(null)
        }
    }

    private fun onGoogleSignIn(authCode: String?) {
        if (!authCode.isNullOrBlank()) {
            // onLoading, onSignInSuccess and onError run on coroutineContext, which is
            // Dispatchers.IO unless another context is passed. So subclasses get these callbacks
            // off the main thread by default.
            viewModelScope.launch(coroutineContext) {
                onLoading()
                tracker.trackGoogleSignInSentServerAuthCode()
                val result = networkHelper.signInGoogleAsync(authCode)
                when (result) {
                    is Result.Success -> {
                        tracker.trackGoogleSignInSuccess()
                        preferenceManager.accessToken = result.data.accessToken
                        onSignInSuccess()
                    }
                    is Result.Error -> {
                        // If errorResponse or errorCode is null, toString() sends the text "null"
                        // to the tracker.
                        tracker.trackGoogleSignInFailure(result.errorResponse?.errorCode.toString())
                        onError(null)
                    }
                    else -> {}
                }
            }

        } else {
            tracker.trackGoogleSignInEmptyServerAuthCode()
            onError(null)
        }
    }
}
