/*
 * Keeps a local cache of oils, recipes and referral links in step with a remote service. Each
 * write goes through networkHelper first, and only a successful reply is written into oilsDao,
 * storing the server's returned data rather than the caller's object. Each write or sync method
 * returns true only when both steps ran; when it returns false, no DAO write has happened. Reads
 * go straight to the DAO, and recipe rows become Recipe objects through toRecipe, which is handed
 * the DAO.
 */
package com.calnetra.saponify.data.db

import androidx.lifecycle.MediatorLiveData

import com.calnetra.saponify.data.models.NetworkOil
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.data.models.recipe.NetworkRecipe
import com.calnetra.saponify.data.models.recipe.Recipe
import com.calnetra.saponify.data.models.recipe.toDbRecipe
import com.calnetra.saponify.data.models.recipe.toDbRecipeOilWeightList
import com.calnetra.saponify.data.models.recipe.toRecipe
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.network.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * coroutineDispatcher is used only for the recipe conversion inside allRecipes and defaults to
 * Dispatchers.Default.
 */
class RecipeRepository (
    private val oilsDao:OilsDao,
    private val networkHelper: NetworkHelper,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    val allOils = oilsDao.getAllOils()
    /**
     * Every change to the recipe table launches a coroutine that converts all rows and posts the
     * result. postValue is used because the conversion runs off the main thread.
     */
    val allRecipes = MediatorLiveData<List<Recipe>>().apply {
        addSource(oilsDao.getAllRecipes()) { dbRecipes ->
            GlobalScope.launch(coroutineDispatcher) {
                postValue(dbRecipes.map { it.toRecipe(oilsDao) })
            }
        }
    }


    // Recipes DAO
    fun getFilteredRecipes(query: String) = oilsDao.getFilteredRecipes(query).map { it.toRecipe(oilsDao) }
    /**
     * These sorted and filtered getters call the DAO and convert rows on the caller's thread,
     * unlike allRecipes, which converts on coroutineDispatcher.
     */
    fun getRecipesSortedAlphabetically(): List<Recipe> = oilsDao.getRecipesSortedAlphabetically().map { it.toRecipe(oilsDao) }
    fun getRecipesSortedDescendingAlphabetically(): List<Recipe> = oilsDao.getRecipesSortedDescendingAlphabetically().map { it.toRecipe(oilsDao) }
    fun getRecipesSortedByModificationDate(): List<Recipe> = oilsDao.getRecipesSortedByModificationDate().map { it.toRecipe(oilsDao) }
    fun getRecipesSortedByCreationDate(): List<Recipe> = oilsDao.getRecipesSortedByTimestamp().map { it.toRecipe(oilsDao) }
    fun getFilteredOils(query: String) = oilsDao.getFilteredOils(query)

    fun getOilById(id:String) = oilsDao.getOilById(id)

    suspend fun saveOil(oil:Oil):Boolean {
        val result = networkHelper.createOilsAsync(oil.toNetworkOil())
        if (result is Result.Success) {
            val networkOil = result.data
            // If the server's reply cannot be converted, toModel gives null. Nothing is cached and
            // false is returned even though the server accepted the oil.
            networkOil.toModel()?.let {
                oilsDao.insertOil(it)
                return true
            }
        }
        return false
    }

    suspend fun updateOil(oil: Oil): Boolean {
        // The server record is addressed by oil.id. On success, the returned copy is what gets
        // stored.
        val result = networkHelper.updateOilsAsync(oil.toNetworkOil(), oil.id)
        if (result is Result.Success) {
            val networkOil = result.data
            networkOil.toModel()?.let {
                oilsDao.insertOil(it)
                return true
            }
        }
        return false
    }

    // Delete an oil by ID
    suspend fun deleteOilById(oilId: String): Boolean {
        val result = networkHelper.deleteOilAsync(oilId)
        // Only a body-less success counts. Any other result, including Success, keeps the local
        // row and returns false.
        if (result is Result.SuccessWithoutBody) {
            oilsDao.deleteOilById(oilId)
            return true
        }
        return false
    }


    fun getRecipeById(recipeId: String): Recipe? {
        val dbRecipe = oilsDao.getRecipeById(recipeId)
        // Gives null when no recipe row has this id.
        return dbRecipe?.toRecipe(oilsDao)
    }

    fun getRecipesCount(): Int {
        return oilsDao.getRecipesCount()
    }

    // Save a recipe and add its ingredients
    suspend fun saveRecipe(recipe: Recipe):Boolean {
        val result = networkHelper.createRecipeAsync(recipe)
        if (result is Result.Success) {
            val networkRecipe: NetworkRecipe = result.data
            oilsDao.insertRecipe(networkRecipe.toDbRecipe())
            oilsDao.insertRecipeOilWeights(networkRecipe.toDbRecipeOilWeightList())
            return true
        }
        return false
    }

    // Update an existing recipe and its ingredients
    suspend fun updateRecipe(recipe: Recipe):Boolean {
        val result = networkHelper.updateRecipeAsync(recipe)
        if (result is Result.Success) {
            // The cached recipe is removed before the server copy and its oil weights are
            // inserted, so the cache holds the server's version rather than a mix with the old
            // row.
            oilsDao.deleteRecipeById(recipe.id)
            oilsDao.insertRecipe(result.data.toDbRecipe())
            oilsDao.insertRecipeOilWeights(result.data.toDbRecipeOilWeightList())
            return true
        }
        return false
    }

    // Delete a recipe by ID
    suspend fun deleteRecipeById(recipeId: String):Boolean {
        val result = networkHelper.deleteRecipeAsync(recipeId)
        if (result is Result.SuccessWithoutBody) {
            oilsDao.deleteRecipeById(recipeId)
            return true
        }
        return false
    }

    suspend fun fetchAndUpdateAllUserData():Boolean {
        val defaultOilsResult = networkHelper.fetchDefaultOilsAsync()
        val personalOilsResult = networkHelper.fetchPersonalOilsAsync()
        val recipesResult = networkHelper.fetchRecipesAsync()
        // The three requests run one after another, and the cache is replaced only if all three
        // succeed. For example, if both oil fetches succeed but recipes fail, nothing is written
        // and false is returned.
        if (defaultOilsResult is Result.Success && personalOilsResult is Result.Success && recipesResult is Result.Success) {
                // Default and personal oils are joined into one list, and any whose toModel gives
                // null are dropped. Recipes use map, so none are dropped.
                oilsDao.deleteAndInsertAllOils(defaultOilsResult.data.mapNotNull { it.toModel()} + personalOilsResult.data.mapNotNull { it.toModel()})
                oilsDao.deleteAndInsertAllRecipes(
                    recipesResult.data.map { it.toDbRecipe() },
                    recipesResult.data.flatMap { it.toDbRecipeOilWeightList() }
                )
            return true
        }
        return false
    }


    /**
     * Replaces the whole oil table with defaults only and drops the cached recipes, so personal
     * oils and recipes cached earlier are removed.
     */
    suspend fun fetchAndUpdateAllDefaultData(): Boolean {
        val defaultOilsResult = networkHelper.fetchDefaultOilsAsync()
        if (defaultOilsResult is Result.Success) {
            oilsDao.deleteAllRecipes()
            oilsDao.deleteAndInsertAllOils(
                defaultOilsResult.data.mapNotNull { it.toModel() })
            return true
        }
        return false
    }


    suspend fun fetchAndUpdateReferralLinks() : Boolean {
            val allLinksResult = networkHelper.getReferralLinksAsync()
            if (allLinksResult is Result.Success) {
                // Links whose toModel gives null are skipped, and the rest replace every cached
                // link.
                oilsDao.deleteAndInsertAllLinks(allLinksResult.data.mapNotNull { it.toModel()})
                return true
            }
            return false
    }

     fun getLinksByOilId(oilId: String) = oilsDao.getLinksByOilId(oilId)

    fun getLinksCountByOilId(oilId: String) = oilsDao.getLinksCountByOilId(oilId)

    /**
     * Clears only the local cache; no request is sent to the server.
     */
    fun clearAllData() {
        oilsDao.deleteAllData()
    }

    suspend fun uploadLegacyData(oils:List<NetworkOil>, recipes:List<NetworkRecipe>) : Boolean {
        val result = networkHelper.legacyBulkInsertAsync(oils, recipes)
        if (result is Result.Success) {
            // The server's bulk reply supplies oils as they come. Recipes are split into recipe
            // rows plus one flat list of oil-weight rows. These are inserts, so existing cached
            // rows stay.
            oilsDao.insertAllOils(result.data.oils)
            oilsDao.insertAllRecipes(result.data.recipes.map { it.toDbRecipe()})
            oilsDao.insertRecipeOilWeights(result.data.recipes.flatMap { it.toDbRecipeOilWeightList() })
            return true
        }
        return false
    }
}
