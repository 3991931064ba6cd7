/*
 * Applies a chosen note sort type: resets the note order, stores the type on the fragment and
 * under "NOTE_SORT" in preferences, then reloads the list.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog
import common.utils.AppPrefs

suspend fun setSortTypeAction(
    fragment: MainFragment,
    sortType: Int,
    dialog: MaterialDialog
) {
    fragment.resetNoteOrder()
    fragment.sortType = sortType
    AppPrefs.putInt(dialog.context, "NOTE_SORT", sortType)
    // The first parameter is left at its default value.
    fragment.reloadNoteList(sortType = sortType, selectType = fragment.selectType)
}
