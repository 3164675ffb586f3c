/*
 * Robolectric tests that drive push messages through Messaging and then check what follows: a row
 * in AppDB's notification table, a shown system notification with Delete and Details actions, one
 * local broadcast per push, and the newest-first list in NotificationsFragment. push builds the
 * message bundle, hands it to the service and then polls the shadow NotificationManager until a
 * notification with that title appears. The table is emptied before each test. Every MainActivity
 * opened through openMain is recorded so that closeActivities can destroy it after the test.
 */
package notifications

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.allowedapps.NotificationsFragment
import app.strings.StringDecoder
import com.gartevia.New.R
import com.gartevia.New.activities.MainActivity
import com.gartevia.New.data.db.AppDB
import com.gartevia.New.services.Messaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the app's NotificationManager; allNotifications lists what is currently posted, so
     * cancelled notifications drop out of it.
     */
    private val manager = shadowOf(ctx.getSystemService(NotificationManager::class.java))
    private fun dao() = AppDB.getInstance(ctx).notificationDao()
    private fun rows() = runBlocking(Dispatchers.IO) { dao().getAll() }
    /**
     * Matches on EXTRA_TITLE only, so two notifications with the same title both match; push
     * relies on single() to catch that case.
     */
    private fun shown(title: String) = manager.allNotifications.filter { it.extras.getString(NotificationCompat.EXTRA_TITLE) == title }

    @Before
    fun emptyTable() = runBlocking(Dispatchers.IO) { AppDB.getInstance(ctx).clearAllTables() }

    private fun waitFor(cond: () -> Boolean) {
        // Each round advances the main looper clock by 20 ms so delayed posts run, then sleeps 5
        // ms of real time for IO threads; 500 rounds give up to 10 s of looper time before
        // failing.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    /** Hands a message to Messaging as the messaging host does, then waits for its notification. */
    private fun push(title: String, body: String): android.app.Notification {
        val extras = Bundle()
        // The nanoTime suffix gives each call its own message id, so two pushes are never the same
        // message.
        extras.putString("google.message_id", "$title-${System.nanoTime()}")
        extras.putString("gcm.n.e", "1")
        extras.putString("gcm.n.title", title)
        extras.putString("gcm.n.body", body)
        // setupService creates the service, and handleIntent takes the intent as the messaging
        // receiver would deliver it.
        Robolectric.setupService(Messaging::class.java)
            .handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras))
        waitFor { shown(title).isNotEmpty() }
        return shown(title).single()
    }

    private val opened = ArrayList<ActivityController<MainActivity>>()

    /**
     * Whatever intent is passed, including a notification's saved intent, gets the decoded boolean
     * extra, and its controller is kept for closeActivities.
     */
    private fun openMain(intent: Intent = Intent(ctx, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java,
            intent.putExtra(StringDecoder.decode(-5967820768057298067L), true)).setup().also { opened.add(it) }.get()

    /** LocalBroadcastManager outlives a test: a MainActivity left resumed would still take its broadcasts. */
    @After
    fun closeActivities() = opened.forEach { it.pause().stop().destroy() }

    @Test
    fun pushIsStoredShownAndListedNewestFirstThenDeletedOnTheScreen() {
        var broadcasts = 0
        LocalBroadcastManager.getInstance(ctx).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts++ }
        }, IntentFilter(StringDecoder.decode(-5967823555491073171L)))
        push("Old", "first")
        val notification = push("Maintenance", "Servers restart at 2:00")
        assertEquals("push_notif", notification.channelId)
        // Action order matters: the other tests use actions[0] for Delete and actions[1] for
        // Details.
        assertEquals(listOf("Delete", "Details"), notification.actions.map { it.title.toString() })
        waitFor { broadcasts == 2 }
        // Both rows are still unread before any screen shows them.
        assertEquals(2, runBlocking(Dispatchers.IO) { dao().countUnread() })

        val screen = NotificationsFragment()
        openMain().showFragment(screen, false)
        waitFor { screen.isAdded && screen.viewBinding.notifications.adapter?.itemCount == 2 }
        val list = screen.viewBinding.notifications
        // measure(0, 0) is an UNSPECIFIED spec; laying out at 1000x4000 makes the RecyclerView
        // create child views for both rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf(ctx.getString(R.string.new_notification, "Maintenance"), ctx.getString(R.string.new_notification, "Old")), titles)
        // Showing the list marks every shown row read.
        assertEquals(0, runBlocking(Dispatchers.IO) { dao().countUnread() })

        // Child 0 is the newest row, "Maintenance".
        list.getChildAt(0).findViewById<android.view.View>(R.id.delete).performClick()
        waitFor { rows().map { it.title } == listOf("Old") }
        assertEquals(1, list.adapter!!.itemCount)
        // Deleting on the screen also cancels the matching system notification.
        assertTrue(shown("Maintenance").isEmpty())
    }

    @Test
    fun deleteActionRemovesRowAndNotificationDismissOnlyTheNotification() {
        // The older notification's delete action deletes its own row, not the newest one.
        val gone = push("Gone", "deleted")
        val kept = push("Kept", "swiped away")
        val screen = NotificationsFragment()
        openMain().showFragment(screen, false)
        waitFor { screen.isAdded && screen.viewBinding.notifications.adapter?.itemCount == 2 }
        // deleteIntent is what the system sends on a swipe-away; it clears only the notification,
        // and "Kept" is still the remaining row at the end.
        kept.deleteIntent.send()
        waitFor { shown("Kept").isEmpty() }
        gone.actions[0].actionIntent.send()
        waitFor { shown("Gone").isEmpty() && rows().size == 1 }
        assertEquals("Kept", rows().single().title)
        // The open screen reloads on the broadcast that follows the delete.
        waitFor { screen.viewBinding.notifications.adapter?.itemCount == 1 }
    }

    @Test
    fun detailsOpensTheNotificationsScreenAndCancelsTheNotification() {
        val notification = push("Hello", "world")
        // savedIntent is the activity intent inside the Details PendingIntent, so MainActivity
        // starts as a tap on Details would start it.
        val activity = openMain(shadowOf(notification.actions[1].actionIntent).savedIntent)
        waitFor { activity.supportFragmentManager.fragments.any { it is NotificationsFragment && it.isAdded } }
        assertTrue(shown("Hello").isEmpty())
    }
}
