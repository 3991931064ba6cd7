/*
 * Carries out each GroupDao call against a RoomDatabase with explicit SQL and cursor mapping. The
 * constructor builds reusable statements for insert-or-replace, delete by id, full-row update and
 * the bulk delete. Each write method wraps one of these in a transaction that commits only if no
 * exception is thrown. Each read acquires a pooled RoomSQLiteQuery, runs it through DBUtil and
 * copies the columns into new GroupInfo objects, then closes the cursor and releases the query in
 * a finally block. Timestamps pass through one shared TimestampConverter in both directions: a
 * nullable long in the table and a Date on the entity.
 */
package app.notes;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.meldatro.apps.foodexpenseaccountbook.room.typeconverter.TimestampConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // The database that every statement here runs on. All transactions begin and end on it.
  public final RoomDatabase __db;

  // Binds a GroupInfo into the INSERT OR REPLACE statement. Both insertGroup and insertAll use it.
  public final EntityInsertionAdapter<GroupInfo> __insertionAdapterOfGroupInfo;

  // Converts between the entity's Date timestamp and the long in the timestamp column, for writes
  // and reads alike.
  public final TimestampConverter __timestampConverter = new TimestampConverter();

  // Deletes one row per entity, matched only by its id.
  public final EntityDeletionOrUpdateAdapter<GroupInfo> __deletionAdapterOfGroupInfo;

  // Rewrites every column of the row whose id matches the entity's id.
  public final EntityDeletionOrUpdateAdapter<GroupInfo> __updateAdapterOfGroupInfo;

  // One compiled statement for deleteAllGroups, reused across calls through acquire and release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllGroups;

  // Builds every statement adapter once, all on the same database, so each DAO call reuses them
  // instead of building its own.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupInfo = new EntityInsertionAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and SQLite then assigns a fresh rowid. Any
        // other id is inserted as given, and OR REPLACE first removes a row that conflicts.
        // Example: id 0 gets a new id, while id 7 replaces the existing row with id 7.
        return "INSERT OR REPLACE INTO `groups_info` (`id`,`name`,`color`,`available_edit`,`sort`,`timestamp`,`selected`,`memo_total_count`,`etc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GroupInfo entity) {
        // Bind indexes are 1-based and follow the column list above, from 1 for id through 9 for
        // etc.
        statement.bindLong(1, entity.getId());
        // bindString gets only non-null values. A null name, color or etc is bound as SQL NULL
        // instead.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColor());
        }
        statement.bindLong(4, entity.getAvailableEdit());
        statement.bindLong(5, entity.getSort());
        final Long _tmp;
        // When the converter returns null, the column is stored as SQL NULL rather than as a
        // number.
        _tmp = __timestampConverter.toTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        statement.bindLong(7, entity.getSelected());
        // The stored memo_total_count is written as given, although getAllGroups replaces it with
        // a live count when reading.
        statement.bindLong(8, entity.getMemoTotalCount());
        if (entity.getEtc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEtc());
        }
      }
    };
    this.__deletionAdapterOfGroupInfo = new EntityDeletionOrUpdateAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so no other field of the entity plays any part in the delete.
        return "DELETE FROM `groups_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GroupInfo entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfGroupInfo = new EntityDeletionOrUpdateAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and throw. The caller's
        // transaction then rolls back the whole batch.
        return "UPDATE OR ABORT `groups_info` SET `id` = ?,`name` = ?,`color` = ?,`available_edit` = ?,`sort` = ?,`timestamp` = ?,`selected` = ?,`memo_total_count` = ?,`etc` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GroupInfo entity) {
        // Index 1 sets the id column and index 10 fills the WHERE clause. Both take the same id,
        // so the row keeps its id.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColor());
        }
        statement.bindLong(4, entity.getAvailableEdit());
        statement.bindLong(5, entity.getSort());
        final Long _tmp;
        _tmp = __timestampConverter.toTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        statement.bindLong(7, entity.getSelected());
        statement.bindLong(8, entity.getMemoTotalCount());
        if (entity.getEtc() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEtc());
        }
        // The WHERE id. An entity whose id matches no row updates nothing and raises no error.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAllGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The inner select runs again on every call, so rows that carry either quoted name at that
        // moment are kept.
        final String _query = "DELETE FROM groups_info where id not in (select id from groups_info where name = 'text_for_default_category' or name = 'text_for_entire')";
        return _query;
      }
    };
  }

  @Override
  public Long insertGroup(final GroupInfo group) {
    // Room checks that this blocking call is not made from inside a suspending transaction before
    // it touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. When REPLACE applies, the conflicting row is removed first and the
      // id of the inserted row is returned.
      final Long _result = __insertionAdapterOfGroupInfo.insertAndReturnId(group);
      // The commit happens only because success is marked before endTransaction. If the insert
      // throws, this line is skipped and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<GroupInfo> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All groups go in one transaction, so if any insert fails, none of the list is kept.
      __insertionAdapterOfGroupInfo.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGroups(final List<GroupInfo> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple updates the entities one at a time inside this transaction, so the list
      // commits or rolls back as a whole.
      __updateAdapterOfGroupInfo.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroup(final GroupInfo group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a group whose id no longer exists changes no rows and throws nothing.
      __deletionAdapterOfGroupInfo.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGroups() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally.
    // It therefore returns to the pool even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroups.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which this method discards.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllGroups.release(_stmt);
    }
  }

  @Override
  public GroupInfo getGroupById(final long id) {
    final String _sql = "select * from groups_info where id = ?";
    // Acquires a pooled query with one bind slot, and the id is bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws instead of reading the wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAvailableEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "available_edit");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfMemoTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memo_total_count");
      final int _cursorIndexOfEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "etc");
      final GroupInfo _result;
      // Only the first row is read. When no group has this id, the result is null.
      if (_cursor.moveToFirst()) {
        final GroupInfo _item;
        _item = new GroupInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // Text columns are checked for NULL first, so a missing value becomes null on the entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final int _tmpAvailableEdit;
        _tmpAvailableEdit = _cursor.getInt(_cursorIndexOfAvailableEdit);
        _item.setAvailableEdit(_tmpAvailableEdit);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Date _tmpTimestamp;
        // The raw long, or null when the column is NULL, is turned into a Date by the shared
        // converter.
        _tmpTimestamp = __timestampConverter.toDate(_tmp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        _item.setSelected(_tmpSelected);
        final int _tmpMemoTotalCount;
        _tmpMemoTotalCount = _cursor.getInt(_cursorIndexOfMemoTotalCount);
        _item.setMemoTotalCount(_tmpMemoTotalCount);
        final String _tmpEtc;
        if (_cursor.isNull(_cursorIndexOfEtc)) {
          _tmpEtc = null;
        } else {
          _tmpEtc = _cursor.getString(_cursorIndexOfEtc);
        }
        _item.setEtc(_tmpEtc);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both are freed in finally, so the pooled query goes back to the pool even when the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupInfo> getAllGroups() {
    // memo_total_count here is the live count from note_info. A group with three notes gets 3,
    // whatever the stored column holds.
    final String _sql = "select id, name, color, available_edit, sort, timestamp, selected, (select count(*) from note_info where note_info.group_id = groups_info.id) AS memo_total_count, etc from groups_info order by sort desc, id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAvailableEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "available_edit");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfMemoTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memo_total_count");
      final int _cursorIndexOfEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "etc");
      // The list is sized to the cursor's row count and filled in the query's order: highest sort
      // first, with ties broken by ascending id.
      final List<GroupInfo> _result = new ArrayList<GroupInfo>(_cursor.getCount());
      // An empty table gives an empty list, not null.
      while (_cursor.moveToNext()) {
        final GroupInfo _item;
        _item = new GroupInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final int _tmpAvailableEdit;
        _tmpAvailableEdit = _cursor.getInt(_cursorIndexOfAvailableEdit);
        _item.setAvailableEdit(_tmpAvailableEdit);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Date _tmpTimestamp;
        _tmpTimestamp = __timestampConverter.toDate(_tmp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        _item.setSelected(_tmpSelected);
        final int _tmpMemoTotalCount;
        _tmpMemoTotalCount = _cursor.getInt(_cursorIndexOfMemoTotalCount);
        _item.setMemoTotalCount(_tmpMemoTotalCount);
        final String _tmpEtc;
        if (_cursor.isNull(_cursorIndexOfEtc)) {
          _tmpEtc = null;
        } else {
          _tmpEtc = _cursor.getString(_cursorIndexOfEtc);
        }
        _item.setEtc(_tmpEtc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GroupInfo getDefaultGroup() {
    // Picks one row with selected = 1. There is no ORDER BY, so if several rows are selected,
    // which one comes back is left to SQLite.
    final String _sql = "select * from groups_info where selected = 1 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAvailableEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "available_edit");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfMemoTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "memo_total_count");
      final int _cursorIndexOfEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "etc");
      final GroupInfo _result;
      if (_cursor.moveToFirst()) {
        final GroupInfo _item;
        _item = new GroupInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final int _tmpAvailableEdit;
        _tmpAvailableEdit = _cursor.getInt(_cursorIndexOfAvailableEdit);
        _item.setAvailableEdit(_tmpAvailableEdit);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Date _tmpTimestamp;
        _tmpTimestamp = __timestampConverter.toDate(_tmp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        _item.setSelected(_tmpSelected);
        final int _tmpMemoTotalCount;
        _tmpMemoTotalCount = _cursor.getInt(_cursorIndexOfMemoTotalCount);
        _item.setMemoTotalCount(_tmpMemoTotalCount);
        final String _tmpEtc;
        if (_cursor.isNull(_cursorIndexOfEtc)) {
          _tmpEtc = null;
        } else {
          _tmpEtc = _cursor.getString(_cursorIndexOfEtc);
        }
        _item.setEtc(_tmpEtc);
        _result = _item;
      } else {
        // The result is null when no group is marked selected.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getSelectedId() {
    // Reads only the id column, which sits at cursor position 0.
    final String _sql = "select id from groups_info where selected = 1 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // The result is null either when no group is selected or when the id column itself is NULL.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTotalMemoCount() {
    // Counts the notes whose group_id differs from 1. Rows with a NULL group_id are left out as
    // well, because NULL <> 1 is not true.
    final String _sql = "select count(*) from note_info where group_id <> 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns one row even on an empty table, so the 0 branch only covers a cursor with
      // no rows.
      if (_cursor.moveToFirst()) {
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

  @Override
  public long countDefaultGroups() {
    // Counts rows that both have id 1 and are selected, giving 0 when that row is missing or not
    // selected.
    final String _sql = "select count(*) from groups_info where id = 1 and selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the only converter used, TimestampConverter, is created by this
  // class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
