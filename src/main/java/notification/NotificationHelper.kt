/*
 * Builds and posts notifications on the channel that createChannels sets up. Both show methods end
 * in notify. The image variant loads the URL as a bitmap through Glide: on success it posts with a
 * big-picture style, on failure it posts plain text. notify uses data.timeStamp, cut to Int, as
 * both the PendingIntent request code and the notification id, so a later message with the same
 * value replaces the earlier one. Nothing is posted while the user has notifications turned off.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.data.NotificationData

/** Posts the app's system notifications on its channel. */
class NotificationHelper(private val context: Context) {

    fun showNotification(
        title: String?, message: String?, timeStamp: String?, intent: Intent, priority: Int,
        data: NotificationData
    ) = notify(title, message, intent, priority, data, null)

    /** The notification with the message's picture; without the picture if it can't be loaded. */
    fun showNotificationWithImage(
        title: String?, message: String?, timeStamp: String?, intent: Intent, priority: Int,
        data: NotificationData, imageUrl: String?
    ) {
        // The post happens in Glide's callback, so it arrives after this method has returned.
        Glide.with(context).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                notify(title, message, intent, priority, data, resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = notify(title, message, intent, priority, data, null)

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun notify(
        title: String?, message: String?, intent: Intent, priority: Int, data: NotificationData, image: Bitmap?
    ) {
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code; a mutability flag is required on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            context, data.timeStamp.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Falls back to DEFAULT_CHANNEL, the one channel createChannels creates, when the data
        // names none.
        val builder = NotificationCompat.Builder(context, data.channelId ?: DEFAULT_CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(priority)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        if (image != null) {
            builder.setLargeIcon(image).setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
        }
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            NotificationManagerCompat.from(context).notify(data.timeStamp.toInt(), builder.build())
        }
    }

    companion object {
        const val DEFAULT_CHANNEL = "GENERAL_NOTIFICATION"

        @JvmStatic
        fun createChannels(context: Context) {
            // Notification channels exist only from Android 8 (API 26) on, so older versions skip
            // this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    DEFAULT_CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
                )
                context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            }
        }

        /**
         * True while the process has at least one started activity.
         */
        @JvmStatic
        fun isAppForeground(context: Context): Boolean =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        /** Clears the app's notifications once the app is open. */
        @JvmStatic
        fun update(context: Context) {
            // cancelAll removes every notification this app has posted, not only those from this
            // helper.
            NotificationManagerCompat.from(context).cancelAll()
        }
    }
}
