// Stand-in for the obfuscated name of androidx.room.SharedSQLiteStatement: a real one, with the
// short members of the Room-generated statement classes.
package m1;

import androidx.room.SharedSQLiteStatement;
import p1.f_2;

public abstract class j0_2 extends SharedSQLiteStatement {
  public j0_2(f0_2 database) {
    super(database);
  }

  /** createQuery */
  public abstract String c();

  @Override
  protected String createQuery() {
    return c();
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
