// Stand-in for the obfuscated name of androidx.room.EntityInsertionAdapter: a real one, with the
// short members of the Room-generated insert adapters.
package m1;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import p1.f_2;

public abstract class p_2 extends EntityInsertionAdapter<Object> {
  public p_2(f0_2 database) {
    super(database);
  }

  /** createQuery */
  public abstract String c();

  /** bind */
  public abstract void e(f_2 statement, Object entity);

  @Override
  protected String createQuery() {
    return c();
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, Object entity) {
    e(new f_2(statement), entity);
  }

  /** acquire */
  public f_2 a() {
    return new f_2(acquire());
  }

  /** release */
  public void d(f_2 statement) {
    release(statement.statement);
  }
}
