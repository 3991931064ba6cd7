/*
 * Records the last AppCompatActivity created or resumed and forgets it when that activity is
 * destroyed; AppConstants.currentActivity reads it through getCurrentActivity.
 */
package helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/** Keeps the activity that is in front. */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * A weak reference, so a tracked activity can still be garbage collected, after which get
     * returns null.
     */
    private var current: WeakReference<AppCompatActivity>? = null

    fun getCurrentActivity(): AppCompatActivity? = current?.get()

    override fun onActivityResumed(activity: Activity) {
        if (activity is AppCompatActivity) current = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onActivityResumed(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the tracked one, so a background activity
        // finishing does not drop the one in front.
        if (current?.get() === activity) current = null
    }
}
