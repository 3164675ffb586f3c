// Stand-in for the obfuscated name of firebase-perf's PendingPerfEvent: a = the event, b = its
// application process state. The app only reads one, so it has just the fields.
package tb;

public final class b_2 {
  public Object a;
  public int b;
}
