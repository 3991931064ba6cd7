package app.notes;

import P0.q_2;
import P0.t_2;

import R0.b_2;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class DateTimeProvider_Impl implements DateTimeProvider {
  public final q_2 __db;

  public DateTimeProvider_Impl(q_2 __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public String getCurrentDateTime() {
    // The result is the database's current local time as text, formatted by SQLite's datetime
    // function.
    final String _sql = "select datetime('now','localtime')";
    final t_2 _statement = t_2.g(_sql, 0);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final String _result;
      // A row is always expected; the null branches only guard against an empty cursor or a NULL
      // value.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }
}
