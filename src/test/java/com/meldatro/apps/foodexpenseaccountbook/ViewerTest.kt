/*
 * Robolectric tests for the expense viewer, opened by tapping the first row of the main list after
 * Screens.mainWith stores one expense. The viewer's buttons are reached through its binding, and
 * the tests assert what each one does. Clicking mFabButton shares, mBackButton copies, mMenuButton
 * copies and finishes, and mEditButton and mDeleteButton edit and delete. lunchText is the exact
 * text expected from sharing and copying. Screens.tearDown runs before the class, to drop an
 * earlier class's app, and after every test.
 */
package com.meldatro.apps.foodexpenseaccountbook

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.main.note.NoteViewerFragment
import model.ExpenseItem
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    /**
     * The full text: category, memo, title, grouped amount, payment type, and a date with seconds.
     * The screen itself shows the date only to the minute.
     */
    private val lunchText = "Groceries\nLunch\nwith Ann\nAmount : 12,500\nPayment type : Card\nDate : 2024-05-17 12:30:00"

    @After
    fun tearDown() = Screens.tearDown()

    companion object {
        /** A test class before this one may have left its app's database and Koin behind. */
        @BeforeClass @JvmStatic
        fun endEarlierApp() = Screens.tearDown()
    }

    /** Starts the app with item stored and taps its row on the main list. */
    private fun openViewer(item: ExpenseItem): MainActivity {
        val activity = Screens.mainWith(item)
        Screens.click(Screens.row(activity, 0).expenseView)
        return activity
    }

    /**
     * Only valid while the viewer is the current fragment; the cast fails anywhere else.
     */
    private fun viewer(activity: MainActivity) = (activity.currentFragment as NoteViewerFragment).getBinding()!!

    private fun clipboard(activity: MainActivity) =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun viewShowsTheStoredValuesAndPullToRefreshReloads() {
        val activity = openViewer(Screens.lunch())
        val shown = listOf("Groceries", "Lunch", "with Ann", "Amount : 12,500", "Payment type : Card", "Date : 2024-05-17 12:30")
        assertTrue(AppHost.shownTexts(activity).containsAll(shown))
        // Fires the pull-to-refresh listener through reflection. The same values must be present
        // afterwards.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(viewer(activity).mRefreshLayout, "mListener").onRefresh()
        AppHost.settle()
        assertTrue(AppHost.shownTexts(activity).containsAll(shown))
    }

    @Test
    fun shareSendsTheExpenseAsTextOutOfTheApp() {
        val activity = openViewer(Screens.lunch())
        Screens.click(viewer(activity).mFabButton)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser wraps a plain-text send whose extra text is exactly lunchText.
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", lunchText), listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun copyPutsTheTextOnTheClipboardWithItsToast() {
        val activity = openViewer(Screens.lunch())
        Screens.click(viewer(activity).mBackButton)
        assertEquals(lunchText, clipboard(activity))
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast())
        // Copying alone leaves the activity running, unlike mMenuButton.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun copyAndCloseCopiesAndClosesTheApp() {
        val activity = openViewer(Screens.lunch())
        Screens.click(viewer(activity).mMenuButton)
        assertEquals(lunchText, clipboard(activity))
        // The same copy, and the activity is finishing as well.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editOpensTheEditorFilledAndTheViewerShowsTheSavedValues() {
        val activity = openViewer(Screens.lunch())
        Screens.click(viewer(activity).mEditButton)
        val b = Screens.editor(activity).getBinding()!!
        // The memo field is filled with the stored memo before any edit.
        assertEquals("Lunch", b.mMemoInput.text.toString())
        b.mTitleInput.setText("with Bo")
        b.mAmountInput.setText("9000")
        Screens.save(Screens.editor(activity))

        assertTrue(activity.currentFragment is NoteViewerFragment)
        assertTrue(AppHost.shownTexts(activity).containsAll(listOf("with Bo", "Amount : 9,000")))
        // Group 3 still holds exactly one note, and it carries the new title and amount, so the
        // save edited the note rather than adding a second one.
        assertEquals(listOf("with Bo" to 9000.0), Screens.noteDao.getNotesByGroup(3).map { it.memo to it.amount })
    }

    @Test
    fun deleteAfterItsConfirmRemovesTheExpenseFromDatabaseAndMainList() {
        val activity = openViewer(Screens.lunch())
        Screens.click(viewer(activity).mDeleteButton)
        // The confirm dialog must show its question before the positive button is pressed.
        assertTrue(Screens.texts(Screens.dialog().view).contains("Delete this expense?"))
        Screens.press(WhichButton.POSITIVE)

        assertTrue(Screens.noteDao.getNotesByGroup(3).isEmpty())
        assertTrue(activity.currentFragment is MainFragment)
        assertFalse(AppHost.shownTexts(activity).contains("Lunch"))
    }

    @Test
    fun leavingRightAfterTheDeleteConfirmStillDeletes() {
        val activity = openViewer(Screens.lunch())
        Screens.click(viewer(activity).mDeleteButton)
        // The confirm and back press happen inside AppHost.withWritesHeld on the database, and a
        // further settle follows once the block ends. crashesDuring must collect nothing, and the
        // note must be gone by the end.
        val crashes = AppHost.crashesDuring {
            AppHost.withWritesHeld(DatabaseManager.getInstance(activity)) {
                Screens.dialog().getActionButton(WhichButton.POSITIVE).performClick()
                activity.onBackPressedDispatcher.onBackPressed()
                AppHost.settle()
            }
            AppHost.settle()
        }

        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(activity.currentFragment is MainFragment)
        assertTrue(Screens.noteDao.getNotesByGroup(3).isEmpty())
    }

    @Test
    fun backReturnsToTheMainListWhichReloads() {
        val activity = openViewer(Screens.lunch())
        // A second copy of the lunch, titled Tea, is stored while the viewer is open. The main
        // list can show it only if it reloads.
        Screens.noteDao.insertNote(Screens.lunch().apply { title = "Tea" })
        Screens.back(activity)
        assertTrue(activity.currentFragment is MainFragment)
        // Two notes of 12,500 each: the count reads "(2)" and the total reads 25,000.
        assertTrue(AppHost.shownTexts(activity).containsAll(listOf("(2)", "25,000")))
    }

    @Test
    fun missingCategoryFallsBackToTheDefaultCategory() {
        // Group 99 matches no stored group, so the viewer and the copied text both start with the
        // default category name.
        val activity = openViewer(Screens.lunch().apply { groupId = 99 })
        assertTrue(AppHost.shownTexts(activity).contains("General"))
        Screens.click(viewer(activity).mBackButton)
        assertTrue(clipboard(activity).startsWith("General\nLunch\n"))
    }
}
