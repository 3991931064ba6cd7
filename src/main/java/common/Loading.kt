/*
 * Shows and removes non-cancellable dialogs that hold only a progress spinner, tracked in a map by
 * tag. Both methods touch the map on the main thread.
 */
package common

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar

/** Progress dialogs, each kept under a tag until it is dismissed. */
object Loading {
    private val dialogs = HashMap<String, Dialog>()

    fun show(activity: Activity, tag: String, style: Int) {
        activity.runOnUiThread {
            // A second show with the same tag dismisses the earlier dialog first, so one tag never
            // leaves two dialogs open.
            dialogs.remove(tag)?.dismiss()
            val dialog = Dialog(activity)
            dialog.setContentView(ProgressBar(activity))
            dialog.setCancelable(false)
            dialog.show()
            dialogs[tag] = dialog
        }
    }

    fun dismiss(tag: String) {
        Handler(Looper.getMainLooper()).post { dialogs.remove(tag)?.dismiss() }
    }
}
