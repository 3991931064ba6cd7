/*
 * Drives the main screen of MainActivity under Robolectric. Each test launches the app through
 * AppHost and may insert expenses straight into the Room DAOs. It then clicks views in
 * MainFragmentBinding and checks both the adapters' lists and the database. Fragment, binding and
 * database are read through getters on every access, so they follow whichever activity the latest
 * start() launched; a second start() in one test launches anew and reads back only what was
 * stored. AppHost.settle() follows each action that posts work, and tearDown stops Koin and clears
 * the DatabaseManager singleton so the next launch begins fresh.
 */
package com.meldatro.apps.foodexpenseaccountbook

import android.content.Intent
import android.view.KeyEvent
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainFragmentBinding
import app.expense.holder.ExpenseItemViewHolder
import app.expense.holder.GroupViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import com.meldatro.apps.foodexpenseaccountbook.ui.main.search.SearchFragment
import common.utils.AppPrefs
import model.ExpenseItem
import com.meldatro.apps.foodexpenseaccountbook.room.entity.GroupInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import androidx.navigation.fragment.findNavController
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var activity: MainActivity
    /**
     * Read through a getter rather than stored, so after a second start() it refers to the new
     * activity's fragment.
     */
    private val fragment get() = activity.currentFragment as MainFragment
    private val binding get() = fragment.getBinding() as MainFragmentBinding
    /**
     * The same singleton that stopApp closes and clears; the getter fetches it again after each
     * launch.
     */
    private val db get() = DatabaseManager.getInstance(activity)

    /** Starts the app; notes given as (group id, title, amount) are stored first and the screen reloads. */
    private fun start(vararg notes: Triple<Long, String, Double>) {
        activity = AppHost.launch(AppHost.launcherIntent()) as MainActivity
        // Each note's date, createAt and updateAt are the same base time plus i minutes, so later
        // arguments carry later times. For example, start(A, B, C) is listed by the screen as C,
        // B, A.
        notes.forEachIndexed { i, (group, title, amount) ->
            db.noteDao().insertNote(ExpenseItem(groupId = group, title = title, memo = "memo $title", amount = amount,
                categoryIndex = 1, date = Date(1_700_000_000_000L + i * 60_000L), createAt = Date(1_700_000_000_000L + i * 60_000L),
                updateAt = Date(1_700_000_000_000L + i * 60_000L)))
        }
        // The notes are written after launch, directly to the database, so the fragment must
        // reload and its posted work must run before any assertion. With no notes, nothing is
        // reloaded.
        if (notes.isNotEmpty()) {
            fragment.loadGroupsAndNotes()
            AppHost.settle()
        }
    }

    companion object {
        /** Each test starts the app afresh: no Koin left running and no database left open by another test. */
        @JvmStatic
        @BeforeClass
        fun stopApp() {
            // Runs once before the class and again after every test, so each launch starts Koin
            // and the database from nothing.
            stopKoin()
            // The safe call covers the case where no database was opened; clearing the instance
            // keeps the next test from reusing this closed one.
            DatabaseManager.getInstance()?.close()
            DatabaseManager.setInstance(null)
        }
    }

    @After
    fun tearDown() = stopApp()

    private fun groupRow(name: String): GroupViewHolder {
        val list = binding.categoryList
        // Matches on the label the user sees, as mapped by AppPrefs.getDisplayName, so tests can
        // name rows such as "Groceries".
        val position = fragment.groupAdapter.items.indexOfFirst {
            AppPrefs.getDisplayName(activity, (it.data as GroupInfo).name) == name
        }
        // Fails with the missing name instead of passing -1 on to the RecyclerView.
        if (position < 0) throw AssertionError("no row $name")
        // Scrolling and settling first makes the row bound; findViewHolderForAdapterPosition
        // returns null for rows not laid out, which would fail the cast.
        list.scrollToPosition(position)
        AppHost.settle()
        return list.findViewHolderForAdapterPosition(position) as GroupViewHolder
    }

    /**
     * Titles in adapter order, that is, as the list shows them, not as stored.
     */
    private fun noteTitles(): List<String?> =
        fragment.noteAdapter.items.map { (it.data as ExpenseItem).title }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /** Taps the entry at position in the latest dialog's list, once the list is laid out as on a screen. */
    private fun pickListEntry(position: Int) {
        val list = latestDialog().getRecyclerView()
        // Dialog contents get no layout here, so the list is measured and laid out at 500x1000 by
        // hand; without this no view holder exists and the !! fails.
        list.measure(0, 0); list.layout(0, 0, 500, 1000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun clickOk() {
        // Settling after the positive button lets the dialog's callback and any database write
        // finish before the caller asserts.
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick()
        AppHost.settle()
    }

    @Test
    fun selectCategoryShowsItsExpensesAndTotals() {
        // Group 3 is the row labelled Groceries. Its two notes total 12.5 + 2.0 = 14.5 with a
        // count of (2); Pizza in group 4 is left out once Groceries is picked.
        start(Triple(3L, "Rice", 12.5), Triple(3L, "Milk", 2.0), Triple(4L, "Pizza", 20.0))
        // Before any category is picked, all three notes are listed.
        assertEquals(3, noteTitles().size)
        binding.mNavButton.performClick()
        groupRow("Groceries").binding.content.performClick()
        AppHost.settle()

        // Milk was inserted after Rice, so it is listed first.
        assertEquals(listOf("Milk", "Rice"), noteTitles())
        assertEquals("Groceries", binding.titleText.text.toString())
        assertEquals("(2)", binding.totalText.text.toString())
        assertEquals(AppPrefs.formatAmount(14.5), binding.totalAmountText.text.toString())
        // Picking a row also stores the choice through groupDao.
        assertEquals(3L, db.groupDao().getSelectedId())
        assertEquals(android.graphics.Color.parseColor("#4CAF50"), binding.navHeader.backgroundTintList!!.defaultColor)
    }

    @Test
    fun leavingRightAfterPickingACategoryEndsItsLoading() {
        start(Triple(3L, "Rice", 12.5))
        binding.mNavButton.performClick()
        val row = groupRow("Groceries")
        // The category is picked and the screen is left inside withWritesHeld, then settled again
        // once that returns. Whatever the pick left pending therefore runs after MainFragment is
        // no longer in front, and the test requires that nothing was thrown meanwhile.
        val crashes = AppHost.crashesDuring {
            AppHost.withWritesHeld(db) {
                row.binding.content.performClick()
                binding.addExpenseButton.performClick()
                AppHost.settle()
            }
            AppHost.settle()
        }

        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(activity.currentFragment is SearchFragment)
    }

    @Test
    fun addCategoryFromTheDrawerStaysAfterRestart() {
        start()
        // bottomBar opens the add-category dialog; OK stays disabled until the name field has
        // text.
        binding.bottomBar.performClick()
        AppHost.settle()
        val ok = latestDialog().getActionButton(WhichButton.POSITIVE)
        assertFalse(ok.isEnabled)
        latestDialog().findViewById<EditText>(R.id.memo_input).setText("Bakery")
        AppHost.settle()
        assertTrue(ok.isEnabled)
        clickOk()

        assertNotNull(groupRow("Bakery"))
        // Launching again reads from the same database, so the row must come from what was stored,
        // not from the old fragment's list.
        start()
        assertTrue(db.groupDao().getAllGroups().any { it.name == "Bakery" })
        assertNotNull(groupRow("Bakery"))
    }

    @Test
    fun editDeleteAndShareACategoryFromItsRow() {
        start(Triple(5L, "Latte", 4.0))
        // Group 5 is labelled Cafe; the rename is checked both in the DAO and as a row label.
        groupRow("Cafe").binding.editButton.performClick()
        AppHost.settle()
        latestDialog().findViewById<EditText>(R.id.memo_input).setText("Coffee")
        clickOk()
        assertEquals("Coffee", db.groupDao().getGroupById(5L).name)
        assertNotNull(groupRow("Coffee"))

        // Delete asks for confirmation first, so the OK on that dialog removes the group.
        groupRow("Snacks").binding.deleteButton.performClick()
        AppHost.settle()
        clickOk()
        assertTrue(db.groupDao().getAllGroups().none { it.name == "Snacks" })

        groupRow("Coffee").binding.shareButton.performClick()
        // Sharing starts a chooser; nextStartedActivity takes the last intent the activity
        // started.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
    }

    @Test
    fun draggingReordersExpensesAndCategoriesAndTheOrderStays() {
        start(Triple(3L, "A", 1.0), Triple(3L, "B", 2.0), Triple(3L, "C", 3.0))
        // Inserted A, B, C are listed C, B, A, with later times first.
        assertEquals(listOf("C", "B", "A"), noteTitles())
        val notes = binding.expenseList
        // The list is measured 4000 px tall so that all three rows get view holders.
        val tall = android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY)
        notes.measure(android.view.View.MeasureSpec.makeMeasureSpec(notes.width, android.view.View.MeasureSpec.EXACTLY), tall)
        notes.layout(0, 0, notes.width, 4000)
        val first = notes.findViewHolderForAdapterPosition(0) as ExpenseItemViewHolder
        // The adapter's drag callbacks are called directly: a move from position 0 onto 1, then
        // the idle state. C and B swap, giving B, C, A, which the restart below expects to find.
        fragment.noteAdapter.onItemMoved(notes, first, notes.findViewHolderForAdapterPosition(1)!!)
        fragment.noteAdapter.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        AppHost.settle()

        val groups = binding.categoryList
        val cafe = groupRow("Cafe")
        cafe.binding.shareButton.performLongClick()
        // The group drag runs the same way and puts Cafe at position 3.
        fragment.groupAdapter.onItemMoved(groups, cafe, groups.findViewHolderForAdapterPosition(3)!!)
        fragment.groupAdapter.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        AppHost.settle()

        // A fresh launch reloads both lists from the database, so these checks see only the orders
        // that were saved.
        start()
        assertEquals(listOf("B", "C", "A"), noteTitles())
        assertEquals("Cafe", db.groupDao().getAllGroups()[3].name)
    }

    @Test
    fun sortDialogSavesTheSortAndResetClearsTheOrder() {
        start(Triple(3L, "A", 1.0), Triple(3L, "B", 2.0))
        // expenseButton opens the sort dialog. Entry 1 is stored as NOTE_SORT 1, which lists A
        // before B.
        binding.expenseButton.performClick()
        AppHost.settle()
        pickListEntry(1)
        clickOk()
        assertEquals(1, AppPrefs.getInt(activity, "NOTE_SORT", 0))
        assertEquals(listOf("A", "B"), noteTitles())

        // Every sort field is set to 5 so the reset has something to clear; prevButton asks to
        // reset, and OK sets each one back to 0.
        db.noteDao().updateNotes(db.noteDao().getAllNotes().onEach { it.sort = 5 })
        binding.prevButton.performClick()
        AppHost.settle()
        clickOk()
        assertTrue(db.noteDao().getAllNotes().all { it.sort == 0L })
    }

    @Test
    fun shareAllExpensesAsText() {
        start(Triple(3L, "Rice", 12.5))
        // incomeButton shares every expense; the text is read from the intent wrapped in the
        // chooser's EXTRA_INTENT.
        binding.incomeButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text begins with the group's label, the title and the memo on their own lines. The
        // amount, the paymentType entry for categoryIndex 1 and the note's date (base time, since
        // i is 0) formatted with pattern_date_time appear later.
        assertTrue(text.startsWith("Groceries\nRice\nmemo Rice\n"))
        assertTrue(text.contains(AppPrefs.formatAmount(12.5)))
        assertTrue(text.contains(activity.resources.getStringArray(R.array.paymentType)[1]))
        assertTrue(text.contains(AppPrefs.formatDate(1_700_000_000_000L, activity.getString(R.string.pattern_date_time))))
    }

    /**
     * Returns the class name of the fragment a click brings to the front, then pops it so the next
     * call starts from MainFragment again.
     */
    private fun frontScreen(click: () -> Unit): String {
        click()
        AppHost.settle()
        val name = activity.currentFragment!!.javaClass.simpleName
        activity.currentFragment!!.findNavController().popBackStack()
        AppHost.settle()
        return name
    }

    /** Lets the drawer's slide run to its end, as the frames of a phone's screen would. */
    private fun drawerFrames() = repeat(3) {
        // Each round moves the main looper's clock by a second and calls computeScroll, which
        // advances the drawer's slide; three rounds are enough to finish an open or a close.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        binding.drawerLayout.computeScroll()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun screenOpensOtherScreensAndBackClosesTheDrawer() {
        start(Triple(3L, "Rice", 12.5))
        binding.mNavButton.performClick()
        drawerFrames()
        assertTrue(binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START))
        // With the drawer open, back closes it and leaves the activity running.
        activity.onBackPressedDispatcher.onBackPressed()
        drawerFrames()
        assertFalse(binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START))
        assertFalse(activity.isFinishing)
        assertFalse(binding.addButton.isClickable)
        assertEquals("NoteInputFragment", frontScreen { binding.navHeader.performClick() })
        assertEquals("NoteViewerFragment", frontScreen {
            (binding.expenseList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.date_time_text)).performClick()
        })
        assertEquals("SearchFragment", frontScreen { binding.addExpenseButton.performClick() })
        assertEquals("StatisticsFragment", frontScreen { binding.menuButton.performClick() })
        assertTrue(fragment is MainFragment)

        // Settings and remove-ads are separate activities, so their intents are read from the
        // activity's shadow rather than from the fragment.
        binding.settingsButton.performClick()
        assertEquals("SettingActivity", shadowOf(activity).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        binding.filterButton.performClick()
        assertEquals("RemoveAdsActivity", shadowOf(activity).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))

        // With the drawer closed and MainFragment in front, back finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The first expense card's long-press menu, as its entries are listed: View opens the viewer, Delete asks and deletes. */
    @Test
    fun longPressMenuViewsAndDeletesAnExpense() {
        start(Triple(3L, "Rice", 12.5), Triple(3L, "Milk", 2.0))
        // Finds the entry's index by its text in note_options, so the test follows the resource's
        // order instead of fixed positions.
        fun choose(entry: String) {
            binding.expenseList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            pickListEntry(activity.resources.getStringArray(R.array.note_options).indexOf(entry))
            AppHost.settle()
        }
        choose("View")
        assertEquals("NoteViewerFragment", activity.currentFragment!!.javaClass.simpleName)
        // The first card is Milk, the newer note.
        assertTrue(AppHost.shownTexts(activity).contains("Milk"))
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()

        choose("Delete")
        // Delete asks for confirmation; after OK, Milk is gone from both the list and the
        // database.
        clickOk()
        assertEquals(listOf("Rice"), noteTitles())
        assertEquals(listOf("Rice"), db.noteDao().getAllNotes().map { it.title })
    }

    @Test
    fun scrollArrowShowsOnceTheListLeavesTheTopAndTakesItBack() {
        start()
        val arrow = binding.scrollArrow.binding.startLayout
        val list = binding.categoryList
        // Scrolling to the last group leaves the top and shows the arrow's startLayout; clicking
        // the arrow hides it again.
        list.scrollToPosition(fragment.groupAdapter.itemCount - 1)
        AppHost.settle()
        assertEquals(android.view.View.VISIBLE, arrow.visibility)
        binding.scrollArrow.performClick()
        AppHost.settle()
        assertEquals(android.view.View.GONE, arrow.visibility)
    }

    @Test
    fun orderChangedChecksCompareTheLoadedOrder() {
        start(Triple(3L, "A", 1.0), Triple(3L, "B", 2.0))
        // Both checks compare the fragment's current lists with the order it loaded: swapping two
        // entries makes them differ, and swapping back makes the note check false again.
        assertFalse(fragment.isNoteOrderChanged())
        assertFalse(fragment.isGroupOrderChanged())
        java.util.Collections.swap(fragment.noteList!!, 0, 1)
        java.util.Collections.swap(fragment.groupList!!, 2, 3)
        assertTrue(fragment.isNoteOrderChanged())
        assertTrue(fragment.isGroupOrderChanged())
        java.util.Collections.swap(fragment.noteList!!, 0, 1)
        assertFalse(fragment.isNoteOrderChanged())
    }

    @Test
    fun sortTypesOrderByCreatedUpdatedAndTitle() {
        start(Triple(3L, "B", 1.0), Triple(3L, "C", 2.0), Triple(3L, "A", 3.0))
        val dao = db.noteDao()
        // B's updateAt is moved past every other time, so the update-time orders differ from the
        // creation-time ones.
        db.noteDao().updateNotes(db.noteDao().getAllNotes().onEach { if (it.title == "B") it.updateAt = Date(1_800_000_000_000L) })
        // Inserted B, C, A get times t0, t1, t2. Sort 0 is created newest first (A, C, B) and 1 is
        // created oldest first. Sort 2 is updated newest first (B, A, C) and 3 is the reverse.
        // Sort 4 is title descending and 5 is title ascending.
        val orders = (0..5).map { sort -> dao.getNotesInRange(sort, 0).map { it.title } }
        assertEquals(listOf(listOf("A", "C", "B"), listOf("B", "C", "A"), listOf("B", "A", "C"), listOf("C", "A", "B"),
            listOf("C", "B", "A"), listOf("A", "B", "C")), orders)
        // With B's sort field at 9 and the rest at 0, B comes first under sort 5, so the manual
        // sort field ranks before the title.
        db.noteDao().updateNotes(db.noteDao().getAllNotes().onEach { it.sort = if (it.title == "B") 9 else 0 })
        assertEquals("B", dao.getNotesInRange(5, 0)[0].title)
    }

    @Test
    fun totalsSumTheCategoryOrEverythingForAll() {
        start(Triple(3L, "Rice", 12.5), Triple(4L, "Pizza", 20.0), Triple(3L, "Milk", 2.0))
        // getSum(1L) adds every note, 12.5 + 20.0 + 2.0 = 34.5; group 3 adds only Rice and Milk,
        // 14.5.
        assertEquals(34.5, db.noteDao().getSum(1L), 0.0)
        assertEquals(14.5, db.noteDao().getSum(3L), 0.0)
        assertEquals(3, db.groupDao().getTotalMemoCount())
        // No category has been picked, so the header counts all three notes.
        assertEquals("(3)", binding.totalText.text.toString())
    }
}
