package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.gartevia.New.data.models.Notification;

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
 * Reads and writes the notifications table. Each method passes its work and the caller's
 * continuation to CoroutinesRoom.execute, and returns whatever CoroutinesRoom.execute returns.
 */
public final class NotificationDaoImpl implements NotificationDao {

    /** the database */
    public final RoomDatabase database;

    /** insert-or-replace adapter for notifications */
    public final NotificationInsertAdapter insertAdapter;

    /** marks every notification as read */
    public final MarkAllReadStatement markAllReadStatement;

    /** deletes a notification by id */
    public final DeleteNotificationStatement deleteStatement;

    /**
     * All three statement holders are built over the same database as the queries, so every method
     * here works against one store.
     */
    public NotificationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NotificationInsertAdapter(database);
        this.markAllReadStatement = new MarkAllReadStatement(database);
        this.deleteStatement = new DeleteNotificationStatement(database);
    }

    @Override
    public final Object getAll(kotlin.coroutines.Continuation<? super List<Notification>> continuation) {
        // Newest first: a larger receiveTime sorts earlier. The query has no placeholders, so the
        // bind count is 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notifications ORDER BY receiveTime DESC", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<Notification>>() {
            @Override
            public List<Notification> call() {
                Cursor _cursor = database.query(statement);
                try {
                    // Each column index is fetched once by name, before the loop, and reused for
                    // every row. This means the column order of SELECT * does not matter here.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTime");
                    int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                    // The list is sized to the row count, so it never grows while filling. An
                    // empty table gives an empty list, not null.
                    final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Notification _item = new Notification();
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTitle;
                        // Only title and body may come back null. id and receiveTime are read as
                        // plain longs with no null check.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpBody;
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }
                        _item.setBody(_tmpBody);
                        final long _tmpReceiveTime = _cursor.getLong(_cursorIndexOfReceiveTime);
                        _item.setReceiveTime(_tmpReceiveTime);
                        final boolean _tmpRead;
                        final int _tmp = _cursor.getInt(_cursorIndexOfRead);
                        // Any nonzero value counts as read. The insert adapter only ever writes 1
                        // or 0.
                        _tmpRead = _tmp != 0;
                        _item.setRead(_tmpRead);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // This runs whether the loop finished or threw, so the cursor is always closed
                    // and release() is always called on the statement.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object countUnread(kotlin.coroutines.Continuation<? super Integer> continuation) {
        // Counts only rows whose read column is exactly 0. That is the value the insert adapter
        // writes for an unread notification.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM notifications WHERE read=0", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor _cursor = database.query(statement);
                try {
                    Integer _result;
                    // An empty cursor and a NULL count both give null rather than 0, so callers
                    // receive a nullable Integer.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes one notification inside a beginTransaction() / setTransactionSuccessful() /
     * endTransaction() span. The continuation receives the Long that executeInsert() returned.
     */
    @Override
    public final Object insert(Notification entity, kotlin.coroutines.Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    final NotificationInsertAdapter adapter = insertAdapter;
                    final Notification entity1 = entity;
                    // The statement from acquire() goes back to release() in the inner finally.
                    // This happens before setTransactionSuccessful(), whether binding or
                    // executeInsert() threw.
                    final SupportSQLiteStatement stmt = adapter.acquire();
                    long _result;
                    try {
                        adapter.bind(stmt, entity1);
                        _result = stmt.executeInsert();
                    } finally {
                        adapter.release(stmt);
                    }
                    // setTransactionSuccessful() is reached only when the write did not throw.
                    // endTransaction() below runs in every case.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Sets read to 1 on every row. The continuation receives Unit.INSTANCE once this completes.
     */
    @Override
    public final Object markAllRead(kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is taken before beginTransaction() and given back to release()
                // only after endTransaction(). It is returned even when executeUpdateDelete()
                // throws.
                final SupportSQLiteStatement stmt = markAllReadStatement.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    markAllReadStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteById(long id, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The id fills the single placeholder before beginTransaction() runs. An id with
                // no matching row deletes nothing and still completes normally.
                final SupportSQLiteStatement stmt = deleteStatement.acquire();
                stmt.bindLong(1, id);
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(stmt);
                }
            }
        }, continuation);
    }

}
