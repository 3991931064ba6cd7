package constants

import android.app.Activity
import android.content.Context
import helper.ActivityTracker

/** App-wide state: the application context, the activity in front and the chosen language. */
object AppConstants {
    /**
     * Stays null until setup runs. Until then, language reads "" and writes are dropped.
     */
    @JvmStatic
    var context: Context? = null

    private const val PREFS = "app_constants"

    /** The app's language code ("" follows the system); kept across starts. */
    @JvmStatic
    var language: String
        get() = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString("language", "") ?: ""
        set(value) {
            // commit writes synchronously, so a read right after it sees the new value.
            context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putString("language", value)?.commit()
        }

    fun setup(activity: Activity) {
        // Stores the application context, so no activity is held after it closes.
        context = activity.applicationContext
    }

    @JvmStatic
    fun currentActivity(): Activity? = ActivityTracker.getCurrentActivity()

    fun getFooterText(): String? = context?.let { it.applicationInfo.loadLabel(it.packageManager).toString() }
}
