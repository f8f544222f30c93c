/*
 * Drives the recipe list screen: it loads recipes from the repository, sorted by the chosen mode
 * or filtered by a search query, puts sharing and opening in a browser behind the premium
 * preference, and checks backend notifications once when it is created. Results reach the view
 * through two LiveData streams, the recipe list and a status. Repository and network work runs in
 * viewModelScope on the injected dispatcher, and values are posted rather than set because they
 * can come from background threads. The repository observer registered in init must be removed in
 * onCleared.
 */
package com.calnetra.saponify.view.recipe_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.data.prefs.PreferenceManager
import com.calnetra.saponify.data.responses.Notification
import com.calnetra.saponify.data.responses.Visibility
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result
import com.calnetra.saponify.view.SingleLiveEvent
import com.calnetra.saponify.view.composeShareUrl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecipeListViewModel(
    private val tracker: RecipeListTracker,
    private val networkHelper: NetworkHelper,
    private val recipeRepository: RecipeRepository,
    private val preferenceManager: PreferenceManager,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {

    /**
     * The repository observer reads this, so a data change reloads the list in the last chosen
     * order.
     */
    var selectedSortingMode: RecipeSortingMode = RecipeSortingMode.MODIFICATION_DATE

    private val _screenStatus: SingleLiveEvent<RecipeListStatus> = SingleLiveEvent()
    private val _recipes: MutableLiveData<List<Recipe>> = MutableLiveData()

    val screenStatus: LiveData<RecipeListStatus>
        get() = _screenStatus

    val recipes: LiveData<List<Recipe>>
        get() = _recipes

    private val recipesObserver = Observer<List<Recipe>> {
        updateRecipes(selectedSortingMode)
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until
        // onCleared removes it. Any change reloads the list with the current sorting mode rather
        // than using the emitted data.
        recipeRepository.allRecipes.observeForever(recipesObserver)
        // Check backend's notifications
        viewModelScope.launch(coroutineDispatcher) {
            showBackEndNotifications()
        }
    }

    fun onSearchQuery(query: String) {
        tracker.trackSearch(query)
        viewModelScope.launch(coroutineDispatcher) {
            // Search results ignore the sorting mode, and the next repository change replaces them
            // with the full sorted list through the observer.
            showRecipes(recipeRepository.getFilteredRecipes(query))
        }
    }

    fun onSortingChanged(selectedSortingMode: RecipeSortingMode) {
        this.selectedSortingMode = selectedSortingMode

        tracker.trackSortingChanged(selectedSortingMode)

        updateRecipes(selectedSortingMode)
    }

    /**
     * Only cancelable notifications are remembered as read, so a non-cancelable one stays unread
     * and can be shown again on a later check. The new id is merged into the stored set, so a
     * repeated id is kept only once.
     */
    fun onNotificationDialogDismissed(notification: Notification) {
        if (notification.cancelable) {
            val set = mutableSetOf(notification.id)
            set.addAll(preferenceManager.notifications)
            preferenceManager.notifications = set
        }
    }

    fun onShareClicked(recipe: Recipe) {
        tracker.trackShareClicked()

        // Premium is checked before the slug, so a non-premium user gets NotPremiumShare even for
        // a recipe whose slug is blank.
        if (!preferenceManager.premium) {
            tracker.trackShareNotPremium()

            _screenStatus.postValue(RecipeListStatus.NotPremiumShare)
            return
        }
        if (recipe.slug.isNotBlank()) {
            tracker.trackShareSuccess()

            _screenStatus.postValue(RecipeListStatus.Share(composeShareUrl(recipe.slug)))
        } else {
            tracker.trackShareFailed()

            _screenStatus.postValue(RecipeListStatus.FailedToShareRecipe)
        }
    }

    fun onOpenClicked(recipe: Recipe) {
        tracker.trackOpenClicked()

        if (!preferenceManager.premium) {
            tracker.trackOpenNotPremium()

            _screenStatus.postValue(RecipeListStatus.NotPremiumOpen)
            return
        }
        if (recipe.slug.isNotBlank()) {
            tracker.trackOpenSuccess()

            _screenStatus.postValue(RecipeListStatus.OpenInBrowser(composeShareUrl(recipe.slug)))
        } else {
            tracker.trackOpenFailed()

            _screenStatus.postValue(RecipeListStatus.FailedToOpenRecipe)
        }
    }

    /**
     * The parameter shadows the property; onSortingChanged stores the new mode first and then
     * passes that same mode in.
     */
    private fun updateRecipes(selectedSortingMode: RecipeSortingMode) {
        viewModelScope.launch(coroutineDispatcher) {
            val recipes = when (selectedSortingMode) {
                RecipeSortingMode.MODIFICATION_DATE -> recipeRepository.getRecipesSortedByModificationDate()
                RecipeSortingMode.CREATION_DATE -> recipeRepository.getRecipesSortedByCreationDate()
                RecipeSortingMode.ALPHABET -> recipeRepository.getRecipesSortedAlphabetically()
                RecipeSortingMode.DESC_ALPHABET -> recipeRepository.getRecipesSortedDescendingAlphabetically()
            }
            showRecipes(recipes)
        }
    }

    private fun showRecipes(recipes: List<Recipe>) {
        _recipes.postValue(recipes)
    }

    internal suspend fun showBackEndNotifications() {
        // Without a connection the check is skipped, and nothing in this class retries it later.
        if (networkHelper.networkState != NetworkHelper.State.Connected) {
            return
        }
        val result = networkHelper.getNotificationsAsync()
        // Results other than Success are ignored, and entries whose toModel returns null are
        // dropped before counting.
        if (result is Result.Success) {
            val notifications = result.data.mapNotNull { it.toModel() }
            if (notifications.isNotEmpty()) {
                processNotifications(notifications)
            }
        }
    }

    private fun processNotifications(notifications: List<Notification>) {
        // The tracked count includes notifications the user has already read.
        tracker.trackReceivedNotification(notifications.size)

        val readNotifications = preferenceManager.notifications
        // Only the first unread notification is considered. If its visibility doesn't match the
        // login state, nothing is shown and later ones are not tried: with [A read, B AUTHORIZED,
        // C ALL] and a guest user, B is picked and hidden, so C is never shown.
        val notification = notifications
            .filter { !readNotifications.contains(it.id) }
            .firstOrNull() ?: return
        when (notification.visibility) {
            Visibility.AUTHORIZED -> if (preferenceManager.isUserLoggedIn) showNotification(notification)
            Visibility.GUEST -> if (!preferenceManager.isUserLoggedIn) showNotification(notification)
            Visibility.ALL -> showNotification(notification)
            else -> {}
        }
    }

    private fun showNotification(notification: Notification) {
        tracker.trackShowNotification(notification.id)

        _screenStatus.postValue(RecipeListStatus.ShowNotification(notification))
    }

    override fun onCleared() {
        recipeRepository.allRecipes.removeObserver(recipesObserver)
    }
}
