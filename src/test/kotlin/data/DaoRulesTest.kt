/*
 * Checks the server DAO on an in-memory Room AppDB: rows come back sorted by their order, an
 * insert with an existing id replaces the row, the least-loaded pick breaks ties on ping, and
 * lookups return null or empty when nothing matches. Suspend calls run through io(), which blocks
 * on the IO dispatcher, and server() builds rows where only id, order, devices and ping vary.
 */
package data

import androidx.room.Room
import com.gartevia.New.data.db.AppDB
import com.gartevia.New.data.models.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The server DAO rules the server load and the VPN service rest on, on a real (in-memory) AppDB. */
@RunWith(RobolectricTestRunner::class)
class DaoRulesTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own empty database, closed
     * in close().
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDB::class.java).build()
    private val servers = db.serverDao()

    @After
    fun close() = db.close()

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun server(id: Int, order: Int, devices: Int = 0, ping: Long = 0) =
        Server(id, "DE", order, 0, "127.0.0.1", 1000 + id, null, null, "City $id", devices, false, "tcp", true).also { it.ping = ping }

    @Test
    fun serversComeBackByOrderAndASameIdInsertReplacesTheRow() {
        io { servers.insertAll(listOf(server(1, 3), server(2, 1), server(3, 2))) }
        // Order values 3, 1, 2 for ids 1, 2, 3 come back as ids 2, 3, 1, so getAll sorts by order
        // ascending.
        assertEquals(listOf(2, 3, 1), io { servers.getAll() }.map { it.id })

        // Reinserting id 2 with order 9 replaces the row instead of adding one: it moves last and
        // carries the new device count of 7.
        io { servers.insertAll(listOf(server(2, 9, devices = 7))) }
        val all = io { servers.getAll() }
        assertEquals(listOf(3, 1, 2), all.map { it.id })
        assertEquals(7, all.last().connectedDevices)
    }

    @Test
    fun leastLoadedBreaksATieOnDevicesByPing() {
        // Servers 2 and 3 tie at 2 devices, fewer than server 1's 5; the lower ping, 120 against
        // 300, picks id 3.
        io { servers.insertAll(listOf(server(1, 1, 5, 90), server(2, 2, 2, 300), server(3, 3, 2, 120))) }
        assertEquals(3, io { servers.getLeastLoaded() }!!.id)
    }

    @Test
    fun lookupsFindNothingForAMissingIdOrAfterDeleteAll() {
        io { servers.insertAll(listOf(server(1, 1))) }
        assertNull(io { servers.getById(2) })

        io { servers.deleteAll() }
        assertTrue(io { servers.getAll() }.isEmpty())
        assertNull(io { servers.getById(1) })
        assertNull(io { servers.getLeastLoaded() })
    }
}
