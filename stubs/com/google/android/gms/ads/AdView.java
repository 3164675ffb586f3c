// Stand-in for the Google Mobile Ads SDK's AdView: a banner view. The stand-in SDK has no ad server, so
// loadAd ends in "no fill" through the listener and the view stays empty; the ad unit and size setters
// therefore keep nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
  private AdListener adListener;
  private boolean destroyed;

  public AdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {}

  public void setAdSize(AdSize adSize) {}

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    if (destroyed) return;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!destroyed && adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
    });
  }

  public void destroy() {
    destroyed = true;
    removeAllViews();
  }
}
