package com.meldatro.apps.foodexpenseaccountbook

import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import org.koin.core.context.stopKoin

/** Robolectric runs all tests in one JVM: what the end of a process drops is dropped here. */
object TestProcess {
    fun end() {
        // Closed before the instance is cleared, so the next getInstance(context) opens a new
        // database.
        stopKoin()
        DatabaseManager.getInstance()?.close()
        DatabaseManager.setInstance(null)
    }
}
