/*
 * Renumbers the fragment's notes so list order maps to descending sort values, then saves them
 * with updateNotes.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import kotlinx.coroutines.CoroutineScope

class UpdateNoteSortAction(private val fragment: MainFragment) {
    operator fun CoroutineScope.invoke()  = fragment.run {
        val noteCount: Int = noteList?.size!!
        // With 4 notes, sort becomes 4, 3, 2, 1; a null noteList throws at the !! before anything
        // is saved.
        for (n in 0 until noteList?.size!!) {
            noteList?.get(n)?.sort = (noteCount - n).toLong()
        }

        DatabaseManager.getInstance(context)?.noteDao()?.updateNotes(noteList!!)
    }
}
