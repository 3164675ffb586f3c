// Stand-in for the Google Mobile Ads SDK's InterstitialAd (obfuscated h5.a_2). The stand-in SDK has no
// ad server, so load (b) ends in "no fill" through the callback on the main thread and no ad is ever made.
// The app calls the full-screen callback setter and show under both their obfuscated names (c, e) and
// their real names.
package h5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class a_2 {
  /** load */
  public static void b(Context context, String adUnitId, AdRequest request, b_2 callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.x(LoadAdError.noFill()));
  }

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity);

  /** setFullScreenContentCallback */
  public final void c(FullScreenContentCallback callback) {
    setFullScreenContentCallback(callback);
  }

  /** show */
  public final void e(Activity activity) {
    show(activity);
  }
}
