/*
 * Maps ExpenseItem objects to and from rows of the note_info table through Room, running every
 * read and write synchronously on the caller's thread. The constructor builds one insert, one
 * delete and one update adapter plus three shared statements, all bound to the same RoomDatabase.
 * Each write method opens a transaction, runs one of these helpers and marks success before ending
 * it, so an exception rolls the change back. Each read method takes a pooled query, binds its
 * arguments, copies the cursor rows into a new list and closes the cursor and releases the query
 * in finally. Dates cross the boundary through the single TimestampConverter field in both
 * directions.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import model.ExpenseItem;
import com.meldatro.apps.foodexpenseaccountbook.room.typeconverter.TimestampConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  // Database that every adapter, shared statement and query below runs against; it also supplies
  // the begin, mark-successful and end transaction calls.
  public final RoomDatabase __db;

  // Builds and binds the 15-column INSERT used by insertNote.
  public final EntityInsertionAdapter<ExpenseItem> __insertionAdapterOfExpenseItem;

  // One converter instance shared by the insert and update binds and by every reader, turning Date
  // values into Long timestamps and back.
  public final TimestampConverter __timestampConverter = new TimestampConverter();

  // Deletes a single row matched by the entity's id only; used by deleteNote.
  public final EntityDeletionOrUpdateAdapter<ExpenseItem> __deletionAdapterOfExpenseItem;

  // Rewrites all 15 columns of the row whose id matches the entity; used by updateNote and
  // updateNotes.
  public final EntityDeletionOrUpdateAdapter<ExpenseItem> __updateAdapterOfExpenseItem;

  public final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  // Reused statement behind deleteAllNotes; it is acquired and released around each call, not
  // rebuilt every time.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  // Reused statement behind clearNotes, handled the same way as the one above.
  public final SharedSQLiteStatement __preparedStmtOfClearNotes;

  // Only constructs the helper objects and stores the database; the SQL text of each helper comes
  // from its createQuery override.
  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseItem = new EntityInsertionAdapter<ExpenseItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that has not been saved yet gets a
        // key chosen by the database instead of the literal value 0; INSERT OR ABORT makes a
        // constraint conflict throw rather than replace or skip the row.
        return "INSERT OR ABORT INTO `note_info` (`id`,`group_id`,`name`,`resultJson`,`description`,`favorite`,`sort`,`registration_date`,`create_at`,`update_at`,`mode`,`etc`,`color`,`amount`,`paymentMethod`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ExpenseItem entity) {
        // Placeholder positions must follow the column list in the INSERT: id, group_id, then name
        // from the title, resultJson, description from the memo, favorite and sort.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        // Nullable text fields bind SQL NULL explicitly, because a null String passed to
        // bindString would not become NULL.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getResultJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getResultJson());
        }
        if (entity.getMemo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMemo());
        }
        statement.bindLong(6, entity.getFavorite());
        statement.bindLong(7, entity.getSort());
        final Long _tmp;
        // The three Date fields go through the converter; registration_date takes getDate(), and a
        // null Long from the converter is stored as NULL.
        _tmp = __timestampConverter.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __timestampConverter.toTimestamp(entity.getCreateAt());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __timestampConverter.toTimestamp(entity.getUpdateAt());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        if (entity.getMode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMode());
        }
        if (entity.getEtc() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEtc());
        }
        if (entity.getColor() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getColor());
        }
        // amount is stored as a REAL, and the paymentMethod column receives getCategoryIndex();
        // the readers map it back the same way.
        statement.bindDouble(14, entity.getAmount());
        statement.bindLong(15, entity.getCategoryIndex());
      }
    };
    this.__deletionAdapterOfExpenseItem = new EntityDeletionOrUpdateAdapter<ExpenseItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so the other fields of the passed entity play no part in
        // the delete.
        return "DELETE FROM `note_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ExpenseItem entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfExpenseItem = new EntityDeletionOrUpdateAdapter<ExpenseItem>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's 15 columns in the same order, so positions 1 to 15
        // bind exactly as in the insertion adapter; position 16 is the WHERE key.
        return "UPDATE OR ABORT `note_info` SET `id` = ?,`group_id` = ?,`name` = ?,`resultJson` = ?,`description` = ?,`favorite` = ?,`sort` = ?,`registration_date` = ?,`create_at` = ?,`update_at` = ?,`mode` = ?,`etc` = ?,`color` = ?,`amount` = ?,`paymentMethod` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ExpenseItem entity) {
        // Position 1 rewrites id with the same value used in the WHERE clause, so the row keeps
        // its key.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGroupId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getResultJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getResultJson());
        }
        if (entity.getMemo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMemo());
        }
        statement.bindLong(6, entity.getFavorite());
        statement.bindLong(7, entity.getSort());
        final Long _tmp;
        _tmp = __timestampConverter.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __timestampConverter.toTimestamp(entity.getCreateAt());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __timestampConverter.toTimestamp(entity.getUpdateAt());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        if (entity.getMode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMode());
        }
        if (entity.getEtc() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEtc());
        }
        if (entity.getColor() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getColor());
        }
        statement.bindDouble(14, entity.getAmount());
        statement.bindLong(15, entity.getCategoryIndex());
        // The 16th placeholder selects the row; an entity whose id matches no row changes nothing
        // and raises no error.
        statement.bindLong(16, entity.getId());
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update note_info set favorite = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The scalar subquery takes the id of a group flagged selected = 1; SQLite uses the first
        // such row if several match, and if none match, group_id = NULL is never true and nothing
        // is deleted.
        final String _query = "DELETE FROM note_info where group_id = (select id from groups_info where selected = 1)";
        return _query;
      }
    };
    this.__preparedStmtOfClearNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every note in the table, whatever group it belongs to.
        final String _query = "DELETE FROM note_info";
        return _query;
      }
    };
  }

  // Inserts one note and returns the row id that the insertion adapter reports for the new row.
  @Override
  public Long insertNote(final ExpenseItem note) {
    // Room's check that the call is not made from within a suspending (coroutine) transaction,
    // where this blocking call does not belong.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfExpenseItem.insertAndReturnId(note);
      // Marking success before endTransaction is what commits; if insertAndReturnId throws, this
      // line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the note's id; the count of affected rows that handle returns is dropped,
  // so a missing row passes silently.
  @Override
  public void deleteNote(final ExpenseItem note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExpenseItem.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotes(final List<ExpenseItem> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are updated inside one transaction, so a failure on any element leaves every row
      // unchanged; an empty list commits an empty transaction.
      __updateAdapterOfExpenseItem.handleMultiple(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNote(final ExpenseItem note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExpenseItem.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes only the notes of the currently selected group, using the subquery in its shared
  // statement.
  @Override
  public void deleteAllNotes() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and released in the outer finally, so
    // it goes back for reuse even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotes.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Skipping this release would keep the shared statement marked as in use and force later
      // calls to build a new one.
      __preparedStmtOfDeleteAllNotes.release(_stmt);
    }
  }

  // Empties note_info completely through the shared statement, with the same acquire, transaction
  // and release order as deleteAllNotes.
  @Override
  public void clearNotes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNotes.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearNotes.release(_stmt);
    }
  }

  @Override
  public List<ExpenseItem> getAllNotes() {
    // Returns notes from every group except those whose group name is one of the two literal names
    // in the subquery; notes whose group_id matches no groups_info row are still returned.
    final String _sql = "select * from note_info where group_id not in (select id from groups_info where name = 'text_for_default_category' or name = 'text_for_entire')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once per query instead of once per row;
      // getColumnIndexOrThrow throws if a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "resultJson");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_date");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "etc");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      // Sizing the list to the row count avoids growing it while the loop copies the rows.
      final List<ExpenseItem> _result = new ArrayList<ExpenseItem>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns an
      // empty list rather than null.
      while(_cursor.moveToNext()) {
        final ExpenseItem _item;
        _item = new ExpenseItem();
        final long _tmpId;
        // id, group_id, favorite, sort, amount and paymentMethod are read as primitives with no
        // NULL check, unlike the text and date columns below.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        // Text columns check isNull first so that a stored NULL reaches the setter as Java null.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setTitle(_tmpName);
        final String _tmpResultJson;
        if (_cursor.isNull(_cursorIndexOfResultJson)) {
          _tmpResultJson = null;
        } else {
          _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
        }
        _item.setResultJson(_tmpResultJson);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setMemo(_tmpDescription);
        final long _tmpFavorite;
        _tmpFavorite = _cursor.getLong(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        // Date columns are read as nullable Longs and handed to the converter; a NULL column
        // passes null to toDate.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRegistrationDate);
        }
        final Date _tmpRegistrationDate;
        _tmpRegistrationDate = __timestampConverter.toDate(_tmp);
        _item.setDate(_tmpRegistrationDate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        final Date _tmpCreateAt;
        _tmpCreateAt = __timestampConverter.toDate(_tmp_1);
        _item.setCreateAt(_tmpCreateAt);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        final Date _tmpUpdateAt;
        _tmpUpdateAt = __timestampConverter.toDate(_tmp_2);
        _item.setUpdateAt(_tmpUpdateAt);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final String _tmpEtc;
        if (_cursor.isNull(_cursorIndexOfEtc)) {
          _tmpEtc = null;
        } else {
          _tmpEtc = _cursor.getString(_cursorIndexOfEtc);
        }
        _item.setEtc(_tmpEtc);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpPaymentMethod;
        // paymentMethod is read as an int and stored through setCategoryIndex, the reverse of
        // position 15 in the insert.
        _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
        _item.setCategoryIndex(_tmpPaymentMethod);
        _result.add(_item);
      }
      // The returned list is newly built for each call and is never shared with the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every note whose group_id equals groupId, in no defined order since the query has no
  // ORDER BY.
  @Override
  public List<ExpenseItem> getNotesByGroup(final long groupId) {
    final String _sql = "select * from note_info where group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // One placeholder, bound once; the pooled query was acquired with room for exactly this one
    // argument.
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "resultJson");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_date");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "etc");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final List<ExpenseItem> _result = new ArrayList<ExpenseItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExpenseItem _item;
        _item = new ExpenseItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setTitle(_tmpName);
        final String _tmpResultJson;
        if (_cursor.isNull(_cursorIndexOfResultJson)) {
          _tmpResultJson = null;
        } else {
          _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
        }
        _item.setResultJson(_tmpResultJson);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setMemo(_tmpDescription);
        final long _tmpFavorite;
        _tmpFavorite = _cursor.getLong(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRegistrationDate);
        }
        final Date _tmpRegistrationDate;
        _tmpRegistrationDate = __timestampConverter.toDate(_tmp);
        _item.setDate(_tmpRegistrationDate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        final Date _tmpCreateAt;
        _tmpCreateAt = __timestampConverter.toDate(_tmp_1);
        _item.setCreateAt(_tmpCreateAt);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        final Date _tmpUpdateAt;
        _tmpUpdateAt = __timestampConverter.toDate(_tmp_2);
        _item.setUpdateAt(_tmpUpdateAt);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final String _tmpEtc;
        if (_cursor.isNull(_cursorIndexOfEtc)) {
          _tmpEtc = null;
        } else {
          _tmpEtc = _cursor.getString(_cursorIndexOfEtc);
        }
        _item.setEtc(_tmpEtc);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpPaymentMethod;
        _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
        _item.setCategoryIndex(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The filter depends on entire: with 0 the first CASE keeps rows whose group_id is not 1, with 1
  // the second CASE keeps rows in selectedGroup, and for any other value both CASEs give NULL, so
  // no row matches. Sorting is favorite descending, then sort descending, then the one CASE key
  // that matches sort, from 0 to 5. With sort 3, only the update_at ascending key is non-NULL; the
  // other five give NULL for every row and do not change the order.
  @Override
  public List<ExpenseItem> getNotesPage(final int sort, final int entire, final long selectedGroup) {
    // The LEFT JOIN keeps notes whose group has no groups_info row; for them groups_info.color is
    // NULL.
    final String _sql = "select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where (CASE WHEN ? = 0 then note_info.group_id <> 1 end or CASE WHEN ? = 1 then note_info.group_id = ? end) order by favorite desc, sort desc, case when ? = 0 then create_at end desc, case when ? = 1 then create_at end asc, case when ? = 2 then update_at end desc, case when ? = 3 then update_at end asc, case when ? = 4 then note_info.name end desc, case when ? = 5 then note_info.name end asc";
    // Nine placeholders: two for entire, one for selectedGroup and six for sort, bound in the
    // order they appear in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // Both CASE tests get the same entire value; if only one were bound, the other would stay NULL
    // and that branch could never match.
    _statement.bindLong(_argIndex, entire);
    _argIndex = 2;
    _statement.bindLong(_argIndex, entire);
    _argIndex = 3;
    _statement.bindLong(_argIndex, selectedGroup);
    _argIndex = 4;
    // Placeholders 4 to 9 all receive sort, one per ORDER BY CASE, so a sort outside 0 to 5 falls
    // back to favorite and sort only.
    _statement.bindLong(_argIndex, sort);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 6;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 7;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 8;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 9;
    _statement.bindLong(_argIndex, sort);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; the flag false means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "resultJson");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_date");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "etc");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      // Rows arrive already ordered by the database, and appending in cursor order keeps that
      // order in the list.
      final List<ExpenseItem> _result = new ArrayList<ExpenseItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExpenseItem _item;
        _item = new ExpenseItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setTitle(_tmpName);
        final String _tmpResultJson;
        if (_cursor.isNull(_cursorIndexOfResultJson)) {
          _tmpResultJson = null;
        } else {
          _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
        }
        _item.setResultJson(_tmpResultJson);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setMemo(_tmpDescription);
        final long _tmpFavorite;
        _tmpFavorite = _cursor.getLong(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRegistrationDate);
        }
        final Date _tmpRegistrationDate;
        _tmpRegistrationDate = __timestampConverter.toDate(_tmp);
        _item.setDate(_tmpRegistrationDate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        final Date _tmpCreateAt;
        _tmpCreateAt = __timestampConverter.toDate(_tmp_1);
        _item.setCreateAt(_tmpCreateAt);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        final Date _tmpUpdateAt;
        _tmpUpdateAt = __timestampConverter.toDate(_tmp_2);
        _item.setUpdateAt(_tmpUpdateAt);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final String _tmpEtc;
        if (_cursor.isNull(_cursorIndexOfEtc)) {
          _tmpEtc = null;
        } else {
          _tmpEtc = _cursor.getString(_cursorIndexOfEtc);
        }
        _item.setEtc(_tmpEtc);
        final String _tmpColor;
        // The color read here comes from the result column looked up by name, which the query also
        // projects from the joined groups_info row.
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpPaymentMethod;
        _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
        _item.setCategoryIndex(_tmpPaymentMethod);
        _result.add(_item);
      }
      // An entire value other than 0 or 1 reaches this point with an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter and ordering as getNotesPage, except that when selected is 1 the group comes from
  // the groups_info row flagged selected = 1 rather than from an argument.
  @Override
  public List<ExpenseItem> getNotesInRange(final int sort, final int selected) {
    // If no group is flagged, the scalar subquery yields NULL and, with selected 1, no note
    // matches.
    final String _sql = "select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where (CASE WHEN ? = 0 then note_info.group_id <> 1 end or CASE WHEN ? = 1 then note_info.group_id = (select id from groups_info where selected = 1) end) order by favorite desc, sort desc, case when ? = 0 then create_at end desc, case when ? = 1 then create_at end asc, case when ? = 2 then update_at end desc, case when ? = 3 then update_at end asc, case when ? = 4 then note_info.name end desc, case when ? = 5 then note_info.name end asc";
    // Eight placeholders: two for selected and six for sort, since the group id now comes from the
    // subquery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // Both filter CASEs test the same selected value, so positions 1 and 2 must always carry the
    // same number.
    _statement.bindLong(_argIndex, selected);
    _argIndex = 2;
    _statement.bindLong(_argIndex, selected);
    _argIndex = 3;
    // Positions 3 to 8 feed the six ORDER BY cases; adding or removing a sort key means changing
    // the count passed to acquire as well.
    _statement.bindLong(_argIndex, sort);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 6;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 7;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 8;
    _statement.bindLong(_argIndex, sort);
    __db.assertNotSuspendingTransaction();
    // The rows are then mapped exactly as in the other list queries, so a schema change must be
    // applied to every copy of this loop.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "resultJson");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_date");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "etc");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      // The list starts at the cursor's count, so an empty result gives an empty list.
      final List<ExpenseItem> _result = new ArrayList<ExpenseItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExpenseItem _item;
        _item = new ExpenseItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setTitle(_tmpName);
        final String _tmpResultJson;
        if (_cursor.isNull(_cursorIndexOfResultJson)) {
          _tmpResultJson = null;
        } else {
          _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
        }
        _item.setResultJson(_tmpResultJson);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setMemo(_tmpDescription);
        final long _tmpFavorite;
        _tmpFavorite = _cursor.getLong(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRegistrationDate);
        }
        final Date _tmpRegistrationDate;
        _tmpRegistrationDate = __timestampConverter.toDate(_tmp);
        _item.setDate(_tmpRegistrationDate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        final Date _tmpCreateAt;
        _tmpCreateAt = __timestampConverter.toDate(_tmp_1);
        _item.setCreateAt(_tmpCreateAt);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        final Date _tmpUpdateAt;
        _tmpUpdateAt = __timestampConverter.toDate(_tmp_2);
        _item.setUpdateAt(_tmpUpdateAt);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final String _tmpEtc;
        if (_cursor.isNull(_cursorIndexOfEtc)) {
          _tmpEtc = null;
        } else {
          _tmpEtc = _cursor.getString(_cursorIndexOfEtc);
        }
        _item.setEtc(_tmpEtc);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpPaymentMethod;
        _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
        _item.setCategoryIndex(_tmpPaymentMethod);
        _result.add(_item);
      }
      // Each call builds its own list of new ExpenseItem objects.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns notes whose name or description contains keyword anywhere, using the same ordering
  // keys as getNotesPage but no group filter.
  @Override
  public List<ExpenseItem> getNotesByKeyword(final String keyword, final int sort) {
    // keyword is wrapped as '%' || keyword || '%'. For example, the keyword rice becomes %rice%,
    // which matches fried rice. SQLite LIKE ignores ASCII case by default, and a % or _ inside
    // keyword acts as a wildcard.
    final String _sql = "select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where note_info.name LIKE '%' || ? || '%' or note_info.description LIKE '%' || ? || '%' order by favorite desc, sort desc, case when ? = 0 then create_at end desc, case when ? = 1 then create_at end asc, case when ? = 2 then update_at end desc, case when ? = 3 then update_at end asc, case when ? = 4 then note_info.name end desc, case when ? = 5 then note_info.name end asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // A null keyword binds NULL; '%' || NULL is NULL, so LIKE yields NULL and the query returns an
    // empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    // The same keyword is bound a second time for the description test; binding only one would
    // leave that side NULL.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    // Positions 3 to 8 carry sort, one for each of the six ORDER BY cases.
    _statement.bindLong(_argIndex, sort);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 6;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 7;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 8;
    _statement.bindLong(_argIndex, sort);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in finally even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfResultJson = CursorUtil.getColumnIndexOrThrow(_cursor, "resultJson");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_date");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "etc");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      // Sized from the cursor's row count, as in the other readers.
      final List<ExpenseItem> _result = new ArrayList<ExpenseItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExpenseItem _item;
        _item = new ExpenseItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setTitle(_tmpName);
        final String _tmpResultJson;
        if (_cursor.isNull(_cursorIndexOfResultJson)) {
          _tmpResultJson = null;
        } else {
          _tmpResultJson = _cursor.getString(_cursorIndexOfResultJson);
        }
        _item.setResultJson(_tmpResultJson);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setMemo(_tmpDescription);
        final long _tmpFavorite;
        _tmpFavorite = _cursor.getLong(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRegistrationDate);
        }
        final Date _tmpRegistrationDate;
        _tmpRegistrationDate = __timestampConverter.toDate(_tmp);
        _item.setDate(_tmpRegistrationDate);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreateAt);
        }
        final Date _tmpCreateAt;
        _tmpCreateAt = __timestampConverter.toDate(_tmp_1);
        _item.setCreateAt(_tmpCreateAt);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        final Date _tmpUpdateAt;
        _tmpUpdateAt = __timestampConverter.toDate(_tmp_2);
        _item.setUpdateAt(_tmpUpdateAt);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final String _tmpEtc;
        if (_cursor.isNull(_cursorIndexOfEtc)) {
          _tmpEtc = null;
        } else {
          _tmpEtc = _cursor.getString(_cursorIndexOfEtc);
        }
        _item.setEtc(_tmpEtc);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpPaymentMethod;
        _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
        _item.setCategoryIndex(_tmpPaymentMethod);
        _result.add(_item);
      }
      // Results come back ordered by favorite, then sort, then the chosen key.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums amount over a set of notes chosen from one argument: when groupId is 1, every note whose
  // group_id is not 1; for any other value, the notes in that group.
  @Override
  public Double getSum(final Long groupId) {
    // Example: groupId 1 makes the CASE test true and sums all notes outside group 1; groupId 5
    // takes the else branch, group_id = 5. A null groupId fails the = 1 test, reaches group_id =
    // NULL, matches nothing and gives NULL.
    final String _sql = "select sum(amount) from note_info where (CASE WHEN ? = 1 then group_id <> 1 else group_id = ? end)";
    // Two placeholders, both filled with groupId: one for the CASE test and one for the group
    // comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      // SQL sum() over zero matching rows returns one row holding NULL, so an empty group yields
      // null here, not 0.0.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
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

  // Tells Room that this DAO needs no type converters from outside; TimestampConverter is built
  // directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
