// Stand-in for the Google Mobile Ads SDK's internal wrapper of NativeAd.OnNativeAdLoadedListener
// (obfuscated h6.b00). The stand-in SDK never loads a native ad, so the wrapper keeps nothing.
package h6;

import com.google.android.gms.ads.nativead.NativeAd;

public final class b00 {
  public b00(NativeAd.OnNativeAdLoadedListener listener) {}
}
