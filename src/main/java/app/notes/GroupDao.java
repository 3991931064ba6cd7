/*
 * Declares Room reads and writes for the groups_info table, with note counts taken from note_info.
 * Reads return one group by id or by the selected flag, or every group ordered by sort descending
 * and then by id. Writes insert with replace, update lists and delete rows.
 */
package app.notes;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo;

import java.util.List;

@Dao
public interface GroupDao {
  @Query("select * from groups_info where id = :id")
  GroupInfo getGroupById(long id);

  /**
   * memo_total_count is not read from the stored column here. It is counted live from note_info
   * for each group.
   */
  @Query("select id, name, color, available_edit, sort, timestamp, selected, (select count(*) from note_info where note_info.group_id = groups_info.id) AS memo_total_count, etc from groups_info order by sort desc, id asc")
  List<GroupInfo> getAllGroups();

  @Query("select * from groups_info where selected = 1 limit 1")
  GroupInfo getDefaultGroup();

  @Query("select id from groups_info where selected = 1 limit 1")
  Long getSelectedId();

  @Query("select count(*) from note_info where group_id <> 1")
  int getTotalMemoCount();

  @Query("select count(*) from groups_info where id = 1 and selected = 1")
  long countDefaultGroups();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Long insertGroup(GroupInfo group);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<GroupInfo> groups);

  @Update
  void updateGroups(List<GroupInfo> groups);

  @Delete
  void deleteGroup(GroupInfo group);

  /**
   * Keeps only the rows whose name is one of the two quoted values, and deletes every other group.
   */
  @Query("DELETE FROM groups_info where id not in (select id from groups_info where name = 'text_for_default_category' or name = 'text_for_entire')")
  void deleteAllGroups();
}
