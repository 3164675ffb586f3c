// Stand-in for the Google Mobile Ads SDK's internal wrapper of NativeAd.OnNativeAdLoadedListener
// (obfuscated h6.b00).
package h6;

import com.google.android.gms.ads.nativead.NativeAd;

public final class b00 {
  private final NativeAd.OnNativeAdLoadedListener listener;

  public b00(NativeAd.OnNativeAdLoadedListener listener) {
    this.listener = listener;
  }
}
