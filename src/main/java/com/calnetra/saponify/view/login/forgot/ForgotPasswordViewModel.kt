/*
 * Sends the reset-password email request on a background coroutine and turns its outcome into
 * ForgotPasswordEvent values for the activity. Loading is posted first, then EmailWasSent on
 * success or an error event chosen by processErrorResponse.
 */
package com.calnetra.saponify.view.login.forgot

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetra.saponify.R
import com.calnetra.saponify.network.ErrorResponse
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result
import com.calnetra.saponify.view.SingleLiveEvent
import com.calnetra.saponify.view.settings.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ForgotPasswordViewModel(
  private val networkHelper: NetworkHelper,
  private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {
  private val _event = SingleLiveEvent<ForgotPasswordEvent>()
  val event: LiveData<ForgotPasswordEvent>
    get() = _event

  fun onSendEmailClicked(email: String) {
    _event.postValue(ForgotPasswordEvent.Loading)

    viewModelScope.launch(coroutineContext) {
      when (val result = networkHelper.sendResetPasswordEmailAsync(email)) {
        is Result.Success -> _event.postValue(ForgotPasswordEvent.EmailWasSent)
        is Result.Error -> processErrorResponse(result.errorResponse)
          else -> {}
      }
    }
  }

  private fun processErrorResponse(errorResponse: ErrorResponse?) {
    val map = errorResponse?.map
    // A null or empty error map falls back to the generic didnt_work message.
    if (map.isNullOrEmpty()) {
      onError()
    } else {
      // Server-wide errors win over field errors: {"non_field_errors": ["Bad request"], "email":
      // [...]} posts Error("Bad request"), not a field error.
      if (map.containsKey("non_field_errors")) {
        val errors = map["non_field_errors"]
        onError(errors?.get(0))
      } else {
        val errors = map["email"]
        // Without an email key the failure carries null, which the activity shows as an empty
        // field error.
        _event.postValue(ForgotPasswordEvent.ValidationFailure(errors?.get(0)))
      }
    }
  }

  private fun onError(errorMessage: String? = null) {
    val message = errorMessage ?: getString(R.string.didnt_work)
    _event.postValue(ForgotPasswordEvent.Error(message))
  }
}
