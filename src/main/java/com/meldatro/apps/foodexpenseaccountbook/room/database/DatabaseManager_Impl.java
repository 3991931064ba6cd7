/*
 * Concrete DatabaseManager that Room instantiates from the builder. It declares schema version 1
 * for note_info and groups_info, and creates, drops and validates those tables through a
 * RoomOpenHelper delegate. createOpenHelper wires that delegate into the SQLite helper factory
 * taken from the configuration. The delegate forwards create, open and destructive-migration
 * events to the callbacks added on the builder, which is how DatabaseManager's seeding runs. DAOs
 * are created lazily, one of each kind per database. The invalidation tracker watches both tables
 * so that observers can react to writes.
 */
package com.meldatro.apps.foodexpenseaccountbook.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notes.DateTimeProvider;
import app.notes.DateTimeProvider_Impl;
import app.notes.GroupDao;
import app.notes.GroupDao_Impl;
import app.notes.NoteDao;
import app.notes.NoteDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DatabaseManager_Impl extends DatabaseManager {
  /**
   * Each DAO field is volatile and filled on first use under this object's lock. noteDao shows the
   * pattern.
   */
  public volatile NoteDao _noteDao;

  public volatile GroupDao _groupDao;

  public volatile DateTimeProvider _dateTimeProvider;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) states schema version 1. RoomOpenHelper compares it with the version stored in
    // the file to choose between create, upgrade and plain open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // These column definitions must match the expectations in onValidateSchema exactly. Change
        // both together, along with the identity hash, or the next open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `note_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `name` TEXT, `resultJson` TEXT, `description` TEXT, `favorite` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `registration_date` INTEGER DEFAULT CURRENT_TIMESTAMP, `create_at` INTEGER DEFAULT CURRENT_TIMESTAMP, `update_at` INTEGER DEFAULT CURRENT_TIMESTAMP, `mode` TEXT, `etc` TEXT, `color` TEXT, `amount` REAL NOT NULL, `paymentMethod` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `groups_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `color` TEXT, `available_edit` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `timestamp` INTEGER DEFAULT CURRENT_TIMESTAMP, `selected` INTEGER NOT NULL, `memo_total_count` INTEGER NOT NULL, `etc` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in row 42 of room_master_table. On later opens
        // RoomOpenHelper compares the stored value with the hash passed to its constructor, to
        // detect a schema change made without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fe12d651371cfa5c40fbfd937c07171')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The tables are dropped first, so callbacks in the loop below run after the data is
        // already gone.
        db.execSQL("DROP TABLE IF EXISTS `note_info`");
        db.execSQL("DROP TABLE IF EXISTS `groups_info`");
        // Read into a local; it is null when no callback was added to the builder.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Object _callback : _callbacks) {
            ((RoomDatabase.Callback) _callback).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables on a fresh file. This is the path that reaches the seeding
        // callback in DatabaseManager.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Object _callback : _callbacks) {
            ((RoomDatabase.Callback) _callback).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker starts and before the onOpen
        // callbacks run, because both may use the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Object _callback : _callbacks) {
            ((RoomDatabase.Callback) _callback).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // TableInfo.Column takes name, type, notNull, primaryKeyPosition, defaultValue and
        // createdFrom. For example, id has notNull true and key position 1, while group_id has
        // position 0, meaning it is not part of the key. The initial capacity of 15 matches the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsNoteInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsNoteInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNoteInfo.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
        _columnsNoteInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsNoteInfo.put("resultJson", new TableInfo.Column("resultJson", "TEXT", false, 0, null, 1));
        _columnsNoteInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNoteInfo.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsNoteInfo.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsNoteInfo.put("registration_date", new TableInfo.Column("registration_date", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
        _columnsNoteInfo.put("create_at", new TableInfo.Column("create_at", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
        _columnsNoteInfo.put("update_at", new TableInfo.Column("update_at", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
        _columnsNoteInfo.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, 1));
        _columnsNoteInfo.put("etc", new TableInfo.Column("etc", "TEXT", false, 0, null, 1));
        _columnsNoteInfo.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsNoteInfo.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        _columnsNoteInfo.put("paymentMethod", new TableInfo.Column("paymentMethod", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteInfo = new TableInfo("note_info", _columnsNoteInfo, _foreignKeysNoteInfo, _indicesNoteInfo);
        // TableInfo.read reads the table's actual layout from the open database. Any difference in
        // a column's type, nullability, key position or default makes the equals check fail.
        final TableInfo _existingNoteInfo = TableInfo.read(db, "note_info");
        if (!_infoNoteInfo.equals(_existingNoteInfo)) {
          // A failed result carries this message with the expected and found layouts, and Room
          // refuses to open the database.
          return new RoomOpenHelper.ValidationResult(false, "note_info(com.meldatro.apps.foodexpenseaccountbook.room.entity.NoteInfo).\n"
                  + " Expected:\n" + _infoNoteInfo + "\n"
                  + " Found:\n" + _existingNoteInfo);
        }
        // Same check for groups_info. It is reached only after note_info matched, so at most one
        // table is reported per open.
        final HashMap<String, TableInfo.Column> _columnsGroupsInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsGroupsInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGroupsInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsGroupsInfo.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsGroupsInfo.put("available_edit", new TableInfo.Column("available_edit", "INTEGER", true, 0, null, 1));
        _columnsGroupsInfo.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsGroupsInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
        _columnsGroupsInfo.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        _columnsGroupsInfo.put("memo_total_count", new TableInfo.Column("memo_total_count", "INTEGER", true, 0, null, 1));
        _columnsGroupsInfo.put("etc", new TableInfo.Column("etc", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupsInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupsInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupsInfo = new TableInfo("groups_info", _columnsGroupsInfo, _foreignKeysGroupsInfo, _indicesGroupsInfo);
        final TableInfo _existingGroupsInfo = TableInfo.read(db, "groups_info");
        if (!_infoGroupsInfo.equals(_existingGroupsInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "groups_info(com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo).\n"
                  + " Expected:\n" + _infoGroupsInfo + "\n"
                  + " Found:\n" + _existingGroupsInfo);
        }
        // Reached only when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6fe12d651371cfa5c40fbfd937c07171", "a43fe3bd6fa11e4eaf37395ed50dbb5d");
    // The name comes from the builder, here food-expense-account-book.db. Passing _openCallback
    // routes SQLite lifecycle events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables notify observers on write. There are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "note_info","groups_info");
  }

  @Override
  public void clearAllTables() {
    // This returns without checking when the builder allowed main-thread queries, as
    // DatabaseManager's builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so a failure leaves neither table half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `note_info`");
      _db.execSQL("DELETE FROM `groups_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete. The checkpoint moves write-ahead log contents
      // into the main file before VACUUM reclaims the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the type converters its implementation declares, so Room can
    // check them against the converters it was given.
    _typeConvertersMap.put(NoteDao.class, NoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DateTimeProvider.class, DateTimeProvider_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the migration list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public NoteDao noteDao() {
    // The fast path reads the volatile field without locking. The re-check inside the lock ensures
    // only one NoteDao_Impl is created even when two threads race past the first null check.
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    // Same lazy double-checked creation as noteDao, yielding one GroupDao_Impl per database.
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public DateTimeProvider dateTimeProvider() {
    // Same lazy double-checked creation, yielding one DateTimeProvider_Impl per database.
    if (_dateTimeProvider != null) {
      return _dateTimeProvider;
    } else {
      synchronized(this) {
        if(_dateTimeProvider == null) {
          _dateTimeProvider = new DateTimeProvider_Impl(this);
        }
        return _dateTimeProvider;
      }
    }
  }
}
