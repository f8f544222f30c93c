/*
 * Shows the email and password sign-in form with Google sign-in and forgot-password entry points,
 * sends user actions to SignInFragmentViewModel and renders each SignInEvent it emits. The binding
 * is created in onCreateView. The view model is built in onActivityCreated, and its events are
 * observed from then on. The click listeners set up in onViewCreated read the view model only when
 * tapped, which is after it exists. Google sign-in runs through startActivityForResult, and
 * onActivityResult hands that result back to the view model.
 */
package com.calnetra.saponify.view.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.calnetra.saponify.R
import com.calnetra.saponify.SaponifyApplication
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.FragmentSignInBinding
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.DialogHelper
import com.calnetra.saponify.view.MainActivity
import com.calnetra.saponify.view.hideKeyboard
import com.calnetra.saponify.view.common.BaseFragment
import com.calnetra.saponify.view.common.onDestroyNullable
import com.calnetra.saponify.view.login.forgot.ForgotPasswordActivity

/**
 * A fragment that allows the user to log in using their email and password
 */
class SignInFragment : BaseFragment() {

    companion object {

        /**
         * Key for the source stored by newInstance; processEvent reads it to choose between
         * finishing with a result and restarting the app.
         */
        private const val SOURCE_EXTRA = "SOURCE_EXTRA"

        /**
         * Matched in onActivityResult to pick out the Google sign-in result from other results
         * delivered to this fragment.
         */
        private const val GOOGLE_SIGN_IN_REQUEST_CODE = 123

        /**
         * Create new instance of [SignInFragment]
         *
         * @param source Source (destination) where this [SignInFragment] was opened
         */
        fun newInstance(source: String?): SignInFragment =
            SignInFragment().apply {
                // A null source is stored as null, so that fragment takes the restart path on
                // RestartApp.
                this.arguments = Bundle().apply {
                    this.putString(SOURCE_EXTRA, source)
                }
            }
    }

    /**
     * Assigned in onCreateView; reading it before then fails.
     */
    private var viewBinding: FragmentSignInBinding by onDestroyNullable(this)
    /**
     * Set in onActivityCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SignInFragmentViewModel

    private val loginView: LoginView
        get() = viewBinding.fragmentSignInLoginView

    // region Fragment lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentSignInBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.googleSignInLayout.googleSignInButton.setOnClickListener {
            viewModel.onGoogleSignInClicked()
        }
        viewBinding.fragmentSignInForgotPasswordTextview.setOnClickListener {
            // An empty field is sent as an empty string, never null.
            viewModel.onForgotPasswordClicked(loginView.getLoginViewResponse()[LoginPart.EMAIL] ?: "")
        }
        // Only the email field and one password field are shown on this form.
        loginView.setupView(
            listOf(LoginPart.EMAIL, LoginPart.PASSWORD1),
        )
        viewBinding.fragmentSignInButtonSignin.setOnClickListener {
            hideKeyboard()

            val loginViewResponse = loginView.getLoginViewResponse()
            viewModel.onSignInClicked(
                loginViewResponse[LoginPart.EMAIL] ?: "",
                loginViewResponse[LoginPart.PASSWORD1] ?: ""
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, so the factory only builds it the first time.
        viewModel = ViewModelProvider(
            this,
            SignInFragmentViewModelFactory(
                GoogleSignInHelper,
                LoginTracker,
                LoginEmailStorage,
                PreferenceManager,
                NetworkHelper
            )
        ).get(SignInFragmentViewModel::class.java)

        // Tied to the view lifecycle, so events are not delivered while the view is gone and
        // processEvent can rely on requireView and viewBinding.
        viewModel.event.observe(viewLifecycleOwner) {
            processEvent(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google request is forwarded, and a null data intent is passed as it is.
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            viewModel.onGoogleSignInActivityResult(data)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Hands the email currently entered, possibly null, to the view model on every pause.
        viewModel.onPause(loginView.getLoginViewResponse()[LoginPart.EMAIL])
    }
    // endregion

    // region Handling events from view model
    private fun processEvent(event: SignInEvent) {
        // Every event first dismisses any loading dialog, so a Loading event followed by any other
        // event clears it, and a new Loading shows a fresh one.
        DialogHelper.dismissLoadingDialog(parentFragmentManager)
        val resultView = requireView()
        hideKeyboard(resultView)
        when (event) {
            is SignInEvent.Loading -> {
                DialogHelper.showLoadingDialog(getString(R.string.wait), requireActivity(), parentFragmentManager)
            }
            is SignInEvent.RestartApp -> {
                //if sign in was opened as an optional action from other source, just finish for result, otherwise restart app
                arguments?.apply {
                    // For example, source "OLD_APP_SYNC" sets RESULT_OK and finishes the activity,
                    // and the return skips the restart; any other source, or null, falls through
                    // to the restart.
                    if (getString(SOURCE_EXTRA) == "OLD_APP_SYNC") {
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                        return
                    }
                }
                startActivity(MainActivity.getRestartIntent(requireActivity()))
                requireActivity().finish()
            }
            is SignInEvent.ShowError -> {
                Snackbar.make(viewBinding.root, event.error, Snackbar.LENGTH_LONG).show()
            }
            is SignInEvent.UpdateEnteredEmail -> {
                loginView.populateView(
                    mapOf(LoginPart.EMAIL to event.email)
                )
            }
            is SignInEvent.GoogleSignInStart -> {
                startGoogleSignIn(event.gso)
            }
            is SignInEvent.ValidationFailure -> {
                // Null fields become empty strings, and the linked map keeps email before
                // password.
                loginView.showErrors(
                    linkedMapOf(
                        LoginPart.EMAIL to (event.email ?: ""),
                        LoginPart.PASSWORD1 to (event.password1 ?: "")
                    )
                )
            }
            is SignInEvent.OpenForgotPasswordScreen -> {
                // The email may be null when none was entered.
                startActivity(ForgotPasswordActivity.getIntent(requireActivity(), event.email))
            }
        }
    }

    private fun startGoogleSignIn(gso: GoogleSignInOptions) {
        // The result arrives in onActivityResult under GOOGLE_SIGN_IN_REQUEST_CODE.
        GoogleSignIn.getClient(SaponifyApplication.context, gso).also {
            startActivityForResult(it.signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
        }
    }
    // endregion
}
