// Stand-in for the Google Mobile Ads SDK's internal logger (obfuscated h6.x50): hands on to
// android.util.Log under the SDK's tag.
package h6;

import android.util.Log;

public final class x50 {
  private static final String TAG = "Ads";

  private x50() {}

  /** debug */
  public static void b(String message) {
    Log.d(TAG, message);
  }

  /** error */
  public static void d(String message) {
    Log.e(TAG, message);
  }

  /** warn with a throwable */
  public static void h(String message, Throwable t) {
    Log.w(TAG, message, t);
  }
}
