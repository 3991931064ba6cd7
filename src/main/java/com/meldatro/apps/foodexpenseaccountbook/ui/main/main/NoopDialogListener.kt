package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog as c_2

/**
 * A dialog callback that ignores the click, for buttons that need no action.
 */
val NoopDialogListener: (p1: c_2) -> Unit = {}
