/*
 * Reads and writes the servers table through Room's coroutine bridge. Each read acquires a
 * RoomSQLiteQuery and hands CoroutinesRoom.execute a Callable and a fresh CancellationSignal. That
 * Callable maps cursor rows to Server objects, then closes the cursor and releases the query.
 * Writes pass a Callable that takes a statement from the insert adapter or the delete-all
 * statement built in the constructor and runs it between beginTransaction() and endTransaction().
 * The four single-row reads differ only in their SQL, and each returns null when the query yields
 * no row. Every method returns whatever CoroutinesRoom.execute returns for the caller's
 * continuation.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.gartevia.New.data.models.Server;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * All three fields are set once, in the constructor, from the same RoomDatabase, so every query
 * and statement here runs against that one database.
 */
public final class ServerDaoImpl implements ServerDao {
    /**
     * Serves three roles: CoroutinesRoom.execute receives it, each Callable runs its cursor
     * queries through it, and each write brackets its statement with its beginTransaction() and
     * endTransaction().
     */
    public final RoomDatabase database;

    /**
     * One adapter shared by every insertAll call; each call takes its statement with acquire() and
     * must hand it back with release().
     */
    public final ServerInsertAdapter insertAdapter;

    /**
     * Shared statement for deleteAll; like the adapter, it is taken with acquire() and must be
     * returned with release() after each use.
     */
    public final DeleteAllServersStatement deleteAllStatement;

