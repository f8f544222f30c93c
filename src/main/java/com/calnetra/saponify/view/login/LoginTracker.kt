/*
 * Turns each step and failure of Google sign-in, email sign-in and sign-up into a named analytics
 * event or error sent through GaTracker. The object holds no state, so callers invoke each
 * function at the moment the step happens and decide the order. Where a call carries detail, it is
 * attached as a bundle under one key: the exception message, a failure code, the ErrorResponse or
 * the source string.
 */
package com.calnetra.saponify.view.login

import androidx.core.os.bundleOf
import com.calnetra.saponify.analytics.GaTracker
import com.calnetra.saponify.network.ErrorResponse

object LoginTracker {

    fun trackGoogleSignClicked() = GaTracker.trackEvent("SIGN_IN_GOOGLE_CLICKED")
    fun trackGoogleSignNoNetwork() = GaTracker.trackError("SIGN_IN_GOOGLE_NO_NETWORK")
    fun trackGoogleSignStart() = GaTracker.trackEvent("SIGN_IN_GOOGLE_START")
    fun trackGoogleSignInOnActivityResult() = GaTracker.trackEvent("SIGN_IN_GOOGLE_ON_ACTIVITY_RESULT")
    fun trackGoogleSignInGotAuthcode() = GaTracker.trackEvent("SIGN_IN_GOOGLE_GOT_AUTH_CODE")
    /**
     * Only the throwable's message is recorded, not its type or stack, so a throwable without a
     * message stores a null value under "error".
     */
    fun trackGoogleSignInException(e: Throwable) = GaTracker.trackError("SIGN_IN_GOOGLE_EXCEPTION", bundleOf("error" to e.message))
    fun trackGoogleSignInEmptyServerAuthCode() = GaTracker.trackEvent("SIGN_IN_GOOGLE_EMPTY_AUTH_CODE")
    fun trackGoogleSignInSentServerAuthCode() = GaTracker.trackEvent("SIGN_IN_GOOGLE_SENT_REQUEST")
    fun trackGoogleSignInSuccess() = GaTracker.trackEvent("SIGN_IN_GOOGLE_SUCCESS")
    fun trackGoogleSignInFailure(code: String) = GaTracker.trackError("SIGN_IN_GOOGLE_FAILURE", bundleOf("code" to code))

    fun trackSignInClicked() = GaTracker.trackEvent("SIGN_IN_CLICKED")
    fun trackSignInNotConnected() = GaTracker.trackError("SIGN_IN_NO_NETWORK")
    fun trackSignInSentRequest() = GaTracker.trackEvent("SIGN_IN_SENT_REQUEST")
    fun trackSignInSuccess() = GaTracker.trackEvent("SIGN_IN_SUCCESS")
    /**
     * The parameter is nullable, so a missing response and an empty one are reported under this
     * single error name.
     */
    fun trackSignInErrorNoOrEmptyResponse(errorResponse: ErrorResponse?) = GaTracker.trackError("SIGN_IN_ERROR_EMPTY_ERROR_MAP", bundleOf("errorResponse" to errorResponse))
    fun trackSignInErrorNonFieldError(errorResponse: ErrorResponse) = GaTracker.trackError("SIGN_IN_ERROR_NON_FIELD_ERROR", bundleOf("errorResponse" to errorResponse))
    fun trackSignInErrorValidation(errorResponse: ErrorResponse) = GaTracker.trackError("SIGN_IN_ERROR_VALIDATION", bundleOf("errorResponse" to errorResponse))
    /**
     * Logged as an error rather than an event, and a null source is stored as given.
     */
    fun trackTryLoginWhenAlreadyLoggedIn(source: String?) = GaTracker.trackError("SIGN_IN_ATTEMPT_WHEN_ALREADY_SIGNED_IN", bundleOf("source" to source))

    /**
     * The sign-up errors mirror the three sign-in error cases and differ only in their event name
     * prefix.
     */
    fun trackSignUpClicked() = GaTracker.trackEvent("SIGN_UP_CLICKED")
    fun trackSignUpRequestSent() = GaTracker.trackEvent("SIGN_UP_SENT_REQUEST")
    fun trackSignUpRequestSuccess() = GaTracker.trackEvent("SIGN_UP_SUCCESS")
    fun trackSignUpErrorNoOrEmptyResponse(errorResponse: ErrorResponse?) = GaTracker.trackError("SIGN_UP_ERROR_EMPTY_ERROR_MAP", bundleOf("errorResponse" to errorResponse))
    fun trackSignUpErrorNonFieldError(errorResponse: ErrorResponse) = GaTracker.trackError("SIGN_UP_ERROR_NON_FIELD_ERROR", bundleOf("errorResponse" to errorResponse))
    fun trackSignUpErrorValidation(errorResponse: ErrorResponse) = GaTracker.trackError("SIGN_UP_ERROR_VALIDATION", bundleOf("errorResponse" to errorResponse))
}
