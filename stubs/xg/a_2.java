// Stand-in for the obfuscated name of timber.log.Timber: the Forest's calls hand on to the real
// Timber, and the tree list and array are the ones that the app's inlined plant() fills.
package xg;

import java.util.ArrayList;
import timber.log.Timber;

public final class a_2 {
  private a_2() {}

  /** The Forest: logs through the real Timber. */
  public static final a_3 a = new a_3();

  /** The planted trees. */
  public static final ArrayList<c_2> b = new ArrayList<>();

  /** A copy of the planted trees. */
  public static volatile c_2[] c = new c_2[0];

  /** Timber.Tree */
  public abstract static class c_2 extends Timber.Tree {}

  public static final class a_3 extends c_2 {
    /** A message-only debug log. */
    public void a(String message) {
      Timber.d(message);
    }

    /** An error log with its throwable. */
    public void d(Throwable t, String message) {
      Timber.e(t, message);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
      for (c_2 tree : c) {
        tree.log(priority, t, message);
      }
    }
  }
}