    /**
     * Only builds the helpers; no SQL runs here, so constructing the DAO never touches the table.
     */
    public ServerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ServerInsertAdapter(database);
        this.deleteAllStatement = new DeleteAllServersStatement(database);
    }

    /**
     * Returns every server as a list, empty rather than null when the table has no rows.
     */
    @Override
    public final Object getAll(kotlin.coroutines.Continuation<? super List<Server>> $completion) {
        // The second argument is the placeholder count, 0 here because the query binds nothing.
        // Rows come back ascending by the order column; order is backquoted because it is also an
        // SQL keyword.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM servers ORDER BY `order` ASC", 0);
        // A new signal is made per call and given only to CoroutinesRoom.execute; the Callable
        // below never reads it.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false argument is the in-transaction flag, so this read is not wrapped in a
        // transaction of its own.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Server>>() {
            @Override
            public List<Server> call() throws Exception {
                // The query runs only when execute invokes call(), not when getAll is entered, so
                // the SQL reaches the database on whatever thread execute uses.
                final Cursor _cursor = database.query(_statement);
                try {
                    // Indexes are looked up by column name once, before the loop, so rows are read
                    // by position afterwards. If a column is missing, getColumnIndexOrThrow throws
                    // and the finally block still closes the cursor.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfFreeConnectDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "freeConnectDuration");
                    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfConnectedDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevices");
                    final int _cursorIndexOfUseFile = CursorUtil.getColumnIndexOrThrow(_cursor, "useFile");
                    final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
                    final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
                    // The list is sized from the cursor's row count up front; with zero rows the
                    // loop never runs and the empty list is returned.
                    final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
                    // A fresh cursor starts before the first row, so moveToNext() visits each row
                    // exactly once and returns false after the last.
                    while (_cursor.moveToNext()) {
                        final Server _item;
                        final int _tmpId;
                        // The id is read as an int and becomes the first constructor argument
                        // below.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCountryCode;
                        // Nullable text columns are checked with isNull first, so a NULL becomes a
                        // Java null rather than a value from getString; the same check repeats for
                        // ip, username, password, city and protocol.
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountryCode = null;
                        } else {
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        }
                        final int _tmpOrder;
                        // Numeric columns such as order, freeConnectDuration, port and
                        // connectedDevices are read with no isNull check, unlike the text columns.
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final int _tmpFreeConnectDuration;
                        _tmpFreeConnectDuration = _cursor.getInt(_cursorIndexOfFreeConnectDuration);
                        final String _tmpIp;
                        if (_cursor.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else {
                            _tmpIp = _cursor.getString(_cursorIndexOfIp);
                        }
                        final int _tmpPort;
                        _tmpPort = _cursor.getInt(_cursorIndexOfPort);
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final int _tmpConnectedDevices;
                        _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
                        final boolean _tmpUseFile;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUseFile);
                        // The flag is stored as an integer, and any non-zero value counts as true:
                        // 1 gives true, 0 gives false. ServerInsertAdapter writes it back as 1 or
                        // 0.
                        _tmpUseFile = _tmp != 0;
                        final String _tmpProtocol;
                        if (_cursor.isNull(_cursorIndexOfProtocol)) {
                            _tmpProtocol = null;
                        } else {
                            _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
                        }
                        final boolean _tmpIsFree;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
                        // Same integer-to-boolean rule as useFile: isFree is true for any non-zero
                        // value.
                        _tmpIsFree = _tmp_1 != 0;
                        // The thirteen values must be passed in the constructor's parameter order;
                        // ping is not among them, so it is set separately after construction.
                        _item = new Server(_tmpId,_tmpCountryCode,_tmpOrder,_tmpFreeConnectDuration,_tmpIp,_tmpPort,_tmpUsername,_tmpPassword,_tmpCity,_tmpConnectedDevices,_tmpUseFile,_tmpProtocol,_tmpIsFree);
                        final long _tmpPing;
                        // Ping is the one column read as a long, matching the bindLong used when
                        // it is written.
                        _tmpPing = _cursor.getLong(_cursorIndexOfPing);
                        _item.setPing(_tmpPing);
                        _result.add(_item);
                    }
                    // Rows keep the order the SQL gave them, ascending by order, because they are
                    // appended in cursor order.
                    return _result;
                } finally {
                    // Runs on both normal return and exception. Closing the cursor frees its rows,
                    // and release() gives the query back to Room, so _statement must not be used
                    // after this point.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the server whose id matches, or null when no row has that id.
     */
    @Override
    public final Object getById(int id, kotlin.coroutines.Continuation<? super Server> $completion) {
        // The one placeholder is filled here, on the calling thread, before the work is handed to
        // CoroutinesRoom.execute.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM servers WHERE id = ?", 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Same read-only execute call as getAll; only the SQL and the bound id differ.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Server>() {
            @Override
            public Server call() throws Exception {
                // The bound id travels with _statement into the query, so the placeholder filled
                // earlier is what this cursor reflects.
                final Cursor _cursor = database.query(_statement);
                try {
                    // The same fourteen columns are resolved as in getAll, because the SELECT *
                    // returns the full servers row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfFreeConnectDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "freeConnectDuration");
                    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfConnectedDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevices");
                    final int _cursorIndexOfUseFile = CursorUtil.getColumnIndexOrThrow(_cursor, "useFile");
                    final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
                    final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
                    // Declared final and assigned on exactly one branch below, so every path sets
                    // it before it is returned.
                    final Server _result;
                    // moveToFirst() is false when no row matched, which leads to the null result.
                    // When it is true, only the first row is read, even if the cursor held more.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCountryCode;
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountryCode = null;
                        } else {
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final int _tmpFreeConnectDuration;
                        _tmpFreeConnectDuration = _cursor.getInt(_cursorIndexOfFreeConnectDuration);
                        final String _tmpIp;
                        if (_cursor.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else {
                            _tmpIp = _cursor.getString(_cursorIndexOfIp);
                        }
                        final int _tmpPort;
                        _tmpPort = _cursor.getInt(_cursorIndexOfPort);
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final int _tmpConnectedDevices;
                        _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
                        final boolean _tmpUseFile;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUseFile);
                        _tmpUseFile = _tmp != 0;
                        final String _tmpProtocol;
                        if (_cursor.isNull(_cursorIndexOfProtocol)) {
                            _tmpProtocol = null;
                        } else {
                            _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
                        }
                        final boolean _tmpIsFree;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
                        _tmpIsFree = _tmp_1 != 0;
                        // Built exactly as in getAll, with ping again set after construction.
                        _result = new Server(_tmpId,_tmpCountryCode,_tmpOrder,_tmpFreeConnectDuration,_tmpIp,_tmpPort,_tmpUsername,_tmpPassword,_tmpCity,_tmpConnectedDevices,_tmpUseFile,_tmpProtocol,_tmpIsFree);
                        final long _tmpPing;
                        _tmpPing = _cursor.getLong(_cursorIndexOfPing);
                        _result.setPing(_tmpPing);
                    } else {
                        // No matching row gives null; the caller gets null rather than an
                        // exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Cleanup runs even when reading a column throws, so the cursor is never left
                    // open and the query is always released.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Picks the server with the fewest connected devices, breaking ties by lowest ping.
     */
    @Override
    public final Object getLeastLoaded(kotlin.coroutines.Continuation<? super Server> $completion) {
        // Both sort keys are ascending, because connectedDevices takes the default order and ASC
        // applies to ping. For rows (devices 3, ping 40), (devices 1, ping 90) and (devices 1,
        // ping 20), the result is devices 1, ping 20. LIMIT 1 keeps only that row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM servers ORDER BY connectedDevices, ping ASC LIMIT 1", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Read-only, with no transaction, like the other lookups.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Server>() {
            @Override
            public Server call() throws Exception {
                // The ordering and limit are applied by the database, so the cursor holds at most
                // one row.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfFreeConnectDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "freeConnectDuration");
                    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfConnectedDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevices");
                    final int _cursorIndexOfUseFile = CursorUtil.getColumnIndexOrThrow(_cursor, "useFile");
                    final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
                    final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
                    // Assigned on exactly one branch below, as in getById.
                    final Server _result;
                    // An empty servers table gives a cursor with no rows, so the result is null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCountryCode;
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountryCode = null;
                        } else {
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final int _tmpFreeConnectDuration;
                        _tmpFreeConnectDuration = _cursor.getInt(_cursorIndexOfFreeConnectDuration);
                        final String _tmpIp;
                        if (_cursor.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else {
                            _tmpIp = _cursor.getString(_cursorIndexOfIp);
                        }
                        final int _tmpPort;
                        _tmpPort = _cursor.getInt(_cursorIndexOfPort);
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final int _tmpConnectedDevices;
                        _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
                        final boolean _tmpUseFile;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUseFile);
                        _tmpUseFile = _tmp != 0;
                        final String _tmpProtocol;
                        if (_cursor.isNull(_cursorIndexOfProtocol)) {
                            _tmpProtocol = null;
                        } else {
                            _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
                        }
                        final boolean _tmpIsFree;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
                        _tmpIsFree = _tmp_1 != 0;
                        // The server is built from the single chosen row, with the same argument
                        // order as the other readers.
                        _result = new Server(_tmpId,_tmpCountryCode,_tmpOrder,_tmpFreeConnectDuration,_tmpIp,_tmpPort,_tmpUsername,_tmpPassword,_tmpCity,_tmpConnectedDevices,_tmpUseFile,_tmpProtocol,_tmpIsFree);
                        final long _tmpPing;
                        _tmpPing = _cursor.getLong(_cursorIndexOfPing);
                        _result.setPing(_tmpPing);
                    } else {
                        // Reached only when the table is empty, because LIMIT 1 otherwise always
                        // yields a row.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Releases the cursor and the query on both normal and exceptional exit.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns one server chosen at random, or null when the table is empty.
     */
    @Override
    public final Object getRandom(kotlin.coroutines.Continuation<? super Server> $completion) {
        // The subquery shuffles the ids with RANDOM() and keeps one, and the outer query returns
        // the rows carrying that id. An empty table makes the subquery empty, so no row comes
        // back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM servers WHERE id IN (SELECT id FROM servers ORDER BY RANDOM() LIMIT 1)", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Each call runs the random pick afresh, so two calls can return different servers.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Server>() {
            @Override
            public Server call() throws Exception {
                // The cursor holds the row or rows whose id equals the one randomly chosen id.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfFreeConnectDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "freeConnectDuration");
                    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfConnectedDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevices");
                    final int _cursorIndexOfUseFile = CursorUtil.getColumnIndexOrThrow(_cursor, "useFile");
                    final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
                    final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
                    // Assigned on exactly one branch below, as in the other single-row readers.
                    final Server _result;
                    // Only the first row is read, so if several rows shared the chosen id the rest
                    // would be ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCountryCode;
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountryCode = null;
                        } else {
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final int _tmpFreeConnectDuration;
                        _tmpFreeConnectDuration = _cursor.getInt(_cursorIndexOfFreeConnectDuration);
                        final String _tmpIp;
                        if (_cursor.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else {
                            _tmpIp = _cursor.getString(_cursorIndexOfIp);
                        }
                        final int _tmpPort;
                        _tmpPort = _cursor.getInt(_cursorIndexOfPort);
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final int _tmpConnectedDevices;
                        _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
                        final boolean _tmpUseFile;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUseFile);
                        _tmpUseFile = _tmp != 0;
                        final String _tmpProtocol;
                        if (_cursor.isNull(_cursorIndexOfProtocol)) {
                            _tmpProtocol = null;
                        } else {
                            _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
                        }
                        final boolean _tmpIsFree;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
                        _tmpIsFree = _tmp_1 != 0;
                        // The server is built from whichever row the random pick returned, with
                        // the same argument order as the other readers.
                        _result = new Server(_tmpId,_tmpCountryCode,_tmpOrder,_tmpFreeConnectDuration,_tmpIp,_tmpPort,_tmpUsername,_tmpPassword,_tmpCity,_tmpConnectedDevices,_tmpUseFile,_tmpProtocol,_tmpIsFree);
                        final long _tmpPing;
                        _tmpPing = _cursor.getLong(_cursorIndexOfPing);
                        _result.setPing(_tmpPing);
                    } else {
                        // An empty table ends here with null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Cleanup matches the other readers: close the cursor, then release the query.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Picks the server with the lowest ping, breaking ties by fewest connected devices, the
     * reverse priority of getLeastLoaded.
     */
    @Override
    public final Object getLowestPing(kotlin.coroutines.Continuation<? super Server> $completion) {
        // Both keys are ascending. For rows (ping 20, devices 5), (ping 20, devices 2) and (ping
        // 35, devices 0), the result is ping 20, devices 2; LIMIT 1 drops the rest.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM servers ORDER BY ping, connectedDevices ASC LIMIT 1", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Read-only, with no transaction, like the other lookups.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Server>() {
            @Override
            public Server call() throws Exception {
                // The ordering and LIMIT 1 are applied in the database, so the cursor holds at
                // most one row.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfFreeConnectDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "freeConnectDuration");
                    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfConnectedDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedDevices");
                    final int _cursorIndexOfUseFile = CursorUtil.getColumnIndexOrThrow(_cursor, "useFile");
                    final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
                    final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
                    // Assigned on exactly one branch below.
                    final Server _result;
                    // An empty table makes moveToFirst() false and leads to the null branch.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCountryCode;
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountryCode = null;
                        } else {
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final int _tmpFreeConnectDuration;
                        _tmpFreeConnectDuration = _cursor.getInt(_cursorIndexOfFreeConnectDuration);
                        final String _tmpIp;
                        if (_cursor.isNull(_cursorIndexOfIp)) {
                            _tmpIp = null;
                        } else {
                            _tmpIp = _cursor.getString(_cursorIndexOfIp);
                        }
                        final int _tmpPort;
                        _tmpPort = _cursor.getInt(_cursorIndexOfPort);
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpCity;
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final int _tmpConnectedDevices;
                        _tmpConnectedDevices = _cursor.getInt(_cursorIndexOfConnectedDevices);
                        final boolean _tmpUseFile;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUseFile);
                        _tmpUseFile = _tmp != 0;
                        final String _tmpProtocol;
                        if (_cursor.isNull(_cursorIndexOfProtocol)) {
                            _tmpProtocol = null;
                        } else {
                            _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
                        }
                        final boolean _tmpIsFree;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFree);
                        _tmpIsFree = _tmp_1 != 0;
                        // The server is built from the lowest-ping row, with ping set separately
                        // afterwards.
                        _result = new Server(_tmpId,_tmpCountryCode,_tmpOrder,_tmpFreeConnectDuration,_tmpIp,_tmpPort,_tmpUsername,_tmpPassword,_tmpCity,_tmpConnectedDevices,_tmpUseFile,_tmpProtocol,_tmpIsFree);
                        final long _tmpPing;
                        _tmpPing = _cursor.getLong(_cursorIndexOfPing);
                        _result.setPing(_tmpPing);
                    } else {
                        // Only an empty table yields null here.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor and releases the query whether or not the read threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Writes every server in one beginTransaction() / setTransactionSuccessful() / endTransaction()
     * span, reusing a single statement from acquire() for all rows. If any row throws,
     * setTransactionSuccessful() is skipped and release() still gets the statement back. An empty
     * list runs the loop zero times, and setTransactionSuccessful() still runs.
     */
    @Override
    public final Object insertAll(List<Server> servers, kotlin.coroutines.Continuation<? super Unit> $completion) {
        // The true argument is the in-transaction flag for this write; the Callable also opens its
        // own transaction explicitly.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Opened before the statement is acquired, so every row written below belongs to
                // this one transaction.
                database.beginTransaction();
                try {
                    final ServerInsertAdapter adapter = insertAdapter;
                    // A null list makes the for-each throw a NullPointerException before any row
                    // is written; the finally blocks still release the statement and end the
                    // transaction.
                    final Iterable<Server> entities = servers;
                    // One statement serves every row. This works because bind() overwrites all
                    // fourteen positions on each pass, so no value from the previous server
                    // carries over.
                    final SupportSQLiteStatement _stmt = adapter.acquire();
                    try {
                        for (Server entity : entities) {
                            // Binding happens once per server, just before its insert, so the
                            // statement always holds the current entity's values.
                            adapter.bind(_stmt, entity);
                            // Because the SQL is INSERT OR REPLACE, a row whose key conflicts with
                            // an existing one replaces it instead of failing. The row id that
                            // executeInsert() returns is not used.
                            _stmt.executeInsert();
                        }
                    } finally {
                        adapter.release(_stmt);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() commits only if setTransactionSuccessful() was reached;
                    // otherwise it undoes every insert from this call. If the third of five
                    // servers throws, none of the five remain.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes every server row. The continuation receives Unit.INSTANCE once this completes.
     */
    @Override
    public final Object deleteAll(kotlin.coroutines.Continuation<? super Unit> $completion) {
        // The true argument is the in-transaction flag for this write, as in insertAll.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken before beginTransaction() and handed back to release()
                // only after endTransaction(). It is returned even when executeUpdateDelete()
                // throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                // The transaction starts after the statement is acquired, so the statement is
                // ready before any write begins.
                database.beginTransaction();
                try {
                    // Removes every row. On an empty table it affects zero rows and still
                    // completes normally.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() runs before release(), so the statement is returned only
                    // after the transaction has closed.
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, $completion);
    }
}
