/*
 * Reads all notes for logging, deletes every group through the group DAO, then has the fragment
 * refresh groups, reload notes and select the first group.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import logging.Logger

class ClearNotesAction(
    private val dialog: MaterialDialog,
    private val fragment: MainFragment
) {
    suspend operator fun CoroutineScope.invoke() = fragment.run {
        val allNotes = DatabaseManager.getInstance(dialog.context)?.noteDao()?.getAllNotes()

        Logger.log("notes : $allNotes")
        // If the database manager or note DAO is unavailable, allNotes is null and the !! throws
        // before any group is deleted.
        Logger.log("notes count : ${allNotes?.size!!}")

        DatabaseManager.getInstance(dialog.context)?.groupDao()?.deleteAllGroups()

        refreshGroups()
        reloadNotes()
        selectFirstGroup()
    }
}

/**
 * coroutineScope supplies the CoroutineScope receiver that the extension operator invoke needs,
 * and suspends until the whole sequence finishes.
 */
suspend fun clearNotesAction(dialog: MaterialDialog, fragment: MainFragment) = coroutineScope {
    with(ClearNotesAction(dialog, fragment)) { invoke() }
}
