/*
 * Turns sign-in screen actions into SignInEvent values posted to one event stream that the view
 * observes through `event`. A sign-in click is tracked and checked against the network state, and
 * only when connected is the login sent on the injected coroutine context. A successful login
 * stores the returned access token before asking for an app restart. Failures become either a
 * general error or per-field validation messages. The entered email is saved to LoginEmailStorage
 * on pause and posted back on resume, so the field is refilled when the screen returns.
 */
package com.calnetra.saponify.view.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.calnetra.saponify.R
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.ErrorResponse
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result
import com.calnetra.saponify.view.SingleLiveEvent
import com.calnetra.saponify.view.settings.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The context defaults to Dispatchers.IO and is used both by the base class and for the login
 * launch, so tests can pass their own dispatcher.
 */
class SignInFragmentViewModel(
        signInHelper: GoogleSignInHelper,
        private val tracker: LoginTracker,
        private val emailStorage: LoginEmailStorage,
        private val preferenceManager: PreferenceManager,
        private val networkHelper: NetworkHelper,
        private val coroutineContext: CoroutineContext = Dispatchers.IO
) : BaseSignFragmentViewModel(signInHelper, tracker, preferenceManager, networkHelper, coroutineContext) {

    /**
     * Keys in the server's error map whose first message goes to the matching field of
     * ValidationFailure.
     */
    companion object {
        const val USER_NAME_ERROR_FIELD = "username"
        const val PASSWORD_ERROR_FIELD = "password"
    }

    /**
     * Events are sent with postValue, so they can come from the IO coroutine as well as the main
     * thread.
     */
    private val _event = SingleLiveEvent<SignInEvent>()
    val event: LiveData<SignInEvent> get() = _event

    fun onSignInClicked(login: String, password: String) {
        tracker.trackSignInClicked()
        when (val networkState = networkHelper.networkState) {
            is NetworkHelper.State.NotConnected -> {
                tracker.trackSignInNotConnected()
                onError(networkState.errorMessage)
            }
            is NetworkHelper.State.Connected -> signIn(login, password)
        }
    }

    fun onResume() {
        _event.postValue(SignInEvent.UpdateEnteredEmail(emailStorage.email))
    }

    fun onPause(enteredEmail: String?) {
        // A null entry is stored as an empty string, so the storage never receives null.
        emailStorage.email = enteredEmail ?: ""
    }

    private fun signIn(login: String, password: String) {
        tracker.trackSignInSentRequest()
        // Loading is posted before the coroutine starts so the view can show progress while the
        // request runs.
        _event.postValue(SignInEvent.Loading)
        viewModelScope.launch(coroutineContext) {
            val result = networkHelper.loginAsync(login, password)
            when (result) {
                is Result.Success -> {
                    tracker.trackSignInSuccess()
                    // The token is saved before onSignInSuccess posts RestartApp, so the restarted
                    // app can read it.
                    preferenceManager.accessToken = result.data.accessToken
                    onSignInSuccess()
                }
                is Result.Error -> processSignInError(result.errorResponse)
                else -> {}
            }
        }
    }

    override fun onLoading() {
        _event.postValue(SignInEvent.Loading)
    }

    override fun startGoogleSignIn(gso: GoogleSignInOptions) {
        _event.postValue(SignInEvent.GoogleSignInStart(gso))
    }

    override fun onSignInSuccess() {
        _event.postValue(SignInEvent.RestartApp)
    }

    override fun onError(errorMessage: String?) {
        // With no message, as for an empty error response, the generic didnt_work string is shown.
        _event.postValue(SignInEvent.ShowError(errorMessage ?: getString(R.string.didnt_work)))
    }

    fun onForgotPasswordClicked(email: String) {
        _event.postValue(SignInEvent.OpenForgotPasswordScreen(email))
    }

    // Non-field errors are shown as a general error; otherwise the first error per field is reported.
    private fun processSignInError(errorResponse: ErrorResponse?) {
        // A null response and a response with a null or empty map all take the generic branch.
        val errorMap = errorResponse?.map
        if (errorMap.isNullOrEmpty()) {
            tracker.trackSignInErrorNoOrEmptyResponse(errorResponse)
            onError(null)
        } else {
            if (errorMap.containsKey("non_field_errors")) {
                // The !! holds because a non-empty map can only come from a non-null
                // errorResponse.
                tracker.trackSignInErrorNonFieldError(errorResponse!!)
                // Non-field errors take precedence: only their first message is shown, even if
                // username or password errors are also present.
                val nonFieldErrors = errorMap["non_field_errors"] as List<String>?
                onError(nonFieldErrors?.get(0))
            } else {
                tracker.trackSignInErrorValidation(errorResponse!!)
                // A missing field gives null for that part; for example, a map holding only
                // password gives ValidationFailure(null, first password message).
                val usernameError = errorMap[USER_NAME_ERROR_FIELD] as List<String>?
                val passwordError = errorMap[PASSWORD_ERROR_FIELD] as List<String>?
                _event.postValue(SignInEvent.ValidationFailure(
                        usernameError?.get(0),
                        passwordError?.get(0)))
            }
        }
    }
}
