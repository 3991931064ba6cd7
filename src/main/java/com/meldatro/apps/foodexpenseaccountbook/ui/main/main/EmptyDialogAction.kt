/*
 * A single shared dialog callback that does nothing.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog

object EmptyDialogAction: (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {}
}
