// Stand-in for the Google Mobile Ads SDK's InterstitialAd (obfuscated h5.a_2). The stand-in SDK has no
// ad server, so load (b) ends in "no fill" through the callback on the main thread and no ad is ever made.
// The app calls the full-screen callback setter and show under both their obfuscated names (c, e) and
// their real names.
package h5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import x4.e_2;
import x4.k_2;
import x4.l0_2;

public abstract class a_2 {
  /** load */
  public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.x(k_2.noFill()));
  }

  public abstract l0_2 getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(l0_2 callback);

  public abstract void show(Activity activity);

  /** setFullScreenContentCallback */
  public final void c(l0_2 callback) {
    setFullScreenContentCallback(callback);
  }

  /** show */
  public final void e(Activity activity) {
    show(activity);
  }
}
