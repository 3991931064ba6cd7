package com.meldatro.apps.foodexpenseaccountbook

import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.main.note.NoteViewerFragment
import model.ExpenseItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    private fun openViewer(item: ExpenseItem): MainActivity {
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).noteDao().insertNote(item)
        val activity = Screens.main()
        val list = (activity.currentFragment as MainFragment).getBinding()!!.expenseList
        println(AppHost.shownTexts(activity))
        val row = list.findViewHolderForAdapterPosition(0)!!
        row.itemView.findViewById<android.view.View>(2131296789).performClick()
        AppHost.settle()
        return activity
    }

    @Test
    fun view() {
        val date = Calendar.getInstance().apply { set(2024, 4, 17, 12, 30, 0) }.time
        val activity = openViewer(ExpenseItem(groupId = 3, title = "Lunch", memo = "with Ann", amount = 12500.0, date = date, categoryIndex = 1, color = "#FF8800"))
        println(activity.currentFragment)
        println(AppHost.shownTexts(activity))
    }
}
