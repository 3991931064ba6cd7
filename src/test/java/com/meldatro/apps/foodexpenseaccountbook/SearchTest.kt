/*
 * Robolectric tests that drive the search screen inside the running app. Each test launches
 * MainActivity through AppHost, stores expenses directly through the note DAO, and opens
 * SearchFragment from the main screen. It then types a keyword and reads what the screen shows, or
 * follows a result into the viewer or editor and back. The helpers build on each other: openSearch
 * sets activity before store uses it, type waits for rows, and row reads a bound result item.
 * tearDown stops Koin, closes the database singleton and clears it, so every test starts from a
 * new app.
 */
package com.meldatro.apps.foodexpenseaccountbook

import android.os.Looper
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.ExpenseItemBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.main.note.NoteInputFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.main.note.NoteViewerFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.main.search.SearchFragment
import model.ExpenseItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** Issue 6: searching the stored expenses from the main screen's search button. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Set only by openSearch; store reads it, so calling store before the launch throws an
     * uninitialized-property error.
     */
    private lateinit var activity: MainActivity

    /** The app's singletons outlive a test in Robolectric's one JVM: the next test starts afresh. */
    @After
    fun tearDown() {
        stopKoin()
        // Closing first and then clearing the held instance means no closed database is carried
        // into the next test.
        DatabaseManager.getInstance()?.close()
        DatabaseManager.setInstance(null)
    }

    private fun store(groupId: Long, title: String, memo: String, minutesAgo: Long) {
        // Age is converted from minutes to milliseconds: 30 gives 1,800,000 ms before now. The
        // same time is used for date, createAt and updateAt.
        val time = Date(System.currentTimeMillis() - minutesAgo * 60_000)
        // Amount is fixed at 1000.0, so rows differ only by group, title, memo and age.
        DatabaseManager.getInstance(activity).noteDao()
            .insertNote(ExpenseItem(groupId = groupId, title = title, memo = memo, amount = 1000.0, date = time, createAt = time, updateAt = time))
    }

    /** Starts the app with three expenses (two mention bread) and opens the search screen. */
    private fun openSearch(): SearchFragment {
        activity = AppHost.launch(AppHost.launcherIntent()) as MainActivity
        // Of these three, "bread" should hit Bakery through its memo and Bread shop through its
        // capitalised title. Bread shop is the newest (10 minutes old against 30), so it must be
        // listed first.
        store(3, "Bakery", "bread and milk", 30)
        store(4, "Noodle bar", "ramen", 20)
        store(3, "Bread shop", "baguette", 10)
        (activity.currentFragment as MainFragment).getBinding()!!.addExpenseButton.performClick()
        // Settles so the click's fragment change has run before currentFragment is read.
        AppHost.settle()
        return activity.currentFragment as SearchFragment
    }

    /** Settles until the condition holds: the app's background work may take a while on a busy machine. */
    private fun settleUntil(condition: () -> Boolean) {
        // Runs at most 20 rounds and returns at the first one where the condition holds. If it
        // never holds, it returns quietly and the caller's assertion reports the failure.
        repeat(20) { AppHost.settle(); if (condition()) return }
    }

    private fun type(search: SearchFragment, text: String) {
        search.getBinding()!!.searchView.binding.searchText.setText(text)
        // Any child counts, and the no-match placeholder is also a child. This wait therefore ends
        // for empty results too.
        settleUntil { search.getBinding()!!.recyclerView.childCount > 0 }
    }

    /**
     * The !! fails when the child is not bound to ExpenseItemBinding, as happens with the empty
     * placeholder.
     */
    private fun row(search: SearchFragment, index: Int) =
        DataBindingUtil.getBinding<ExpenseItemBinding>(search.getBinding()!!.recyclerView.getChildAt(index))!!

    @Test
    fun keywordShowsMatchingExpensesNewestFirstAndClearEmptiesTheField() {
        val search = openSearch()
        type(search, "bread")

        val shown = AppHost.shownTexts(activity)
        // indexOf is -1 for a missing title, which is outside the range. Bread shop must therefore
        // be present and sit before Bakery. The shown list is the failure message.
        assertTrue(shown.toString(), shown.indexOf("Bread shop") in 0 until shown.indexOf("Bakery"))
        assertFalse(shown.contains("Noodle bar"))
        // Exactly the two matches; Noodle bar is left out.
        assertEquals(2, search.getBinding()!!.recyclerView.adapter!!.itemCount)

        search.getBinding()!!.searchView.binding.clearButton.performClick()
        AppHost.settle()
        assertEquals("", search.getBinding()!!.searchView.binding.searchText.text.toString())
        // Clearing leaves an empty list; it does not go back to showing every expense.
        assertEquals(0, search.getBinding()!!.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun noMatchShowsTheEmptyResultTextAndIcon() {
        val search = openSearch()
        type(search, "sushi")

        assertTrue(AppHost.shownTexts(activity).contains(activity.getString(R.string.empty_note_search_result)))
        val placeholder = search.getBinding()!!.recyclerView.getChildAt(0)
        // Looks first at the touchables and the placeholder itself. If none is an ImageView,
        // findImage walks the whole placeholder tree.
        val icons = placeholder.touchables.plus(placeholder).filterIsInstance<ImageView>()
        val icon = (icons.firstOrNull() ?: findImage(placeholder))!!
        // The Robolectric shadow records which resource the drawable came from.
        assertEquals(R.drawable.icon_empty_circle, shadowOf(icon.drawable).createdFromResId)
    }

    /**
     * Depth-first search that returns the first ImageView in child order, or null if the tree has
     * none.
     */
    private fun findImage(view: android.view.View): ImageView? = when (view) {
        is ImageView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findImage(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun resultOpensInViewerAndEditorAndTheSearchComesBackRefreshed() {
        val search = openSearch()
        type(search, "bread")

        // Row 0 is Bread shop, the newest match, whose memo is baguette.
        row(search, 0).expenseView.performClick()
        settleUntil { AppHost.shownTexts(activity).contains("baguette") }
        assertTrue(activity.currentFragment is NoteViewerFragment)
        assertTrue(AppHost.shownTexts(activity).contains("baguette"))
        // Stored while the viewer is open and newest of all. Its title contains "bread", so only a
        // fresh query on return can raise the count to 3.
        store(4, "Cornbread", "", 0)
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil { AppHost.shownTexts(activity).contains("Cornbread") }
        val back = activity.currentFragment as SearchFragment
        assertEquals(3, back.getBinding()!!.recyclerView.adapter!!.itemCount)
        // The keyword survives the round trip through the viewer.
        assertEquals("bread", back.getBinding()!!.searchView.binding.searchText.text.toString())

        // After the refresh, Cornbread (0 minutes old) is row 0, so row 1 is Bread shop again. Its
        // filterButton opens the editor.
        row(back, 1).filterButton.performClick()
        settleUntil { AppHost.shownTexts(activity).contains("Bread shop") }
        assertTrue(activity.currentFragment is NoteInputFragment)
        assertTrue(AppHost.shownTexts(activity).contains("Bread shop"))
        // Back from the editor raises a confirm dialog. Its positive button has to be pressed
        // before the search screen returns.
        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        AppHost.settle()
        assertTrue(activity.currentFragment is SearchFragment)
    }

    @Test
    fun backReturnsToTheMainScreenWhichReloads() {
        val search = openSearch()
        // Stored after the search screen opened, so Espresso appears on the main list only if the
        // main screen reloads on return.
        store(5, "Espresso", "", 0)
        search.requireActivity().onBackPressedDispatcher.onBackPressed()
        settleUntil { AppHost.shownTexts(activity).contains("Espresso") }

        assertTrue(activity.currentFragment is MainFragment)
        assertTrue(AppHost.shownTexts(activity).contains("Espresso"))
    }

    @Test
    fun leavingRightAfterASearchLeavesNoScrollCheckBehind() {
        val search = openSearch()
        // Sets the text directly rather than through type, so the test can leave as soon as
        // results land.
        search.getBinding()!!.searchView.binding.searchText.setText("bread")
        // Polls up to 100 times. While the list is still empty, each pass sleeps 20 ms for the
        // background work and runs the main looper, which is about two seconds at most. Passes
        // after the results arrive do nothing.
        repeat(100) {
            if (search.getBinding()!!.recyclerView.adapter!!.itemCount == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        }
        // Back is pressed straight after the results arrive, with no settling in between.
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil { activity.currentFragment is MainFragment }

        assertTrue(activity.currentFragment is MainFragment)
    }
}
