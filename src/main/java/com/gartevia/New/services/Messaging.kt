/*
 * Stores each incoming push message that has a title and body as a row in the app database, on a
 * background coroutine, and may then post a system notification for it. After that it sends a
 * local broadcast so that listeners can reload. Messages without a notification payload, title or
 * body are not stored and only trigger that broadcast. The row id returned by the insert is used
 * as the notification id and as the request code of the notification's delete, dismiss and details
 * intents, which ties every later action back to that stored row.
 */
package com.gartevia.New.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.gartevia.New.R
import com.gartevia.New.activities.MainActivity
import com.gartevia.New.data.db.AppDB
import com.gartevia.New.data.models.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.strings.StringDecoder
import notifications.NotificationHelper
import prefs.AppPrefs
import timber.log.Timber

class Messaging : FirebaseMessagingService() {
    /**
     * The database work runs in a coroutine on Dispatchers.Default, so this method returns before
     * the row is stored or shown.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        if (notification != null && notification.title != null && notification.body != null) {
            CoroutineScope(Dispatchers.Default).launch {
                val dao = AppDB.getInstance(this@Messaging).notificationDao()
                val notifModel = Notification()
                notifModel.title = notification.title
                notifModel.body = notification.body
                notifModel.receiveTime = System.currentTimeMillis()
                // The inserted row's id drives everything below: if the id is 42, the notification
                // is posted as 42 and its action intents use request code 42.
                val id = dao.insert(notifModel)

                // The settings screen's switch (AppPrefs.showPush) turns the system notification off;
                // the row is stored either way.
                if (AppPrefs.showPush()) show(
                    context = this@Messaging,
                    notifId = id,
                    title = notification.title!!,
                    body = notification.body!!
                )
                Timber.d("Notification received. id=$id")
                // Sent once the row is stored, so a screen that reloads on it lists the new row.
                LocalBroadcastManager.getInstance(this@Messaging).sendBroadcast(Intent(StringDecoder.decode(-5967823555491073171L)))
            }
        } else {
            // This broadcast goes out for every message; the ones skipped above send it at once.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(StringDecoder.decode(-5967823555491073171L)))
        }
    }

    /**
     * The token is only logged here and is not stored or sent anywhere.
     */
    override fun onNewToken(token: String) {
        Timber.d("Token changed")
    }

    private fun show(context: Context, notifId: Long, title: String, body: String) {
        // On Android 8 and later, the "push_notif" channel must already exist, or the notification
        // is not shown.
        val builder = NotificationCompat.Builder(context, "push_notif")

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(6)

        // delete action
        val delString = context.getString(R.string.delete)
        // Delete and dismiss both go to NotificationActionBroadcast and carry notif_id; the
        // receiver tells them apart only by action.
        val delIntent = Intent(context, NotificationActionBroadcast::class.java).apply {
            putExtra("notif_id", notifId)
            action = "delete_notification_action"
        }
        // Extras are not part of a PendingIntent's identity, so each notification's actions use its
        // row id as request code, and each keeps the notif_id it was given.
        val delPendingIntent = PendingIntent.getBroadcast(context, notifId.toInt(), delIntent, NotificationHelper.pendingIntentFlags)
        val delAction = NotificationCompat.Action.Builder(null, delString, delPendingIntent).build()

        // dismiss intent
        val dismIntent = Intent(context, NotificationActionBroadcast::class.java).apply {
            putExtra("notif_id", notifId)
            action = "dismiss_notification_action"
        }
        // This uses the same request code as the delete intent, but the action is part of a
        // PendingIntent's identity, so neither replaces the other.
        val dismPendingIntent = PendingIntent.getBroadcast(context, notifId.toInt(), dismIntent, NotificationHelper.pendingIntentFlags)

        // details action
        val detailsString = context.getString(R.string.details)
        val detailsIntent = Intent(context, MainActivity::class.java).apply {
            putExtra(StringDecoder.decode(-5967820467409587347L), notifId)
            action = StringDecoder.decode(-5967820377215274131L)
            // These flags clear the existing task, so MainActivity starts as a fresh root.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // getActivity and getBroadcast intents are kept apart, so reusing the same request code
        // here does not clash with the two above.
        val detailsPendingIntent = PendingIntent.getActivity(context, notifId.toInt(), detailsIntent, NotificationHelper.pendingIntentFlags)
        val detailsAction = NotificationCompat.Action.Builder(null, detailsString, detailsPendingIntent).build()

        builder.apply {
            priority = NotificationCompat.PRIORITY_MAX
            setWhen(0L)
            setContentTitle(title)
            setContentText(body)
            setSmallIcon(R.mipmap.ic_launcher)
            // With auto-cancel set, tapping the notification body removes it; swiping it away
            // fires the dismiss intent instead.
            setAutoCancel(true)
            setOngoing(false)
            setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            addAction(delAction)
            addAction(detailsAction)
            // Request code 0 and a plain intent make every notification share this PendingIntent,
            // which opens MainActivity without any notification id.
            setContentIntent(PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), NotificationHelper.pendingIntentFlags))
            setDeleteIntent(dismPendingIntent)
        }

        // Each message gets a new row id, so a later notification appears alongside earlier ones
        // rather than replacing them.
        notificationManager.notify(notifId.toInt(), builder.build())
    }
}
