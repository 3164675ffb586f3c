package app.db

import com.gartevia.New.data.models.Server

/** The servers table (implemented by ServerDaoImpl). Single-row lookups give null when nothing matches. */
interface ServerDao {
    /** Lowest `order` first. */
    suspend fun getAll(): List<Server>
    suspend fun getById(id: Int): Server?
    /** Fewest connected devices, then lowest ping. */
    suspend fun getLeastLoaded(): Server?
    suspend fun getRandom(): Server?
    /** Lowest ping, then fewest connected devices. */
    suspend fun getLowestPing(): Server?
    /** Insert-or-replace by id. */
    suspend fun insertAll(servers: List<Server>)
    suspend fun deleteAll()
}
