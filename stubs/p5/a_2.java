// Stand-in for the Google Mobile Ads SDK's RewardedAd (obfuscated p5.a_2). The stand-in SDK has no ad
// server, so load (b) ends in "no fill" through the callback on the main thread and no ad is ever made.
package p5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import x4.e_2;
import x4.k_2;

public abstract class a_2 {
  /** load */
  public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.x(k_2.noFill()));
  }
}
