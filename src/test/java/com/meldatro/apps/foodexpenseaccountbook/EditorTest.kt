/*
 * Screens drives the editor through the views a user touches and reads results through Room's DAO.
 * EditorTest checks adding, editing, the exit dialog and shared text. Each Screens action settles
 * the app afterwards, so assertions see finished work. Screens.tearDown runs before the class and
 * after each test, since the database handle and Koin outlive an activity in the shared JVM. By
 * what fill does with the views: mMemoInput takes the title and mTitleInput the memo. mTimeAction
 * opens the date picker, mDateAction opens the payment list, and mTimeLayout holds the category
 * dropdown.
 */
package com.meldatro.apps.foodexpenseaccountbook

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.ExpenseItemBinding
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.main.note.NoteInputFragment
import model.ExpenseItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

/** Drives the expense editor and viewer screens from the app's start, as a user does. */
object Screens {
    /**
     * Read on each use, so it follows whatever instance DatabaseManager returns at that moment.
     */
    val noteDao get() = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).noteDao()

    /** Ends what one test's app leaves in the shared JVM: its database handle and Koin. */
    fun tearDown() {
        // Close first, then drop the reference, so no open handle is left unreachable.
        DatabaseManager.getInstance()?.close()
        DatabaseManager.setInstance(null)
        // Koin refuses a second start while one runs, so the next test's app needs it stopped.
        GlobalContext.stopKoin()
    }

    fun main(): MainActivity = AppHost.launch(AppHost.launcherIntent()) as MainActivity

    /** Stores an expense before the app starts, then starts it. */
    fun mainWith(item: ExpenseItem): MainActivity {
        // Inserted before launch so the main list shows it from its first load.
        noteDao.insertNote(item)
        return main()
    }

    /**
     * Calendar months are zero-based: 4 is May, so this is 17 May 2024, 12:30:00, and the
     * milliseconds keep their current value.
     */
    fun lunch() = ExpenseItem(groupId = 3, title = "Lunch", memo = "with Ann", amount = 12500.0, categoryIndex = 1, color = "#FF8800",
        date = Calendar.getInstance().apply { set(2024, 4, 17, 12, 30, 0) }.time)

    fun editor(activity: MainActivity) = activity.currentFragment as NoteInputFragment

    /**
     * The latest dialog Robolectric saw; the caller must just have opened a MaterialDialog or the
     * cast fails.
     */
    fun dialog(): MaterialDialog = ShadowDialog.getLatestDialog() as MaterialDialog

    /**
     * Collects every TextView's text depth-first, hidden and blank ones included, unlike
     * AppHost.shownTexts.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun press(button: WhichButton) {
        dialog().getActionButton(button).performClick()
        AppHost.settle()
    }

    fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
    }

    fun click(view: View) {
        view.performClick()
        AppHost.settle()
    }

    /** The row of the main list at position. */
    fun row(activity: MainActivity, position: Int): ExpenseItemBinding {
        val list = (activity.currentFragment as MainFragment).getBinding()!!.expenseList
        // The row must be attached: findViewHolderForAdapterPosition gives null otherwise, and the
        // !! then throws.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    fun save(editor: NoteInputFragment) = click(editor.getBinding()!!.mSaveButton)

    /** Fills the editor's fields through its views and dialogs. */
    fun fill(editor: NoteInputFragment, title: String, memo: String, amount: String, date: Calendar, payment: Int, category: Int) {
        val b = editor.getBinding()!!
        // The title goes in mMemoInput and the memo in mTitleInput; the stored title and memo
        // checks depend on this.
        b.mMemoInput.setText(title)
        b.mTitleInput.setText(memo)
        b.mAmountInput.setText(amount)
        click(b.mTimeAction)
        (dialog().getCustomView() as DatePicker).setDate(date, true)
        // Positive confirms the picked date into the form.
        press(WhichButton.POSITIVE)
        click(b.mDateAction)
        val list = dialog().getRecyclerView()
        // The dialog's list has no size until it is measured and laid out by hand, and rows that
        // are not laid out have no view holders to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        click(list.findViewHolderForAdapterPosition(payment)!!.itemView)
        press(WhichButton.POSITIVE)
        val spinner = b.mTimeLayout.editText as AutoCompleteTextView
        spinner.showDropDown()
        // The popup is private to AutoCompleteTextView, so reflection reads mPopup to reach its
        // ListView.
        val popup: ListPopupWindow = ReflectionHelpers.getField(spinner, "mPopup")
        // performItemClick on a freshly built row view fires the item-click listener as a tap on
        // that category would.
        popup.listView!!.let { it.performItemClick(it.adapter.getView(category, null, it), category, 0) }
        AppHost.settle()
    }
}

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    @After
    fun tearDown() = Screens.tearDown()

    companion object {
        /** A test class before this one may have left its app's database and Koin behind. */
        @BeforeClass @JvmStatic
        fun endEarlierApp() = Screens.tearDown()
    }

    @Test
    fun addExpenseStoresItWithItsJsonAndTheMainListShowsIt() {
        val activity = Screens.main()
        (activity.currentFragment as MainFragment).getBinding()!!.navHeader.performClick()
        AppHost.settle()
        // "12,500" is typed with a grouping comma and stored as 12500.0; payment position 1 is
        // stored as categoryIndex 1.
        Screens.fill(Screens.editor(activity), "Lunch", "with Ann", "12,500", Calendar.getInstance().apply { set(2024, 4, 17) }, 1, 2)
        Screens.save(Screens.editor(activity))

        val note = Screens.noteDao.getNotesByGroup(3).single()
        assertEquals(listOf("Lunch", "with Ann", 12500.0, 1, "{}"), listOf(note.title, note.memo, note.amount, note.categoryIndex, note.resultJson))
        // Only the day is checked, because the picker got a Calendar that kept the current time of
        // day.
        assertEquals("2024-05-17", SimpleDateFormat("yyyy-MM-dd").format(note.date!!))
        assertTrue(activity.currentFragment is MainFragment)
        val texts = AppHost.shownTexts(activity)
        // The list shows the amount with its grouping comma restored.
        assertTrue(texts.containsAll(listOf("12,500", "Groceries", "Lunch", "Payment type : Card")))
    }

    @Test
    fun editFromTheMainListUpdatesTheExpenseInPlace() {
        val activity = Screens.mainWith(Screens.lunch())
        // filterButton opens that row's expense in the editor, as the prefilled fields below show.
        Screens.click(Screens.row(activity, 0).filterButton)
        val b = Screens.editor(activity).getBinding()!!
        // Amount 12500.0 shows as "12,500", and mDateAction shows "Card" for categoryIndex 1.
        assertEquals(listOf("Lunch", "with Ann", "12,500", "Card"),
            listOf(b.mMemoInput.text.toString(), b.mTitleInput.text.toString(), b.mAmountInput.text.toString(), b.mDateAction.text.toString()))
        b.mMemoInput.setText("Dinner")
        b.mAmountInput.setText("9000")
        Screens.save(Screens.editor(activity))

        val notes = Screens.noteDao.getNotesByGroup(3)
        // A single row with the new values means the save updated the existing expense instead of
        // adding a second.
        assertEquals(listOf("Dinner" to 9000.0), notes.map { it.title to it.amount })
        assertTrue(activity.currentFragment is MainFragment)
        assertTrue(AppHost.shownTexts(activity).containsAll(listOf("Dinner", "9,000")))
    }

    @Test
    fun clearFormThenLeaveThroughSaveWithEmptyMemoStoresNothing() {
        val activity = Screens.main()
        (activity.currentFragment as MainFragment).getBinding()!!.navHeader.performClick()
        AppHost.settle()
        val b = Screens.editor(activity).getBinding()!!
        b.mMemoInput.setText("Lunch")
        b.mAmountInput.setText("500")
        // mSaveContainer empties the form rather than saving, as the cleared fields show.
        Screens.click(b.mSaveContainer)
        assertEquals(listOf("", "", ""), listOf(b.mMemoInput.text.toString(), b.mTitleInput.text.toString(), b.mAmountInput.text.toString()))

        Screens.back(activity)
        // With an empty memo, NEUTRAL in the exit dialog leaves without storing anything.
        Screens.press(WhichButton.NEUTRAL)
        assertTrue(activity.currentFragment is MainFragment)
        assertTrue(Screens.noteDao.getNotesInRange(0, 0).isEmpty())
    }

    @Test
    fun exitDialogSaveStoresTheExpenseWhenTheMemoHasText() {
        val activity = Screens.main()
        (activity.currentFragment as MainFragment).getBinding()!!.navHeader.performClick()
        AppHost.settle()
        // Text only in mMemoInput, the field fill uses for the title, is enough for the exit
        // dialog to save.
        Screens.editor(activity).getBinding()!!.mMemoInput.setText("Snack")
        Screens.back(activity)
        Screens.press(WhichButton.NEUTRAL)
        assertTrue(activity.currentFragment is MainFragment)
        assertEquals(listOf("Snack"), Screens.noteDao.getNotesInRange(0, 0).map { it.title })
    }

    @Test
    fun sharedTextOpensTheEditorPrefilledAndSavesUnderTheDefaultCategory() {
        val intent = AppHost.launcherIntent().setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Bakery 3,200")
        val activity = AppHost.launch(intent) as MainActivity
        // Advances the main looper 300 ms before the usual settle, so work posted with a delay up
        // to that runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppHost.settle()
        val b = Screens.editor(activity).getBinding()!!
        // The shared text fills mTitleInput, which the save stores as memo.
        assertEquals("Bakery 3,200", b.mTitleInput.text.toString())
        // "General" is what the category dropdown shows when none has been picked.
        assertEquals("General", b.mTimeLayout.editText!!.text.toString())
        Screens.save(Screens.editor(activity))

        // Shared-text saves land in group 2, while adds from the main screen land in group 3.
        val note = Screens.noteDao.getNotesByGroup(2).single()
        assertEquals("Bakery 3,200", note.memo)
        // After saving, the editor is gone, whatever screen has replaced it.
        assertFalse(activity.currentFragment is NoteInputFragment)
    }
}
