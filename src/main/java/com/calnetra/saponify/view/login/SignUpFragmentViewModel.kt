/*
 * Drives the sign-up screen: it checks connectivity, sends the sign-up request on a background
 * coroutine and reports each outcome to the fragment as a SignUpEvent on a single LiveData. Every
 * event is posted with postValue, so events can come from the IO dispatcher as well as the main
 * thread. Server errors are sorted into either a general message or per-field validation messages.
 * The overridden hooks let the Google sign-in flow in BaseSignFragmentViewModel send its events
 * through the same LiveData.
 */
package com.calnetra.saponify.view.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.calnetra.saponify.R
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.ErrorResponse
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result
import com.calnetra.saponify.view.settings.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SignUpFragmentViewModel(
    signInHelper: GoogleSignInHelper,
    private val tracker: LoginTracker,
    private val emailStorage: LoginEmailStorage,
    preferenceManager: PreferenceManager,
    private val networkHelper: NetworkHelper,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : BaseSignFragmentViewModel(
    signInHelper,
    tracker,
    preferenceManager,
    networkHelper,
    coroutineContext
) {

    private val _event = MutableLiveData<SignUpEvent>()
    val event: LiveData<SignUpEvent>
        get() = _event

    companion object {
        /**
         * Keys for per-field messages in the error response map.
         */
        const val EMAIL_ERROR_FIELD = "email"
        const val PASSWORD1_ERROR_FIELD = "password1"
        const val PASSWORD2_ERROR_FIELD = "password2"
    }

    fun onSignUpClicked(email: String, password1: String, password2: String) {
        tracker.trackSignUpClicked()
        // When not connected, it reports a Failure with the helper's message and makes no request.
        when (val networkState = networkHelper.networkState) {
            is NetworkHelper.State.Connected -> signUp(email, password1, password2)
            is NetworkHelper.State.NotConnected -> onError(networkState.errorMessage)
        }
    }

    fun onResume() {
        // The fragment reacts by restoring the email saved in onPause.
        _event.postValue(SignUpEvent.UpdateEnteredEmail(emailStorage.email))
    }

    fun onPause(enteredEmail: String?) {
        // A null email is stored as an empty string.
        emailStorage.email = enteredEmail ?: ""
    }

    private fun signUp(email: String, password1: String, password2: String) {
        tracker.trackSignUpRequestSent()
        // Posted before the launch so the loading dialog shows while the request runs.
        _event.postValue(SignUpEvent.Loading)
        viewModelScope.launch(coroutineContext) {
            when (val result = networkHelper.signUpAsync(email, password1, password2)) {
                is Result.Success -> {
                    tracker.trackSignUpRequestSuccess()
                    _event.postValue(SignUpEvent.SignUpSuccess)
                }
                is Result.Error -> processSignUpError(result.errorResponse)
                else -> {}
            }
        }
    }

    private fun processSignUpError(errorResponse: ErrorResponse?) {
        // For example, map {non_field_errors: [X]} gives Failure(X), and {email: [A], password2:
        // [B]} gives ValidationFailure(A, null, B). Only the first message for each key is used. A
        // null response, a null map or an empty map goes to onError without a message.
        if (errorResponse != null && errorResponse.map != null && errorResponse.map.isNotEmpty()) {
            if (errorResponse.map.containsKey("non_field_errors")) {
                tracker.trackSignUpErrorNonFieldError(errorResponse)
                // If the list is null the message is null, and onError falls back to the
                // didnt_work string.
                val message = errorResponse.map["non_field_errors"] as List<String>?
                onError(message?.get(0))
            } else {
                tracker.trackSignUpErrorValidation(errorResponse)
                _event.postValue(
                    SignUpEvent.ValidationFailure(
                        email = errorResponse.map[EMAIL_ERROR_FIELD]?.let { it as List<String> }
                            ?.let { it[0] },
                        password1 = errorResponse.map[PASSWORD1_ERROR_FIELD]?.let { it as List<String> }
                            ?.let { it[0] },
                        password2 = errorResponse.map[PASSWORD2_ERROR_FIELD]?.let { it as List<String> }
                            ?.let { it[0] },
                    )
                )
            }
        } else {
            tracker.trackSignUpErrorNoOrEmptyResponse(errorResponse)
            onError()
        }
    }

    override fun onError(errorMessage: String?) {
        // A null message is replaced by the R.string.didnt_work text.
        _event.postValue(SignUpEvent.Failure(errorMessage ?: getString(R.string.didnt_work)))
    }

    override fun onLoading() {
        _event.postValue(SignUpEvent.Loading)
    }

    /**
     * Sent to the fragment, which builds the Google client and launches its sign-in activity.
     */
    override fun startGoogleSignIn(gso: GoogleSignInOptions) {
        _event.postValue(SignUpEvent.GoogleSignInStart(gso))
    }

    override fun onSignInSuccess() {
        // The fragment then either finishes with RESULT_OK or restarts the main activity,
        // depending on its source argument.
        _event.postValue(SignUpEvent.RestartApp)
    }
}
