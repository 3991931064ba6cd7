/*
 * Renumbers the fragment's groups into descending sort values by list position and saves them
 * through the group DAO.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import kotlinx.coroutines.CoroutineScope

class UpdateGroupSortAction(private val fragment: MainFragment) {

    operator fun CoroutineScope.invoke() = fragment.run {
        val groupCount = groupList?.size!!
        // With 3 groups, sort becomes 3, 2, 1, so the first item gets the highest value.
        for (n in 0 until groupList?.size!!) {
            groupList?.get(n)?.sort = (groupCount - n).toLong()
        }

        DatabaseManager.getInstance(context)?.groupDao()?.updateGroups(groupList!!)
    }
}
