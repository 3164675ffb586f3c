// Stand-in for the obfuscated name of androidx.room.RoomSQLiteQuery: wraps a pooled RoomSQLiteQuery.
package m1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class h0_2 implements SupportSQLiteQuery {
  private final RoomSQLiteQuery query;

  private h0_2(RoomSQLiteQuery query) {
    this.query = query;
  }

  /** acquire(sql, argumentCount) */
  public static h0_2 f(String sql, int argumentCount) {
    return new h0_2(RoomSQLiteQuery.acquire(sql, argumentCount));
  }

  /** bindLong */
  public void k0(int index, long value) {
    query.bindLong(index, value);
  }

  /** release */
  public void k() {
    query.release();
  }

  @Override
  public String getSql() {
    return query.getSql();
  }

  @Override
  public void bindTo(SupportSQLiteProgram statement) {
    query.bindTo(statement);
  }

  @Override
  public int getArgCount() {
    return query.getArgCount();
  }
}
