/*
 * Dialog callback that, on the positive button, resets notes on the IO dispatcher and then reloads
 * the fragment's note list and groups.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetDialogListener(
    private val resetDialog: MaterialDialog,
    private val fragment: MainFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(p1: MaterialDialog) {
        onDialogPositive(p1)
    }

    fun onDialogPositive(p1: MaterialDialog) {

        CoroutineScope(Dispatchers.IO).launch {
            val count: Long? = DatabaseManager.getInstance(resetDialog.context)?.groupDao()?.countDefaultGroups()
            // Exactly one default group leads to clearNotes; a count of zero, more than one, or
            // null from a missing database or DAO deletes all notes instead.
            if (count == null || count != 1L) {
                DatabaseManager.getInstance(resetDialog.context)?.noteDao()?.deleteAllNotes()
            } else {
                DatabaseManager.getInstance(resetDialog.context)?.noteDao()?.clearNotes()
            }

            // The reload keeps the fragment's current sort and select types.
            fragment.reloadNoteList(sortType = fragment.sortType, selectType = fragment.selectType)
            fragment.refreshGroups()
        }
    }
}
