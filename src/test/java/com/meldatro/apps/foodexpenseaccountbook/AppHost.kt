package com.meldatro.apps.foodexpenseaccountbook

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.time.Duration

/**
 * Plays the phone's part for the app under Robolectric: starts the activity an intent names, starts
 * each activity that one starts, hands results back to callers, and lets the app's main-thread
 * and background work finish.
 */
object AppHost {
    /** The launcher intent of the manifest, as a tap on the app's icon sends it. */
    fun launcherIntent(): Intent {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Fails the test with a NullPointerException if the manifest declares no launcher
        // activity.
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /** Starts the intent's activity and follows the app until it waits for the user. */
    fun launch(intent: Intent): Activity = follow(start(intent))

    /** Follows the activities that top starts or finishes; returns the one left in front. */
    fun follow(first: Activity): Activity {
        // Activities waiting for a result, innermost last, each with the request it sent.
        val callers = ArrayDeque<Pair<Activity, ShadowActivity.IntentForResult>>()
        var top = first
        // At most 20 steps, so an app that keeps starting activities cannot hang the test.
        repeat(20) {
            settle()
            val shadow = shadowOf(top)
            val started = shadow.nextStartedActivityForResult
            // Intents without a component are not started here and end the walk.
            if (started != null && started.intent.component != null) {
                callers.addLast(top to started)
                top = start(started.intent)
            } else if (top.isFinishing && callers.isNotEmpty()) {
                val (caller, request) = callers.removeLast()
                shadowOf(caller).receiveResult(request.intent, shadow.resultCode, shadow.resultIntent)
                top = caller
            } else {
                return top
            }
        }
        return top
    }

    private fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Lets time pass: runs the main thread's queue as its clock moves on, and waits for the app's background work. */
    fun settle() {
        // 15 rounds of 40 ms give 600 ms of main-thread clock and about as much real time for
        // background threads.
        repeat(15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            Thread.sleep(40)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A phone ends the app on an uncaught exception in any of its threads: collects those thrown while block runs. */
    fun crashesDuring(block: () -> Unit): List<Throwable> {
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // The earlier handler is put back even if block throws.
        try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
        return crashes
    }

    /** Runs block while the main thread holds a database transaction: the app's background writes wait for its end, as on a slow disk. */
    fun withWritesHeld(db: androidx.room.RoomDatabase, block: () -> Unit) {
        db.beginTransaction()
        try {
            block()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** The texts of the views that show on the activity's screen, in layout order. */
    fun shownTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // A hidden group hides its children, so the walk stops there.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
