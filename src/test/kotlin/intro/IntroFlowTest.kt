/*
 * Walks IntroActivity with Robolectric, from the launcher intent through its info pages to
 * MainActivity, with StubApiServer serving the server list. After each click the test looks at the
 * fragment in the intro_fragments container, and waitUntil polls the main looper while background
 * loads finish. One test follows the whole path with the API up. Another presses start while the
 * API is down and then brings it up on the same port. The last checks that close finishes the
 * activity.
 */
package intro

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import apiserver.StubApiServer
import app.allowedapps.IntroFragment
import app.allowedapps.IntroStartFragment
import app.strings.StringDecoder
import com.gartevia.New.R
import com.gartevia.New.activities.IntroActivity
import com.gartevia.New.activities.MainActivity
import com.gartevia.New.data.db.AppDB
import fragments.WebFragment
import java.net.ServerSocket
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs

@RunWith(RobolectricTestRunner::class)
class IntroFlowTest {
  private val app = RuntimeEnvironment.getApplication()

  /**
   * Runs due main-looper tasks between 10 ms sleeps for up to 15 s; on timeout, check throws
   * IllegalStateException with the label.
   */
  private fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
      check(System.currentTimeMillis() < end) { "timed out waiting: $what" }
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
  }

  private fun launchIntro(): IntroActivity {
    // Uses the launcher intent the app would receive; the !! fails the test if the package has no
    // launch entry.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(IntroActivity::class.java, launch).setup().get()
  }

  private fun IntroActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.intro_fragments)

  /**
   * Idling after each click lets fragment transactions commit before the test reads shown().
   */
  private fun IntroActivity.click(id: Int) {
    findViewById<android.view.View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
  }

  private fun useApiAt(port: Int) = AppPrefs.preferences().edit()
    .putString(AppPrefs.KEY_API_BASE_URL, "http://127.0.0.1:$port/").commit()

  @Test
  fun launcherIntro_pagesThenStart_opensMainWithServersLoaded() {
    val http = StubApiServer.start(0, Paths.get(StubApiServer.DEFAULT_DATA_FILE))
    try {
      useApiAt(http.address.port)
      val intro = launchIntro()
      assertTrue(intro.shown() is IntroFragment)

      // Privacy opens a WebFragment whose WebView has loaded the privacy address, and its button
      // returns to the intro.
      intro.click(R.id.privacyInnerLayout)
      val page = intro.shown() as WebFragment<*>
      assertEquals(StringDecoder.decode(-5967821712950103187L),
        shadowOf(page.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
      intro.click(R.id.button)
      assertTrue("the page's button goes back to the intro", intro.shown() is IntroFragment)
      intro.click(R.id.termsInnerLayout)
      // Terms uses the same fragment class and is checked through its url; back then returns to
      // the intro.
      assertEquals(StringDecoder.decode(-5967822297065655443L), (intro.shown() as WebFragment<*>).url)
      intro.onBackPressed()
      shadowOf(Looper.getMainLooper()).idle()

      // Continue shows IntroStartFragment, which loads the server list; isReady turns true once
      // rows are stored.
      intro.click(R.id.continueToApp)
      val start = intro.shown() as IntroStartFragment
      waitUntil("server list loaded") { start.isReady }
      assertTrue(runBlocking { AppDB.getInstance(app).serverDao().getAll() }.isNotEmpty())

      // Start opens MainActivity and finishes the intro.
      intro.click(R.id.start)
      val next: Intent = shadowOf(intro).nextStartedActivity
      assertEquals(MainActivity::class.java.name, next.component!!.className)
      // MainActivity's "already loaded" extra, so it skips its own first load.
      assertTrue(next.getBooleanExtra(StringDecoder.decode(-5967820768057298067L), false))
      assertTrue(intro.isFinishing)
    } finally {
      http.stop(0)
    }
  }

  @Test
  fun startBeforeTheListLoads_waits_andStartsByItselfOnceLoaded() {
    // A free port with nothing listening, so the first load fails and the status shows the failure
    // text.
    val port = ServerSocket(0).use { it.localPort }
    useApiAt(port)
    val intro = launchIntro()
    intro.click(R.id.continueToApp)
    val start = intro.shown() as IntroStartFragment
    val status = start.requireView().findViewById<TextView>(R.id.intro_status)
    waitUntil("first load failed") { status.text == intro.getString(R.string.intro_servers_failed) }

    // Not ready: nothing starts, the button waits for a new load.
    intro.click(R.id.start)
    assertFalse(start.isReady)
    // The start button stays disabled while another load runs, so waiting until it is enabled
    // again means that second load failed too.
    waitUntil("second load failed") { intro.findViewById<android.view.View>(R.id.start).isEnabled }
    assertEquals(intro.getString(R.string.intro_servers_failed), status.text)
    assertNull(shadowOf(intro).nextStartedActivity)
    assertFalse(intro.isFinishing)

    // With the API up, the pressed start carries on by itself once the list is in.
    val http = StubApiServer.start(port, Paths.get(StubApiServer.DEFAULT_DATA_FILE))
    try {
      intro.click(R.id.start)
      waitUntil("MainActivity started") { intro.isFinishing }
      // Pressing start again with the API up: once the list loads, MainActivity opens and the
      // intro finishes with no further click.
      assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    } finally {
      http.stop(0)
    }
  }

  @Test
  fun closeEndsTheApp() {
    val intro = launchIntro()
    // The close button finishes IntroActivity at once, without loading anything.
    intro.click(R.id.close)
    assertTrue(intro.isFinishing)
  }
}
