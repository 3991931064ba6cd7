/*
 * Reads SQLite's current local date and time as text through a Room query.
 */
package app.notes;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface DateTimeProvider {
  @Query("select datetime('now','localtime')")
  String getCurrentDateTime();
}
