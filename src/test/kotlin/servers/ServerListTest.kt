/*
 * Robolectric tests of the server list screen and ServerAdapter, using StubApiServer on loopback.
 * openList clears the stored servers, points AppPrefs' API base URL at a port and shows
 * ServerListFragment. Loads and pings run on background coroutines that post UI work to the main
 * looper, so waitUntil idles that looper and polls within a 15-second wall-clock limit. Other
 * tests build ServerAdapter directly: one checks how each ping and free-time case is drawn, and
 * one checks that updateServerInfo measures real TCP connects and stores them in AppDB. Several
 * rows read the premium flag, so it is reset after each test.
 */
package servers

import adapters.ServerAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import apiserver.StubApiServer
import app.allowedapps.ConnectFragment
import app.allowedapps.ServerListFragment
import app.strings.StringDecoder
import com.gartevia.New.R
import com.gartevia.New.activities.MainActivity
import com.gartevia.New.data.db.AppDB
import com.gartevia.New.data.models.Server
import databinding.ServerItemBinding
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import prefs.AppSession

@RunWith(RobolectricTestRunner::class)
class ServerListTest {
  private val app = RuntimeEnvironment.getApplication()

  @After
  fun notPremium() {
    AppSession.getInstance().isPremium = false
  }

  /** Runs the main looper until [done] holds (background coroutines post their UI work there). */
  private fun waitUntil(what: String, done: () -> Boolean) {
    // This uses wall-clock time, not looper time; check throws IllegalStateException naming what
    // was awaited.
    val end = System.currentTimeMillis() + 15_000
    while (true) {
      shadowOf(Looper.getMainLooper()).idle()
      if (done()) return
      check(System.currentTimeMillis() < end) { "timed out waiting: $what" }
      Thread.sleep(10)
    }
  }

  /**
   * ping is set after construction; port defaults to 1 for rows that are never pinged.
   */
  private fun server(id: Int, ping: Long, freeMinutes: Int, port: Int = 1) =
    Server(id, "DE", id, freeMinutes, "127.0.0.1", port, null, null, "Berlin", 7, false, "tcp", true).also { it.ping = ping }

  /**
   * Empties the server table, points the API at [port] and opens the list screen on MainActivity, whose
   * start extra skips its own load: the list screen, finding nothing stored, loads from the API itself.
   */
  private fun openList(port: Int): Pair<MainActivity, ServerListFragment> {
    runBlocking(Dispatchers.IO) { AppDB.getInstance(app).serverDao().deleteAll() }
    // commit() writes the URL synchronously, before the activity and fragment read it.
    AppPrefs.preferences().edit().putString(AppPrefs.KEY_API_BASE_URL, "http://127.0.0.1:$port/").commit()
    val intent = Intent(app, MainActivity::class.java).putExtra(StringDecoder.decode(-5967820768057298067L), true)
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    val list = ServerListFragment()
    activity.showFragment(list, false)
    return activity to list
  }

  @Test
  fun listLoadsStubServersWithPingsAndPickedServerIsShownOnMain() {
    val data = Paths.get(StubApiServer.DEFAULT_DATA_FILE)
    // Port 0 lets the system pick a free port, which is read back from http.address.port.
    val http = StubApiServer.start(0, data)
    // Listeners on every port in the data file let the pings connect and come back positive.
    val ports = StubApiServer.openServerPorts(data)
    try {
      val (activity, list) = openList(http.address.port)
      waitUntil("stub servers listed and pinged") {
        // Waits until there is more than the auto row and no real row still has ping 0, which
        // marks a ping not yet measured.
        list.serverAdapter.itemCount > 1 && list.serverAdapter.servers.none { !it.isAuto && it.ping == 0L }
      }
      val shown = list.serverAdapter.servers
      assertTrue(shown[0].isAuto)
      // Position 0 is the auto entry, and the five other rows come from the data file.
      assertEquals(5, shown.size - 1)
      assertTrue(shown.drop(1).all { it.ping > 0 })
      assertEquals(View.VISIBLE, list.binding.serversList.visibility)
      assertEquals(View.GONE, list.binding.loadingServers.visibility)

      val rows = list.binding.serversList
      // Exact 480x2000 specs make the RecyclerView lay out rows, so a view holder exists for
      // position 2.
      rows.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
      rows.layout(0, 0, 480, 2000)
      // Position 2 is the second real server, because position 0 is auto.
      val picked = shown[2]
      rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

      // The click stores the id synchronously; the main screen updates later.
      assertEquals(picked.id, AppPrefs.preferences().getInt(AppPrefs.KEY_SERVER_ID, -1))
      waitUntil("main screen shows the picked server") {
        val main = activity.supportFragmentManager.fragments.firstOrNull { it is ConnectFragment && it.isVisible }
        main?.view?.findViewById<TextView>(R.id.locationTitle)?.text == picked.getLocationName(activity)
      }
    } finally {
      // Stops the HTTP server and closes every port listener even when an assertion failed, so the
      // ports are free again.
      http.stop(0)
      ports.forEach { it.close() }
    }
  }

