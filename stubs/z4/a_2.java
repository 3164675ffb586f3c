// Stand-in for the Google Mobile Ads SDK's AppOpenAd (obfuscated z4.a_2) and AppOpenAdLoadCallback
// (a_2.a_3: z = onAdLoaded, x = onAdFailedToLoad). The stand-in SDK has no ad server, so load (b) ends in
// "no fill" through the callback on the main thread and no ad is ever made.
package z4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import x4.e_2;
import x4.k_2;

public abstract class a_2 {
  /** load */
  public static void b(Context context, String adUnitId, e_2 request, a_3 callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.x(k_2.noFill()));
  }

  public abstract static class a_3 {
    public void z(a_2 ad) {}

    public void x(k_2 error) {}
  }
}
