// Stand-in for firebase-perf's PendingPerfEvent: perfMetricBuilder = the event, appState = its application
// process state. The app only reads one, so it has just the fields.
package com.google.firebase.perf.transport;

public final class PendingPerfEvent {
  public Object perfMetricBuilder;
  public int appState;
}
