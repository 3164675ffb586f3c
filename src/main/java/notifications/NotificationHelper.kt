package notifications

import android.app.PendingIntent
import android.os.Build

object NotificationHelper {
    /**
     * Flags for the notification's PendingIntents: the newest extras replace older ones, and from
     * Android 6 on the intent is immutable (required from Android 12 on).
     */
    val pendingIntentFlags: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
}