  @Test
  fun failedRefreshShowsTheListAndTheRefreshButtonAgain() {
    // Binds a free port and closes it at once, so nothing listens there and the request is
    // refused.
    val (_, list) = openList(ServerSocket(0).use { it.localPort })
    // The request fails, and the user can try again.
    waitUntil("refresh offered again") { list.binding.refresh.visibility == View.VISIBLE }
    assertEquals(View.GONE, list.binding.loadingServers.visibility)
    assertEquals(View.VISIBLE, list.binding.serversList.visibility)
  }

  @Test
  fun rowsShowPingStateAndColourAndFreeTimeOrUnlimited() {
    val context = ContextThemeWrapper(app, R.style.AppTheme)
    val adapter = ServerAdapter(context) {}
    // The pings are chosen to reach each case: 0 is still measuring, -1 is an error, and 150, 300
    // and 900 give good, fair and bad colours.
    adapter.servers += listOf(Server.auto(), server(1, 0, 30), server(2, -1, 30), server(3, 150, 0), server(4, 300, 30),
      server(5, 900, 30))
    val parent = FrameLayout(context)
    fun row(position: Int): ServerItemBinding =
      adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.binding
    fun color(id: Int) = context.getColor(id)

    val auto = row(0)
    assertEquals(context.getString(R.string.auto), auto.title.text)
    assertEquals(View.GONE, auto.ping.visibility)
    assertEquals(View.GONE, auto.pinging.visibility)
    assertEquals(View.GONE, auto.freeConnectDuration.visibility)

    val measuring = row(1)
    assertEquals(View.VISIBLE, measuring.pinging.visibility)
    assertEquals(View.GONE, measuring.ping.visibility)
    // The row's title is the country name for "DE", not the city.
    assertEquals("Germany", measuring.title.text)
    assertEquals(context.getString(R.string.connect_duration, 30), measuring.freeConnectDuration.text)

    val failed = row(2)
    assertEquals(context.getString(R.string.error), failed.ping.text)
    assertEquals(color(R.color.ping_bad), failed.ping.currentTextColor)

    val good = row(3)
    assertEquals(context.getString(R.string.ping_text, 150L), good.ping.text)
    assertEquals(color(R.color.ping_good), good.ping.currentTextColor)
    // A free duration of 0 means no limit.
    assertEquals(context.getString(R.string.unlimited), good.freeConnectDuration.text)
    assertEquals(color(R.color.ping_fair), row(4).ping.currentTextColor)
    assertEquals(color(R.color.ping_bad), row(5).ping.currentTextColor)

    // With premium, even a row with 30 free minutes shows unlimited.
    AppSession.getInstance().isPremium = true
    assertEquals(context.getString(R.string.unlimited), row(1).freeConnectDuration.text)
  }

  @Test
  fun updateServerInfoStoresConnectTimeOrMinusOneForUnreachable() {
    // The backlog of 5 lets connects complete even though this socket never calls accept.
    ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { open ->
      val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
      val up = server(1, 0, 30, open.localPort)
      val down = server(2, 0, 30, closedPort)
      val adapter = ServerAdapter(ContextThemeWrapper(app, R.style.AppTheme)) {}
      adapter.servers += listOf(up, down)
      // Runs off the main thread, while waitUntil idles the main looper for any work that
      // updateServerInfo posts there.
      val job = CoroutineScope(Dispatchers.Default).launch { adapter.updateServerInfo(listOf(up, down), app) }
      waitUntil("pings measured") { job.isCompleted }

      // Even on loopback the stored ping is at least 1, which keeps a reachable server apart from
      // 0 (not measured).
      assertTrue(up.ping >= 1)
      assertEquals(-1L, down.ping)
      val dao = AppDB.getInstance(app).serverDao()
      // updateServerInfo also writes each result to the server table, read back here by id.
      assertEquals(up.ping, runBlocking { dao.getById(1) }!!.ping)
      assertEquals(-1L, runBlocking { dao.getById(2) }!!.ping)
    }
  }
}
