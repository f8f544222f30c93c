/*
 * Defines the sign-up events as one sealed hierarchy, so a when over SignUpEvent can cover every
 * case. Objects carry no data; data classes carry messages, an email, or Google sign-in options.
 */
package com.calnetra.saponify.view.login

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

sealed class SignUpEvent {
    object Loading : SignUpEvent()
    object RestartApp : SignUpEvent()
    data class UpdateEnteredEmail(val email: String) : SignUpEvent()
    object SignUpSuccess : SignUpEvent()
    object SignInSuccess : SignUpEvent()
    data class Failure(val error: String) : SignUpEvent()
    data class ValidationFailure(
            val email: String? = null,
            val password1: String? = null,
            val password2: String? = null
    ) : SignUpEvent()

    data class ShowError(val error: String) : SignUpEvent()

    data class GoogleSignInStart(val gso: GoogleSignInOptions) : SignUpEvent()
}
