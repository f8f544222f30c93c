/*
 * Runs a one-time upload of oils and recipes that another screen passes as JSON strings in intent
 * extras. onCreate wires SyncViewModel with the preferences, tracker, parser and a repository over
 * the oils DAO and NetworkHelper, then turns each SyncState from screenState into a dialog. Each
 * dialog is shown under a fixed tag, and onDialogCreated attaches button listeners by that tag.
 * Login runs as a child activity for result: the sync is retried on success, and any other result
 * closes this screen.
 */
package com.calnetra.saponify.view.sync

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calnetra.saponify.R
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.databinding.ActivitySyncBinding
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.BaseDialogFragment
import com.calnetra.saponify.view.DialogHelper
import com.calnetra.saponify.view.MainActivity
import com.calnetra.saponify.view.openMailApp
import com.calnetra.saponify.view.login.LoginActivity
import com.calnetra.saponify.view.login.LoginFragment
import android.content.Intent

class SyncActivity : AppCompatActivity(), BaseDialogFragment.OnDialogCreatedListener {

    private lateinit var viewModel: SyncViewModel

    private lateinit var viewBinding: ActivitySyncBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySyncBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // ViewModelProvider keeps the view model across configuration changes, so the factory and
        // its new parser and repository are only used the first time.
        viewModel = ViewModelProvider(this, SyncViewModelFactory(
            preferenceManager = PreferenceManager,
            syncTracker = SyncTracker,
            parser = LegacyDataParser(),
            recipeRepository = RecipeRepository(
                RecipeDatabase.getDatabase(this).oilsDao(),
                NetworkHelper
            )
        ))[SyncViewModel::class.java]
        // LiveData delivers the current state again after recreation. That is why each show method
        // checks for an existing dialog under its tag before adding one.
        viewModel.screenState.observe(this, Observer {
            updateUi(it)
        })
        // Both extras may be absent; the view model receives nulls and decides the resulting
        // state. A recreated screen keeps the state of the sync it already started.
        if (savedInstanceState == null) syncData()
    }

    /**
     * The extras are read again on every call, so a retry after login sends the same strings as
     * the first attempt.
     */
    private fun syncData() =
        viewModel.syncData(intent.getStringExtra(OILS_EXTRA), intent.getStringExtra(RECIPES_EXTRA))

    /**
     * Sign-in was opened for this sync; once it succeeds the data is uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome closes the screen without uploading, including a cancelled login or a
        // different request code.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) syncData() else finish()
    }

    /**
     * The when is used as an expression over the sealed SyncState, so a new state will not compile
     * until it gets a branch here.
     */
    private fun updateUi(syncState: SyncState) = when (syncState) {
        SyncState.NeedToLogin -> showLoginDialog()
        SyncState.SyncStarted -> DialogHelper.showLoadingDialog(
            getString(R.string.loading),
            this,
            supportFragmentManager
        )
        SyncState.SyncSuccess -> {
            // The loading dialog from SyncStarted is removed first so it does not stay open under
            // the result dialog.
            dismissSyncDialog()
            showSuccessDialog()
        }
        is SyncState.SyncFailure -> {
            dismissSyncDialog()
            showFailureDialog()
        }
    }

    private fun dismissSyncDialog() {
        DialogHelper.dismissLoadingDialog(supportFragmentManager)
    }

    private fun showLoginDialog() {
        // Without this check, a redelivered NeedToLogin state would stack a second copy of the
        // dialog.
        if (supportFragmentManager.findFragmentByTag(NEED_TO_LOGIN_DIALOG) != null) return
        val fragment = BaseDialogFragment.Builder(this).apply {
            setTitle(R.string.please_login)
            setMessage(R.string.recipes_stored_message)
            setPositiveButton(R.string.ok)
            // The dialog can't be dismissed by back or by an outside tap. The user has to press
            // the button, so the flow always continues through a listener set in onDialogCreated.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.build()
        fragment.show(supportFragmentManager, NEED_TO_LOGIN_DIALOG)
    }

    private fun showSuccessDialog() {
        if (supportFragmentManager.findFragmentByTag(SUCCESS_DIALOG) != null) return
        val fragment = BaseDialogFragment.Builder(this).apply {
            setTitle(R.string.recipes_synced_successfully)
            setMessage(R.string.you_are_promoted)
            setPositiveButton(R.string.ok)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.build()
        fragment.show(supportFragmentManager, SUCCESS_DIALOG)
    }

    private fun showFailureDialog() {
        if (supportFragmentManager.findFragmentByTag(SYNC_FAILED_DIALOG) != null) return

        val dialog = BaseDialogFragment.Builder(this).apply {
            setTitle(R.string.sorry)
            setMessage(R.string.failed_to_sync)
            setPositiveButton(R.string.ok)
            // The negative button opens an email that carries the failed data. Its listener is set
            // in onDialogCreated.
            setNegativeButton(R.string.contact_us)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.build()
        dialog.show(supportFragmentManager, SYNC_FAILED_DIALOG)
    }

    /**
     * Each dialog gets its listeners here, when it is first created and when it is restored after
     * recreation.
     */
    override fun onDialogCreated(baseFragment: BaseDialogFragment) {
        // Listeners are chosen by the same tags used in the show methods. A dialog with any other
        // tag gets no listeners.
        when (baseFragment.tag) {
            NEED_TO_LOGIN_DIALOG -> baseFragment.setOnPositiveClickListener {
                // The request code routes the login result back to onActivityResult. The source
                // extra marks this login as coming from this sync.
                startActivityForResult(
                    Intent(this@SyncActivity, LoginActivity::class.java)
                        .putExtra("SOURCE_EXTRA", LoginFragment.OLD_APP_SYNC),
                    LOGIN_REQUEST_CODE
                )
            }
            SUCCESS_DIALOG -> baseFragment.setOnPositiveClickListener {
                // After a successful sync the main screen opens through its restart intent, and
                // this screen closes.
                startActivity(MainActivity.getRestartIntent(this@SyncActivity))
                finish()
            }
            SYNC_FAILED_DIALOG -> {
                baseFragment.setOnPositiveClickListener {
                    finish()
                }
                baseFragment.setOnNegativeClickListener {
                    // The failure data is read when the button is pressed. If the state is no
                    // longer SyncFailure, the cast yields null and both fields appear as "null" in
                    // the mail body.
                    val failure = viewModel.screenState.value as? SyncState.SyncFailure
                    it.requireActivity().openMailApp(
                        "Sync failed",
                        "Oils: ${failure?.oils}\n Recipes: ${failure?.recipes}"
                    )
                    finish()
                }
            }
        }
    }


    companion object {

        /**
         * These tags name the dialog fragments and also select their listeners in onDialogCreated,
         * so each one must stay unique.
         */
        private const val NEED_TO_LOGIN_DIALOG = "NEED_TO_LOGIN_DIALOG"
        private const val SUCCESS_DIALOG = "SUCCESS_DIALOG"
        private const val SYNC_FAILED_DIALOG = "SYNC_FAILED_DIALOG"
        private const val LOGIN_REQUEST_CODE = 1

        /**
         * Whoever starts this screen must put the serialized oils and recipes under these exact
         * keys.
         */
        private const val OILS_EXTRA = "OILS_EXTRA"
        private const val RECIPES_EXTRA = "RECIPES_EXTRA"
    }
}
