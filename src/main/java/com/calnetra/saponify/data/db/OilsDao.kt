/*
 * Room data-access contract for the recipe, recipe-oil-weight, oil and link tables: generated code
 * runs the annotated SQL, while the default methods combine deletes and inserts into wholesale
 * replacements. Recipe reads return each recipe with its oil weights, so they are marked
 * @Transaction to load parent and child rows together. One list query returns LiveData and is
 * re-run when its tables change; the others run synchronously on the calling thread. Table and
 * column names come from the companion constants, keeping the SQL strings consistent.
 */
package com.calnetra.saponify.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.data.models.OilLinksModel
import com.calnetra.saponify.data.models.recipe.DbRecipe
import com.calnetra.saponify.data.models.recipe.DbRecipeAndOilWeightList
import com.calnetra.saponify.data.models.recipe.DbRecipeOilWeight

@Dao
interface OilsDao {

    /**
     * REPLACE removes any existing row with the same primary key before inserting, so re-inserting
     * a recipe overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecipe(recipe: DbRecipe)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecipeOilWeights(oils: List<DbRecipeOilWeight>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllOils(oils: List<Oil>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLinks(links: List<OilLinksModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllRecipes(recipes: List<DbRecipe>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOil(oil: Oil)

    /**
     * Deletes nothing and raises no error when the id is absent.
     */
    @Query("DELETE FROM $RECIPE_TABLE WHERE id = :recipeId")
    fun deleteRecipeById(recipeId: String)

    @Query("DELETE FROM $LINKS_TABLE")
    fun deleteAllLinks()

    @Query("DELETE FROM $OILS_TABLE")
    fun deleteAllOils()

    @Query("DELETE FROM $RECIPE_TABLE")
    fun deleteAllRecipes()

    @Query("DELETE FROM $OILS_TABLE WHERE id = :oilId")
    fun deleteOilById(oilId: String)

    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM $RECIPE_TABLE ORDER BY title ASC")
    fun getAllRecipes(): LiveData<List<DbRecipeAndOilWeightList>>

    /**
     * Synchronous reads: Room rejects them on the main thread because the builder in
     * RecipeDatabase does not allow main-thread queries.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM $RECIPE_TABLE ORDER BY timestamp ASC")
    fun getRecipesSortedByTimestamp(): List<DbRecipeAndOilWeightList>

    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM $RECIPE_TABLE ORDER BY title ASC")
    fun getRecipesSortedAlphabetically(): List<DbRecipeAndOilWeightList>

    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM $RECIPE_TABLE ORDER BY title DESC")
    fun getRecipesSortedDescendingAlphabetically(): List<DbRecipeAndOilWeightList>

    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM $RECIPE_TABLE ORDER BY modified ASC")
    fun getRecipesSortedByModificationDate(): List<DbRecipeAndOilWeightList>

    /**
     * ":recipeId IN (id)" matches the same rows as id = :recipeId; with no match the result is
     * null.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM $RECIPE_TABLE WHERE :recipeId IN ($RECIPE_ID_COLUMN)")
    fun getRecipeById(recipeId: String): DbRecipeAndOilWeightList?

    @Query("SELECT * FROM $OILS_TABLE")
    fun getAllOils(): LiveData<List<Oil>>

    /**
     * Returns null when no oil has this id.
     */
    @Query("SELECT * FROM $OILS_TABLE WHERE $OILS_ID_COLUMN = :oilId")
    fun getOilById(oilId: String): Oil?

    @Query("SELECT COUNT(*) FROM $RECIPE_TABLE")
    fun getRecipesCount(): Int

    /**
     * Links of one oil, highest stars first; the join keeps only links whose oil_id points at an
     * existing oil row.
     */
    @Query("SELECT * FROM $LINKS_TABLE JOIN $OILS_TABLE ON $LINKS_TABLE.$LINK_OIL_ID_COLUMN = $OILS_TABLE.$OILS_ID_COLUMN WHERE $OILS_TABLE.$OILS_ID_COLUMN = :oilId ORDER BY $LINK_STARS_COLUMN DESC")
    fun getLinksByOilId(oilId: String): List<OilLinksModel>

    /**
     * Counts links joined to the oil, giving 0 when it has none or the oil does not exist.
     */
    @Query("SELECT COUNT($LINKS_TABLE.$LINK_OIL_ID_COLUMN) FROM $OILS_TABLE JOIN $LINKS_TABLE ON $LINKS_TABLE.$LINK_OIL_ID_COLUMN = $OILS_TABLE.$OILS_ID_COLUMN WHERE $OILS_TABLE.$OILS_ID_COLUMN = :oilId")
    fun getLinksCountByOilId(oilId: String): Int

