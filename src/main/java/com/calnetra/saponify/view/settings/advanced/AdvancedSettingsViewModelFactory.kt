/*
 * Supplies a ViewModelProvider with an AdvancedSettingsViewModel built from three injected
 * dependencies.
 */
package com.calnetra.saponify.view.settings.advanced

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.settings.SettingsTracker

class AdvancedSettingsViewModelFactory(
    private val preferenceManager: PreferenceManager,
    private val networkHelper: NetworkHelper,
    private val settingsTracker: SettingsTracker
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so every request returns this view model cast to T. Its coroutine
     * context falls back to the Dispatchers.IO default.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AdvancedSettingsViewModel(
            preferenceManager,
            networkHelper,
            settingsTracker
        ) as T
    }
}
