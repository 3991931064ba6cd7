/*
 * Dialog callback that, on confirm, reads the group from GroupEditView, inserts it on the IO
 * dispatcher and has the fragment refresh its groups.
 */
package com.meldatro.apps.foodexpenseaccountbook.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import ui.budget.GroupEditView

class GroupDialogConfirmListener(
    private val groupEditView: GroupEditView,
    private val fragment: MainFragment,
    private val confirmDialog: MaterialDialog
) : (MaterialDialog) -> Unit {
    override fun invoke(p1: MaterialDialog) {
        onConfirmClicked(p1)
    }

    fun onConfirmClicked(p1: MaterialDialog) {

        CoroutineScope(Dispatchers.IO).launch {
            val groupInfo = groupEditView.getGroupInfo()

            Logger.log("groupInfo : $groupInfo")

            // A first group is marked selected; with a null groupList the comparison is false and
            // selected stays as returned.
            if (fragment.groupList?.size == 0) {
                groupInfo.selected = 1
            }

            val id: Long? = DatabaseManager.getInstance(confirmDialog.context)?.groupDao()?.insertGroup(groupInfo)

            Logger.log("id : $id")

            // Refresh is skipped only when the insert returned 0; a null id, from a missing
            // database or DAO, still refreshes.
            if (id == null || id != 0L) {
                fragment.refreshGroups()
            }
        }
    }
}