    /**
     * Substring match on title: query "olive" becomes '%olive%' and matches "Pure Olive Blend",
     * since SQLite LIKE ignores ASCII case by default.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM $RECIPE_TABLE WHERE $RECIPE_TITLE_COLUMN LIKE '%' || :query || '%' ORDER BY $RECIPE_TITLE_COLUMN ASC")
    fun getFilteredRecipes(query: String): List<DbRecipeAndOilWeightList>

    /**
     * Same substring match on oil titles, but with no ORDER BY the result order is not defined.
     */
    @Query("SELECT * FROM $OILS_TABLE WHERE $OILS_TITLE_COLUMN LIKE '%' || :query || '%'")
    fun getFilteredOils(query: String): List<Oil>

    /**
     * Old recipes are cleared first so only the given list remains; oil weights are inserted after
     * their recipes, and this method itself deletes no weight rows.
     */
    fun deleteAndInsertAllRecipes(recipes: List<DbRecipe>, recipeOilWeights: List<DbRecipeOilWeight>) {
        deleteAllRecipes()
        insertAllRecipes(recipes)
        insertRecipeOilWeights(recipeOilWeights)
    }

    /**
     * Replaces the whole oil table with the given list; duplicate ids in the list keep the last
     * entry because of REPLACE.
     */
    fun deleteAndInsertAllOils(oils: List<Oil>) {
        deleteAllOils()
        insertAllOils(oils)
    }

    /**
     * Replaces the whole links table the same way.
     */
    fun deleteAndInsertAllLinks(links: List<OilLinksModel>) {
        deleteAllLinks()
        insertAllLinks(links)
    }

    /**
     * Clears links, then recipes, then oils; the oil-weight table is not targeted directly.
     */
    fun deleteAllData() {
        deleteAllLinks()
        deleteAllRecipes()
        deleteAllOils()
    }

    companion object {
        const val RECIPE_TIMESTAMP_COLUMN = "timestamp"
        const val RECIPE_TIMESTAMP_MODIFIED_COLUMN = "modified"
        const val RECIPE_TITLE_COLUMN = "title"
        const val RECIPE_SLUG_COLUMN = "slug"
        const val RECIPE_LYE_TYPE_COLUMN = "lye_type"
        const val RECIPE_LYE_TYPE_SUPER_FAT_COLUMN = "super_fat"
        const val RECIPE_NAOH_PERCENTS_HYBRID_COLUMN = "naoh_percents_hybrid"
        const val RECIPE_ID_COLUMN = "id"
        const val RECIPE_LYE_TYPE_NOTES_COLUMN = "notes"
        const val RECIPE_LYE_TYPE_LIQUID_COLUMN = "liquid"
        const val RECIPE_TABLE = "recipe_table"
        const val OILS_ID_COLUMN = "id"
        const val OILS_TITLE_COLUMN = "title"
        const val OILS_KOH_COLUMN = "sap_koh"
        const val OILS_NAOH_COLUMN = "sap_naoh"
        const val OILS_IODINE_COLUMN = "iodine"
        const val OILS_INS_COLUMN = "ins"
        const val OILS_PALMITIC_COLUMN = "palmitic"
        const val OILS_STEARIC_COLUMN = "stearic"
        const val OILS_RICINOLEIC_COLUMN = "ricinoleic"
        const val OILS_OLEIC_COLUMN = "oleic"
        const val OILS_LINOLEIC_COLUMN = "linoleic"
        const val OILS_LINOLENIC_COLUMN = "linolenic"
        const val OILS_LAURIC_COLUMN = "lauric"
        const val OILS_MYRISTIC_COLUMN = "myristic"
        const val OILS_CONDITION_COLUMN = "condition"
        const val OILS_HARDNESS_COLUMN = "hardness"
        const val OILS_CLEANSING_COLUMN = "cleansing"
        const val OILS_CREAMY_COLUMN = "creamy"
        const val OILS_BUBBLY_COLUMN = "bubbly"
        const val OILS_PERCENTAGE_COLUMN = "percentage"
        const val OILS_DESCRIPTION_COLUMN = "description"
        const val OILS_IS_DEFAULT_COLUMN = "is_default"
        const val OILS_TABLE = "oils_table"
        const val LINKS_TABLE = "links_table"
        const val LINK_OIL_ID_COLUMN = "oil_id"
        const val LINK_NAME_COLUMN = "name"
        const val LINK_URL_COLUMN = "url"
        const val LINK_STARS_COLUMN = "stars"
        const val LINK_SHOP_COLUMN = "shop"
        const val LINK_IMAGE_COLUMN = "image"
    }
}
