package app.db;

import com.gartevia.New.data.models.Notification;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a Notification to the insert returned by createQuery(). Bind positions 1 to 5 follow the
 * column list in that string.
 */
public final class NotificationInsertAdapter extends EntityInsertionAdapter<Object> {

    public NotificationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so a Notification with id 0 is written without an
        // explicit id. OR REPLACE overwrites a row that conflicts on a unique key instead of
        // failing.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`body`,`receiveTime`,`read`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object object) {
        Notification entity = (Notification) object;
        statement.bindLong(1, entity.getId());
        // A null title or body goes to bindNull() and a non-null one to bindString(), so null
        // reaches the column as NULL rather than as text.
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }
        if (entity.getBody() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getBody());
        }
        statement.bindLong(4, entity.getReceiveTime());
        // Read is stored as 1 and unread as 0. countUnread matches exactly 0.
        final int _tmp = entity.getRead() ? 1 : 0;
        statement.bindLong(5, _tmp);
    }

}
