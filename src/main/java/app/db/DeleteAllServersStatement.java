/*
 * Supplies a shared Room statement that deletes every row of the servers table, with no
 * placeholders to bind.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllServersStatement extends SharedSQLiteStatement {

    public DeleteAllServersStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM servers WHERE 1";
        return _query;
    }

}
