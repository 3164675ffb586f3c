// Stand-in for the Google Mobile Ads SDK's AppOpenAd (obfuscated z4.a_2) and AppOpenAdLoadCallback
// (a_2.a_3: z = onAdLoaded, x = onAdFailedToLoad). The stand-in SDK has no ad server, so load (b) ends in
// "no fill" through the callback on the main thread and no ad is ever made.
package z4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class a_2 {
  /** load */
  public static void b(Context context, String adUnitId, AdRequest request, a_3 callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.x(LoadAdError.noFill()));
  }

  public abstract static class a_3 {
    public void z(a_2 ad) {}

    public void x(LoadAdError error) {}
  }
}
