/*
 * Declares Room reads and writes for the note_info table, working with ExpenseItem rows and using
 * groups_info for group filters and each note's color. The list queries share one ordering:
 * favorite first, then sort descending, then the column chosen by the sort code.
 */
package app.notes;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import model.ExpenseItem;

@Dao
public interface NoteDao {
  @Insert
  Long insertNote(ExpenseItem note);

  @Delete
  void deleteNote(ExpenseItem note);

  @Update
  void updateNotes(List<ExpenseItem> notes);

  @Update
  void updateNote(ExpenseItem note);

  /**
   * Deletes only the notes in the group marked selected. When no group is selected, the subquery
   * gives NULL and nothing is deleted.
   */
  @Query("DELETE FROM note_info where group_id = (select id from groups_info where selected = 1)")
  void deleteAllNotes();

  @Query("DELETE FROM note_info")
  void clearNotes();

  /**
   * Leaves out the notes whose group has either of the names that GroupDao.deleteAllGroups keeps.
   */
  @Query("select * from note_info where group_id not in (select id from groups_info where name = 'text_for_default_category' or name = 'text_for_entire')")
  List<ExpenseItem> getAllNotes();

  @Query("select * from note_info where group_id = :groupId")
  List<ExpenseItem> getNotesByGroup(long groupId);

  /**
   * Sort codes: 0 is create_at descending, 1 create_at ascending, 2 update_at descending, 3
   * update_at ascending, 4 name descending and 5 name ascending. Any other code leaves only the
   * favorite and sort ordering. entire 0 returns notes outside group 1, entire 1 returns those in
   * selectedGroup, and any other value returns nothing.
   */
  @Query("select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where (CASE WHEN :entire = 0 then note_info.group_id <> 1 end or CASE WHEN :entire = 1 then note_info.group_id = :selectedGroup end) order by favorite desc, sort desc, case when :sort = 0 then create_at end desc, case when :sort = 1 then create_at end asc, case when :sort = 2 then update_at end desc, case when :sort = 3 then update_at end asc, case when :sort = 4 then note_info.name end desc, case when :sort = 5 then note_info.name end asc")
  List<ExpenseItem> getNotesPage(int sort, int entire, long selectedGroup);

  /**
   * Uses the same filter and order as getNotesPage, except that selected = 1 takes the group
   * marked selected in groups_info instead of a passed id.
   */
  @Query("select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where (CASE WHEN :selected = 0 then note_info.group_id <> 1 end or CASE WHEN :selected = 1 then note_info.group_id = (select id from groups_info where selected = 1) end) order by favorite desc, sort desc, case when :sort = 0 then create_at end desc, case when :sort = 1 then create_at end asc, case when :sort = 2 then update_at end desc, case when :sort = 3 then update_at end asc, case when :sort = 4 then note_info.name end desc, case when :sort = 5 then note_info.name end asc")
  List<ExpenseItem> getNotesInRange(int sort, int selected);

  /**
   * Matches the keyword anywhere in the name or the description. A null keyword makes both
   * patterns NULL, so no rows match.
   */
  @Query("select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where note_info.name LIKE '%' || :keyword || '%' or note_info.description LIKE '%' || :keyword || '%' order by favorite desc, sort desc, case when :sort = 0 then create_at end desc, case when :sort = 1 then create_at end asc, case when :sort = 2 then update_at end desc, case when :sort = 3 then update_at end asc, case when :sort = 4 then note_info.name end desc, case when :sort = 5 then note_info.name end asc")
  List<ExpenseItem> getNotesByKeyword(String keyword, int sort);

  /**
   * A groupId of 1 sums every note outside group 1, and any other id sums that group alone. sum()
   * gives NULL when no note matches, so the result can be null.
   */
  @Query("select sum(amount) from note_info where (CASE WHEN :groupId = 1 then group_id <> 1 else group_id = :groupId end)")
  Double getSum(Long groupId);
}
