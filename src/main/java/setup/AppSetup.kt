package setup

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.gartevia.New.R

object AppSetup {

  /** The screen that notifications and restarts lead to, set once when the application starts. */
  @JvmStatic
  var activityClass: Class<*>? = null
    private set

  /** The channel that pushed messages are shown on. */
  @RequiresApi(Build.VERSION_CODES.O)
  @JvmStatic
  fun createChannels(context: Context) {
    val channel = NotificationChannel(
      "push_notif",
      context.getString(R.string.push_channel_name),
      NotificationManager.IMPORTANCE_HIGH
    )
    channel.description = context.getString(R.string.push_channel_description)
    context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
  }

  @JvmStatic
  fun <T> setActivity(application: Application, activity: Class<T>) {
    activityClass = activity
  }
}
