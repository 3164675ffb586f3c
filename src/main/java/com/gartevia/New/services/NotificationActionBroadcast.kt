package com.gartevia.New.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.strings.StringDecoder
import com.gartevia.New.data.db.AppDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The actions of a push notification (Messaging): "delete_notification_action" removes the stored
 * row and the shown notification, then tells open screens to reload; "dismiss_notification_action"
 * (the notification was swiped away) only removes the notification and keeps the row. Both carry the
 * row id as "notif_id".
 */
class NotificationActionBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra("notif_id", -1L)
        if (id == -1L) return
        when (intent.action) {
            "delete_notification_action" -> {
                NotificationManagerCompat.from(context).cancel(id.toInt())
                val pending: PendingResult? = goAsync()
                val appContext = context.applicationContext
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        AppDB.getInstance(appContext).notificationDao().deleteById(id)
                        // As Messaging does after an insert, so an open screen reloads its list.
                        LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent(StringDecoder.decode(-5967823555491073171L)))
                    } finally {
                        pending?.finish()
                    }
                }
            }
            "dismiss_notification_action" -> NotificationManagerCompat.from(context).cancel(id.toInt())
        }
    }
}
