/*
 * Asks SQLite for the current local date and time with a one-row query through Room and returns it
 * as text, or null when no value comes back.
 */
package app.notes;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class DateTimeProvider_Impl implements DateTimeProvider {
  public final RoomDatabase __db;

  public DateTimeProvider_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public String getCurrentDateTime() {
    // SQLite's datetime() yields text in the form YYYY-MM-DD HH:MM:SS, and the localtime modifier
    // shifts it from UTC to the device's time zone.
    final String _sql = "select datetime('now','localtime')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The SELECT has no FROM clause, so it yields exactly one row; the null branches only guard
      // a missing row or a NULL value.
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
      _statement.release();
    }
  }
}
