package app.db;

import m1.f0_2;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllServersStatement extends SharedSQLiteStatement {

    public DeleteAllServersStatement(f0_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // WHERE 1 is true for every row, so this empties the servers table.
        final String _query = "DELETE FROM servers WHERE 1";
        return _query;
    }

}
