/*
 * Supplies a shared Room statement that deletes the notifications row whose id is bound to its
 * single placeholder.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNotificationStatement extends SharedSQLiteStatement {

    public DeleteNotificationStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM notifications WHERE id=?";
        return _query;
    }

}
