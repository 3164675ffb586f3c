package app.db

import com.gartevia.New.data.models.Notification

/** The notifications table (implemented by NotificationDaoImpl). */
interface NotificationDao {
    /** Newest first. */
    suspend fun getAll(): List<Notification>
    /** Unread rows. */
    suspend fun countUnread(): Int?
    /** Insert-or-replace; id 0 gets a new id. Gives the row id. */
    suspend fun insert(notification: Notification): Long
    suspend fun markAllRead()
    suspend fun deleteById(id: Long)
}
