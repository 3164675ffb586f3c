package app.db;

import com.gartevia.New.data.models.Server;

import m1.f0_2;
import m1.p_2;

import p1.f_2;

/**
 * Binds a Server to the 14 placeholders in c(). Position n must match the nth column listed there,
 * so ping is 14.
 */
public final class ServerInsertAdapter extends p_2 {

    public ServerInsertAdapter(f0_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Unlike the notifications insert, id is bound as given with no nullif, so an id of 0 is
        // stored as 0. OR REPLACE overwrites a row that conflicts on a unique key instead of
        // failing.
        return "INSERT OR REPLACE INTO `servers` (`id`,`countryCode`,`order`,`freeConnectDuration`,`ip`,`port`,`username`,`password`,`city`,`connectedDevices`,`useFile`,`protocol`,`isFree`,`ping`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(final f_2 statement, final Object object) {
        Server entity = (Server) object;
        // Numeric fields are bound directly. Each String field is checked first, so null is sent
        // to K() and reaches the column as NULL.
        statement.k0(1, entity.getId());
        if (entity.getCountryCode() == null) {
            statement.K(2);
        } else {
            statement.y(2, entity.getCountryCode());
        }
        statement.k0(3, entity.getOrder());
        statement.k0(4, entity.getFreeConnectDuration());
        if (entity.getIp() == null) {
            statement.K(5);
        } else {
            statement.y(5, entity.getIp());
        }
        statement.k0(6, entity.getPort());
        if (entity.getUsername() == null) {
            statement.K(7);
        } else {
            statement.y(7, entity.getUsername());
        }
        if (entity.getPassword() == null) {
            statement.K(8);
        } else {
            statement.y(8, entity.getPassword());
        }
        if (entity.getCity() == null) {
            statement.K(9);
        } else {
            statement.y(9, entity.getCity());
        }
        statement.k0(10, entity.getConnectedDevices());
        // Booleans are stored as 1 or 0. The DAO reads any nonzero value back as true.
        final int _tmp = entity.getUseFile() ? 1 : 0;
        statement.k0(11, _tmp);
        if (entity.getProtocol() == null) {
            statement.K(12);
        } else {
            statement.y(12, entity.getProtocol());
        }
        final int _tmp_1 = entity.isFree() ? 1 : 0;
        statement.k0(13, _tmp_1);
        statement.k0(14, entity.getPing());
    }

}
