package analytics

import android.content.Context
import android.os.SystemClock
import logging.Logger

/** Logs the app's events, and how long a started event took when it ends. */
object AnalyticsTracker {
    private val started = HashMap<String, Long>()

    /**
     * Each call restarts the timer for name, so a repeated event is timed from its latest call.
     */
    fun logEvent(context: Context?, name: String, value: Int) {
        started[name] = SystemClock.elapsedRealtime()
        Logger.log("event $name : $value")
    }

    fun endEvent(name: String) {
        // An end with no matching start logs nothing.
        val start = started.remove(name) ?: return
        Logger.log("event $name took ${SystemClock.elapsedRealtime() - start} ms")
    }
}
