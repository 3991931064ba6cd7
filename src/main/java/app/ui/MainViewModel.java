/*
 * Holds the screen's LiveData and turns groups, expenses and note statistics into
 * CustomMultiItemAdapter rows. Each build method clears a list supplied by the caller, refills it
 * with AdapterItem rows tagged by a number that the adapters' createItemViewHolder switches on,
 * and returns that same list, so callers can reuse one list instance. buildStatisticsItems is the
 * only method that reads the database, and it does so synchronously on the calling thread.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapter.CustomMultiItemAdapter;
import com.meldatro.apps.foodexpenseaccountbook.data.StatisticsData;
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager;
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo;

import java.util.ArrayList;
import java.util.List;

import base.BaseViewModel;
import app.notes.NoteDao;
import logging.Logger;
import model.ExpenseItem;

public final class MainViewModel extends BaseViewModel {

    public final MutableLiveData<List<CustomMultiItemAdapter.AdapterItem>> groupsLiveData;
    public final MutableLiveData<List<CustomMultiItemAdapter.AdapterItem>> resultsLiveData;
    public final MutableLiveData<String> totalAmount = new MutableLiveData<>();
    public final MutableLiveData<ExpenseItem> noteInfoLiveData = new MutableLiveData<>();


    public MainViewModel(Application application) {
        super(application);
        this.groupsLiveData = new MutableLiveData<>();
        this.resultsLiveData = new MutableLiveData<>();
        Logger.log("MainViewModel init");
    }

    // Applies the default values for the arguments whose bits are set in mask.
    public static List buildExpenseItemsWithDefaults(MainViewModel viewModel, List returnList, List expenseItemList, boolean isShowDate,
                                                     int summaryDisplayType, int mask, Object marker) {
        // Bit 4 forces isShowDate to true and bit 8 resets summaryDisplayType to 0. For mask 12
        // both defaults apply; for mask 4 only the date flag changes and the passed type is kept.
        if ((mask & 4) != 0) {
            isShowDate = true;
        }
        if ((mask & 8) != 0) {
            summaryDisplayType = 0;
        }
        return viewModel.buildExpenseItems(returnList, expenseItemList, isShowDate, summaryDisplayType);
    }

    /** The formatted total of the selected category, shown in the main screen's header. */
    public final void setTotalAmount(String text) {
        // setValue must be called on the main thread; active observers receive the text before it
        // returns.
        totalAmount.setValue(text);
    }

    /** The expense that the viewer shows. */
    public final LiveData<ExpenseItem> getNoteInfoLiveData() {
        return noteInfoLiveData;
    }

    public final LiveData<List<CustomMultiItemAdapter.AdapterItem>> getResultsLiveData() {
        return this.resultsLiveData;
    }

    public final List<CustomMultiItemAdapter.AdapterItem> buildGroupItems(List<CustomMultiItemAdapter.AdapterItem> returnList, List<GroupInfo> groupList) {
        returnList.clear();
        // A null group list yields an empty returnList, since size falls back to 0 and the loop
        // never runs.
        int size = groupList != null ? groupList.size() : 0;
        int index = 0;

        for(int count = size; index < count; ++index) {
            GroupInfo groupInfo = groupList.get(index);
            // Every group becomes a type 0 row, in the same order as groupList.
            returnList.add(CustomMultiItemAdapter.AdapterItem.Companion.of(groupInfo, 0));
        }

        return returnList;
    }

    public final List<CustomMultiItemAdapter.AdapterItem> buildExpenseItems(List<CustomMultiItemAdapter.AdapterItem> returnList, List<ExpenseItem> expenseItemList, boolean isShowDate, int summaryDisplayType) {
        returnList.clear();
        int size = expenseItemList != null ? expenseItemList.size() : 0;
        int index = 0;

        for(int count = size; index < count; ++index) {
            ExpenseItem expenseItem = expenseItemList.get(index);
            // Mutates the passed ExpenseItem objects in place, so any other holder of them also
            // sees the new display settings.
            expenseItem.setSummaryDisplayType(summaryDisplayType);
            // The summary shows only for non-zero types: type 0 hides it, while 1 or 2 show it.
            if (summaryDisplayType == 0) {
                expenseItem.setSummaryVisible(false);
            } else {
                expenseItem.setSummaryVisible(true);
            }

            returnList.add(CustomMultiItemAdapter.AdapterItem.Companion.of(expenseItem, 2));

        }

        return returnList;
    }

    public final List<CustomMultiItemAdapter.AdapterItem> buildItemPair(List<CustomMultiItemAdapter.AdapterItem> returnList, ExpenseItem expenseItem) {
        returnList.clear();
        // The same expense is added twice, first as type 0 and then as type 1, always giving
        // exactly two rows.
        returnList.add(CustomMultiItemAdapter.AdapterItem.Companion.of(expenseItem, 0));
        returnList.add(CustomMultiItemAdapter.AdapterItem.Companion.of(expenseItem, 1));

        return returnList;
    }

    /**
     * Returns one row of type 3, or none when there are no notes (the list's empty text shows). A
     * group with id 1 is treated like no group at all.
     */
    public final List<CustomMultiItemAdapter.AdapterItem> buildStatisticsItems(Context context, List<CustomMultiItemAdapter.AdapterItem> returnList, GroupInfo group) {
        returnList.clear();
        List notes = new ArrayList();
        List notesPage;
        DatabaseManager databaseManager;
        // For a real group the page query takes arguments (0, 1, groupId); with no group or id 1
        // it takes (0, 0, 1L). A missing DatabaseManager or NoteDao leaves notes null.
        if (group != null && group.getId() != 1L) {
            long groupId = group.getId();
            databaseManager = DatabaseManager.getInstance(context);
            if (databaseManager != null) {
                NoteDao noteDao = databaseManager.noteDao();
                if (noteDao != null) {
                    notesPage = noteDao.getNotesPage(0, 1, groupId);
                } else {
                    notesPage = null;
                }
            } else {
                notesPage = null;
            }

            notes = notesPage;
        } else {
            databaseManager = DatabaseManager.getInstance(context);

            if (databaseManager != null) {
                NoteDao noteDao = databaseManager.noteDao();
                if (noteDao != null) {
                    notesPage = noteDao.getNotesPage(0, 0, 1L);
                } else {
                    notesPage = null;
                }
            } else {
                notesPage = null;
            }
            notes = notesPage;
        }

        StatisticsData statsData = new StatisticsData();
        statsData.setNotes(notes);
        // Null notes, from a missing DatabaseManager or NoteDao, count as empty here, so no row is
        // added.
        if (notes != null && !notes.isEmpty())
        returnList.add(CustomMultiItemAdapter.AdapterItem.Companion.of(statsData, 3));
        return returnList;
    }
}
