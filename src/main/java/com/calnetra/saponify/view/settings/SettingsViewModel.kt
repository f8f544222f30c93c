/*
 * Drives the settings screen: clicks, unit choices and account actions come in as method calls,
 * lasting state goes out through state, and one-off navigation or dialogs go out through event.
 * Nothing reaches state until updateState runs, and it rebuilds the whole SettingsState from
 * PreferenceManager each time. Sign-out and account deletion post Loading, run the network call in
 * viewModelScope on coroutineContext, then wipe preferences and recipe data before posting
 * SignOut. Every user action is also reported through SettingsTracker.
 */
package com.calnetra.saponify.view.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result
import com.calnetra.saponify.utils.Units
import com.calnetra.saponify.view.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class SettingsViewModel(
    private val tracker: SettingsTracker,
    private val preferenceManager: PreferenceManager,
    private val networkHelper: NetworkHelper,
    private val recipeRepository: RecipeRepository,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    private val _state = MutableLiveData<SettingsState>()
    val state: LiveData<SettingsState>
        get() = _state

    private val _event = SingleLiveEvent<SettingsEvent>()
    val event: LiveData<SettingsEvent>
        get() = _event

    /**
     * Values go out with postValue, so these methods can be called from any thread.
     */
    fun onSettingsItemClicked(item: SettingsMenuItem) {
        tracker.trackOnSettingsItemClicked(item)
        when (item) {
            SettingsMenuItem.SIGN_IN -> _event.postValue(SettingsEvent.OpenSignInScreen)
            // SIGN_OUT is the only item that starts work here instead of just posting an event.
            SettingsMenuItem.SIGN_OUT -> onSignOutClicked()
            SettingsMenuItem.PROMO -> _event.postValue(SettingsEvent.Promo)
            SettingsMenuItem.DELETE_ACCOUNT -> _event.postValue(SettingsEvent.ShowConfirmDeleteAccountDialog)
            SettingsMenuItem.CONTACT_US -> _event.postValue(SettingsEvent.ContactUs)
            SettingsMenuItem.ABOUT_APP -> _event.postValue(SettingsEvent.AboutApp)
            SettingsMenuItem.RATE_APP -> _event.postValue(SettingsEvent.RateApp)
            SettingsMenuItem.FACEBOOK_GROUP -> _event.postValue(SettingsEvent.FacebookGroup)
            SettingsMenuItem.CREDITS -> _event.postValue(SettingsEvent.Credits)
            SettingsMenuItem.ADVANCED_SETTINGS -> _event.postValue(SettingsEvent.Advanced)
            else -> tracker.trackSettingsUnknownItemClicked()
        }
    }

    fun onPremiumInfoClicked() {
        tracker.trackOnPremiumInfoClicked()
        _event.postValue(SettingsEvent.ShowPremiumInfo)
    }

    /**
     * Writing the preference before updateState makes the new state carry the chosen units.
     */
    fun onUnitsSelected(units: Units) {
        preferenceManager.units = units
        updateState()
    }

    fun onDeleteAccountConfirmed() {
        tracker.trackOnDeleteAccountStarted()
        _event.postValue(SettingsEvent.Loading)
        viewModelScope.launch(coroutineContext) {
            // Only SuccessWithoutBody counts as a deletion; any other non-error result posts
            // nothing after Loading.
            when (networkHelper.deleteAccountAsync()) {
                is Result.SuccessWithoutBody -> {
                    tracker.trackOnDeleteAccountSuccess()
                    // Data is cleared before SignOut is posted, so observers reacting to it find
                    // the user data already gone.
                    clearUserData()
                    _event.postValue(SettingsEvent.SignOut)
                }
                is Result.Error -> {
                    tracker.trackOnDeleteAccountFailed()
                    _event.postValue(SettingsEvent.DeleteAccountFailure)
                }
                else -> {
                }
            }
        }
    }

    /**
     * The login and premium flags are read twice, once to pick the menu items and once to store in
     * the state.
     */
    fun updateState() {
        _state.postValue(
            SettingsState(
                getItemsForMainSettingsScreen(preferenceManager.isUserLoggedIn, preferenceManager.premium),
                preferenceManager.units,
                preferenceManager.isUserLoggedIn,
                preferenceManager.premium
            )
        )
    }

    private fun onSignOutClicked() {
        tracker.trackOnSignOutStarted()
        _event.postValue(SettingsEvent.Loading)
        viewModelScope.launch(coroutineContext) {
            when (networkHelper.signOutAsync()) {
                is Result.Success, Result.SuccessWithoutBody -> {
                    tracker.trackOnSignOutSuccess()
                    clearUserData()
                    _event.postValue(SettingsEvent.SignOut)
                }
                is Result.Error -> {
                    tracker.trackOnSignOutError()
                    clearUserData()
                    _event.postValue(SettingsEvent.SignOut)
                }
            }
        }
    }

    /**
     * Called from inside launch, so both clears run on coroutineContext, Dispatchers.IO by
     * default.
     */
    private fun clearUserData() {
        preferenceManager.clearUserData()
        recipeRepository.clearAllData()
    }

}
