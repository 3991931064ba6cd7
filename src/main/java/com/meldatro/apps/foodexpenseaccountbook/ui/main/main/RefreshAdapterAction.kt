/*
 * Updates the add-group button, refreshes the group adapter and position, then applies the color
 * of the first group whose selected flag is 1, or null if none.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import kotlinx.coroutines.CoroutineScope

class RefreshAdapterAction(private val fragment: MainFragment) {

    suspend operator fun CoroutineScope.invoke() = fragment.run {
        updateAddGroupButton()

        groupAdapter.isRefreshing = true
        groupAdapter.refresh()

        updatePosition()
        applyGroupColor(groupList?.firstOrNull { it.selected == 1 }, this)
    }
}
