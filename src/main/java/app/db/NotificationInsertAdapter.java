package app.db;

import com.gartevia.New.data.models.Notification;

import m1.f0_2;
import m1.p_2;

import p1.f_2;

/**
 * Binds a Notification to the insert returned by c(). Bind positions 1 to 5 follow the column list
 * in that string.
 */
public final class NotificationInsertAdapter extends p_2 {

    public NotificationInsertAdapter(f0_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // nullif turns an id of 0 into NULL, so a Notification with id 0 is written without an
        // explicit id. OR REPLACE overwrites a row that conflicts on a unique key instead of
        // failing.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`body`,`receiveTime`,`read`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void e(final f_2 statement, final Object object) {
        Notification entity = (Notification) object;
        statement.k0(1, entity.getId());
        // A null title or body goes to K() and a non-null one to y(), so null reaches the column
        // as NULL rather than as text.
        if (entity.getTitle() == null) {
            statement.K(2);
        } else {
            statement.y(2, entity.getTitle());
        }
        if (entity.getBody() == null) {
            statement.K(3);
        } else {
            statement.y(3, entity.getBody());
        }
        statement.k0(4, entity.getReceiveTime());
        // Read is stored as 1 and unread as 0. countUnread matches exactly 0.
        final int _tmp = entity.getRead() ? 1 : 0;
        statement.k0(5, _tmp);
    }

}
