/*
 * States the view model posts to the screen; only Error and ValidationFailure carry a message.
 */
package com.calnetra.saponify.view.login.forgot

sealed class ForgotPasswordEvent {
  object Loading : ForgotPasswordEvent()

  data class Error(
    val error: String
  ) : ForgotPasswordEvent()

  data class ValidationFailure(
    val email: String? = null
  ) : ForgotPasswordEvent()

  object EmailWasSent : ForgotPasswordEvent()
}
