/*
 * Receives Firebase Cloud Messaging traffic for the app. onMessageReceived turns the message's
 * data map into a NotificationData through a JSON round trip, stamps the sender, and passes it to
 * handleNotification. If the app is in the foreground, the data goes out as a local broadcast.
 * Otherwise, unless the user has turned push alarms off, it is attached to an Intent for
 * SplashActivity and shown as a system notification, with an image when a photo URL is present.
 * onNewToken stores each new token and subscribes the device to two topics.
 */
package com.meldatro.apps.foodexpenseaccountbook.services.fcm

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import com.meldatro.apps.foodexpenseaccountbook.R
import com.meldatro.apps.foodexpenseaccountbook.data.NotificationData
import com.meldatro.apps.foodexpenseaccountbook.ui.splash.SplashActivity
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import common.utils.AppPrefs
import logging.Logger
import util.ValueChecks
import notification.NotificationHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class FireBaseMessagingService : FirebaseMessagingService() {
    /**
     * A new helper is created on every show call; the field only keeps the most recent one.
     */
    private var notificationHelper: NotificationHelper? = null

    /**
     * Reads the NotificationData back from the intent's "notification" extra, so the caller must
     * put that extra in before calling.
     */
    private fun showNotification(
        context: Context,
        title: String?,
        message: String?,
        timeStamp: String?,
        intent: Intent
    ) {
        notificationHelper = NotificationHelper(context)
        val notificationData: NotificationData? =
            intent.getParcelableExtra<Parcelable>("notification") as NotificationData?
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationHelper!!.showNotification(
            title,
            message,
            timeStamp,
            intent,
            notificationData!!.priority,
            notificationData
        )
    }

    /**
     * Works like showNotification but passes imageUrl on to the helper; the same extra must
     * already be on the intent.
     */
    private fun showNotificationWithImage(
        context: Context,
        title: String?,
        message: String?,
        timeStamp: String?,
        intent: Intent,
        imageUrl: String
    ) {
        notificationHelper = NotificationHelper(context)
        val notificationData: NotificationData? =
            intent.getParcelableExtra<Parcelable>("notification") as NotificationData?
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationHelper!!.showNotificationWithImage(
            title, message, timeStamp, intent, notificationData!!.priority, notificationData,
            imageUrl
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val from = remoteMessage.from
        Logger.log("From: $from")
        if (ValueChecks.isNull(remoteMessage)) {
            Logger.log("remoteMessage == null")
            return
        }

        // Only data payloads are handled here; a message with an empty data map is logged and then
        // ignored.
        if (remoteMessage.data.size > 0) {
            try {
                // FCM data values are all strings, so the map is written out as a JSON object and
                // read back so that Jackson binds each key to the matching NotificationData
                // property.
                val mapper = ObjectMapper()
                mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true)
                val dataJson: String = mapper.writeValueAsString(remoteMessage.data)
                Logger.log("Message Data $dataJson")
                val data = mapper.readValue(
                    dataJson,
                    NotificationData::class.java
                )
                if (data != null) {
                    data.from = from
                    handleNotification(remoteMessage, data)
                }
            } catch (e: Exception) {
                // Any exception during conversion or handling is logged, and that message is
                // dropped.
                Logger.error(e, "notification data json parsing")
            }
        }
    }

    /**
     * Called when FCM issues or refreshes the token; the token is saved first, then handed on,
     * then the two topic subscriptions are requested.
     */
    override fun onNewToken(token: String) {
        Logger.log("Refreshed token: $token")
        saveToken(token)
        sendRegistrationToServer(token)

        FirebaseMessaging.getInstance().subscribeToTopic("notice")
        FirebaseMessaging.getInstance().subscribeToTopic("notice_android")
    }

    private fun handleNotification(remoteMessage: RemoteMessage, data: NotificationData) {
        // The title falls back to the app name when the payload's title is null or empty.
        var title = applicationContext.getString(R.string.app_name)
        if (!ValueChecks.isNullOrEmpty(data.title)) {
            title = data.title!!
            Logger.log("타이틀 : $title")
        }
        val message = data.message
        val intent = Intent(applicationContext, SplashActivity::class.java)
        // While the app is in the foreground, priority is forced to 0 and the data goes out as a
        // local broadcast to MainActivity's receiver instead of a notification.
        if (NotificationHelper.isAppForeground(applicationContext)) {
            Logger.log("app is in foreground")
            data.priority = 0
            broadcastNotification(data)
            return
        }
        Logger.log("app is in background")
        // The default of 1 means alarms are on until the preference is written; only a stored 0
        // suppresses the notification.
        val isEnableFcmAlarm: Int =
            AppPrefs.getInt(applicationContext, "NOTIFICATION_IS_ENABLE", 1)
        if (isEnableFcmAlarm == 0) {
            //FCM 알람을 꺼놓은 상태
            Logger.log("설정에 알림 설정에 따라 알람 유무 : " + AppPrefs.getInt(applicationContext, "NOTIFICATION_IS_ENABLE", 1))
            return
        }
        // This extra must be in place before either show method runs, since both read it back from
        // the intent.
        intent.putExtra("notification", data as Parcelable)
        // A null or empty photoUrl gives a plain notification; any other value goes to the image
        // variant.
        if (TextUtils.isEmpty(data.photoUrl)) {
            showNotification(
                applicationContext,
                title,
                message,
                data.timeStamp.toString(),
                intent
            )
        } else {
            showNotificationWithImage(
                applicationContext, title, message, data.timeStamp
                    .toString(), intent, data.photoUrl!!
            )
        }
        Logger.log("\n[FCM JSON DATA START]\n$data\n[FCM JSON DATA END]\n")
    }

    private fun broadcastNotification(data: NotificationData) {
        // The action string must match the receiver's filter; LocalBroadcastManager delivers only
        // inside this process.
        val intent = Intent("com.meldatro.apps.foodexpenseaccountbook.NOTIFICATION_RECEIVER")
        intent.putExtra("notification", data as Parcelable)
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(intent)
    }

    private fun saveToken(token: String) {
        // The token is kept under the PUSH_TOKEN preference key, replacing any earlier value.
        AppPrefs.putString(applicationContext, "PUSH_TOKEN", token)
    }

    private fun sendRegistrationToServer(token: String) {
        // Only logs the token; this method sends no network request.
        Logger.log("sendRegistrationToServer : $token")
    }

}
