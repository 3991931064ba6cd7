/*
 * Turns a broadcast carrying NotificationData under the extra "notification" into an alert dialog
 * on the current activity. The app name is the title when the data has none.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.data.NotificationData
import constants.AppConstants

/** Shows a push message that arrives while the app is open, over the activity in front. */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra ends the broadcast silently.
        val data = intent.getParcelableExtra<Parcelable>("notification") as NotificationData? ?: return
        // With no activity in front there is nowhere to show the dialog, so the message is
        // dropped.
        val activity = AppConstants.currentActivity() ?: return
        AlertDialog.Builder(activity)
            .setTitle(if (data.title.isNullOrEmpty()) activity.getString(R.string.app_name) else data.title)
            .setMessage(data.message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
