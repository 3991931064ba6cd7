package startup

import android.app.Application
import constants.AppConstants
import helper.ActivityTracker
import timber.log.Timber

/** Sets up what the whole app uses: the log, the app context and the activity tracker. */
class AppInitializer {
    companion object {
        fun initialize(app: Application) {
            // The check keeps a second call from planting another tree and logging every line
            // twice.
            if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
            AppConstants.context = app
            app.registerActivityLifecycleCallbacks(ActivityTracker)
        }
    }
}
