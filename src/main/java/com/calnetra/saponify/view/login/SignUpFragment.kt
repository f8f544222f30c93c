/*
 * Hosts the sign-up screen: it shows an email field, two password fields and a Google sign-in
 * button, passes clicks and lifecycle calls to SignUpFragmentViewModel, and turns each SignUpEvent
 * it observes into dialogs, snackbars or activity navigation. The view model is only created in
 * onActivityCreated, so the click handlers, onResume and onPause depend on that having run first.
 * The typed email is saved to LoginEmailStorage on pause and put back into the view on resume. The
 * Google sign-in result comes back through onActivityResult under its own request code.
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
import com.google.android.material.snackbar.Snackbar
import com.calnetra.saponify.R
import com.calnetra.saponify.SaponifyApplication
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.FragmentSignUpBinding
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.DialogHelper
import com.calnetra.saponify.view.MainActivity
import com.calnetra.saponify.view.common.BaseFragment
import com.calnetra.saponify.view.common.onDestroyNullable
import com.calnetra.saponify.view.hideKeyboard
import com.calnetra.saponify.view.openMailAppToRead

class SignUpFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read through onDestroyNullable; loginView and every handler go
     * through it, so they need a live view.
     */
    private var viewBinding by onDestroyNullable<FragmentSignUpBinding>()

    companion object {
        // Tags the Google sign-in launch so onActivityResult can tell its result apart from other
        // results.
        private const val GOOGLE_SIGN_IN_REQUEST_CODE = 123
        // Arguments key for the caller's source, which the RestartApp branch of updateUi compares
        // with OLD_APP_SYNC.
        private const val SOURCE_EXTRA = "SOURCE_EXTRA"

        // Passes source through the fragment arguments so it is kept when the fragment is
        // recreated; a null source never matches OLD_APP_SYNC.
        fun newInstance(source: String?): SignUpFragment {
            val fragment = SignUpFragment()
            val bundle = Bundle()
            bundle.putString(SOURCE_EXTRA, source)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewModel: SignUpFragmentViewModel

    private val loginView: LoginView
        get() = viewBinding.fragmentSignUpLoginView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSignUpBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the shared login view with only the fields sign-up needs: the email and the
        // password entered twice.
        loginView.setupView(
            listOf(
                LoginPart.EMAIL,
                LoginPart.PASSWORD1,
                LoginPart.PASSWORD2
            )
        )
        viewBinding.fragmentSignUpButtonSignup.setOnClickListener {
            hideKeyboard()
            // Missing fields become empty strings, so the view model always receives three
            // non-null values.
            val loginData = loginView.getLoginViewResponse()
            viewModel.onSignUpClicked(
                loginData[LoginPart.EMAIL] ?: "",
                loginData[LoginPart.PASSWORD1] ?: "",
                loginData[LoginPart.PASSWORD2] ?: ""
            )
        }
        viewBinding.googleSignInLayout.googleSignInButton.setOnClickListener {
            viewModel.onGoogleSignInClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stores whatever email is typed so that onResume can put it back after the screen is left
        // and reopened.
        viewModel.onPause(loginView.getLoginViewResponse()[LoginPart.EMAIL])
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = SignUpFragmentViewModelFactory(
            GoogleSignInHelper,
            LoginTracker,
            LoginEmailStorage,
            PreferenceManager,
            NetworkHelper
        )
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this, factory).get(SignUpFragmentViewModel::class.java)
        // Observing with viewLifecycleOwner delivers events only while the view is at least
        // started.
        viewModel.event.observe(viewLifecycleOwner) { updateUi(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored here.
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            viewModel.onGoogleSignInActivityResult(data)
        }
    }

    private fun updateUi(event: SignUpEvent) {
        // Every event first clears any loading dialog, and only the Loading branch shows it again,
        // so Loading followed by Failure leaves just the error snackbar.
        DialogHelper.dismissLoadingDialog(parentFragmentManager)
        hideKeyboard(requireView())
        when (event) {
            SignUpEvent.Loading -> {
                DialogHelper.showLoadingDialog(
                    getString(R.string.wait),
                    requireActivity(),
                    parentFragmentManager
                )
            }
            is SignUpEvent.GoogleSignInStart -> {
                val googleSignInClient =
                    GoogleSignIn.getClient(SaponifyApplication.context, event.gso)
                // The result returns through onActivityResult under GOOGLE_SIGN_IN_REQUEST_CODE.
                startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
            }
            SignUpEvent.SignUpSuccess -> {
                // Indefinite, so the message stays until it is dismissed; its action calls
                // openMailAppToRead.
                val snackbar = Snackbar.make(
                    requireView(),
                    R.string.check_email_confirm_account,
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setAction(R.string.email_app) {
                    openMailAppToRead(requireActivity())
                }
                snackbar.show()
            }
            SignUpEvent.SignInSuccess -> {
                startActivity(MainActivity.getRestartIntent(requireActivity()))
            }
            is SignUpEvent.Failure -> {
                Snackbar.make(requireView(), event.error, Snackbar.LENGTH_LONG).show()
            }
            is SignUpEvent.ValidationFailure -> {
                // Null errors become empty strings so all three fields go to showErrors; an
                // email-only error gives EMAIL its message and empty strings for both passwords.
                val fields = mutableMapOf<LoginPart, String>()
                fields[LoginPart.EMAIL] = event.email ?: ""
                fields[LoginPart.PASSWORD1] = event.password1 ?: ""
                fields[LoginPart.PASSWORD2] = event.password2 ?: ""
                loginView.showErrors(fields)
            }
            is SignUpEvent.UpdateEnteredEmail -> {
                // Reads LoginEmailStorage directly, not the email carried in the event.
                loginView.populateView(mapOf(LoginPart.EMAIL to LoginEmailStorage.email))
            }
            SignUpEvent.RestartApp -> {
                // When opened for the old app sync, report back to the caller instead of restarting
                if (arguments?.getString(SOURCE_EXTRA) == "OLD_APP_SYNC") {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                } else {
                    // Any other source restarts the main activity and closes the current one.
                    startActivity(MainActivity.getRestartIntent(requireActivity()))
                    requireActivity().finish()
                }
            }
            is SignUpEvent.ShowError -> {
                Snackbar.make(requireView(), event.error, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
