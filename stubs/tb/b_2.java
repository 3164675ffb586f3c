// Stand-in for the obfuscated name of firebase-perf's PendingPerfEvent: a = the event, b = its
// application process state.
package tb;

public final class b_2 {
  public final Object a;
  public final int b;

  public b_2(Object a, int b) {
    this.a = a;
    this.b = b;
  }
}
