/*
 * Runs background loading work: each job builds a LoadingHelper from the network helper, a
 * repository over the oils DAO, the preference manager and a new LoadingTracker, then calls
 * refreshToken followed by syncData. The companion starts the work by watching connectivity and
 * enqueuing a job whenever it reports a connection.
 */
package com.calnetra.saponify.network

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.calnetra.saponify.SaponifyApplication
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.prefs.PreferenceManager
import kotlinx.coroutines.runBlocking

class LoadingIntentService : JobIntentService() {

    /**
     * Built from the application context, not the service's own context, so the database handle
     * does not depend on this service instance.
     */
    private val repository = RecipeRepository(
        RecipeDatabase.getDatabase(SaponifyApplication.context).oilsDao(),
        NetworkHelper,
    )

    override fun onHandleWork(intent: Intent) {
        // runBlocking keeps the job's worker thread inside onHandleWork until both calls return,
        // so the work counts as finished only after the sync.
        runBlocking {
            LoadingHelper(
                NetworkHelper,
                repository,
                PreferenceManager,
                LoadingTracker(),
            ).apply {
                refreshToken()
                syncData()
            }
        }
    }

    companion object {
        fun restartLoadingService(context: Context, lifecycleOwner: LifecycleOwner) {
            // The observer is bound to lifecycleOwner, so LiveData stops delivering once that
            // owner is destroyed.
            ConnectionLiveData(context).observe(
                lifecycleOwner,
                Observer<Boolean> { connected ->
                    if (connected) {
                        // Every true emission enqueues another run under the same job id 0; the
                        // empty Intent is enough because onHandleWork reads nothing from it.
                        JobIntentService.enqueueWork(
                            context,
                            LoadingIntentService::class.java,
                            0,
                            Intent(),
                        )
                    }
                },
            )
        }
    }
}
