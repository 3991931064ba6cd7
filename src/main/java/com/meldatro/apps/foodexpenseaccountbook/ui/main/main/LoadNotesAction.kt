/*
 * Optionally reloads the fragment's notes for the range from..to, keeps a cloned backup, then on
 * the main thread rebuilds expense items, refreshes the note adapter and restores the saved note
 * order.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

class LoadNotesAction(
    private val fromDatabase: Boolean,
    private val fragment: MainFragment,
    private val from: Int,
    private val to: Int
) {
    suspend operator fun CoroutineScope.invoke() = fragment.run {
        // When fromDatabase is false, the fragment's current noteList is reused as it is.
        if (fromDatabase) {
            noteList = DatabaseManager.getInstance(context)?.noteDao()?.getNotesInRange(from, to) as MutableList?
            Logger.log("# mNotes size : ${noteList?.size}")
        }
        // The backup is built after any reload, so it matches the list passed to buildExpenseItems.
        noteListBackup = noteList?.map { it.clone() }?.toMutableList()

        // Steps that touch the UI switch to the Main dispatcher; the database read above runs on
        // whatever dispatcher the caller used.
        withContext(Dispatchers.Main) {
            viewModel.buildExpenseItems(noteAdapter.items, noteList, true, to)
            updateAddNoteButton()

            noteAdapter.isRefreshing = true
            noteAdapter.refresh()

            callSetupNoteOrderSaved()
        }
    }
}
