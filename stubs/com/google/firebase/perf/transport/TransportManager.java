// Stand-in for firebase-perf's TransportManager (obfuscated as tb.e_2): M = its logger; e = syncLog,
// which logs a pending event with its application process state.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.logging.AndroidLogger;

public final class TransportManager {
  public static final AndroidLogger M = new AndroidLogger();

  public void e(Object event, int appState) {
    M.a("Logging event " + event + " (app state " + appState + ")");
  }
}
