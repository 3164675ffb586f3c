// Stand-in for firebase-perf's TransportManager: logger = its logger; syncLog logs a pending event with
// its application process state.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.logging.AndroidLogger;

public final class TransportManager {
  public static final AndroidLogger logger = new AndroidLogger();

  public void syncLog(Object event, int appState) {
    logger.debug("Logging event " + event + " (app state " + appState + ")");
  }
}
