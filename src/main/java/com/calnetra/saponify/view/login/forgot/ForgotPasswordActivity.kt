/*
 * Shows a forgot-password screen with only an email field, which can be prefilled from the intent,
 * and sends the entered email to ForgotPasswordViewModel when the button is tapped. The view
 * model's events come back through LiveData to processEvent. It first clears any loading dialog
 * and the keyboard, then shows one of four things: a new loading dialog, an error snackbar, a
 * lasting sent snackbar that can open a mail app, or a field error on the email.
 */
package com.calnetra.saponify.view.login.forgot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.calnetra.saponify.R
import com.calnetra.saponify.databinding.ActivityForgotPasswordBinding
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.DialogHelper
import com.calnetra.saponify.view.hideKeyboard
import com.calnetra.saponify.view.login.LoginPart
import com.calnetra.saponify.view.login.LoginView
import com.calnetra.saponify.view.openMailAppToRead

class ForgotPasswordActivity : AppCompatActivity() {
  companion object {
    fun getIntent(
      activity: Activity,
      email: String? = null
    ): Intent {
      val intent = Intent(activity, ForgotPasswordActivity::class.java)
      // Blank or null emails are not stored, so getStringExtra later returns null and the field
      // stays empty.
      if (email != null && !email.isBlank()) {
        intent.putExtra(EMAIL_EXTRA, email)
      }

      return intent
    }

    private const val EMAIL_EXTRA = "EMAIL_EXTRA"
  }

  private lateinit var viewBinding: ActivityForgotPasswordBinding
  private lateinit var viewModel: ForgotPasswordViewModel

  private fun getButton(): Button = viewBinding.activityForgotPasswordButton

  private fun getLoginView(): LoginView = viewBinding.activityForgotPasswordLoginView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding = ActivityForgotPasswordBinding.inflate(layoutInflater)
    setContentView(viewBinding.root)

    // ViewModelProvider returns the same view model for this activity across configuration
    // changes, so the factory and NetworkHelper are used only when none exists yet.
    viewModel = ViewModelProvider(
      this,
      ForgotPasswordViewModelFactory(NetworkHelper)
    ).get(ForgotPasswordViewModel::class.java)
    viewModel.event.observe(this) {
      processEvent(it)
    }

    setupViews(intent.getStringExtra(EMAIL_EXTRA))
  }

  private fun setupViews(email: String?) {
    getLoginView().setupView(listOf(LoginPart.EMAIL))

    if (email != null) {
      getLoginView().populateView(mapOf(LoginPart.EMAIL to email))
    }

    // A missing email entry is sent as an empty string, which the view model still submits to the
    // network.
    getButton().setOnClickListener {
      viewModel.onSendEmailClicked(
        getLoginView().getLoginViewResponse()[LoginPart.EMAIL] ?: ""
      )
    }
  }

  private fun processEvent(event: ForgotPasswordEvent) {
    // This runs for every event, so a Loading event replaces any open dialog and each result
    // closes the one that Loading opened.
    DialogHelper.dismissLoadingDialog(supportFragmentManager)
    hideKeyboard(getButton())

    when (event) {
      is ForgotPasswordEvent.Loading -> {
        DialogHelper.showLoadingDialog(
          getString(R.string.wait),
          this,
          supportFragmentManager
        )
      }
      is ForgotPasswordEvent.Error -> {
        Snackbar.make(getButton(), event.error, Snackbar.LENGTH_LONG).show()
      }
      is ForgotPasswordEvent.EmailWasSent -> {
        val snackbar = Snackbar
          .make(getButton(), R.string.email_was_sent, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.email_app) {
          openMailAppToRead(this)
        }
        snackbar.show()
      }
      is ForgotPasswordEvent.ValidationFailure -> {
        getLoginView().showErrors(
          mutableMapOf<LoginPart, String>().apply {
            put(LoginPart.EMAIL, event.email ?: "")
          }
        )
      }
    }
  }
}
