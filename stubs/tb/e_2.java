// Stand-in for the obfuscated name of firebase-perf's TransportManager: M = its logger; e = syncLog,
// which logs a pending event with its application process state.
package tb;

public final class e_2 {
  public static final nb.a_2 M = new nb.a_2();

  public void e(Object event, int appState) {
    M.a("Logging event " + event + " (app state " + appState + ")");
  }
}
