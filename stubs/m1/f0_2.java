// Stand-in for the obfuscated name of androidx.room.RoomDatabase: a real RoomDatabase whose short
// members (as the Room-generated DAO code calls them) hand on to Room's own ones.
package m1;

import android.database.Cursor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class f0_2 extends RoomDatabase {
  /** backingFieldMap */
  public final Map<String, Object> l = getBackingFieldMap();

  /** queryExecutor (set once the database is initialised) */
  public Executor b;

  /** transactionExecutor (set once the database is initialised) */
  public l0_2 c;

  @Override
  public void init(DatabaseConfiguration configuration) {
    super.init(configuration);
    b = getQueryExecutor();
    c = new l0_2(getTransactionExecutor());
  }

  /** beginTransaction */
  public void c() {
    beginTransaction();
  }

  /** setTransactionSuccessful */
  public void o() {
    setTransactionSuccessful();
  }

  /** endTransaction */
  public void k() {
    endTransaction();
  }

  /** query(SupportSQLiteQuery) */
  public Cursor n(SupportSQLiteQuery query) {
    return query(query);
  }
}
