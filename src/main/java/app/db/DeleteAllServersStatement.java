package app.db;

import m1.f0_2;
import m1.j0_2;

public final class DeleteAllServersStatement extends j0_2 {

    public DeleteAllServersStatement(f0_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // WHERE 1 is true for every row, so this empties the servers table.
        final String _query = "DELETE FROM servers WHERE 1";
        return _query;
    }

}
