// Stand-in for firebase-perf's PendingPerfEvent (obfuscated as tb.b_2): a = the event, b = its
// application process state. The app only reads one, so it has just the fields.
package com.google.firebase.perf.transport;

public final class PendingPerfEvent {
  public Object a;
  public int b;
}
