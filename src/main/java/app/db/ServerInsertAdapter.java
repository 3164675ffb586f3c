/*
 * Turns a Server into one row of the servers table. createQuery() supplies an INSERT OR REPLACE
 * with fourteen placeholders, and bind() fills every position from the entity's getters, so the
 * same statement can be reused from row to row. ServerDaoImpl.insertAll reaches both through the
 * adapter's acquire() and release().
 */
package app.db;

import com.gartevia.New.data.models.Server;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a Server to the 14 placeholders in createQuery(). Position n must match the nth column
 * listed there, so ping is 14.
 */
public final class ServerInsertAdapter extends EntityInsertionAdapter<Object> {

    /**
     * Keeps only the database; the SQL comes from createQuery().
     */
    public ServerInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE swaps out any row whose key conflicts instead of failing the insert. The id
        // is bound exactly as given, so an id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `servers` (`id`,`countryCode`,`order`,`freeConnectDuration`,`ip`,`port`,`username`,`password`,`city`,`connectedDevices`,`useFile`,`protocol`,`isFree`,`ping`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object object) {
        // An object that is not a Server fails this cast with ClassCastException before anything
        // is bound.
        Server entity = (Server) object;
        // Numeric fields are bound directly. Each String field is checked first, so null is sent
        // to bindNull() and reaches the column as NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getCountryCode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getCountryCode());
        }
        statement.bindLong(3, entity.getOrder());
        statement.bindLong(4, entity.getFreeConnectDuration());
        if (entity.getIp() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getIp());
        }
        statement.bindLong(6, entity.getPort());
        if (entity.getUsername() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getUsername());
        }
        if (entity.getPassword() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getPassword());
        }
        if (entity.getCity() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getCity());
        }
        statement.bindLong(10, entity.getConnectedDevices());
        // The boolean becomes 1 or 0; readers in ServerDaoImpl treat any non-zero value as true.
        final int _tmp = entity.getUseFile() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (entity.getProtocol() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getProtocol());
        }
        // Same 1-or-0 encoding for isFree.
        final int _tmp_1 = entity.isFree() ? 1 : 0;
        statement.bindLong(13, _tmp_1);
        // Ping is bound last, as a long, at position 14.
        statement.bindLong(14, entity.getPing());
    }

}
