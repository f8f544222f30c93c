/*
 * Drives the oil screen. It keeps one working copy of the oil and renders it on resume. It turns
 * save, delete and cart clicks into ScreenState values posted to screenState. The oil's kind (new,
 * non-editable or editable) is fixed from the navigation argument at construction, and it decides
 * which repository call, if any, a save or delete makes. The screen is expected to hand back its
 * edited oil in onPause so the next onResume re-renders it. Repository work runs in viewModelScope
 * on the injected context, posting Loading first and then a success or failure state.
 */
package com.calnetra.saponify.view.oil

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetra.saponify.analytics.FConfig
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.common.ScreenState
import com.calnetra.saponify.view.oil.oilview.OilResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * coroutineContext defaults to Dispatchers.IO, so every launched block posts its states with
 * postValue rather than setting them directly.
 */
class OilViewModel(
    private val preferenceManager: PreferenceManager,
    private val networkHelper: NetworkHelper,
    private val recipeRepository: RecipeRepository,
    private val args: OilFragmentArgs,
    private val restoredOil: Oil?,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    private val _screenState = MutableLiveData<ScreenState<OilState>>()
    val screenState: LiveData<ScreenState<OilState>>
        get() = _screenState

    /**
     * For the starting copy, a restored oil wins over the argument, which wins over DEFAULT_OIL;
     * whichever is picked, its id is replaced by the argument's id.
     */
    private var oil: Oil = applyOilId(restoredOil.takeIf { it != null } ?: args.argOil ?: DEFAULT_OIL)

    private val _linksCount = MutableLiveData(0)
    val linksCount: LiveData<Int>
        get() = _linksCount

    /**
     * No argument, or an argument with a blank id, gives NewOil; an argument with an id and
     * isDefault true gives NonEditableOil; any other argument gives EditableOil.
     */
    var oilType = getOilType(args.argOil)

    init {
        if (FConfig.isReferralLinksFeatureEnabled) {
            viewModelScope.launch(context = coroutineContext) {
                // Runs on the injected context; the count stays 0 until then or when the feature
                // is off, and the screen rebuilds its menu when it arrives.
                _linksCount.postValue(recipeRepository.getLinksCountByOilId(oil.id))
            }
        }
    }

    fun onResume() {
        showOil()
    }

    fun onOilShown() {
        // Only a new oil needs a signed-in user as soon as it is shown; for every kind of oil,
        // onSaveClicked checks login again at save time.
        if (oilType == OilType.NewOil && !preferenceManager.isUserLoggedIn) {
            _screenState.postValue(ScreenState.Render(OilState.NotAuthorised))
        }
    }

    private fun showOil() {
        // This uses value rather than postValue, so callers must be on the main thread.
        _screenState.value = ScreenState.Render(OilState.ShowOilState(oil))
    }

    fun onPause(oil: Oil) {
        // Keeps the screen's edits across pause and resume, and resets the id so that later delete
        // or cart actions still target the argument's record.
        this.oil = applyOilId(oil)
    }

    fun onSaveClicked(oilResponse: OilResponse) {
        // The checks run in order: login, then network, then whether the screen could build a
        // valid oil, so a signed-out user sees NotAuthorised even when offline.
        if (!preferenceManager.isUserLoggedIn) {
            _screenState.postValue(ScreenState.Render(OilState.NotAuthorised))
            return
        }

        when (val networkState = networkHelper.networkState) {
            is NetworkHelper.State.NotConnected -> {
                _screenState.postValue(ScreenState.Render(OilState.NoInternetConnection(networkState.errorMessage)))
            }

            else -> {
                when (oilResponse) {
                    is OilResponse.Success -> {
                        saveOil(oilResponse.oil)
                    }

                    is OilResponse.Failure -> {
                        _screenState.postValue(ScreenState.Render(OilState.OilCannotBeSaved))
                    }
                }
            }
        }
    }

    fun onDeleteClicked() {
        when (val networkState = networkHelper.networkState) {
            is NetworkHelper.State.NotConnected -> {
                _screenState.postValue(ScreenState.Render(OilState.NoInternetConnection(networkState.errorMessage)))
            }

            is NetworkHelper.State.Connected -> {
                deleteOil()
            }
        }
    }

    fun onCartClicked() {
        _screenState.postValue(ScreenState.Render(OilState.LinksScreenOpen(oil.id, oil.title)))
    }

    private fun getOilType(oil: Oil?): OilType {
        return if (oil?.id.isNullOrBlank()) {
            OilType.NewOil
        } else {
            if (oil!!.isDefault) {
                OilType.NonEditableOil
            } else {
                OilType.EditableOil
            }
        }
    }

    private fun saveOil(oil: Oil) {
        viewModelScope.launch(context = coroutineContext) {
            when (oilType) {
                is OilType.NewOil -> {
                    createNewOil(oil)
                }

                is OilType.NonEditableOil -> {
                    _screenState.postValue(ScreenState.Render(OilState.FailedToSaveOrUpdateOil))
                }

                is OilType.EditableOil -> {
                    val updatedOil = oil.copy(id = args.argOil?.id ?: "")
                    // An unchanged edit skips the repository: if the argument equals the edited
                    // copy, success is reported without a write.
                    if (args.argOil == updatedOil) {
                        _screenState.postValue(ScreenState.Render(OilState.SuccessfullyUpdatedOil))
                    } else {
                        updateExistingOil(updatedOil)
                    }
                }
            }
        }
    }

    private fun deleteOil() {
        viewModelScope.launch(context = coroutineContext) {
            when (oilType) {
                is OilType.NewOil -> {
                    _screenState.postValue(ScreenState.Render(OilState.FailedToDeletedOil))
                }

                is OilType.NonEditableOil -> {
                    _screenState.postValue(ScreenState.Render(OilState.FailedToDeletedOil))
                }

                is OilType.EditableOil -> {
                    // Deletes by the working copy's id, which applyOilId always sets from the
                    // argument.
                    deleteOil(oil.id)
                }
            }
        }
    }

    private suspend fun createNewOil(oil: Oil) {
        // Loading is posted before the suspending call so the screen can show progress; a false
        // result becomes the shared save-or-update failure state.
        _screenState.postValue(ScreenState.Loading)
        if (recipeRepository.saveOil(oil)) {
            _screenState.postValue(ScreenState.Render(OilState.SuccessfullySavedOil))
        } else {
            _screenState.postValue(ScreenState.Render(OilState.FailedToSaveOrUpdateOil))
        }
    }

    private suspend fun updateExistingOil(oil: Oil) {
        _screenState.postValue(ScreenState.Loading)
        if (recipeRepository.updateOil(oil)) {
            _screenState.postValue(ScreenState.Render(OilState.SuccessfullyUpdatedOil))
        } else {
            _screenState.postValue(ScreenState.Render(OilState.FailedToSaveOrUpdateOil))
        }
    }

    private suspend fun deleteOil(oilId: String) {
        _screenState.postValue(ScreenState.Loading)
        if (recipeRepository.deleteOilById(oilId)) {
            _screenState.postValue(ScreenState.Render(OilState.SuccessfullyDeletedOil))
        } else {
            _screenState.postValue(ScreenState.Render(OilState.FailedToDeletedOil))
        }
    }

    // The id always comes from the navigation argument, or is empty for a new oil.
    private fun applyOilId(oil: Oil): Oil = oil.copy(id = args.argOil?.id ?: "")
}
