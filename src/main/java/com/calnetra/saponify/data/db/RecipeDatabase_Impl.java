// Written by hand in the shape of Room 2.4's generated database code: no annotation processor runs.
// The tables are the ones that OilsDao_Impl reads and writes.
package com.calnetra.saponify.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeDatabase_Impl extends RecipeDatabase {
  // Created lazily by oilsDao(). It is volatile so that a thread taking the unlocked fast path
  // there sees a fully built instance published by another thread.
  private volatile OilsDao _oilsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 4 with the file's user version. The two identity hash
    // strings passed after the delegate must equal the value createAllTables writes into
    // room_master_table, because the helper checks the stored hash when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `lye_type` TEXT NOT NULL, `naoh_percents_hybrid` INTEGER NOT NULL, `super_fat` REAL NOT NULL, `liquid` TEXT NOT NULL, `notes` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key allows one weight per oil per recipe and rejects a second row for the
        // same pair. The cascade removes a recipe's rows only when foreign key enforcement is on,
        // which onOpen switches on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_oil_table` (`oil_id` TEXT NOT NULL, `recipe_id` TEXT NOT NULL, `weight` REAL NOT NULL, PRIMARY KEY(`recipe_id`, `oil_id`), FOREIGN KEY(`recipe_id`) REFERENCES `recipe_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign key column that SQLite searches when a recipe row is deleted and its
        // oil rows cascade.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_recipe_oil_table_recipe_id` ON `recipe_oil_table` (`recipe_id`)");
        // Columns follow Oil's parameters. is_default holds its Boolean as an integer, the
        // nullable columns match its Int? and String? fields, and percentage is the field its JSON
        // calls recommended_percentage.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `oils_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `sap_naoh` REAL NOT NULL, `sap_koh` REAL NOT NULL, `is_default` INTEGER NOT NULL, `ins` INTEGER, `bubbly` INTEGER, `cleansing` INTEGER, `condition` INTEGER, `creamy` INTEGER, `hardness` INTEGER, `iodine` INTEGER, `lauric` INTEGER, `linoleic` INTEGER, `linolenic` INTEGER, `myristic` INTEGER, `oleic` INTEGER, `palmitic` INTEGER, `ricinoleic` INTEGER, `stearic` INTEGER, `percentage` TEXT, `description` TEXT, `linksCount` INTEGER, PRIMARY KEY(`id`))");
        // No foreign key ties links to oils_table, so deleting an oil leaves its links; the key
        // allows one row per url for each oil.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `links_table` (`image` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `shop` TEXT NOT NULL, `stars` REAL NOT NULL, `oil_id` TEXT NOT NULL, PRIMARY KEY(`oil_id`, `url`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single hash row at id 42 if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'saponify-recipe-database-4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The child table goes first so that dropping recipe_table finds no rows still referencing
        // it.
        _db.execSQL("DROP TABLE IF EXISTS `recipe_oil_table`");
        _db.execSQL("DROP TABLE IF EXISTS `recipe_table`");
        _db.execSQL("DROP TABLE IF EXISTS `oils_table`");
        _db.execSQL("DROP TABLE IF EXISTS `links_table`");
        // mCallbacks is null when the builder was given no callbacks; otherwise each one is told
        // after the drops that the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // recipe_oil_table rows go with their recipe (ON DELETE CASCADE)
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the four tables named in
        // createInvalidationTracker, so observers of those tables hear about writes.
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Returns valid without reading any table, so on open the stored identity hash is the only
        // schema check made.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "saponify-recipe-database-4", "saponify-recipe-database-4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks exactly these four tables, with no shadow tables or views mapped onto them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recipe_table", "recipe_oil_table", "oils_table", "links_table");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless the builder allowed main thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks wait until commit, so the deletes below cannot trip the
      // recipe_oil_table reference partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `recipe_oil_table`");
      _db.execSQL("DELETE FROM `recipe_table`");
      _db.execSQL("DELETE FROM `oils_table`");
      _db.execSQL("DELETE FROM `links_table`");
      super.setTransactionSuccessful();
    } finally {
      // After commit, a full WAL checkpoint moves the writes into the main file. SQLite refuses
      // VACUUM inside a transaction, so the shrink is skipped when this call was nested in an
      // outer one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OilsDao.class, OilsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public OilsDao oilsDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second check under
    // the lock stops two racing threads from each building a DAO.
    if (_oilsDao != null) {
      return _oilsDao;
    } else {
      synchronized (this) {
        if (_oilsDao == null) {
          _oilsDao = new OilsDao_Impl(this);
        }
        return _oilsDao;
      }
    }
  }
}
