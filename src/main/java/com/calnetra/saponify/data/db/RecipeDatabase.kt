/*
 * Declares the Room database over the four entity tables and hands out one shared instance, built
 * lazily on first request using the application context.
 */
package com.calnetra.saponify.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.calnetra.saponify.data.models.Oil
import com.calnetra.saponify.data.models.OilLinksModel
import com.calnetra.saponify.data.models.recipe.DbRecipe
import com.calnetra.saponify.data.models.recipe.DbRecipeOilWeight

@Database(entities =
[
    DbRecipe::class,
    DbRecipeOilWeight::class,
    Oil::class,
    OilLinksModel::class],
        version = 4, exportSchema = false)
abstract class RecipeDatabase : RoomDatabase() {
    abstract fun oilsDao(): OilsDao

    companion object {

        @Volatile
        private var instance: RecipeDatabase? = null

        fun getDatabase(context: Context): RecipeDatabase {
            // Double-checked: the second null check inside synchronized stops two threads that
            // both saw null from building two databases.
            return instance ?: synchronized(this) {
                // fallbackToDestructiveMigration means that when the stored schema version differs
                // from 4 and no migration exists, Room drops and recreates the tables, losing
                // stored recipes, oils and links.
                instance ?: Room.databaseBuilder(
                        context.applicationContext,
                        RecipeDatabase::class.java,
                        "recipe_database"
                ).fallbackToDestructiveMigration()
                        .build().apply { instance = this }
            }
        }
    }
}
