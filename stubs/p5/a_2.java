// Stand-in for the Google Mobile Ads SDK's RewardedAd (obfuscated p5.a_2). The stand-in SDK has no ad
// server, so load (b) ends in "no fill" through the callback on the main thread and no ad is ever made.
package p5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class a_2 {
  /** load */
  public static void b(Context context, String adUnitId, AdRequest request, b_2 callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.x(LoadAdError.noFill()));
  }
}
