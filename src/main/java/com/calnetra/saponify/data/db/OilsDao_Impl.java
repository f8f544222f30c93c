/*
 * Stores and reads oils, recipes, recipe-to-oil weights and oil shop links in an SQLite database
 * through Room, mapping each table row to a model object one column at a time. Writes go through
 * four INSERT OR REPLACE adapters and five reusable DELETE statements, and each write runs in its
 * own transaction that commits only if the statement finishes without throwing. Reads bind their
 * arguments, walk a cursor, and turn NULLs, the 1/0 default flag, and the lye-type and liquid
 * strings back into model fields. Recipe reads make a second query that fills each recipe's list
 * of oil weights by recipe id. Two reads return LiveData that re-runs its query when the watched
 * tables change, and four wrapper methods run the interface's default bodies inside one outer
 * transaction so that their inner writes commit or roll back together.
 */
package com.calnetra.saponify.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnetra.saponify.data.models.Liquid;
import com.calnetra.saponify.data.models.Oil;
import com.calnetra.saponify.data.models.OilLinksModel;
import com.calnetra.saponify.data.models.recipe.DbRecipe;
import com.calnetra.saponify.data.models.recipe.DbRecipeAndOilWeightList;
import com.calnetra.saponify.data.models.recipe.DbRecipeOilWeight;
import com.calnetra.saponify.data.models.recipe.LiquidDbConverter;
import com.calnetra.saponify.data.models.recipe.LyeType;
import com.calnetra.saponify.data.models.recipe.LyeTypeDbConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OilsDao_Impl implements OilsDao {
  // The database that every adapter, shared statement, cursor query and transaction in this class
  // runs against. Each beginTransaction here is matched by an endTransaction on this same object
  // in a finally block.
  private final RoomDatabase __db;

  // Writes Oil objects into oils_table, binding the 23 fields by position in the order of its
  // column list.
  private final EntityInsertionAdapter<Oil> __insertionAdapterOfOil;

  // Writes DbRecipe objects into recipe_table, using the two converters for the lye type and the
  // liquid.
  private final EntityInsertionAdapter<DbRecipe> __insertionAdapterOfDbRecipe;

  // Writes the rows that pair one oil id with one recipe id and a weight. The recipe readers later
  // gather these rows into per-recipe lists.
  private final EntityInsertionAdapter<DbRecipeOilWeight> __insertionAdapterOfDbRecipeOilWeight;

  // Writes OilLinksModel rows into links_table. getLinksByOilId and getLinksCountByOilId read them
  // back by oil id.
  private final EntityInsertionAdapter<OilLinksModel> __insertionAdapterOfOilLinksModel;

  // A reusable DELETE by id. Each call acquires it and releases it in a finally block, so the next
  // caller can take it again even after a failure.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOilById;

  // A reusable DELETE with no WHERE clause, so it clears the whole oils table on each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOils;

  // A reusable DELETE of one recipe row by id. It touches only recipe_table and leaves that
  // recipe's rows in recipe_oil_table alone.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecipeById;

  // A reusable DELETE that clears recipe_table. It does not touch the weight rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecipes;

  // A reusable DELETE that clears links_table. It is the only link delete in this class.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLinks;

  // One converter instance is shared by the recipe insert adapter and by every recipe reader. The
  // string it writes for a LyeType is the string it must later turn back into the same LyeType.
  private final LyeTypeDbConverter __lyeTypeDbConverter = new LyeTypeDbConverter();

  // One converter instance is shared by the recipe writer and the readers, turning a Liquid into
  // the stored text and back.
  private final LiquidDbConverter __liquidDbConverter = new LiquidDbConverter();

  // Builds every adapter and delete statement up front against the given database. Each anonymous
  // class supplies only its SQL text and, for inserts, how to bind one model's fields, so a new
  // column must be added both to the SQL string and to the matching bind method.
  public OilsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOil = new EntityInsertionAdapter<Oil>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, SQLite deletes a row that collides on a unique or primary key
        // and inserts the new one in its place, so re-inserting an oil overwrites it instead of
        // failing. The order of this column list fixes the bind positions below: position 1 is id,
        // 5 is is_default, and 23 is linksCount.
        return "INSERT OR REPLACE INTO `oils_table` (`id`,`title`,`sap_naoh`,`sap_koh`,`is_default`,`ins`,`bubbly`,`cleansing`,`condition`,`creamy`,`hardness`,`iodine`,`lauric`,`linoleic`,`linolenic`,`myristic`,`oleic`,`palmitic`,`ricinoleic`,`stearic`,`percentage`,`description`,`linksCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list in createQuery. Nullable fields bind
      // SQL NULL when absent, and primitive fields are bound directly with no check.
      @Override
      public void bind(SupportSQLiteStatement stmt, Oil value) {
        // bindString must not be given a null, so a missing id is bound explicitly as NULL at
        // position 1.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // The two SAP values are primitive doubles in the model, so they are always bound and can
        // never be stored as NULL by this adapter.
        stmt.bindDouble(3, value.getSapNaoh());
        stmt.bindDouble(4, value.getSapKoh());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers treat any nonzero value as true, and the list queries sort on this column, so
        // non-default oils (0) come before default ones (1).
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The columns from ins to stearic hold nullable Integers. A missing value becomes NULL and
        // reads back as null rather than 0, so the UI can tell an unknown property apart from a
        // zero one.
        if (value.getIns() == null) {
          stmt.bindNull(6);
        } else {
          // bindLong widens the Integer to a long. The readers use getInt, so only values within
          // int range come back unchanged.
          stmt.bindLong(6, value.getIns());
        }
        if (value.getBubbly() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBubbly());
        }
        if (value.getCleansing() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCleansing());
        }
        if (value.getCondition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCondition());
        }
        if (value.getCreamy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCreamy());
        }
        if (value.getHardness() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getHardness());
        }
        if (value.getIodine() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIodine());
        }
        if (value.getLauric() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLauric());
        }
        if (value.getLinoleic() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLinoleic());
        }
        if (value.getLinolenic() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getLinolenic());
        }
        if (value.getMyristic() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getMyristic());
        }
        if (value.getOleic() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getOleic());
        }
        if (value.getPalmitic() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPalmitic());
        }
        if (value.getRicinoleic() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getRicinoleic());
        }
        if (value.getStearic() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getStearic());
        }
        // percentage is bound as text, not as a number. The readers return it with getString, so
        // whatever format the caller stored is handed back exactly.
        if (value.getPercentage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPercentage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDescription());
        }
        // linksCount is a nullable Integer stored beside the oil itself. Nothing in this class
        // updates it when links are inserted or deleted, so it holds whatever value the caller put
        // in the Oil.
        if (value.getLinksCount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getLinksCount());
        }
      }
    };
    this.__insertionAdapterOfDbRecipe = new EntityInsertionAdapter<DbRecipe>(__db) {
      @Override
      public String createQuery() {
        // The value from getCreated goes into the column named timestamp. Every recipe reader maps
        // timestamp back to the created field, so the column name and the field name must stay
        // paired on both sides.
        return "INSERT OR REPLACE INTO `recipe_table` (`id`,`title`,`lye_type`,`naoh_percents_hybrid`,`super_fat`,`liquid`,`notes`,`timestamp`,`modified`,`slug`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbRecipe value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final String _tmp;
        // The lye type is stored as the converter's string form. If the converter returns null,
        // position 3 is bound as NULL, and on read a NULL is handed back to stringToLyeType.
        _tmp = __lyeTypeDbConverter.lyeTypeToString(value.getLyeType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The hybrid NaOH percentage is a primitive int and the super fat a primitive double, so
        // both are always bound with no null case.
        stmt.bindLong(4, value.getNaohPercentsForHybrid());
        stmt.bindDouble(5, value.getSuperFat());
        final String _tmp_1;
        // The liquid is stored through its converter in the same way as the lye type, and a null
        // result becomes NULL at position 6.
        _tmp_1 = __liquidDbConverter.liquidToString(value.getLiquid());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getNotes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotes());
        }
        // Creation and modification times are primitive longs and are never NULL here.
        // getRecipesSortedByTimestamp and getRecipesSortedByModificationDate sort on these two
        // columns.
        stmt.bindLong(8, value.getCreated());
        stmt.bindLong(9, value.getModified());
        if (value.getSlug() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSlug());
        }
      }
    };
    this.__insertionAdapterOfDbRecipeOilWeight = new EntityInsertionAdapter<DbRecipeOilWeight>(__db) {
      @Override
      public String createQuery() {
        // Each row links one oil id, one recipe id and a weight. With OR REPLACE, a new row that
        // collides with an existing one on a table key replaces it instead of making the whole
        // batch fail.
        return "INSERT OR REPLACE INTO `recipe_oil_table` (`oil_id`,`recipe_id`,`weight`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbRecipeOilWeight value) {
        if (value.getOilId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOilId());
        }
        if (value.getRecipeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecipeId());
        }
        // The weight is a primitive double and is always bound. The relation loader reads it back
        // with getDouble.
        stmt.bindDouble(3, value.getWeight());
      }
    };
    this.__insertionAdapterOfOilLinksModel = new EntityInsertionAdapter<OilLinksModel>(__db) {
      @Override
      public String createQuery() {
        // The model's image URL is written to the column named image. getLinksByOilId reads image
        // back into the image URL field, so the two names must stay paired.
        return "INSERT OR REPLACE INTO `links_table` (`image`,`name`,`url`,`shop`,`stars`,`oil_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OilLinksModel value) {
        if (value.getImageUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImageUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getShop() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShop());
        }
        // stars is always bound as a double, so a link never has a NULL rating. getLinksByOilId
        // orders by this value from high to low.
        stmt.bindDouble(5, value.getStars());
        if (value.getOilId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOilId());
        }
      }
    };
    this.__preparedStmtOfDeleteOilById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The uppercase table name still finds oils_table, because SQLite compares table names
        // without regard to case. The single placeholder is bound for each call in deleteOilById.
        final String _query = "DELETE FROM OILS_TABLE WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOils = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause every row in the oils table is removed. The statement itself
        // writes to no other table.
        final String _query = "DELETE FROM OILS_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecipeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches recipe rows by id. A NULL bound here matches nothing, because id = NULL is never
        // true in SQL.
        final String _query = "DELETE FROM RECIPE_TABLE WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecipes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the recipe table but leaves the weight rows, so if nothing else removes them
        // they stay in recipe_oil_table.
        final String _query = "DELETE FROM RECIPE_TABLE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the links table for every oil at once. Per-oil link deletion is not offered
        // here.
        final String _query = "DELETE FROM LINKS_TABLE";
        return _query;
      }
    };
  }

  // The whole list is inserted inside one transaction, so either every oil is written or, if any
  // insert throws, endTransaction rolls all of them back.
  @Override
  public void insertAllOils(final List<Oil> oils) {
    // Room's guard against mixing this blocking call with a suspending transaction. It begins no
    // transaction itself, which is why beginTransaction follows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOil.insert(oils);
      // Marking the transaction successful is what makes endTransaction commit. An exception from
      // insert skips this line, and the finally block then rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally keeps the connection from staying inside an open
      // transaction after a failed insert.
      __db.endTransaction();
    }
  }

  // Writes a single oil in its own transaction. An oil that collides on a key replaces the stored
  // row, as in the batch insert.
  @Override
  public void insertOil(final Oil oil) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOil.insert(oil);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes only the recipe row. Its oil weights go through insertRecipeOilWeights in a separate
  // transaction, so saving both atomically needs an enclosing transaction.
  @Override
  public void insertRecipe(final DbRecipe dbRecipe) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbRecipe.insert(dbRecipe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all given weight rows in one transaction. None of them is written if any single insert
  // throws.
  @Override
  public void insertRecipeOilWeights(final List<DbRecipeOilWeight> dbRecipeOilWeights) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbRecipeOilWeight.insert(dbRecipeOilWeights);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch form of insertRecipe. Every recipe in the list is committed together or none is.
  @Override
  public void insertAllRecipes(final List<DbRecipe> dbRecipes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbRecipe.insert(dbRecipes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all given links in one transaction. Each link replaces any existing row it collides
  // with on a key.
  @Override
  public void insertAllLinks(final List<OilLinksModel> links) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOilLinksModel.insert(links);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the oil whose id matches. Links and recipe weights that refer to that id are not
  // removed by this statement.
  @Override
  public void deleteOilById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and is bound right away. It is
    // released only in the finally block below, so no other caller can reuse it while this delete
    // runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOilById.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and the comparison id = NULL is never true in SQL, so a null id
    // deletes nothing instead of throwing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is dropped, so a
      // caller cannot tell whether the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside the same finally block, so the statement goes
      // back for reuse whether the delete committed or threw.
      __preparedStmtOfDeleteOilById.release(_stmt);
    }
  }

  // Clears the oils table in one transaction. Because endTransaction and release sit in finally, a
  // failed delete leaves no open transaction and no held statement.
  @Override
  public void deleteAllOils() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOils.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOils.release(_stmt);
    }
  }

  // Removes one recipe row. Its weight rows remain, and getRecipeById for that id then returns
  // null, because the recipe query finds no row.
  @Override
  public void deleteRecipeById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecipeById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecipeById.release(_stmt);
    }
  }

  // Clears every recipe row in one transaction. getRecipesCount returns 0 afterwards.
  @Override
  public void deleteAllRecipes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecipes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecipes.release(_stmt);
    }
  }

  // Clears every link row. getLinksByOilId then returns an empty list and getLinksCountByOilId
  // returns 0 for every oil.
  @Override
  public void deleteAllLinks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLinks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLinks.release(_stmt);
    }
  }

  // Returns a LiveData that runs the query in call below. It runs again whenever the tracker
  // reports a change to the oils table, and each run produces a fresh list.
  @Override
  public LiveData<List<Oil>> getAllOils() {
    // Sorts non-default oils (is_default 0) before default ones, then by title ignoring ASCII
    // case. Example: (1, "almond"), (0, "Zeta"), (0, "apricot") come out as apricot, Zeta, almond.
    final String _sql = "SELECT * FROM OILS_TABLE ORDER BY is_default ASC, UPPER(title) ASC";
    // The query has no bind arguments. It is acquired once and kept for as long as the LiveData
    // lives, because every re-run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list decides which writes make the LiveData re-query. Changes to recipes, weights
    // or links do not trigger this one. The false flag means the callable's query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OILS_TABLE"}, false, new Callable<List<Oil>>() {
      @Override
      public List<Oil> call() throws Exception {
        // The false argument is passed as Room's cursor-copy flag. The cursor is closed at the end
        // of every run in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per run, not per row.
          // getColumnIndexOrThrow fails at once if the table no longer has a column that this
          // mapping still reads.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSapNaoh = CursorUtil.getColumnIndexOrThrow(_cursor, "sap_naoh");
          final int _cursorIndexOfSapKoh = CursorUtil.getColumnIndexOrThrow(_cursor, "sap_koh");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
          final int _cursorIndexOfIns = CursorUtil.getColumnIndexOrThrow(_cursor, "ins");
          final int _cursorIndexOfBubbly = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbly");
          final int _cursorIndexOfCleansing = CursorUtil.getColumnIndexOrThrow(_cursor, "cleansing");
          final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
          final int _cursorIndexOfCreamy = CursorUtil.getColumnIndexOrThrow(_cursor, "creamy");
          final int _cursorIndexOfHardness = CursorUtil.getColumnIndexOrThrow(_cursor, "hardness");
          final int _cursorIndexOfIodine = CursorUtil.getColumnIndexOrThrow(_cursor, "iodine");
          final int _cursorIndexOfLauric = CursorUtil.getColumnIndexOrThrow(_cursor, "lauric");
          final int _cursorIndexOfLinoleic = CursorUtil.getColumnIndexOrThrow(_cursor, "linoleic");
          final int _cursorIndexOfLinolenic = CursorUtil.getColumnIndexOrThrow(_cursor, "linolenic");
          final int _cursorIndexOfMyristic = CursorUtil.getColumnIndexOrThrow(_cursor, "myristic");
          final int _cursorIndexOfOleic = CursorUtil.getColumnIndexOrThrow(_cursor, "oleic");
          final int _cursorIndexOfPalmitic = CursorUtil.getColumnIndexOrThrow(_cursor, "palmitic");
          final int _cursorIndexOfRicinoleic = CursorUtil.getColumnIndexOrThrow(_cursor, "ricinoleic");
          final int _cursorIndexOfStearic = CursorUtil.getColumnIndexOrThrow(_cursor, "stearic");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLinksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "linksCount");
          // The list is given its initial capacity from the row count, so adding each mapped oil
          // does not have to grow it.
          final List<Oil> _result = new ArrayList<Oil>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Oil _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final double _tmpSapNaoh;
            // The SAP columns are read with getDouble and no isNull check, because the Oil fields
            // are primitive doubles.
            _tmpSapNaoh = _cursor.getDouble(_cursorIndexOfSapNaoh);
            final double _tmpSapKoh;
            _tmpSapKoh = _cursor.getDouble(_cursorIndexOfSapKoh);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            // Any nonzero stored value counts as default. The insert adapter writes 1 or 0, so
            // other values appear only if the row was written some other way.
            _tmpIsDefault = _tmp != 0;
            final Integer _tmpIns;
            // The isNull check keeps a NULL as a null Integer, whereas a plain getInt would hand
            // back a number.
            if (_cursor.isNull(_cursorIndexOfIns)) {
              _tmpIns = null;
            } else {
              _tmpIns = _cursor.getInt(_cursorIndexOfIns);
            }
            final Integer _tmpBubbly;
            if (_cursor.isNull(_cursorIndexOfBubbly)) {
              _tmpBubbly = null;
            } else {
              _tmpBubbly = _cursor.getInt(_cursorIndexOfBubbly);
            }
            final Integer _tmpCleansing;
            if (_cursor.isNull(_cursorIndexOfCleansing)) {
              _tmpCleansing = null;
            } else {
              _tmpCleansing = _cursor.getInt(_cursorIndexOfCleansing);
            }
            final Integer _tmpCondition;
            if (_cursor.isNull(_cursorIndexOfCondition)) {
              _tmpCondition = null;
            } else {
              _tmpCondition = _cursor.getInt(_cursorIndexOfCondition);
            }
            final Integer _tmpCreamy;
            if (_cursor.isNull(_cursorIndexOfCreamy)) {
              _tmpCreamy = null;
            } else {
              _tmpCreamy = _cursor.getInt(_cursorIndexOfCreamy);
            }
            final Integer _tmpHardness;
            if (_cursor.isNull(_cursorIndexOfHardness)) {
              _tmpHardness = null;
            } else {
              _tmpHardness = _cursor.getInt(_cursorIndexOfHardness);
            }
            final Integer _tmpIodine;
            if (_cursor.isNull(_cursorIndexOfIodine)) {
              _tmpIodine = null;
            } else {
              _tmpIodine = _cursor.getInt(_cursorIndexOfIodine);
            }
            final Integer _tmpLauric;
            if (_cursor.isNull(_cursorIndexOfLauric)) {
              _tmpLauric = null;
            } else {
              _tmpLauric = _cursor.getInt(_cursorIndexOfLauric);
            }
            final Integer _tmpLinoleic;
            if (_cursor.isNull(_cursorIndexOfLinoleic)) {
              _tmpLinoleic = null;
            } else {
              _tmpLinoleic = _cursor.getInt(_cursorIndexOfLinoleic);
            }
            final Integer _tmpLinolenic;
            if (_cursor.isNull(_cursorIndexOfLinolenic)) {
              _tmpLinolenic = null;
            } else {
              _tmpLinolenic = _cursor.getInt(_cursorIndexOfLinolenic);
            }
            final Integer _tmpMyristic;
            if (_cursor.isNull(_cursorIndexOfMyristic)) {
              _tmpMyristic = null;
            } else {
              _tmpMyristic = _cursor.getInt(_cursorIndexOfMyristic);
            }
            final Integer _tmpOleic;
            if (_cursor.isNull(_cursorIndexOfOleic)) {
              _tmpOleic = null;
            } else {
              _tmpOleic = _cursor.getInt(_cursorIndexOfOleic);
            }
            final Integer _tmpPalmitic;
            if (_cursor.isNull(_cursorIndexOfPalmitic)) {
              _tmpPalmitic = null;
            } else {
              _tmpPalmitic = _cursor.getInt(_cursorIndexOfPalmitic);
            }
            final Integer _tmpRicinoleic;
            if (_cursor.isNull(_cursorIndexOfRicinoleic)) {
              _tmpRicinoleic = null;
            } else {
              _tmpRicinoleic = _cursor.getInt(_cursorIndexOfRicinoleic);
            }
            final Integer _tmpStearic;
            if (_cursor.isNull(_cursorIndexOfStearic)) {
              _tmpStearic = null;
            } else {
              _tmpStearic = _cursor.getInt(_cursorIndexOfStearic);
            }
            final String _tmpPercentage;
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null;
            } else {
              _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLinksCount;
            if (_cursor.isNull(_cursorIndexOfLinksCount)) {
              _tmpLinksCount = null;
            } else {
              _tmpLinksCount = _cursor.getInt(_cursorIndexOfLinksCount);
            }
            // The arguments follow the Oil constructor's parameter order. Adding a field means
            // changing this call, the insert adapter's bind method and the column lists together.
            _item = new Oil(_tmpId,_tmpTitle,_tmpSapNaoh,_tmpSapKoh,_tmpIsDefault,_tmpIns,_tmpBubbly,_tmpCleansing,_tmpCondition,_tmpCreamy,_tmpHardness,_tmpIodine,_tmpLauric,_tmpLinoleic,_tmpLinolenic,_tmpMyristic,_tmpOleic,_tmpPalmitic,_tmpRicinoleic,_tmpStearic,_tmpPercentage,_tmpDescription,_tmpLinksCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay usable for later re-runs, so
          // it is not released in this method.
          _cursor.close();
        }
      }

      // Releases the shared query once the callable is collected. Until then, every re-run of the
      // LiveData needs that statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A blocking read on the caller's thread. It returns oils whose title contains the filter, in
  // the same order as getAllOils.
  @Override
  public List<Oil> getFilteredOils(final String filterString) {
    // The pattern is built by concatenation, so the filter "coco" becomes '%coco%' and matches any
    // title containing it. SQLite's LIKE ignores ASCII case by default, so "Coconut" matches too,
    // and % or _ typed into the filter act as wildcards. A null filter makes the whole pattern
    // NULL, which matches no row.
    final String _sql = "SELECT * FROM OILS_TABLE WHERE title LIKE '%' || ? || '%' ORDER BY is_default ASC, UPPER(title) ASC";
    // The 1 is the number of placeholders. It must match the single ? in the SQL, or the bind
    // below lands on a missing index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filterString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterString);
    }
    // The check runs after binding but before the query executes. Unlike the recipe readers, this
    // read is not wrapped in a transaction because it touches only one table.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSapNaoh = CursorUtil.getColumnIndexOrThrow(_cursor, "sap_naoh");
      final int _cursorIndexOfSapKoh = CursorUtil.getColumnIndexOrThrow(_cursor, "sap_koh");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfIns = CursorUtil.getColumnIndexOrThrow(_cursor, "ins");
      final int _cursorIndexOfBubbly = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbly");
      final int _cursorIndexOfCleansing = CursorUtil.getColumnIndexOrThrow(_cursor, "cleansing");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfCreamy = CursorUtil.getColumnIndexOrThrow(_cursor, "creamy");
      final int _cursorIndexOfHardness = CursorUtil.getColumnIndexOrThrow(_cursor, "hardness");
      final int _cursorIndexOfIodine = CursorUtil.getColumnIndexOrThrow(_cursor, "iodine");
      final int _cursorIndexOfLauric = CursorUtil.getColumnIndexOrThrow(_cursor, "lauric");
      final int _cursorIndexOfLinoleic = CursorUtil.getColumnIndexOrThrow(_cursor, "linoleic");
      final int _cursorIndexOfLinolenic = CursorUtil.getColumnIndexOrThrow(_cursor, "linolenic");
      final int _cursorIndexOfMyristic = CursorUtil.getColumnIndexOrThrow(_cursor, "myristic");
      final int _cursorIndexOfOleic = CursorUtil.getColumnIndexOrThrow(_cursor, "oleic");
      final int _cursorIndexOfPalmitic = CursorUtil.getColumnIndexOrThrow(_cursor, "palmitic");
      final int _cursorIndexOfRicinoleic = CursorUtil.getColumnIndexOrThrow(_cursor, "ricinoleic");
      final int _cursorIndexOfStearic = CursorUtil.getColumnIndexOrThrow(_cursor, "stearic");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLinksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "linksCount");
      // The list is given its capacity from the cursor's row count, which is the number of oils
      // that matched the LIKE filter.
      final List<Oil> _result = new ArrayList<Oil>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Oil _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final double _tmpSapNaoh;
        _tmpSapNaoh = _cursor.getDouble(_cursorIndexOfSapNaoh);
        final double _tmpSapKoh;
        _tmpSapKoh = _cursor.getDouble(_cursorIndexOfSapKoh);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        final Integer _tmpIns;
        if (_cursor.isNull(_cursorIndexOfIns)) {
          _tmpIns = null;
        } else {
          _tmpIns = _cursor.getInt(_cursorIndexOfIns);
        }
        final Integer _tmpBubbly;
        if (_cursor.isNull(_cursorIndexOfBubbly)) {
          _tmpBubbly = null;
        } else {
          _tmpBubbly = _cursor.getInt(_cursorIndexOfBubbly);
        }
        final Integer _tmpCleansing;
        if (_cursor.isNull(_cursorIndexOfCleansing)) {
          _tmpCleansing = null;
        } else {
          _tmpCleansing = _cursor.getInt(_cursorIndexOfCleansing);
        }
        final Integer _tmpCondition;
        if (_cursor.isNull(_cursorIndexOfCondition)) {
          _tmpCondition = null;
        } else {
          _tmpCondition = _cursor.getInt(_cursorIndexOfCondition);
        }
        final Integer _tmpCreamy;
        if (_cursor.isNull(_cursorIndexOfCreamy)) {
          _tmpCreamy = null;
        } else {
          _tmpCreamy = _cursor.getInt(_cursorIndexOfCreamy);
        }
        final Integer _tmpHardness;
        if (_cursor.isNull(_cursorIndexOfHardness)) {
          _tmpHardness = null;
        } else {
          _tmpHardness = _cursor.getInt(_cursorIndexOfHardness);
        }
        final Integer _tmpIodine;
        if (_cursor.isNull(_cursorIndexOfIodine)) {
          _tmpIodine = null;
        } else {
          _tmpIodine = _cursor.getInt(_cursorIndexOfIodine);
        }
        final Integer _tmpLauric;
        if (_cursor.isNull(_cursorIndexOfLauric)) {
          _tmpLauric = null;
        } else {
          _tmpLauric = _cursor.getInt(_cursorIndexOfLauric);
        }
        final Integer _tmpLinoleic;
        if (_cursor.isNull(_cursorIndexOfLinoleic)) {
          _tmpLinoleic = null;
        } else {
          _tmpLinoleic = _cursor.getInt(_cursorIndexOfLinoleic);
        }
        final Integer _tmpLinolenic;
        if (_cursor.isNull(_cursorIndexOfLinolenic)) {
          _tmpLinolenic = null;
        } else {
          _tmpLinolenic = _cursor.getInt(_cursorIndexOfLinolenic);
        }
        final Integer _tmpMyristic;
        if (_cursor.isNull(_cursorIndexOfMyristic)) {
          _tmpMyristic = null;
        } else {
          _tmpMyristic = _cursor.getInt(_cursorIndexOfMyristic);
        }
        final Integer _tmpOleic;
        if (_cursor.isNull(_cursorIndexOfOleic)) {
          _tmpOleic = null;
        } else {
          _tmpOleic = _cursor.getInt(_cursorIndexOfOleic);
        }
        final Integer _tmpPalmitic;
        if (_cursor.isNull(_cursorIndexOfPalmitic)) {
          _tmpPalmitic = null;
        } else {
          _tmpPalmitic = _cursor.getInt(_cursorIndexOfPalmitic);
        }
        final Integer _tmpRicinoleic;
        if (_cursor.isNull(_cursorIndexOfRicinoleic)) {
          _tmpRicinoleic = null;
        } else {
          _tmpRicinoleic = _cursor.getInt(_cursorIndexOfRicinoleic);
        }
        final Integer _tmpStearic;
        if (_cursor.isNull(_cursorIndexOfStearic)) {
          _tmpStearic = null;
        } else {
          _tmpStearic = _cursor.getInt(_cursorIndexOfStearic);
        }
        final String _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Integer _tmpLinksCount;
        if (_cursor.isNull(_cursorIndexOfLinksCount)) {
          _tmpLinksCount = null;
        } else {
          _tmpLinksCount = _cursor.getInt(_cursorIndexOfLinksCount);
        }
        // Builds one Oil per matching row from the 23 values read above, in the same parameter
        // order as the insert adapter's columns.
        _item = new Oil(_tmpId,_tmpTitle,_tmpSapNaoh,_tmpSapKoh,_tmpIsDefault,_tmpIns,_tmpBubbly,_tmpCleansing,_tmpCondition,_tmpCreamy,_tmpHardness,_tmpIodine,_tmpLauric,_tmpLinoleic,_tmpLinolenic,_tmpMyristic,_tmpOleic,_tmpPalmitic,_tmpRicinoleic,_tmpStearic,_tmpPercentage,_tmpDescription,_tmpLinksCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the one-off statement is released on every path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each recipe whose title contains the filter, each paired with its list of oil weights.
  // The recipe rows and the weight rows are read by two queries inside one transaction.
  @Override
  public List<DbRecipeAndOilWeightList> getFilteredRecipes(final String filterString) {
    // The LIKE filter works as in getFilteredOils: a substring match that ignores ASCII case,
    // where % and _ act as wildcards and a null filter matches nothing.
    final String _sql = "SELECT * FROM RECIPE_TABLE WHERE title LIKE '%' || ? || '%' ORDER BY UPPER(timestamp) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filterString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterString);
    }
    __db.assertNotSuspendingTransaction();
    // A transaction around both queries means the weights are read from the same database state as
    // the recipe rows just selected.
    __db.beginTransaction();
    try {
      // The cursor must be able to rewind, because it is walked twice: once to collect ids and
      // once to build the results.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfLyeType = CursorUtil.getColumnIndexOrThrow(_cursor, "lye_type");
        final int _cursorIndexOfNaohPercentsForHybrid = CursorUtil.getColumnIndexOrThrow(_cursor, "naoh_percents_hybrid");
        final int _cursorIndexOfSuperFat = CursorUtil.getColumnIndexOrThrow(_cursor, "super_fat");
        final int _cursorIndexOfLiquid = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
        // This map is keyed by recipe id, and each value is an empty list that the relation loader
        // fills. ArrayMap keeps memory low for the small maps used here.
        final androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>> _collectionRecipeOilTable = new androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>>();
        // The first pass collects only ids. Two rows with the same id would share one list,
        // because the second lookup finds the list created by the first.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // The id is read with no null check. A NULL id becomes a null key, which ArrayMap
          // accepts, and the loader binds that key as NULL, which matches no weight rows.
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection = _collectionRecipeOilTable.get(_tmpKey);
          if (_tmpRecipeOilTableCollection == null) {
            _tmpRecipeOilTableCollection = new ArrayList<DbRecipeOilWeight>();
            _collectionRecipeOilTable.put(_tmpKey, _tmpRecipeOilTableCollection);
          }
        }
        // Moving to position -1 puts the cursor before the first row, so the next moveToNext lands
        // on row one again.
        _cursor.moveToPosition(-1);
        // Fills every list in the map in place. The lists handed to each DbRecipeAndOilWeightList
        // below are these same objects, so they already hold the weights.
        __fetchRelationshiprecipeOilTableAscomSoapSaponifyDataModelsRecipeDbRecipeOilWeight(_collectionRecipeOilTable);
        // The capacity is the recipe row count, because exactly one result is added per row.
        final List<DbRecipeAndOilWeightList> _result = new ArrayList<DbRecipeAndOilWeightList>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DbRecipeAndOilWeightList _item;
          final DbRecipe _tmpRecipe;
          // The recipe is set to null only when all ten columns are NULL. A row with even one
          // non-null column always yields a DbRecipe, with NULL strings kept as null.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLyeType) && _cursor.isNull(_cursorIndexOfNaohPercentsForHybrid) && _cursor.isNull(_cursorIndexOfSuperFat) && _cursor.isNull(_cursorIndexOfLiquid) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfSlug))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final LyeType _tmpLyeType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLyeType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLyeType);
            }
            // The raw string, or null, is handed to the converter. What a null or an unknown
            // string becomes depends on stringToLyeType.
            _tmpLyeType = __lyeTypeDbConverter.stringToLyeType(_tmp);
            final int _tmpNaohPercentsForHybrid;
            // The hybrid NaOH percentage and the super fat are read without null checks, because
            // their DbRecipe fields are primitives.
            _tmpNaohPercentsForHybrid = _cursor.getInt(_cursorIndexOfNaohPercentsForHybrid);
            final double _tmpSuperFat;
            _tmpSuperFat = _cursor.getDouble(_cursorIndexOfSuperFat);
            final Liquid _tmpLiquid;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLiquid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLiquid);
            }
            _tmpLiquid = __liquidDbConverter.stringToLiquid(_tmp_1);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpCreated;
            // The timestamp column fills the created field, mirroring the insert adapter, which
            // writes getCreated into timestamp.
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpModified;
            _tmpModified = _cursor.getLong(_cursorIndexOfModified);
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            _tmpRecipe = new DbRecipe(_tmpId,_tmpTitle,_tmpLyeType,_tmpNaohPercentsForHybrid,_tmpSuperFat,_tmpLiquid,_tmpNotes,_tmpCreated,_tmpModified,_tmpSlug);
          }  else  {
            _tmpRecipe = null;
          }
          final ArrayList<DbRecipeOilWeight> _tmpList;
          final String _tmpKey_1;
          // The id is read again as the key for the map lookup. It is the same value the first
          // pass stored for this row.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpList = _collectionRecipeOilTable.get(_tmpKey_1);
          final ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection_1;
          // The lookup finds a list for every id the first pass stored. The new empty list is a
          // fallback, so a result never carries a null weight list.
          if (_tmpList != null) {
            _tmpRecipeOilTableCollection_1 = _tmpList;
          } else {
            _tmpRecipeOilTableCollection_1 = new ArrayList<DbRecipeOilWeight>();
          }
          // Each result pairs the mapped recipe, possibly null, with its filled or empty list of
          // weights.
          _item = new DbRecipeAndOilWeightList(_tmpRecipe,_tmpRecipeOilTableCollection_1);
          _result.add(_item);
        }
        // Called after both loops finish, so endTransaction closes the read-only transaction
        // normally. If mapping throws, this line is skipped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released in the inner finally block, before the
        // outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path, including when a column lookup throws inside the inner
      // block.
      __db.endTransaction();
    }
  }

  // Loads every recipe with its weights in title order. It uses the same two-pass cursor and
  // relation loader as getFilteredRecipes.
  @Override
  public List<DbRecipeAndOilWeightList> getRecipesSortedAlphabetically() {
    // UPPER makes the sort ignore ASCII case: titles "beta", "Alpha", "gamma" come out as Alpha,
    // beta, gamma. Without UPPER, uppercase titles would sort before all lowercase ones.
    final String _sql = "SELECT * FROM RECIPE_TABLE ORDER BY UPPER(title) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the recipe query and the weight query reading the same state, so no
    // weight list comes from a later write.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfLyeType = CursorUtil.getColumnIndexOrThrow(_cursor, "lye_type");
        final int _cursorIndexOfNaohPercentsForHybrid = CursorUtil.getColumnIndexOrThrow(_cursor, "naoh_percents_hybrid");
        final int _cursorIndexOfSuperFat = CursorUtil.getColumnIndexOrThrow(_cursor, "super_fat");
        final int _cursorIndexOfLiquid = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
        final androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>> _collectionRecipeOilTable = new androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>>();
        // The first walk of the cursor collects each recipe id into the map so the loader can
        // fetch all weights in one IN query rather than one query per recipe.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection = _collectionRecipeOilTable.get(_tmpKey);
          if (_tmpRecipeOilTableCollection == null) {
            _tmpRecipeOilTableCollection = new ArrayList<DbRecipeOilWeight>();
            _collectionRecipeOilTable.put(_tmpKey, _tmpRecipeOilTableCollection);
          }
        }
        // The second loop needs the cursor back before row one, because the first loop left it
        // past the last row.
        _cursor.moveToPosition(-1);
        // After this call each recipe id maps to its weight rows, and a recipe with no weights
        // keeps an empty list.
        __fetchRelationshiprecipeOilTableAscomSoapSaponifyDataModelsRecipeDbRecipeOilWeight(_collectionRecipeOilTable);
        final List<DbRecipeAndOilWeightList> _result = new ArrayList<DbRecipeAndOilWeightList>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DbRecipeAndOilWeightList _item;
          final DbRecipe _tmpRecipe;
          // Only a row whose ten columns are all NULL produces a null recipe in the result. The
          // weight list is still attached to it.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLyeType) && _cursor.isNull(_cursorIndexOfNaohPercentsForHybrid) && _cursor.isNull(_cursorIndexOfSuperFat) && _cursor.isNull(_cursorIndexOfLiquid) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfSlug))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final LyeType _tmpLyeType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLyeType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLyeType);
            }
            _tmpLyeType = __lyeTypeDbConverter.stringToLyeType(_tmp);
            final int _tmpNaohPercentsForHybrid;
            _tmpNaohPercentsForHybrid = _cursor.getInt(_cursorIndexOfNaohPercentsForHybrid);
            final double _tmpSuperFat;
            _tmpSuperFat = _cursor.getDouble(_cursorIndexOfSuperFat);
            final Liquid _tmpLiquid;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLiquid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLiquid);
            }
            _tmpLiquid = __liquidDbConverter.stringToLiquid(_tmp_1);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpModified;
            _tmpModified = _cursor.getLong(_cursorIndexOfModified);
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            _tmpRecipe = new DbRecipe(_tmpId,_tmpTitle,_tmpLyeType,_tmpNaohPercentsForHybrid,_tmpSuperFat,_tmpLiquid,_tmpNotes,_tmpCreated,_tmpModified,_tmpSlug);
          }  else  {
            _tmpRecipe = null;
          }
          final ArrayList<DbRecipeOilWeight> _tmpList;
          final String _tmpKey_1;
          // The lookup key is read with getString exactly as in the first pass, so keys match even
          // when the id is NULL.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpList = _collectionRecipeOilTable.get(_tmpKey_1);
          final ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection_1;
          if (_tmpList != null) {
            _tmpRecipeOilTableCollection_1 = _tmpList;
          } else {
            _tmpRecipeOilTableCollection_1 = new ArrayList<DbRecipeOilWeight>();
          }
          _item = new DbRecipeAndOilWeightList(_tmpRecipe,_tmpRecipeOilTableCollection_1);
          _result.add(_item);
        }
        // The transaction is marked successful only after the results are fully built. A throw
        // from mapping skips this line.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same load as getRecipesSortedAlphabetically, but in reverse title order.
  @Override
  public List<DbRecipeAndOilWeightList> getRecipesSortedDescendingAlphabetically() {
    // Reverses the case-insensitive title sort: "beta", "Alpha", "gamma" come out as gamma, beta,
    // Alpha.
    final String _sql = "SELECT * FROM RECIPE_TABLE ORDER BY UPPER(title) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The two queries share one transaction, so the weight lists agree with the recipe rows that
    // were selected.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfLyeType = CursorUtil.getColumnIndexOrThrow(_cursor, "lye_type");
        final int _cursorIndexOfNaohPercentsForHybrid = CursorUtil.getColumnIndexOrThrow(_cursor, "naoh_percents_hybrid");
        final int _cursorIndexOfSuperFat = CursorUtil.getColumnIndexOrThrow(_cursor, "super_fat");
        final int _cursorIndexOfLiquid = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
        final androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>> _collectionRecipeOilTable = new androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection = _collectionRecipeOilTable.get(_tmpKey);
          if (_tmpRecipeOilTableCollection == null) {
            _tmpRecipeOilTableCollection = new ArrayList<DbRecipeOilWeight>();
            _collectionRecipeOilTable.put(_tmpKey, _tmpRecipeOilTableCollection);
          }
        }
        // Rewinds the cursor for the result-building pass. Without it the second loop would find
        // no rows and return an empty list.
        _cursor.moveToPosition(-1);
        // Fills the lists in place. Recipes absent from the weight table keep the empty lists made
        // in the first pass.
        __fetchRelationshiprecipeOilTableAscomSoapSaponifyDataModelsRecipeDbRecipeOilWeight(_collectionRecipeOilTable);
        final List<DbRecipeAndOilWeightList> _result = new ArrayList<DbRecipeAndOilWeightList>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DbRecipeAndOilWeightList _item;
          final DbRecipe _tmpRecipe;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLyeType) && _cursor.isNull(_cursorIndexOfNaohPercentsForHybrid) && _cursor.isNull(_cursorIndexOfSuperFat) && _cursor.isNull(_cursorIndexOfLiquid) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfSlug))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final LyeType _tmpLyeType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLyeType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLyeType);
            }
            _tmpLyeType = __lyeTypeDbConverter.stringToLyeType(_tmp);
            final int _tmpNaohPercentsForHybrid;
            _tmpNaohPercentsForHybrid = _cursor.getInt(_cursorIndexOfNaohPercentsForHybrid);
            final double _tmpSuperFat;
            _tmpSuperFat = _cursor.getDouble(_cursorIndexOfSuperFat);
            final Liquid _tmpLiquid;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLiquid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLiquid);
            }
            _tmpLiquid = __liquidDbConverter.stringToLiquid(_tmp_1);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpModified;
            _tmpModified = _cursor.getLong(_cursorIndexOfModified);
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            _tmpRecipe = new DbRecipe(_tmpId,_tmpTitle,_tmpLyeType,_tmpNaohPercentsForHybrid,_tmpSuperFat,_tmpLiquid,_tmpNotes,_tmpCreated,_tmpModified,_tmpSlug);
          }  else  {
            _tmpRecipe = null;
          }
          final ArrayList<DbRecipeOilWeight> _tmpList;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpList = _collectionRecipeOilTable.get(_tmpKey_1);
          final ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection_1;
          if (_tmpList != null) {
            _tmpRecipeOilTableCollection_1 = _tmpList;
          } else {
            _tmpRecipeOilTableCollection_1 = new ArrayList<DbRecipeOilWeight>();
          }
          _item = new DbRecipeAndOilWeightList(_tmpRecipe,_tmpRecipeOilTableCollection_1);
          _result.add(_item);
        }
        // Marks the read successful so endTransaction ends it normally once the finally blocks
        // run.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Loads recipes newest first, by the creation time stored in the timestamp column.
  @Override
  public List<DbRecipeAndOilWeightList> getRecipesSortedByTimestamp() {
    // Sorts numerically from largest to smallest: timestamps 300, 100, 200 come out as 300, 200,
    // 100. The insert adapter never writes NULL here, so every row has a value to sort on.
    final String _sql = "SELECT * FROM RECIPE_TABLE ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // As in the other list readers, one transaction covers the recipe rows and the weight rows.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfLyeType = CursorUtil.getColumnIndexOrThrow(_cursor, "lye_type");
        final int _cursorIndexOfNaohPercentsForHybrid = CursorUtil.getColumnIndexOrThrow(_cursor, "naoh_percents_hybrid");
        final int _cursorIndexOfSuperFat = CursorUtil.getColumnIndexOrThrow(_cursor, "super_fat");
        final int _cursorIndexOfLiquid = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
        final androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>> _collectionRecipeOilTable = new androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection = _collectionRecipeOilTable.get(_tmpKey);
          if (_tmpRecipeOilTableCollection == null) {
            _tmpRecipeOilTableCollection = new ArrayList<DbRecipeOilWeight>();
            _collectionRecipeOilTable.put(_tmpKey, _tmpRecipeOilTableCollection);
          }
        }
        // Resets the cursor after the key-collection pass so results are built from row one in the
        // sorted order.
        _cursor.moveToPosition(-1);
        // One loader call fetches the weights for every collected id, splitting into several
        // queries only when there are too many ids for one statement.
        __fetchRelationshiprecipeOilTableAscomSoapSaponifyDataModelsRecipeDbRecipeOilWeight(_collectionRecipeOilTable);
        final List<DbRecipeAndOilWeightList> _result = new ArrayList<DbRecipeAndOilWeightList>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DbRecipeAndOilWeightList _item;
          final DbRecipe _tmpRecipe;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLyeType) && _cursor.isNull(_cursorIndexOfNaohPercentsForHybrid) && _cursor.isNull(_cursorIndexOfSuperFat) && _cursor.isNull(_cursorIndexOfLiquid) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfSlug))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final LyeType _tmpLyeType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLyeType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLyeType);
            }
            _tmpLyeType = __lyeTypeDbConverter.stringToLyeType(_tmp);
            final int _tmpNaohPercentsForHybrid;
            _tmpNaohPercentsForHybrid = _cursor.getInt(_cursorIndexOfNaohPercentsForHybrid);
            final double _tmpSuperFat;
            _tmpSuperFat = _cursor.getDouble(_cursorIndexOfSuperFat);
            final Liquid _tmpLiquid;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLiquid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLiquid);
            }
            _tmpLiquid = __liquidDbConverter.stringToLiquid(_tmp_1);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpModified;
            _tmpModified = _cursor.getLong(_cursorIndexOfModified);
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            _tmpRecipe = new DbRecipe(_tmpId,_tmpTitle,_tmpLyeType,_tmpNaohPercentsForHybrid,_tmpSuperFat,_tmpLiquid,_tmpNotes,_tmpCreated,_tmpModified,_tmpSlug);
          }  else  {
            _tmpRecipe = null;
          }
          final ArrayList<DbRecipeOilWeight> _tmpList;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpList = _collectionRecipeOilTable.get(_tmpKey_1);
          final ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection_1;
          if (_tmpList != null) {
            _tmpRecipeOilTableCollection_1 = _tmpList;
          } else {
            _tmpRecipeOilTableCollection_1 = new ArrayList<DbRecipeOilWeight>();
          }
          _item = new DbRecipeAndOilWeightList(_tmpRecipe,_tmpRecipeOilTableCollection_1);
          _result.add(_item);
        }
        // Marks the read complete after every row is mapped, just before returning the list.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Loads recipes most recently modified first, using the modified column that the insert adapter
  // always fills.
  @Override
  public List<DbRecipeAndOilWeightList> getRecipesSortedByModificationDate() {
    // Largest modified value first: modified times 50, 70, 60 come out as 70, 60, 50. Rows with
    // equal values have no fixed relative order.
    final String _sql = "SELECT * FROM RECIPE_TABLE ORDER BY modified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A transaction around both queries, as in the other recipe list readers.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfLyeType = CursorUtil.getColumnIndexOrThrow(_cursor, "lye_type");
        final int _cursorIndexOfNaohPercentsForHybrid = CursorUtil.getColumnIndexOrThrow(_cursor, "naoh_percents_hybrid");
        final int _cursorIndexOfSuperFat = CursorUtil.getColumnIndexOrThrow(_cursor, "super_fat");
        final int _cursorIndexOfLiquid = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
        final androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>> _collectionRecipeOilTable = new androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection = _collectionRecipeOilTable.get(_tmpKey);
          if (_tmpRecipeOilTableCollection == null) {
            _tmpRecipeOilTableCollection = new ArrayList<DbRecipeOilWeight>();
            _collectionRecipeOilTable.put(_tmpKey, _tmpRecipeOilTableCollection);
          }
        }
        // Rewinds before the building pass, because the id-collection loop consumed the cursor.
        _cursor.moveToPosition(-1);
        // Fills the weight lists for every id gathered in the first pass before any result object
        // is built.
        __fetchRelationshiprecipeOilTableAscomSoapSaponifyDataModelsRecipeDbRecipeOilWeight(_collectionRecipeOilTable);
        final List<DbRecipeAndOilWeightList> _result = new ArrayList<DbRecipeAndOilWeightList>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DbRecipeAndOilWeightList _item;
          final DbRecipe _tmpRecipe;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLyeType) && _cursor.isNull(_cursorIndexOfNaohPercentsForHybrid) && _cursor.isNull(_cursorIndexOfSuperFat) && _cursor.isNull(_cursorIndexOfLiquid) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfSlug))) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final LyeType _tmpLyeType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLyeType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLyeType);
            }
            _tmpLyeType = __lyeTypeDbConverter.stringToLyeType(_tmp);
            final int _tmpNaohPercentsForHybrid;
            _tmpNaohPercentsForHybrid = _cursor.getInt(_cursorIndexOfNaohPercentsForHybrid);
            final double _tmpSuperFat;
            _tmpSuperFat = _cursor.getDouble(_cursorIndexOfSuperFat);
            final Liquid _tmpLiquid;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLiquid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLiquid);
            }
            _tmpLiquid = __liquidDbConverter.stringToLiquid(_tmp_1);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpModified;
            _tmpModified = _cursor.getLong(_cursorIndexOfModified);
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            _tmpRecipe = new DbRecipe(_tmpId,_tmpTitle,_tmpLyeType,_tmpNaohPercentsForHybrid,_tmpSuperFat,_tmpLiquid,_tmpNotes,_tmpCreated,_tmpModified,_tmpSlug);
          }  else  {
            _tmpRecipe = null;
          }
          final ArrayList<DbRecipeOilWeight> _tmpList;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpList = _collectionRecipeOilTable.get(_tmpKey_1);
          final ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection_1;
          if (_tmpList != null) {
            _tmpRecipeOilTableCollection_1 = _tmpList;
          } else {
            _tmpRecipeOilTableCollection_1 = new ArrayList<DbRecipeOilWeight>();
          }
          _item = new DbRecipeAndOilWeightList(_tmpRecipe,_tmpRecipeOilTableCollection_1);
          _result.add(_item);
        }
        // Marks the read complete so the outer finally ends the transaction normally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default body inside one transaction. Any DAO calls it makes come back
  // into this class, and their own transactions nest inside this one, so the whole operation
  // commits or rolls back as a unit.
  @Override
  public void deleteAndInsertAllOils(final List<Oil> list) {
    __db.beginTransaction();
    try {
      // DefaultImpls holds the interface's default method body as a static method. Passing this
      // DAO means the body works through the methods in this class.
      OilsDao.DefaultImpls.deleteAndInsertAllOils(OilsDao_Impl.this, list);
      // Success is marked only if the default body returns normally. A throw anywhere in it skips
      // this line, and endTransaction rolls back every nested write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The link version of the outer-transaction wrapper: the default body and every write it makes
  // commit together or not at all.
  @Override
  public void deleteAndInsertAllLinks(final List<OilLinksModel> list) {
    __db.beginTransaction();
    try {
      // The list is passed to the interface's default body unchanged, and the work runs under this
      // method's transaction.
      OilsDao.DefaultImpls.deleteAndInsertAllLinks(OilsDao_Impl.this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the default body for recipes, which receives the recipe list and the weight list, so the
  // writes it makes for both lists share one transaction.
  @Override
  public void deleteAndInsertAllRecipes(final List<DbRecipe> list,
      final List<DbRecipeOilWeight> list2) {
    __db.beginTransaction();
    try {
      // Both lists go to the interface's default body. Writes to recipe_table and recipe_oil_table
      // made there commit or roll back together.
      OilsDao.DefaultImpls.deleteAndInsertAllRecipes(OilsDao_Impl.this, list, list2);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default clearing body under one transaction, so its deletes across tables
  // either all take effect or none do.
  @Override
  public void deleteAllData() {
    __db.beginTransaction();
    try {
      OilsDao.DefaultImpls.deleteAllData(OilsDao_Impl.this);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the oil with the given id, or null when no row matches. A null id is bound as NULL,
  // matches nothing, and so also returns null.
  @Override
  public Oil getOilById(final String id) {
    // Filters by exact id. Only the first row is used below, so a second matching row would be
    // ignored.
    final String _sql = "SELECT * FROM OILS_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // A single-table read without a transaction. The cursor and statement are released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSapNaoh = CursorUtil.getColumnIndexOrThrow(_cursor, "sap_naoh");
      final int _cursorIndexOfSapKoh = CursorUtil.getColumnIndexOrThrow(_cursor, "sap_koh");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfIns = CursorUtil.getColumnIndexOrThrow(_cursor, "ins");
      final int _cursorIndexOfBubbly = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbly");
      final int _cursorIndexOfCleansing = CursorUtil.getColumnIndexOrThrow(_cursor, "cleansing");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfCreamy = CursorUtil.getColumnIndexOrThrow(_cursor, "creamy");
      final int _cursorIndexOfHardness = CursorUtil.getColumnIndexOrThrow(_cursor, "hardness");
      final int _cursorIndexOfIodine = CursorUtil.getColumnIndexOrThrow(_cursor, "iodine");
      final int _cursorIndexOfLauric = CursorUtil.getColumnIndexOrThrow(_cursor, "lauric");
      final int _cursorIndexOfLinoleic = CursorUtil.getColumnIndexOrThrow(_cursor, "linoleic");
      final int _cursorIndexOfLinolenic = CursorUtil.getColumnIndexOrThrow(_cursor, "linolenic");
      final int _cursorIndexOfMyristic = CursorUtil.getColumnIndexOrThrow(_cursor, "myristic");
      final int _cursorIndexOfOleic = CursorUtil.getColumnIndexOrThrow(_cursor, "oleic");
      final int _cursorIndexOfPalmitic = CursorUtil.getColumnIndexOrThrow(_cursor, "palmitic");
      final int _cursorIndexOfRicinoleic = CursorUtil.getColumnIndexOrThrow(_cursor, "ricinoleic");
      final int _cursorIndexOfStearic = CursorUtil.getColumnIndexOrThrow(_cursor, "stearic");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLinksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "linksCount");
      final Oil _result;
      // moveToFirst is false for an empty result, which takes the null branch instead of reading
      // any column.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final double _tmpSapNaoh;
        _tmpSapNaoh = _cursor.getDouble(_cursorIndexOfSapNaoh);
        final double _tmpSapKoh;
        _tmpSapKoh = _cursor.getDouble(_cursorIndexOfSapKoh);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        final Integer _tmpIns;
        if (_cursor.isNull(_cursorIndexOfIns)) {
          _tmpIns = null;
        } else {
          _tmpIns = _cursor.getInt(_cursorIndexOfIns);
        }
        final Integer _tmpBubbly;
        if (_cursor.isNull(_cursorIndexOfBubbly)) {
          _tmpBubbly = null;
        } else {
          _tmpBubbly = _cursor.getInt(_cursorIndexOfBubbly);
        }
        final Integer _tmpCleansing;
        if (_cursor.isNull(_cursorIndexOfCleansing)) {
          _tmpCleansing = null;
        } else {
          _tmpCleansing = _cursor.getInt(_cursorIndexOfCleansing);
        }
        final Integer _tmpCondition;
        if (_cursor.isNull(_cursorIndexOfCondition)) {
          _tmpCondition = null;
        } else {
          _tmpCondition = _cursor.getInt(_cursorIndexOfCondition);
        }
        final Integer _tmpCreamy;
        if (_cursor.isNull(_cursorIndexOfCreamy)) {
          _tmpCreamy = null;
        } else {
          _tmpCreamy = _cursor.getInt(_cursorIndexOfCreamy);
        }
        final Integer _tmpHardness;
        if (_cursor.isNull(_cursorIndexOfHardness)) {
          _tmpHardness = null;
        } else {
          _tmpHardness = _cursor.getInt(_cursorIndexOfHardness);
        }
        final Integer _tmpIodine;
        if (_cursor.isNull(_cursorIndexOfIodine)) {
          _tmpIodine = null;
        } else {
          _tmpIodine = _cursor.getInt(_cursorIndexOfIodine);
        }
        final Integer _tmpLauric;
        if (_cursor.isNull(_cursorIndexOfLauric)) {
          _tmpLauric = null;
        } else {
          _tmpLauric = _cursor.getInt(_cursorIndexOfLauric);
        }
        final Integer _tmpLinoleic;
        if (_cursor.isNull(_cursorIndexOfLinoleic)) {
          _tmpLinoleic = null;
        } else {
          _tmpLinoleic = _cursor.getInt(_cursorIndexOfLinoleic);
        }
        final Integer _tmpLinolenic;
        if (_cursor.isNull(_cursorIndexOfLinolenic)) {
          _tmpLinolenic = null;
        } else {
          _tmpLinolenic = _cursor.getInt(_cursorIndexOfLinolenic);
        }
        final Integer _tmpMyristic;
        if (_cursor.isNull(_cursorIndexOfMyristic)) {
          _tmpMyristic = null;
        } else {
          _tmpMyristic = _cursor.getInt(_cursorIndexOfMyristic);
        }
        final Integer _tmpOleic;
        if (_cursor.isNull(_cursorIndexOfOleic)) {
          _tmpOleic = null;
        } else {
          _tmpOleic = _cursor.getInt(_cursorIndexOfOleic);
        }
        final Integer _tmpPalmitic;
        if (_cursor.isNull(_cursorIndexOfPalmitic)) {
          _tmpPalmitic = null;
        } else {
          _tmpPalmitic = _cursor.getInt(_cursorIndexOfPalmitic);
        }
        final Integer _tmpRicinoleic;
        if (_cursor.isNull(_cursorIndexOfRicinoleic)) {
          _tmpRicinoleic = null;
        } else {
          _tmpRicinoleic = _cursor.getInt(_cursorIndexOfRicinoleic);
        }
        final Integer _tmpStearic;
        if (_cursor.isNull(_cursorIndexOfStearic)) {
          _tmpStearic = null;
        } else {
          _tmpStearic = _cursor.getInt(_cursorIndexOfStearic);
        }
        final String _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Integer _tmpLinksCount;
        if (_cursor.isNull(_cursorIndexOfLinksCount)) {
          _tmpLinksCount = null;
        } else {
          _tmpLinksCount = _cursor.getInt(_cursorIndexOfLinksCount);
        }
        // Maps the single row with the same field order and null handling as the list readers.
        _result = new Oil(_tmpId,_tmpTitle,_tmpSapNaoh,_tmpSapKoh,_tmpIsDefault,_tmpIns,_tmpBubbly,_tmpCleansing,_tmpCondition,_tmpCreamy,_tmpHardness,_tmpIodine,_tmpLauric,_tmpLinoleic,_tmpLinolenic,_tmpMyristic,_tmpOleic,_tmpPalmitic,_tmpRicinoleic,_tmpStearic,_tmpPercentage,_tmpDescription,_tmpLinksCount);
      } else {
        // No matching row gives null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData of every recipe with its weights, newest first. It re-queries when either
  // the recipe table or the weight table changes.
  @Override
  public LiveData<List<DbRecipeAndOilWeightList>> getAllRecipes() {
    // The same ordering as getRecipesSortedByTimestamp: the largest timestamp comes first.
    final String _sql = "SELECT * from RECIPE_TABLE ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing recipe_oil_table means a change to weights alone, with no recipe row touched, still
    // refreshes observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recipe_oil_table","RECIPE_TABLE"}, false, new Callable<List<DbRecipeAndOilWeightList>>() {
      @Override
      public List<DbRecipeAndOilWeightList> call() throws Exception {
        // Each re-run opens a new cursor over the kept statement, and the cursor is closed at the
        // end of the run.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLyeType = CursorUtil.getColumnIndexOrThrow(_cursor, "lye_type");
          final int _cursorIndexOfNaohPercentsForHybrid = CursorUtil.getColumnIndexOrThrow(_cursor, "naoh_percents_hybrid");
          final int _cursorIndexOfSuperFat = CursorUtil.getColumnIndexOrThrow(_cursor, "super_fat");
          final int _cursorIndexOfLiquid = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          // A fresh id-to-list map for each run, so the weights from an earlier run never leak
          // into a new result.
          final androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>> _collectionRecipeOilTable = new androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection = _collectionRecipeOilTable.get(_tmpKey);
            if (_tmpRecipeOilTableCollection == null) {
              _tmpRecipeOilTableCollection = new ArrayList<DbRecipeOilWeight>();
              _collectionRecipeOilTable.put(_tmpKey, _tmpRecipeOilTableCollection);
            }
          }
          // Rewinds for the result pass after ids are collected and before the relation loader
          // runs.
          _cursor.moveToPosition(-1);
          // One loader call per run fetches every recipe's weights, splitting only when the id
          // count exceeds the bind limit.
          __fetchRelationshiprecipeOilTableAscomSoapSaponifyDataModelsRecipeDbRecipeOilWeight(_collectionRecipeOilTable);
          final List<DbRecipeAndOilWeightList> _result = new ArrayList<DbRecipeAndOilWeightList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbRecipeAndOilWeightList _item;
            final DbRecipe _tmpRecipe;
            // As in the other recipe readers, a null recipe comes only from a row whose ten
            // columns are all NULL.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLyeType) && _cursor.isNull(_cursorIndexOfNaohPercentsForHybrid) && _cursor.isNull(_cursorIndexOfSuperFat) && _cursor.isNull(_cursorIndexOfLiquid) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfSlug))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final LyeType _tmpLyeType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfLyeType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfLyeType);
              }
              _tmpLyeType = __lyeTypeDbConverter.stringToLyeType(_tmp);
              final int _tmpNaohPercentsForHybrid;
              _tmpNaohPercentsForHybrid = _cursor.getInt(_cursorIndexOfNaohPercentsForHybrid);
              final double _tmpSuperFat;
              _tmpSuperFat = _cursor.getDouble(_cursorIndexOfSuperFat);
              final Liquid _tmpLiquid;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLiquid)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfLiquid);
              }
              _tmpLiquid = __liquidDbConverter.stringToLiquid(_tmp_1);
              final String _tmpNotes;
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              }
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              final long _tmpModified;
              _tmpModified = _cursor.getLong(_cursorIndexOfModified);
              final String _tmpSlug;
              if (_cursor.isNull(_cursorIndexOfSlug)) {
                _tmpSlug = null;
              } else {
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              }
              _tmpRecipe = new DbRecipe(_tmpId,_tmpTitle,_tmpLyeType,_tmpNaohPercentsForHybrid,_tmpSuperFat,_tmpLiquid,_tmpNotes,_tmpCreated,_tmpModified,_tmpSlug);
            }  else  {
              _tmpRecipe = null;
            }
            final ArrayList<DbRecipeOilWeight> _tmpList;
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            _tmpList = _collectionRecipeOilTable.get(_tmpKey_1);
            final ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection_1;
            if (_tmpList != null) {
              _tmpRecipeOilTableCollection_1 = _tmpList;
            } else {
              _tmpRecipeOilTableCollection_1 = new ArrayList<DbRecipeOilWeight>();
            }
            _item = new DbRecipeAndOilWeightList(_tmpRecipe,_tmpRecipeOilTableCollection_1);
            _result.add(_item);
          }
          // The list goes to the LiveData's observers. Unlike the blocking readers, this callable
          // opens no transaction of its own.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when the callable is collected, because every re-run
      // still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one recipe with its weights, or null when no row has the id. The weight query runs
  // before the single result is built.
  @Override
  public DbRecipeAndOilWeightList getRecipeById(final String id) {
    // Exact id match. Only the first matching row is turned into a result below.
    final String _sql = "SELECT * FROM RECIPE_TABLE WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The recipe query and the relation loader run here without an enclosing transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLyeType = CursorUtil.getColumnIndexOrThrow(_cursor, "lye_type");
      final int _cursorIndexOfNaohPercentsForHybrid = CursorUtil.getColumnIndexOrThrow(_cursor, "naoh_percents_hybrid");
      final int _cursorIndexOfSuperFat = CursorUtil.getColumnIndexOrThrow(_cursor, "super_fat");
      final int _cursorIndexOfLiquid = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>> _collectionRecipeOilTable = new androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>>();
      // Collects the ids of the matching rows. With a single matching row this is one key, so the
      // weight query has one placeholder.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection = _collectionRecipeOilTable.get(_tmpKey);
        if (_tmpRecipeOilTableCollection == null) {
          _tmpRecipeOilTableCollection = new ArrayList<DbRecipeOilWeight>();
          _collectionRecipeOilTable.put(_tmpKey, _tmpRecipeOilTableCollection);
        }
      }
      // Rewinds so moveToFirst below starts from the beginning after the collection loop has
      // consumed the cursor.
      _cursor.moveToPosition(-1);
      __fetchRelationshiprecipeOilTableAscomSoapSaponifyDataModelsRecipeDbRecipeOilWeight(_collectionRecipeOilTable);
      final DbRecipeAndOilWeightList _result;
      // No matching row makes moveToFirst false, so the method returns null without reading
      // columns.
      if(_cursor.moveToFirst()) {
        final DbRecipe _tmpRecipe;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLyeType) && _cursor.isNull(_cursorIndexOfNaohPercentsForHybrid) && _cursor.isNull(_cursorIndexOfSuperFat) && _cursor.isNull(_cursorIndexOfLiquid) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfSlug))) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final LyeType _tmpLyeType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfLyeType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfLyeType);
          }
          _tmpLyeType = __lyeTypeDbConverter.stringToLyeType(_tmp);
          final int _tmpNaohPercentsForHybrid;
          _tmpNaohPercentsForHybrid = _cursor.getInt(_cursorIndexOfNaohPercentsForHybrid);
          final double _tmpSuperFat;
          _tmpSuperFat = _cursor.getDouble(_cursorIndexOfSuperFat);
          final Liquid _tmpLiquid;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLiquid)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfLiquid);
          }
          _tmpLiquid = __liquidDbConverter.stringToLiquid(_tmp_1);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          final long _tmpModified;
          _tmpModified = _cursor.getLong(_cursorIndexOfModified);
          final String _tmpSlug;
          if (_cursor.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
          }
          _tmpRecipe = new DbRecipe(_tmpId,_tmpTitle,_tmpLyeType,_tmpNaohPercentsForHybrid,_tmpSuperFat,_tmpLiquid,_tmpNotes,_tmpCreated,_tmpModified,_tmpSlug);
        }  else  {
          _tmpRecipe = null;
        }
        final ArrayList<DbRecipeOilWeight> _tmpList;
        final String _tmpKey_1;
        // The lookup key is the same id the first loop stored, so the weights fetched above are
        // found.
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        _tmpList = _collectionRecipeOilTable.get(_tmpKey_1);
        final ArrayList<DbRecipeOilWeight> _tmpRecipeOilTableCollection_1;
        if (_tmpList != null) {
          _tmpRecipeOilTableCollection_1 = _tmpList;
        } else {
          _tmpRecipeOilTableCollection_1 = new ArrayList<DbRecipeOilWeight>();
        }
        // The recipe and its weight list are paired. The list is never null, thanks to the
        // empty-list fallback above.
        _result = new DbRecipeAndOilWeightList(_tmpRecipe,_tmpRecipeOilTableCollection_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of recipe rows using COUNT(*), without loading any rows.
  @Override
  public int getRecipesCount() {
    // COUNT(*) always yields exactly one row, so the 0 in the else branch covers only a cursor
    // that unexpectedly has no rows.
    final String _sql = "SELECT COUNT(*) FROM RECIPE_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count sits in column 0 of the only row and is read by position, because COUNT(*) has
        // no stable name here.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the links stored for one oil, best rated first. A null oil id is bound as NULL and
  // yields an empty list.
  @Override
  public List<OilLinksModel> getLinksByOilId(final String oilId) {
    // Sorts by stars from high to low: ratings 4.5, 3.0, 5.0 come out as 5.0, 4.5, 3.0. Equal
    // ratings have no fixed order.
    final String _sql = "SELECT * FROM LINKS_TABLE WHERE oil_id = ? ORDER BY stars DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (oilId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oilId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The stored column image fills the image URL field, matching how the links insert adapter
      // writes it.
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfShop = CursorUtil.getColumnIndexOrThrow(_cursor, "shop");
      final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
      final int _cursorIndexOfOilId = CursorUtil.getColumnIndexOrThrow(_cursor, "oil_id");
      final List<OilLinksModel> _result = new ArrayList<OilLinksModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OilLinksModel _item;
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpShop;
        if (_cursor.isNull(_cursorIndexOfShop)) {
          _tmpShop = null;
        } else {
          _tmpShop = _cursor.getString(_cursorIndexOfShop);
        }
        final double _tmpStars;
        // stars is read without a null check because the model field is a primitive double, which
        // the insert adapter always fills.
        _tmpStars = _cursor.getDouble(_cursorIndexOfStars);
        final String _tmpOilId;
        if (_cursor.isNull(_cursorIndexOfOilId)) {
          _tmpOilId = null;
        } else {
          _tmpOilId = _cursor.getString(_cursorIndexOfOilId);
        }
        // The arguments follow OilLinksModel's constructor order: image, name, url, shop, stars,
        // oil id.
        _item = new OilLinksModel(_tmpImageUrl,_tmpName,_tmpUrl,_tmpShop,_tmpStars,_tmpOilId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the links for one oil with COUNT(*) rather than loading rows. A null oil id counts 0.
  @Override
  public int getLinksCountByOilId(final String oilId) {
    // Uses the same oil_id filter as getLinksByOilId, so the count equals the size of that list
    // for the same id.
    final String _sql = "SELECT COUNT(*) FROM LINKS_TABLE WHERE oil_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (oilId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oilId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The only row holds the count in column 0. The else branch returns 0 if the cursor has no
        // rows.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes to Room. The two converters this DAO needs are created directly
  // in its fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the weight rows whose recipe_id equals that list's key. It
  // runs one IN query, or several for large maps, and appends rows to the lists in place.
  private void __fetchRelationshiprecipeOilTableAscomSoapSaponifyDataModelsRecipeDbRecipeOilWeight(
      final androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>> _map) {
    // The key set is a view of the map's keys, and its size sets the number of placeholders in the
    // IN list.
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means the recipe query found no rows. Returning early also avoids building an
    // IN () with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement can bind. Above that limit the map is split
    // into chunks of at most MAX_BIND_PARAMETER_CNT keys, and each chunk goes through a recursive
    // call. With a limit of 999, 2,100 keys run as chunks of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map holds the very same list objects as the outer map, so filling a chunk's
      // lists fills the caller's lists directly.
      androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the ArrayMap by index, copying each key with its own list into
        // the current chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the chunk is full it is fetched and a new empty chunk is started, so no chunk ever
        // exceeds the limit.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiprecipeOilTableAscomSoapSaponifyDataModelsRecipeDbRecipeOilWeight(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<DbRecipeOilWeight>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk, such as the final 102 keys in the example above. Without
      // this call those recipes would keep empty lists.
      if (_tmpIndex > 0) {
        __fetchRelationshiprecipeOilTableAscomSoapSaponifyDataModelsRecipeDbRecipeOilWeight(_tmpInnerMap);
      }
      // Returns here so the full, oversized map is never bound as one statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder goes in per key, so three recipe ids produce IN (?,?,?). Only the three
    // weight columns are selected.
    _stringBuilder.append("SELECT `oil_id`,`recipe_id`,`weight` FROM `recipe_oil_table` WHERE `recipe_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, because the IN list holds the only placeholders in
    // this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order. The order does not matter, because IN tests
    // set membership.
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL. IN never matches NULL, so a recipe with a null id gets no
      // weights and keeps its empty list.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // No transaction is opened here. The list readers that call this method already hold one
    // around both queries.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. If recipe_id were missing, the method would
      // return and leave every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "recipe_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOilId = CursorUtil.getColumnIndexOrThrow(_cursor, "oil_id");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipe_id");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        // Reads the row's recipe_id to find the list it belongs to. The lookup uses exact string
        // equality.
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose recipe_id is not a key in this map are skipped, so a chunked call fills only
        // its own chunk's lists.
        final ArrayList<DbRecipeOilWeight> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DbRecipeOilWeight _item_1;
          final String _tmpOilId;
          if (_cursor.isNull(_cursorIndexOfOilId)) {
            _tmpOilId = null;
          } else {
            _tmpOilId = _cursor.getString(_cursorIndexOfOilId);
          }
          final String _tmpRecipeId;
          if (_cursor.isNull(_cursorIndexOfRecipeId)) {
            _tmpRecipeId = null;
          } else {
            _tmpRecipeId = _cursor.getString(_cursorIndexOfRecipeId);
          }
          final double _tmpWeight;
          _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
          // Builds the weight object from oil id, recipe id and weight, in the same order as the
          // weight insert adapter's columns.
          _item_1 = new DbRecipeOilWeight(_tmpOilId,_tmpRecipeId,_tmpWeight);
          // Rows are appended in cursor order. The query has no ORDER BY, so the order of weights
          // within one recipe is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when a lookup or a mapping step throws partway through the rows.
      _cursor.close();
    }
  }
}
