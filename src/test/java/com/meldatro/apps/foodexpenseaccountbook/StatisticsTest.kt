/*
 * Robolectric tests for the statistics screen reached from the main screen's menu button. Budgets
 * go into AppPrefs and expenses into the note DAO before launch. openStatistics waits until the
 * first statistics row is drawn, and figures reads its six text views in a fixed order. The
 * expected figures are worked out from the stored amounts and budgets. thisMonth adjusts the
 * monthly total when three days ago falls in the previous month. A further test calls
 * MainViewModel.buildStatisticsItems directly, to check which notes go into the row for all
 * expenses or for one group.
 */
package com.meldatro.apps.foodexpenseaccountbook

import android.widget.AutoCompleteTextView
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.StatisticsBindingBase
import app.ui.MainViewModel
import adapter.CustomMultiItemAdapter
import com.meldatro.apps.foodexpenseaccountbook.data.StatisticsData
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.main.statistics.StatisticsFragment
import common.utils.AppPrefs
import model.ExpenseItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** Issue 7: statistics for all expenses and for one category, against the budgets. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private lateinit var activity: MainActivity

    /** The app's singletons outlive a test in Robolectric's one JVM: the next test starts afresh. */
    @After
    fun tearDown() {
        stopKoin()
        DatabaseManager.getInstance()?.close()
        DatabaseManager.setInstance(null)
    }

    /**
     * The current date and time moved back n days.
     */
    private fun daysAgo(n: Int) = Calendar.getInstance().apply { add(Calendar.DATE, -n) }.time

    /**
     * Compares only the month field, not the year, of now and n days ago. Early in a month, the
     * expense from three days ago then drops out of the month's total.
     */
    private fun thisMonth(n: Int) = Calendar.getInstance().get(Calendar.MONTH) == Calendar.getInstance().apply { time = daysAgo(n) }.get(Calendar.MONTH)

    /**
     * Uses the application context, so expenses can be stored before the activity is launched.
     */
    private fun store(groupId: Long, amount: Double, days: Int) =
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).noteDao().insertNote(ExpenseItem(groupId = groupId, title = "e", amount = amount, date = daysAgo(days)))

    /** Groceries (3) and Dining out (4): today, three days ago and forty days ago. */
    private fun storeExpenses() {
        // Today totals 5,000 (3,000 + 2,000), three days ago adds 1,000, and forty days ago adds
        // 4,000, for 10,000 overall.
        store(3, 3000.0, 0)
        store(4, 2000.0, 0)
        store(3, 1000.0, 3)
        store(4, 4000.0, 40)
    }

    private fun settleUntil(condition: () -> Boolean) {
        repeat(20) { AppHost.settle(); if (condition()) return }
    }

    private fun openStatistics(): StatisticsFragment {
        activity = AppHost.launch(AppHost.launcherIntent()) as MainActivity
        (activity.currentFragment as MainFragment).getBinding()!!.menuButton.performClick()
        AppHost.settle()
        val fragment = activity.currentFragment as StatisticsFragment
        // Waits until the first row is drawn, because the figures are computed in the background.
        settleUntil { fragment.getBinding()!!.recyclerView.childCount > 0 }
        return fragment
    }

    private fun figures(fragment: StatisticsFragment): List<String> {
        val row = DataBindingUtil.getBinding<StatisticsBindingBase>(fragment.getBinding()!!.recyclerView.getChildAt(0))!!
        // Six texts in pairs: an amount spent, then what is left of the matching budget.
        return listOf(row.totalView, row.label1View, row.averageView, row.value2View, row.countView, row.label4View).map { it.text.toString() }
    }

    @Test
    fun figuresForAllExpensesAndForOneCategoryAgainstTheBudgets() {
        // Budgets of 10,000, 50,000 and 200,000, one for each pair of figures.
        AppPrefs.putString(RuntimeEnvironment.getApplication(), "FOOD_BUDGET_1", "10000.0")
        AppPrefs.putString(RuntimeEnvironment.getApplication(), "FOOD_BUDGET_2", "50000.0")
        AppPrefs.putString(RuntimeEnvironment.getApplication(), "FOOD_BUDGET_3", "200000.0")
        storeExpenses()
        val fragment = openStatistics()

        val all = 5000 + (if (thisMonth(3)) 1000 else 0)
        // 5,000 spent today leaves 5,000 of 10,000. Today plus three days ago is 6,000, leaving
        // 44,000 of 50,000. The month gives 5,000 or 6,000, leaving 200,000 minus that. The
        // 40-day-old 4,000 is never counted.
        assertEquals(listOf("5,000", "5,000", "6,000", "44,000", AppPrefs.formatAmount(all.toDouble()), AppPrefs.formatAmount(200000.0 - all)), figures(fragment))

        val field = fragment.getBinding()!!.inputLayout.editText as AutoCompleteTextView
        field.showDropDown()
        AppHost.settle()
        // Position 3 of the dropdown is expected to be Groceries; performCompletion acts as if the
        // user had picked it.
        field.listSelection = 3
        field.performCompletion()
        settleUntil { figures(fragment)[0] == "3,000" }
        assertEquals("Groceries", field.text.toString())
        val groceries = 3000 + (if (thisMonth(3)) 1000 else 0)
        // Groceries alone: 3,000 today leaves 7,000. With three days ago it is 4,000, leaving
        // 46,000. The month gives 3,000 or 4,000 against 200,000.
        assertEquals(listOf("3,000", "7,000", "4,000", "46,000", AppPrefs.formatAmount(groceries.toDouble()), AppPrefs.formatAmount(200000.0 - groceries)), figures(fragment))
    }

    @Test
    fun noDataShowsTheEmptyTextAndPullToRefreshRecomputes() {
        val fragment = openStatistics()
        assertTrue(AppHost.shownTexts(activity).contains(activity.getString(R.string.text_no_data_found)))

        store(3, 2500.0, 0)
        val swipe = fragment.getBinding()!!.swipeRefresh
        // The refresh listener is a private field of SwipeRefreshLayout. Reading it by reflection
        // and calling onRefresh acts like a pull without a touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settleUntil { !AppHost.shownTexts(activity).contains(activity.getString(R.string.text_no_data_found)) }
        // The only expense is 2,500 from today, so the first figure is exactly that.
        assertEquals("2,500", figures(fragment)[0])
    }

    @Test
    fun backReturnsToTheMainScreen() {
        openStatistics()
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        assertTrue(activity.currentFragment is MainFragment)
    }

    @Test
    fun statisticsRowGroupsTheNotesOfTheChosenCategoryOrAllAndNoneWithoutNotes() {
        val app = RuntimeEnvironment.getApplication()
        // Built directly on the application, with no screen open; rows is reused and passed into
        // each call.
        val model = MainViewModel(app)
        val rows = ArrayList<CustomMultiItemAdapter.AdapterItem>()
        model.buildStatisticsItems(app, rows, null)
        // With no notes at all, no statistics row is added.
        assertEquals(0, rows.size)

        storeExpenses()
        fun amounts(group: GroupInfo?) = model.buildStatisticsItems(app, rows, group)
            .single().let { (it.data as StatisticsData).notes.map { note -> note.amount }.sorted() }
        val groups = DatabaseManager.getInstance(app).groupDao().getAllGroups()
        // Null and group 1 both collect all four notes, including the 40-day-old one. This row is
        // not limited by date.
        assertEquals(listOf(1000.0, 2000.0, 3000.0, 4000.0), amounts(null))
        assertEquals(listOf(1000.0, 2000.0, 3000.0, 4000.0), amounts(groups.first { it.id == 1L }))
        // Group 3 collects only its own two notes, 1,000 and 3,000.
        assertEquals(listOf(1000.0, 3000.0), amounts(groups.first { it.id == 3L }))
    }
}
