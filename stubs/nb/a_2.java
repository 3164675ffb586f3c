// Stand-in for the obfuscated name of firebase-perf's AndroidLogger: hands on to android.util.Log.
package nb;

import android.util.Log;

public final class a_2 {
  public void a(String message) {
    Log.d("FirebasePerformance", message);
  }
}
