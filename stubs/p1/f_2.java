// Stand-in for the obfuscated name of androidx.sqlite.db.SupportSQLiteStatement: wraps the real
// statement under the short member names the Room-generated code calls.
package p1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
  public final SupportSQLiteStatement statement;

  public f_2(SupportSQLiteStatement statement) {
    this.statement = statement;
  }

  /** bindLong */
  public void k0(int index, long value) {
    statement.bindLong(index, value);
  }

  /** bindNull */
  public void K(int index) {
    statement.bindNull(index);
  }

  /** bindString */
  public void y(int index, String value) {
    statement.bindString(index, value);
  }

  /** executeInsert */
  public long F0() {
    return statement.executeInsert();
  }

  /** executeUpdateDelete */
  public int E() {
    return statement.executeUpdateDelete();
  }
}
