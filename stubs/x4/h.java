// Stand-in for the Google Mobile Ads SDK's AdView (obfuscated x4.h): a banner view. The stand-in SDK
// has no ad server, so loadAd (b) ends in "no fill" through the listener and the view stays empty; the ad
// unit and size setters therefore keep nothing.
package x4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class h extends FrameLayout {
  private c_2 adListener;
  private boolean destroyed;

  public h(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {}

  public void setAdSize(f_2 adSize) {}

  public void setAdListener(c_2 adListener) {
    this.adListener = adListener;
  }

  /** loadAd */
  public void b(e_2 request) {
    if (destroyed) return;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!destroyed && adListener != null) adListener.c(k_2.noFill());
    });
  }

  public void destroy() {
    destroyed = true;
    removeAllViews();
  }
}
