/*
 * Supplies a shared Room statement that sets read to 1 on every notifications row, with no
 * placeholders to bind.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkAllReadStatement extends SharedSQLiteStatement {

    public MarkAllReadStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "UPDATE notifications SET read=1 WHERE 1";
        return _query;
    }

}
