/*
 * Turns a save request for the two purity values into stored preferences and a Success event for
 * the screen. onSaveClicked splits valid from invalid input, and invalid input only reaches the
 * tracker. savePurity skips all work when both values already match the stored ones. Otherwise it
 * tracks the save, writes both values on the injected context and, for a logged-in user, sends
 * them through the network helper.
 */
package com.calnetra.saponify.view.settings.advanced

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.SingleLiveEvent
import com.calnetra.saponify.view.settings.SettingsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class AdvancedSettingsViewModel(
    private val preferenceManager: PreferenceManager,
    private val networkHelper: NetworkHelper,
    private val tracker: SettingsTracker,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {
    /**
     * postValue is used because the save path posts from the background coroutine context.
     */
    private val _event = SingleLiveEvent<AdvancedSettingsEvent>()
    val event: LiveData<AdvancedSettingsEvent>
        get() = _event


    fun onSaveClicked(purityResponse: PurityResponse) {
        when (purityResponse) {
            is PurityResponse.Valid -> {

                val naoh = purityResponse.naohPurity
                val koh = purityResponse.kohPurity
                savePurity(naoh, koh)
            }
            is PurityResponse.Invalid -> {
                // No event is posted here, so the screen never receives Success for invalid input.
                tracker.onAdvancedSettingsSaveNotValid()
            }
        }
    }

    private fun savePurity(naohPurity: Double, kohPurity: Double) {
        // Exact Double comparison: an unchanged pair still posts Success, but nothing is tracked,
        // stored or sent.
        if (this.preferenceManager.naohPurity == naohPurity && this.preferenceManager.kohPurity == kohPurity) {
            _event.postValue(AdvancedSettingsEvent.Success)
        } else {
            // The coroutine runs in GlobalScope, so clearing the ViewModel does not cancel it.
            GlobalScope.launch(coroutineContext) {
                tracker.onAdvancedSettingsSaveValid()
                preferenceManager.apply {
                    this.naohPurity = naohPurity
                    this.kohPurity = kohPurity
                }
                // Success is posted before the network call, so the screen is told as soon as the
                // preferences are written, whatever the sync does.
                _event.postValue(AdvancedSettingsEvent.Success)
                if (preferenceManager.isUserLoggedIn) {
                    networkHelper.saveUserSettingsAsync(
                        naohPurity.toString(),
                        kohPurity.toString()
                    )
                }
            }
        }
    }
}
