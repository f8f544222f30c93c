/*
 * Entry screen for login. On creation it checks the stored login state and either adds the login
 * fragment or, for a user already logged in, hides the login container, shows a background and
 * opens a dialog that cannot be cancelled. The dialog's message and its OK action depend on the
 * SOURCE_EXTRA string. For OLD_APP_SYNC the activity returns RESULT_OK to its caller; otherwise it
 * opens MainActivity, and both paths finish. The click listener is attached by tag in
 * onDialogCreated, not at build time, so a restored dialog gets it back too.
 */
package com.calnetra.saponify.view.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calnetra.saponify.R
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.ActivityLoginBinding
import com.calnetra.saponify.view.BaseDialogFragment
import com.calnetra.saponify.view.MainActivity

class LoginActivity : AppCompatActivity(), BaseDialogFragment.OnDialogCreatedListener {

    companion object {
        const val ALREADY_LOGGED_IN_DIALOG = "ALREADY_LOGGED_IN_DIALOG"
        /**
         * Key for the caller-supplied source string, which is also passed on to LoginFragment.
         */
        private const val SOURCE_EXTRA = "SOURCE_EXTRA"
        private const val OLD_APP_SYNC = "OLD_APP_SYNC"
    }

    private lateinit var viewBinding: ActivityLoginBinding
    private val loginTracker: LoginTracker = LoginTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // This is null when the caller set no extra. Null is passed to the login fragment or leads
        // to the recipe-list dialog.
        val source = intent.getStringExtra(SOURCE_EXTRA)

        if (PreferenceManager.isUserLoggedIn) {
            loginTracker.trackTryLoginWhenAlreadyLoggedIn(source)

            // Hide login layout & show background
            viewBinding.activityLoginFrameLayout.visibility = View.GONE
            viewBinding.activityLoginBackground.visibility = View.VISIBLE

            handleLoggedInCase(source)
        } else {
            // Making the login layout visible and the background invisible
            viewBinding.activityLoginFrameLayout.visibility = View.VISIBLE
            viewBinding.activityLoginBackground.visibility = View.GONE

            showLoginFlow(source)
        }
    }

    private fun showLoginFlow(source: String?) {
        val tag = LoginFragment.TAG
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // The tag lookup stops a second LoginFragment from being added when the fragment manager
        // has already restored one after recreation. commitAllowingStateLoss does not throw if
        // state was already saved.
        if (fragment == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.activity_login_frame_layout, LoginFragment.newInstance(source), tag)
                .commitAllowingStateLoss()
        }
    }

    private fun handleLoggedInCase(source: String?) {
        // Any other value, including null, takes the recipe-list path.
        if (source == OLD_APP_SYNC) {
            showAlreadyLoggedIdDialogBackToOldApp()
        } else {
            showAlreadyLoggedIdDialogSendToRecipeList()
        }
    }

    private fun showAlreadyLoggedIdDialogSendToRecipeList() {
        // Returns early when the dialog is already present, for example after it was restored on
        // rotation, so it is never shown twice.
        if (supportFragmentManager.findFragmentByTag(ALREADY_LOGGED_IN_DIALOG) != null) return

        val builder = BaseDialogFragment.Builder(this)
        builder.setTitle(R.string.you_already_logged_in)
        builder.setMessage(R.string.check_out_your_recipes)
        builder.setPositiveButton(R.string.ok)
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        val dialog = builder.build()
        dialog.show(supportFragmentManager, ALREADY_LOGGED_IN_DIALOG)
    }

    private fun showAlreadyLoggedIdDialogBackToOldApp() {
        // Same guard as the recipe-list dialog, because both dialogs share one tag.
        if (supportFragmentManager.findFragmentByTag(ALREADY_LOGGED_IN_DIALOG) != null) return

        val builder = BaseDialogFragment.Builder(this)
        builder.setTitle(R.string.you_already_logged_in)
        builder.setMessage(R.string.try_to_sync_your_recipes)
        builder.setPositiveButton(R.string.ok)
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        val dialog = builder.build()
        dialog.show(supportFragmentManager, ALREADY_LOGGED_IN_DIALOG)
    }

    /**
     * The already-logged-in dialog gets its listener here, when it is first created and when it
     * is restored after recreation.
     */
    override fun onDialogCreated(baseFragment: BaseDialogFragment) {
        // Dialogs with other tags are left without this listener.
        if (baseFragment.tag != ALREADY_LOGGED_IN_DIALOG) return
        baseFragment.setOnPositiveClickListener(object : BaseDialogFragment.OnDialogClickListener {
            override fun onClick(baseFragment: BaseDialogFragment) {
                // The source is read again from the activity's intent, so the choice matches the
                // one made in handleLoggedInCase.
                if (intent.getStringExtra(SOURCE_EXTRA) == OLD_APP_SYNC) {
                    setResult(RESULT_OK)
                } else {
                    baseFragment.startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                }
                finish()
            }
        })
    }
}
