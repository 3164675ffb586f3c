// Stand-in for firebase-perf's AndroidLogger: debug hands on to android.util.Log.
package com.google.firebase.perf.logging;

import android.util.Log;

public final class AndroidLogger {
  public void debug(String message) {
    Log.d("FirebasePerformance", message);
  }
}
