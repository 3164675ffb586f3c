// Stand-in for the Google Mobile Ads SDK's AdLoader and AdLoader.Builder. The stand-in SDK has no ad
// server: loadAd ends in "no fill" through the builder's AdListener and the native-ad listener is never
// called. The native-ad options change nothing, so they are not kept.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
  private final AdListener adListener;

  private AdLoader(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
    });
  }

  public static final class Builder {
    /** The builder's internal side (obfuscated b), where forNativeAd adds its listener. */
    public final h6.kn b = new h6.kn();
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {}

    public Builder withAdListener(AdListener listener) {
      this.adListener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adListener);
    }
  }
}
