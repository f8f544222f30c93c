/*
 * The fixed set of instructions the sign-in view model sends to its screen; SignInFragment handles
 * each case in one when block.
 */
package com.calnetra.saponify.view.login

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

sealed class SignInEvent {
    object Loading : SignInEvent()
    object RestartApp : SignInEvent()

    data class ShowError(
        val error: String
    ) : SignInEvent()

    data class UpdateEnteredEmail(
        val email: String,
    ) : SignInEvent()

    data class GoogleSignInStart(
        val gso: GoogleSignInOptions
    ) : SignInEvent()

    /**
     * A null field means that input has no error; the fragment shows it as an empty string.
     */
    data class ValidationFailure(
        val email: String? = null,
        val password1: String? = null
    ) : SignInEvent()

    data class OpenForgotPasswordScreen(
        val email: String? = null
    ) : SignInEvent()
}
