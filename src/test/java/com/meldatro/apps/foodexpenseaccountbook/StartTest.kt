/*
 * Robolectric tests for app start. One checks the categories and empty main screen seen on a first
 * launch. The other checks that DatabaseManager.getDatabase hands out a single instance when
 * several threads ask at the same moment. After each test, TestProcess.end drops Koin and the
 * database singleton so the next one starts cold.
 */
package com.meldatro.apps.foodexpenseaccountbook

import com.meldatro.apps.foodexpenseaccountbook.room.database.DatabaseManager
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun endProcess() = TestProcess.end()

    @Test
    fun firstLaunchShowsMainScreenWithBundledCategories() {
        val activity = AppHost.launch(AppHost.launcherIntent()) as MainActivity
        val fragment = activity.currentFragment as MainFragment
        val binding = fragment.getBinding()!!

        val names = DatabaseManager.getInstance(activity).groupDao().getAllGroups().map { it.name }
        // The first two groups are stored as resource-like keys, not translated labels. The other
        // five are plain names, seven groups in total.
        assertEquals(listOf("text_for_entire", "text_for_default_category", "Groceries", "Dining out", "Cafe", "Snacks", "Delivery"), names)
        assertEquals(names.size, binding.categoryList.adapter!!.itemCount)
        // With the "All" title and an empty note list, the main screen starts out showing every
        // category.
        assertEquals("All", binding.titleText.text.toString())
        assertTrue(AppHost.shownTexts(activity).contains(activity.getString(R.string.empty_note)))
    }

    @Test
    fun databaseOpenedFromSeveralThreadsAtOnceIsOneDatabase() {
        // Ends any earlier app first, so the four threads race to create the database rather than
        // reuse one.
        TestProcess.end()
        val app = RuntimeEnvironment.getApplication()
        val go = CountDownLatch(1)
        val pool = Executors.newFixedThreadPool(4)
        // All four tasks block on the latch, so their getDatabase calls start together once it
        // opens.
        val opened = (1..4).map { pool.submit<DatabaseManager> { go.await(); DatabaseManager.getDatabase(app) } }
        go.countDown()
        // Collapsing the four results into a set leaves one element only if every thread received
        // the same instance.
        assertEquals(1, opened.map { it.get() }.toSet().size)
        pool.shutdown()
    }
}
