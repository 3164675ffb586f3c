/*
 * Runs MainActivity.loadServersFromServer against StubApiServer on a local HttpServer, pointing
 * the API client there through the base URL preference. The first test checks that a load replaces
 * the server table with the five servers from the default data file, field by field, and drops a
 * chosen server id that is no longer listed. The second starts the load while nothing listens and
 * shows that it keeps retrying until the API comes up on the same port. The activity is only
 * created, so the test decides when the load runs.
 */
package data

import android.content.Intent
import api.ApiClient
import apiserver.StubApiServer
import app.strings.StringDecoder
import com.gartevia.New.activities.MainActivity
import com.gartevia.New.data.db.AppDB
import com.gartevia.New.data.models.Server
import com.sun.net.httpserver.HttpServer
import java.net.ServerSocket
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AppPrefs

/** The server list load (MainActivity.loadServersFromServer) against the stub API server, started in-process. */
@RunWith(RobolectricTestRunner::class)
class ServerLoadTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val dataFile = Paths.get(StubApiServer.DEFAULT_DATA_FILE)
    private val dao = AppDB.getInstance(ctx).serverDao()
    /**
     * Holds whichever server a test started, so stopApi can stop it even after a failed assertion.
     */
    private var api: HttpServer? = null

    @After
    fun stopApi() {
        api?.stop(0)
    }

    private fun useApiOn(port: Int) =
        AppPrefs.preferences().edit().putString(AppPrefs.KEY_API_BASE_URL, "http://127.0.0.1:$port/").commit()

    /** MainActivity, created with its "skip the initial load" extra, so the test runs the load itself. */
    private fun mainActivity(): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(ctx, MainActivity::class.java).putExtra(StringDecoder.decode(-5967820768057298067L), true)
    ).create().get()

    private fun stored() = runBlocking(Dispatchers.IO) { dao.getAll() }

    @Test
    fun loadReplacesTheTableWithTheApiListAndDropsAVanishedChoice() {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        api = StubApiServer.start(0, dataFile)
        useApiOn(api!!.address.port)
        runBlocking(Dispatchers.IO) {
            dao.deleteAll()
            // Server 99 is seeded and chosen so the load can be seen to remove both the row and
            // the saved choice.
            dao.insertAll(listOf(Server(99, "FR", 0, 10, "127.0.0.1", 1, null, null, "Paris", 1, false, "tcp", true)))
        }
        AppPrefs.preferences().edit().putInt(AppPrefs.KEY_SERVER_ID, 99).commit()

        val activity = mainActivity()
        // runBlocking waits for the suspend load to finish before the table is read.
        runBlocking { activity.loadServersFromServer() }

        val loaded = stored()
        assertEquals(listOf(1, 2, 3, 4, 5), loaded.map { it.id })
        assertEquals(listOf("DE", "US", "JP", "NL", "GB"), loaded.map { it.countryCode })
        // loaded[1] is the row with id 2, the second server in the data file.
        val newYork = loaded[1]
        assertEquals("New York", newYork.city)
        assertEquals(11942, newYork.port)
        assertEquals(30, newYork.freeConnectDuration)
        assertEquals(48, newYork.connectedDevices)
        assertEquals("demo", newYork.username)
        assertEquals("", loaded[4].city)
        assertFalse(AppPrefs.preferences().contains(AppPrefs.KEY_SERVER_ID))

        // A cleared setting is stored as "": the built-in address is used, as when there is no setting.
        AppPrefs.preferences().edit().putString(AppPrefs.KEY_API_BASE_URL, "").commit()
        val blank = ApiClient.getService(ctx)
        AppPrefs.preferences().edit().remove(AppPrefs.KEY_API_BASE_URL).commit()
        // assertSame shows that a blank setting and no setting give the same cached service
        // object.
        assertSame(ApiClient.getService(ctx), blank)
    }

    @Test
    fun failedLoadKeepsRetryingUntilTheApiAnswers() {
        // A free port with nothing listening yet, so every request fails until the stub starts on
        // it.
        val port = ServerSocket(0).use { it.localPort }
        useApiOn(port)
        runBlocking(Dispatchers.IO) { dao.deleteAll() }

        val activity = mainActivity()
        // The load runs in its own IO scope so the test can watch it; after 1.5 s it is still
        // active and has stored nothing.
        val job = CoroutineScope(Dispatchers.IO).launch { activity.loadServersFromServer() }
        Thread.sleep(1500)
        assertTrue(job.isActive)
        assertTrue(stored().isEmpty())

        api = StubApiServer.start(port, dataFile)
        // Once the API listens on that port a later retry succeeds, and withTimeout caps the wait
        // at 15 s.
        runBlocking { withTimeout(15_000) { job.join() } }
        assertEquals(5, stored().size)
    }
}
