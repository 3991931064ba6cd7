package app.notes;

import P0.h_2;
import P0.i_2;
import P0.q_2;
import P0.t_2;
import P0.w_2;

import R0.a_2;
import R0.b_2;

import T0.k_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import o2.ExpenseItem;
import p2.TimestampConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  public final q_2 __db;

  public final i_2<ExpenseItem> __insertionAdapterOfExpenseItem;

  public final TimestampConverter __timestampConverter = new TimestampConverter();

  public final h_2<ExpenseItem> __deletionAdapterOfExpenseItem;

  public final h_2<ExpenseItem> __updateAdapterOfExpenseItem;

  public final w_2 __preparedStmtOfSetFavorite;

  public final w_2 __preparedStmtOfDeleteAllNotes;

  public final w_2 __preparedStmtOfClearNotes;

  public NoteDao_Impl(q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseItem = new i_2<ExpenseItem>(__db) {
      @Override
      public String e() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; any nonzero id
        // is inserted as given, and a clash with an existing id aborts the insert.
        return "INSERT OR ABORT INTO `note_info` (`id`,`group_id`,`name`,`resultJson`,`description`,`favorite`,`sort`,`registration_date`,`create_at`,`update_at`,`mode`,`etc`,`color`,`amount`,`paymentMethod`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(k_2 statement, ExpenseItem entity) {
        // Binding index 1 to the id is what nullif reads: an entity built with id 0 gets a fresh
        // row, but one carrying an old id aborts if that row still exists.
        statement.O(1, entity.getId());
        statement.O(2, entity.getGroupId());
        if (entity.getName() == null) {
          statement.p0(3);
        } else {
          statement.x(3, entity.getName());
        }
        if (entity.getResultJson() == null) {
          statement.p0(4);
        } else {
          statement.x(4, entity.getResultJson());
        }
        if (entity.getDescription() == null) {
          statement.p0(5);
        } else {
          statement.x(5, entity.getDescription());
        }
        statement.O(6, entity.getFavorite());
        statement.O(7, entity.getSort());
        final Long _tmp;
        // Dates go through the converter as Longs, so a null Date is stored as SQL NULL rather
        // than a number; the read side maps NULL back through toDate.
        _tmp = __timestampConverter.toTimestamp(entity.getRegistrationDate());
        if (_tmp == null) {
          statement.p0(8);
        } else {
          statement.O(8, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __timestampConverter.toTimestamp(entity.getCreateAt());
        if (_tmp_1 == null) {
          statement.p0(9);
        } else {
          statement.O(9, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __timestampConverter.toTimestamp(entity.getUpdateAt());
        if (_tmp_2 == null) {
          statement.p0(10);
        } else {
          statement.O(10, _tmp_2);
        }
        if (entity.getMode() == null) {
          statement.p0(11);
        } else {
          statement.x(11, entity.getMode());
        }
        if (entity.getEtc() == null) {
          statement.p0(12);
        } else {
          statement.x(12, entity.getEtc());
        }
        if (entity.getColor() == null) {
          statement.p0(13);
        } else {
          statement.x(13, entity.getColor());
        }
        // amount is bound as a double and read back with getDouble, so fractional values survive,
        // with the usual floating-point rounding.
        statement.G(14, entity.getAmount());
        statement.O(15, entity.getPaymentMethod());
      }
    };
    this.__deletionAdapterOfExpenseItem = new h_2<ExpenseItem>(__db) {
      @Override
      public String e() {
        // Deletion matches on id only; the other fields of the entity passed in are ignored.
        return "DELETE FROM `note_info` WHERE `id` = ?";
      }

      @Override
      public void i(k_2 statement, ExpenseItem entity) {
        statement.O(1, entity.getId());
      }
    };
    this.__updateAdapterOfExpenseItem = new h_2<ExpenseItem>(__db) {
      @Override
      public String e() {
        // The SET list rewrites every column, including id, so an entity with stale fields
        // overwrites newer values in the row it targets.
        return "UPDATE OR ABORT `note_info` SET `id` = ?,`group_id` = ?,`name` = ?,`resultJson` = ?,`description` = ?,`favorite` = ?,`sort` = ?,`registration_date` = ?,`create_at` = ?,`update_at` = ?,`mode` = ?,`etc` = ?,`color` = ?,`amount` = ?,`paymentMethod` = ? WHERE `id` = ?";
      }

      @Override
      public void i(k_2 statement, ExpenseItem entity) {
        statement.O(1, entity.getId());
        statement.O(2, entity.getGroupId());
        if (entity.getName() == null) {
          statement.p0(3);
        } else {
          statement.x(3, entity.getName());
        }
        if (entity.getResultJson() == null) {
          statement.p0(4);
        } else {
          statement.x(4, entity.getResultJson());
        }
        if (entity.getDescription() == null) {
          statement.p0(5);
        } else {
          statement.x(5, entity.getDescription());
        }
        statement.O(6, entity.getFavorite());
        statement.O(7, entity.getSort());
        final Long _tmp;
        _tmp = __timestampConverter.toTimestamp(entity.getRegistrationDate());
        if (_tmp == null) {
          statement.p0(8);
        } else {
          statement.O(8, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __timestampConverter.toTimestamp(entity.getCreateAt());
        if (_tmp_1 == null) {
          statement.p0(9);
        } else {
          statement.O(9, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __timestampConverter.toTimestamp(entity.getUpdateAt());
        if (_tmp_2 == null) {
          statement.p0(10);
        } else {
          statement.O(10, _tmp_2);
        }
        if (entity.getMode() == null) {
          statement.p0(11);
        } else {
          statement.x(11, entity.getMode());
        }
        if (entity.getEtc() == null) {
          statement.p0(12);
        } else {
          statement.x(12, entity.getEtc());
        }
        if (entity.getColor() == null) {
          statement.p0(13);
        } else {
          statement.x(13, entity.getColor());
        }
        statement.G(14, entity.getAmount());
        statement.O(15, entity.getPaymentMethod());
        // Parameter 16 is the WHERE id; it and parameter 1 both come from getId, so an update
        // never moves a row to another id.
        statement.O(16, entity.getId());
      }
    };
    this.__preparedStmtOfSetFavorite = new w_2(__db) {
      @Override
      public String e() {
        final String _query = "update note_info set favorite = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotes = new w_2(__db) {
      @Override
      public String e() {
        // Only notes of the group whose selected flag is 1 are removed; if no group is selected
        // the subquery yields NULL, nothing matches and no row is deleted.
        final String _query = "DELETE FROM note_info where group_id = (select id from groups_info where selected = 1)";
        return _query;
      }
    };
    this.__preparedStmtOfClearNotes = new w_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM note_info";
        return _query;
      }
    };
  }

  @Override
  public Long insertNote(final ExpenseItem note) {
    // The open-database check runs before any write, and the write runs inside a transaction that
    // is marked successful only after it returns, so an exception rolls it back.
    __db.d();
    __db.e();
    try {
      // The returned Long is the rowid of the new row, including the one SQLite assigned when the
      // id was 0.
      final Long _result = __insertionAdapterOfExpenseItem.l(note);
      __db.z();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteNote(final ExpenseItem note) {
    __db.d();
    __db.e();
    try {
      __deletionAdapterOfExpenseItem.j(note);
      __db.z();
    } finally {
      __db.i();
    }
  }

  @Override
  public void updateNotes(final List<ExpenseItem> notes) {
    __db.d();
    __db.e();
    try {
      // All notes in the list are updated in one transaction, so a failure on any of them rolls
      // back the whole batch.
      __updateAdapterOfExpenseItem.k(notes);
      __db.z();
    } finally {
      __db.i();
    }
  }

  @Override
  public void updateNote(final ExpenseItem note) {
    __db.d();
    __db.e();
    try {
      __updateAdapterOfExpenseItem.j(note);
      __db.z();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteAllNotes() {
    __db.d();
    // The shared statement is taken before the transaction and handed back in the outer finally,
    // so it is released even if the delete throws.
    final k_2 _stmt = __preparedStmtOfDeleteAllNotes.b();
    try {
      __db.e();
      try {
        _stmt.C();
        __db.z();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfDeleteAllNotes.h(_stmt);
    }
  }

  @Override
  public void clearNotes() {
    __db.d();
    final k_2 _stmt = __preparedStmtOfClearNotes.b();
    try {
      __db.e();
      try {
        _stmt.C();
        __db.z();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfClearNotes.h(_stmt);
    }
  }

  @Override
  public List<ExpenseItem> getAllNotes() {
    // Notes in groups named by either of these two literal names are left out; the match is on the
    // stored name text, not on an id.
    final String _sql = "select * from note_info where group_id not in (select id from groups_info where name = 'text_for_default_category' or name = 'text_for_entire')";
    final t_2 _statement = t_2.g(_sql, 0);
    __db.d();
    // The query runs on the calling thread without a cancellation signal; the cursor and the
    // statement are both released in finally.
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfGroupId = a_2.e(_cursor, "group_id");
      final int _cursorIndexOfName = a_2.e(_cursor, "name");
      final int _cursorIndexOfResultJson = a_2.e(_cursor, "resultJson");
      final int _cursorIndexOfDescription = a_2.e(_cursor, "description");
      final int _cursorIndexOfFavorite = a_2.e(_cursor, "favorite");
      final int _cursorIndexOfSort = a_2.e(_cursor, "sort");
      final int _cursorIndexOfRegistrationDate = a_2.e(_cursor, "registration_date");
      final int _cursorIndexOfCreateAt = a_2.e(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = a_2.e(_cursor, "update_at");
      final int _cursorIndexOfMode = a_2.e(_cursor, "mode");
      final int _cursorIndexOfEtc = a_2.e(_cursor, "etc");
      final int _cursorIndexOfColor = a_2.e(_cursor, "color");
      final int _cursorIndexOfAmount = a_2.e(_cursor, "amount");
      final int _cursorIndexOfPaymentMethod = a_2.e(_cursor, "paymentMethod");
      // The list is sized from the row count; an empty result returns an empty list, never null.
      final List<ExpenseItem> _result = new ArrayList<ExpenseItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item.setName(_tmpName);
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
        _item.setDescription(_tmpDescription);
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
        _item.setRegistrationDate(_tmpRegistrationDate);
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
        // paymentMethod is read as an int, so a stored value outside int range would be truncated.
        _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
        _item.setPaymentMethod(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }

  @Override
  public List<ExpenseItem> getNotesByGroup(final long groupId) {
    final String _sql = "select * from note_info where group_id = ?";
    final t_2 _statement = t_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.O(_argIndex, groupId);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfGroupId = a_2.e(_cursor, "group_id");
      final int _cursorIndexOfName = a_2.e(_cursor, "name");
      final int _cursorIndexOfResultJson = a_2.e(_cursor, "resultJson");
      final int _cursorIndexOfDescription = a_2.e(_cursor, "description");
      final int _cursorIndexOfFavorite = a_2.e(_cursor, "favorite");
      final int _cursorIndexOfSort = a_2.e(_cursor, "sort");
      final int _cursorIndexOfRegistrationDate = a_2.e(_cursor, "registration_date");
      final int _cursorIndexOfCreateAt = a_2.e(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = a_2.e(_cursor, "update_at");
      final int _cursorIndexOfMode = a_2.e(_cursor, "mode");
      final int _cursorIndexOfEtc = a_2.e(_cursor, "etc");
      final int _cursorIndexOfColor = a_2.e(_cursor, "color");
      final int _cursorIndexOfAmount = a_2.e(_cursor, "amount");
      final int _cursorIndexOfPaymentMethod = a_2.e(_cursor, "paymentMethod");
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
        _item.setName(_tmpName);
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
        _item.setDescription(_tmpDescription);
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
        _item.setRegistrationDate(_tmpRegistrationDate);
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
        _item.setPaymentMethod(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }

  @Override
  public List<ExpenseItem> getNotesPage(final int sort, final int entire, final long selectedGroup) {
    // entire 0 shows every group except id 1; entire 1 shows only selectedGroup; any other value
    // makes both CASEs NULL and returns no rows. Rows sort by favorite, then sort, then the key
    // chosen by sort 0-5; other sort values add no extra ordering.
    final String _sql = "select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where (CASE WHEN ? = 0 then note_info.group_id <> 1 end or CASE WHEN ? = 1 then note_info.group_id = ? end) order by favorite desc, sort desc, case when ? = 0 then create_at end desc, case when ? = 1 then create_at end asc, case when ? = 2 then update_at end desc, case when ? = 3 then update_at end asc, case when ? = 4 then note_info.name end desc, case when ? = 5 then note_info.name end asc";
    // Nine parameters: entire twice, selectedGroup once, then sort six times, in the order the
    // placeholders appear in the SQL.
    final t_2 _statement = t_2.g(_sql, 9);
    int _argIndex = 1;
    // The binding order must match the placeholder order exactly; reordering the SQL without these
    // lines silently applies filters to the wrong slots.
    _statement.O(_argIndex, entire);
    _argIndex = 2;
    _statement.O(_argIndex, entire);
    _argIndex = 3;
    _statement.O(_argIndex, selectedGroup);
    _argIndex = 4;
    _statement.O(_argIndex, sort);
    _argIndex = 5;
    _statement.O(_argIndex, sort);
    _argIndex = 6;
    _statement.O(_argIndex, sort);
    _argIndex = 7;
    _statement.O(_argIndex, sort);
    _argIndex = 8;
    _statement.O(_argIndex, sort);
    _argIndex = 9;
    _statement.O(_argIndex, sort);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfGroupId = a_2.e(_cursor, "group_id");
      final int _cursorIndexOfName = a_2.e(_cursor, "name");
      final int _cursorIndexOfResultJson = a_2.e(_cursor, "resultJson");
      final int _cursorIndexOfDescription = a_2.e(_cursor, "description");
      final int _cursorIndexOfFavorite = a_2.e(_cursor, "favorite");
      final int _cursorIndexOfSort = a_2.e(_cursor, "sort");
      final int _cursorIndexOfRegistrationDate = a_2.e(_cursor, "registration_date");
      final int _cursorIndexOfCreateAt = a_2.e(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = a_2.e(_cursor, "update_at");
      final int _cursorIndexOfMode = a_2.e(_cursor, "mode");
      final int _cursorIndexOfEtc = a_2.e(_cursor, "etc");
      // color here is the joined groups_info.color alias, which replaces the note's own color
      // column in the result; a note with no matching group gets a null color.
      final int _cursorIndexOfColor = a_2.e(_cursor, "color");
      final int _cursorIndexOfAmount = a_2.e(_cursor, "amount");
      final int _cursorIndexOfPaymentMethod = a_2.e(_cursor, "paymentMethod");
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
        _item.setName(_tmpName);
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
        _item.setDescription(_tmpDescription);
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
        _item.setRegistrationDate(_tmpRegistrationDate);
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
        _item.setPaymentMethod(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }

  @Override
  public List<ExpenseItem> getNotesInRange(final int sort, final int selected) {
    // Same filter and ordering as getNotesPage, but with selected 1 the group comes from
    // groups_info.selected instead of a passed id.
    final String _sql = "select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where (CASE WHEN ? = 0 then note_info.group_id <> 1 end or CASE WHEN ? = 1 then note_info.group_id = (select id from groups_info where selected = 1) end) order by favorite desc, sort desc, case when ? = 0 then create_at end desc, case when ? = 1 then create_at end asc, case when ? = 2 then update_at end desc, case when ? = 3 then update_at end asc, case when ? = 4 then note_info.name end desc, case when ? = 5 then note_info.name end asc";
    // Eight parameters: selected twice, then sort six times.
    final t_2 _statement = t_2.g(_sql, 8);
    int _argIndex = 1;
    _statement.O(_argIndex, selected);
    _argIndex = 2;
    _statement.O(_argIndex, selected);
    _argIndex = 3;
    _statement.O(_argIndex, sort);
    _argIndex = 4;
    _statement.O(_argIndex, sort);
    _argIndex = 5;
    _statement.O(_argIndex, sort);
    _argIndex = 6;
    _statement.O(_argIndex, sort);
    _argIndex = 7;
    _statement.O(_argIndex, sort);
    _argIndex = 8;
    _statement.O(_argIndex, sort);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfGroupId = a_2.e(_cursor, "group_id");
      final int _cursorIndexOfName = a_2.e(_cursor, "name");
      final int _cursorIndexOfResultJson = a_2.e(_cursor, "resultJson");
      final int _cursorIndexOfDescription = a_2.e(_cursor, "description");
      final int _cursorIndexOfFavorite = a_2.e(_cursor, "favorite");
      final int _cursorIndexOfSort = a_2.e(_cursor, "sort");
      final int _cursorIndexOfRegistrationDate = a_2.e(_cursor, "registration_date");
      final int _cursorIndexOfCreateAt = a_2.e(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = a_2.e(_cursor, "update_at");
      final int _cursorIndexOfMode = a_2.e(_cursor, "mode");
      final int _cursorIndexOfEtc = a_2.e(_cursor, "etc");
      final int _cursorIndexOfColor = a_2.e(_cursor, "color");
      final int _cursorIndexOfAmount = a_2.e(_cursor, "amount");
      final int _cursorIndexOfPaymentMethod = a_2.e(_cursor, "paymentMethod");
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
        _item.setName(_tmpName);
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
        _item.setDescription(_tmpDescription);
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
        _item.setRegistrationDate(_tmpRegistrationDate);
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
        _item.setPaymentMethod(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }

  @Override
  public List<ExpenseItem> getNotesByKeyword(final String keyword, final int sort) {
    // The keyword is wrapped in % on both sides, so it matches anywhere in name or description; %
    // or _ inside the keyword act as LIKE wildcards. There is no group filter.
    final String _sql = "select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where note_info.name LIKE '%' || ? || '%' or note_info.description LIKE '%' || ? || '%' order by favorite desc, sort desc, case when ? = 0 then create_at end desc, case when ? = 1 then create_at end asc, case when ? = 2 then update_at end desc, case when ? = 3 then update_at end asc, case when ? = 4 then note_info.name end desc, case when ? = 5 then note_info.name end asc";
    final t_2 _statement = t_2.g(_sql, 8);
    int _argIndex = 1;
    // A null keyword is bound as NULL, which makes both LIKE tests NULL, so no rows come back.
    if (keyword == null) {
      _statement.p0(_argIndex);
    } else {
      _statement.x(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.p0(_argIndex);
    } else {
      _statement.x(_argIndex, keyword);
    }
    _argIndex = 3;
    _statement.O(_argIndex, sort);
    _argIndex = 4;
    _statement.O(_argIndex, sort);
    _argIndex = 5;
    _statement.O(_argIndex, sort);
    _argIndex = 6;
    _statement.O(_argIndex, sort);
    _argIndex = 7;
    _statement.O(_argIndex, sort);
    _argIndex = 8;
    _statement.O(_argIndex, sort);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "id");
      final int _cursorIndexOfGroupId = a_2.e(_cursor, "group_id");
      final int _cursorIndexOfName = a_2.e(_cursor, "name");
      final int _cursorIndexOfResultJson = a_2.e(_cursor, "resultJson");
      final int _cursorIndexOfDescription = a_2.e(_cursor, "description");
      final int _cursorIndexOfFavorite = a_2.e(_cursor, "favorite");
      final int _cursorIndexOfSort = a_2.e(_cursor, "sort");
      final int _cursorIndexOfRegistrationDate = a_2.e(_cursor, "registration_date");
      final int _cursorIndexOfCreateAt = a_2.e(_cursor, "create_at");
      final int _cursorIndexOfUpdateAt = a_2.e(_cursor, "update_at");
      final int _cursorIndexOfMode = a_2.e(_cursor, "mode");
      final int _cursorIndexOfEtc = a_2.e(_cursor, "etc");
      final int _cursorIndexOfColor = a_2.e(_cursor, "color");
      final int _cursorIndexOfAmount = a_2.e(_cursor, "amount");
      final int _cursorIndexOfPaymentMethod = a_2.e(_cursor, "paymentMethod");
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
        _item.setName(_tmpName);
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
        _item.setDescription(_tmpDescription);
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
        _item.setRegistrationDate(_tmpRegistrationDate);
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
        _item.setPaymentMethod(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }

  // No type converters are needed beyond TimestampConverter, which this class creates itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
