/*
 * Tests the messaging service and MainActivity's handling of pushes under Robolectric. receive()
 * builds a topic RemoteMessage from a Bundle, passes it to a freshly created
 * FireBaseMessagingService and settles the looper. The process lifecycle state set beforehand
 * picks the path: in CREATED a notification is posted on GENERAL_NOTIFICATION that opens
 * SplashActivity, and in RESUMED a dialog is shown instead. Other tests cover the
 * NOTIFICATION_IS_ENABLE switch, saving a new token, creating the channel and clearing
 * notifications on launch, and the POST_NOTIFICATIONS request. Each test ends with
 * TestProcess.end().
 */
package com.meldatro.apps.foodexpenseaccountbook

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.RemoteMessage
import com.meldatro.apps.foodexpenseaccountbook.data.NotificationData
import com.meldatro.apps.foodexpenseaccountbook.services.fcm.FireBaseMessagingService
import com.meldatro.apps.foodexpenseaccountbook.ui.main.main.MainActivity
import com.meldatro.apps.foodexpenseaccountbook.ui.splash.SplashActivity
import common.utils.AppPrefs
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Push messages through the service the manifest declares, and MainActivity's part (issue 11). */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Read on each access, so it is always the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun endProcess() {
        TestProcess.end()
    }

    companion object {
        /** Tests run before this class may have left their process behind. */
        @JvmStatic
        @BeforeClass
        fun endEarlierProcess() = TestProcess.end()
    }

    /** Robolectric installs no content providers, so the process lifecycle is moved here. */
    private fun processIn(state: Lifecycle.State) {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = state
    }

    private fun receive(vararg data: Pair<String, String>) {
        // "from" marks the message as coming from a topic; every other pair is read back as
        // message data, such as title or message, and all values are strings.
        val bundle = Bundle().apply { putString("from", "/topics/notice"); data.forEach { putString(it.first, it.second) } }
        // create() runs the service's onCreate before the message is delivered.
        Robolectric.buildService(FireBaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        AppHost.settle()
    }

    @Test
    fun messageInTheBackgroundPostsANotificationThatOpensSplash() {
        AppHost.launch(AppHost.launcherIntent())
        processIn(Lifecycle.State.CREATED)
        receive("title" to "Budget", "message" to "You spent 80% of this month's budget", "timeStamp" to "42")

        val notification = notifications.allNotifications.single()
        assertEquals("GENERAL_NOTIFICATION", notification.channelId)
        assertEquals("Budget", notification.extras.getString("android.title"))
        assertEquals("You spent 80% of this month's budget", notification.extras.getString("android.text"))
        // The saved intent carries the message as a NotificationData parcelable under
        // "notification".
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("Budget", (intent.getParcelableExtra<NotificationData>("notification"))!!.title)
    }

    @Test
    fun messageInTheForegroundReachesMainActivitysReceiver() {
        AppHost.launch(AppHost.launcherIntent()) as MainActivity
        processIn(Lifecycle.State.RESUMED)
        receive("title" to "Notice", "message" to "New categories are available")

        // In the foreground nothing is posted; the message appears as a showing dialog whose texts
        // include the title and the message.
        assertTrue(notifications.allNotifications.isEmpty())
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Notice", "New categories are available")))
    }

    @Test
    fun noNotificationWhenNotificationsAreDisabled() {
        AppHost.launch(AppHost.launcherIntent())
        // 0 in NOTIFICATION_IS_ENABLE turns posting off even while the app is in the background.
        AppPrefs.putInt(app, "NOTIFICATION_IS_ENABLE", 0)
        processIn(Lifecycle.State.CREATED)
        receive("title" to "Budget", "message" to "Over budget")
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun newTokenIsSaved() {
        Robolectric.buildService(FireBaseMessagingService::class.java).create().get().onNewToken("token-1")
        assertEquals("token-1", AppPrefs.getString(app, "PUSH_TOKEN", ""))
    }

    @Test
    fun startCreatesTheChannelAndResumeClearsTheNotifications() {
        // No activity has been launched yet, so receiving in the background must create the
        // channel itself; the launch afterwards clears the posted notification.
        processIn(Lifecycle.State.CREATED)
        receive("title" to "Budget", "message" to "Over budget")
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("GENERAL_NOTIFICATION"))
        assertEquals(1, notifications.allNotifications.size)
        AppHost.launch(AppHost.launcherIntent())
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun deniedNotificationPermissionIsAskedFor() {
        val main = AppHost.launch(AppHost.launcherIntent())
        // POST_NOTIFICATIONS is not granted at first, so the launch requests it, and the request
        // must hold only that permission.
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun grantedNotificationPermissionIsNotAskedAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = AppHost.launch(AppHost.launcherIntent())
        // Once the permission is granted, no request is made, so the shadow records none.
        assertNull(shadowOf(main).lastRequestedPermission)
    }

    /**
     * Collects the text of every TextView under view, depth-first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
