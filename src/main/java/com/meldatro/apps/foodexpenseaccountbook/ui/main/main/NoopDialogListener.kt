/*
 * A dialog callback that does nothing, for buttons that need no action.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog

val NoopDialogListener: (p1: MaterialDialog) -> Unit = {}
