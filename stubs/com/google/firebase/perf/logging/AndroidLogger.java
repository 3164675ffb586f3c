// Stand-in for firebase-perf's AndroidLogger (obfuscated as nb.a_2): hands on to android.util.Log.
package com.google.firebase.perf.logging;

import android.util.Log;

public final class AndroidLogger {
  public void a(String message) {
    Log.d("FirebasePerformance", message);
  }
}
