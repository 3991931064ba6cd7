/*
 * Adapts clearNotesAction into a dialog callback, starting it in a new IO-dispatcher coroutine so
 * the click handler returns at once.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearNotesConfirm(
    private val dialog: MaterialDialog,
    private val fragment: MainFragment
): (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        // The new scope is not tied to the fragment's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            clearNotesAction(dialog, fragment)
        }
    }
}
